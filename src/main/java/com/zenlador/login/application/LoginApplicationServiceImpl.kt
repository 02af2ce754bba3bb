/*
 * Logs users in and registers them the first time they appear. Each entry point first resolves an
 * account key: the openid from the code exchange, or the email after the token or code is
 * consumed. It looks that key up through LoginDomainService and creates the account with
 * saveAccount when none exists. buildLogin then attaches a JWT and writes a login log with the
 * client ip.
 */
package com.zenlador.login.application

import com.zenlador.base.JwtUtils
import com.zenlador.code.application.CodeApplicationService
import com.zenlador.login.WxLogin
import com.zenlador.login.domain.model.LoginModel
import com.zenlador.login.domain.model.enums.LoginType
import com.zenlador.login.domain.service.LoginDomainService
import org.springframework.stereotype.Service

@Service
class LoginApplicationServiceImpl(
        private val loginDomainService: LoginDomainService,
        private val codeRemoteApi: CodeApplicationService,
) : LoginApplicationService {

    override fun loginByWxCode(code: String,ip:String): LoginModel {
        //code -> openId
        val openId = WxLogin.code2openid(code).openid

        //login with openId
        var loginModel = loginDomainService.loginByWxOpenId(openId)
        if (loginModel == null) {
            loginModel = register(openId, LoginType.WX)
        }
        buildLogin(loginModel, openId, LoginType.WX,ip)
        return loginModel
    }

    /**
     * useToken runs first, so an invalid or already used token throws before any account is read
     * or created.
     */
    override fun loginByEmailWithToken(email: String, token: String,ip:String): LoginModel {
        codeRemoteApi.useToken(token)
        return loginByEmail(email,ip)
    }

    override fun loginByEmailWithCode(email: String, code: String,ip:String): LoginModel {
        codeRemoteApi.useCode(code,email)
        return loginByEmail(email,ip)
    }

    fun loginByEmail(email: String,ip:String): LoginModel {
        var loginModel = loginDomainService.loginByEmail(email)
        if (loginModel == null) {
            loginModel = register(email, LoginType.EMAIL)
        }
        buildLogin(loginModel, email, LoginType.EMAIL,ip)
        return loginModel
    }

    /**
     * Requires a persisted model, because a null id throws NullPointerException before any token
     * or log is made. The token is set on the passed model, which the callers then return.
     */
    fun buildLogin(model: LoginModel, account: String, type: LoginType,ip:String) {
        val loginId = model.id!!
        //增加token
        model.token = JwtUtils.createToken(loginId)

        //保存登录日志
        saveLoginLog(loginId, account, type,ip)
    }

    fun register(accountStr: String, type: LoginType): LoginModel {
        return loginDomainService.saveAccount(accountStr, type)
    }

    fun saveLoginLog(loginId: Long, account: String, type: LoginType,ip:String) {
        return loginDomainService.saveLoginLog(loginId, account, type,ip)
    }

}
