/*
 * Declares login by WeChat code, or by email with a token or a code; each returns the logged-in
 * LoginModel.
 */
package com.zenlador.login.application

import com.zenlador.login.domain.model.LoginModel

interface LoginApplicationService {

    fun loginByWxCode(code: String, ip: String): LoginModel

    fun loginByEmailWithToken(email: String, token: String, ip: String): LoginModel

    fun loginByEmailWithCode(email: String, code: String, ip: String): LoginModel

}
