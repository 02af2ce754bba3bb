/*
 * Declares the application operations for issuing and using tokens and login codes.
 */
package com.zenlador.code.application

/**
 * Code应用服务
 */
interface CodeApplicationService {
    fun createToken(token: String)
    fun createCodeForLogin(code: String, account: String)
    fun useToken(token: String)
    fun useCode(code: String, account: String)
}
