/*
 * Data access for token rows, with a nullable lookup by the token string.
 */
package com.zenlador.code.domain.repository.dao

import com.zenlador.code.domain.repository.table.SysTokenBase
import com.zenlador.web.data.jpa.JpaRepositoryV2

interface TokenDao : JpaRepositoryV2<SysTokenBase> {
    fun findByToken(token: String): SysTokenBase?
}
