/*
 * Contract for finding a login account by WeChat openId or email, creating an account of a given
 * login type, and recording each login with its IP.
 */
package com.zenlador.login.domain.service

import com.zenlador.login.domain.model.LoginModel
import com.zenlador.login.domain.model.enums.LoginType

interface LoginDomainService {

    /**
     * 根据微信openId登录
     */
    fun loginByWxOpenId(openId: String): LoginModel?

    /**
     * 根据邮箱登录
     */
    fun loginByEmail(email: String): LoginModel?

    /**
     * 保存账户
     */
    fun saveAccount(accountStr: String, type: LoginType): LoginModel

    /**
     * 保存登录日志
     */
    fun saveLoginLog(loginId: Long, account: String, type: LoginType, ip: String)

}
