/*
 * Repository interface for SysScoreHistory records, using only inherited JpaRepositoryV2
 * operations.
 */
package com.zenlador.login.domain.repository.dao

import com.zenlador.login.domain.repository.table.SysScoreHistory
import com.zenlador.web.data.jpa.JpaRepositoryV2

interface ScoreHistoryDao: JpaRepositoryV2<SysScoreHistory>
