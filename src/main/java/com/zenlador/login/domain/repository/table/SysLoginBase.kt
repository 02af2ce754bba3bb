/*
 * JPA entity for a login account, where registerType tells whether wxOpenId or email holds its
 * account string.
 */
package com.zenlador.login.domain.repository.table

import com.zenlador.login.domain.model.LoginModel
import com.zenlador.login.domain.model.enums.LoginType
import com.zenlador.web.data.jpa.SuperTable
import jakarta.persistence.Entity
import org.hibernate.annotations.DynamicInsert
import org.hibernate.annotations.DynamicUpdate

@Entity
@DynamicInsert
@DynamicUpdate
data class SysLoginBase (
    var registerType: LoginType? = null,
    var wxOpenId: String? = null,
    var email: String? = null
): SuperTable() {
    /**
     * Carries only wxOpenId and the SuperTable id into the model; email is not passed.
     */
    fun toModel(): LoginModel {
        return LoginModel(this.wxOpenId).also {
            it.id = this.id
        }
    }
    fun create(accountStr: String, type: LoginType): SysLoginBase {
        // The positional argument sets registerType; a type other than WX or EMAIL leaves both
        // identifier fields null.
        return SysLoginBase(type).also { instance ->
            if (type == LoginType.WX) {
                instance.wxOpenId = accountStr
            }
            if (type == LoginType.EMAIL) {
                instance.email = accountStr
            }
        }
    }


}
