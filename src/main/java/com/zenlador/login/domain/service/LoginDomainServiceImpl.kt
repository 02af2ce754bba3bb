/*
 * Implements the login contract as a Spring bean by passing each call straight to LoginRepository,
 * so lookups, account creation and login logging all happen in the repository.
 */
package com.zenlador.login.domain.service

import com.zenlador.login.domain.model.LoginModel
import com.zenlador.login.domain.model.enums.LoginType
import com.zenlador.login.domain.repository.LoginRepository
import org.springframework.stereotype.Service

@Service
class LoginDomainServiceImpl(private val repository: LoginRepository) : LoginDomainService {

    override fun loginByWxOpenId(openId: String): LoginModel? {
        // The nullable result is returned as is, so callers must handle the null case.
        return repository.findByWeiXinOpenId(openId)
    }

    override fun loginByEmail(email: String): LoginModel? {
        return repository.findByEmail(email)
    }

    override fun saveAccount(accountStr: String, type: LoginType): LoginModel {
        return repository.saveAccount(accountStr, type)
    }


    override fun saveLoginLog(loginId: Long, account: String, type: LoginType, ip: String) {
        repository.saveLoginLog(loginId, account, type, ip)
    }
}
