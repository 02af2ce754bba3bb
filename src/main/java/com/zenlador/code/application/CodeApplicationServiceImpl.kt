/*
 * Hands each application call unchanged to CodeDomainService; the only thing it adds is the fixed
 * code type for login codes.
 */
package com.zenlador.code.application

import com.zenlador.code.domain.service.CodeDomainService

import org.springframework.stereotype.Service

@Service
class CodeApplicationServiceImpl(private val codeDomainService: CodeDomainService): CodeApplicationService {
    override fun createToken(token: String) {
        codeDomainService.createToken(token)
    }

    override fun createCodeForLogin(code: String, account: String) {
        // Codes created through this method always carry the type "login".
        codeDomainService.createCode(code, account, "login")
    }

    override fun useToken(token: String) {
        codeDomainService.useToken(token)
    }

    override fun useCode(code: String, account: String) {
        codeDomainService.useCode(code, account)
    }

}
