/*
 * Data access for code rows, with a nullable lookup by the code string.
 */
package com.zenlador.code.domain.repository.dao

import com.zenlador.code.domain.repository.table.SysCodeBase
import com.zenlador.web.data.jpa.JpaRepositoryV2

interface CodeDao : JpaRepositoryV2<SysCodeBase> {
    fun findByCode(code: String): SysCodeBase?
}
