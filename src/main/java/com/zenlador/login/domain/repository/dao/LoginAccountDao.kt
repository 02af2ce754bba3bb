/*
 * Repository for SysLoginBase accounts; its finders match wxOpenId or email and return null when
 * no row matches.
 */
package com.zenlador.login.domain.repository.dao

import com.zenlador.login.domain.repository.table.SysLoginBase
import com.zenlador.web.data.jpa.JpaRepositoryV2

interface LoginAccountDao: JpaRepositoryV2<SysLoginBase> {
    fun findByWxOpenId(openId: String): SysLoginBase?
    fun findByEmail(email: String): SysLoginBase?
}
