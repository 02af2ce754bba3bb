/*
 * Repository for SysScoreBase rows, adding a lookup by userId that returns null when absent.
 */
package com.zenlador.login.domain.repository.dao

import com.zenlador.login.domain.repository.table.SysScoreBase
import com.zenlador.web.data.jpa.JpaRepositoryV2

interface ScoreBaseDao: JpaRepositoryV2<SysScoreBase> {
    fun findByUserId(userId: Long): SysScoreBase?
}
