/*
 * Declares operations to create single-use tokens and account-bound codes, and to consume them.
 */
package com.zenlador.code.domain.service

interface CodeDomainService {

    fun createToken(token: String)

    fun createCode(code: String, account: String, type: String)

    fun useToken(token: String)

    fun useCode(code: String, account: String)

}
