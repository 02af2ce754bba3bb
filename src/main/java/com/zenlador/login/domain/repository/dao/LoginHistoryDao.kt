/*
 * Repository interface for SysLoginHistory records, using only inherited JpaRepositoryV2
 * operations.
 */
package com.zenlador.login.domain.repository.dao

import com.zenlador.login.domain.repository.table.SysLoginHistory
import com.zenlador.web.data.jpa.JpaRepositoryV2

interface LoginHistoryDao: JpaRepositoryV2<SysLoginHistory>
