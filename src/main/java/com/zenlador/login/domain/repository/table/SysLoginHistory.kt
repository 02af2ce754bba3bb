/*
 * Immutable JPA entity recording one login: account id, account string, login type and client ip.
 */
package com.zenlador.login.domain.repository.table

import com.zenlador.login.domain.model.enums.LoginType
import com.zenlador.web.data.jpa.SuperTable
import jakarta.persistence.Entity
import jakarta.persistence.Enumerated
import org.hibernate.annotations.DynamicInsert
import org.hibernate.annotations.DynamicUpdate

@Entity
@DynamicInsert
@DynamicUpdate
data class SysLoginHistory(
    val loginId: Long? = null,
    val account: String? = null,
    @Enumerated
    val loginType: LoginType? = null,
    val ip: String? = null
): SuperTable() {

    /**
     * Returns a new row built only from the arguments.
     */
    fun create(
        loginId: Long,
        account: String,
        type: LoginType,
        ip: String
    ): SysLoginHistory {
        return SysLoginHistory(
            loginId = loginId,
            account = account,
            loginType = type,
            ip = ip
        )
    }
}
