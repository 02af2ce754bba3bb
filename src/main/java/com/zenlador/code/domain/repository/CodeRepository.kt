/*
 * Storage contract for tokens and codes: create from plain values, find by value with null when
 * absent, and write back changed models.
 */
package com.zenlador.code.domain.repository

import com.zenlador.code.domain.model.CodeModel
import com.zenlador.code.domain.model.TokenModel

interface CodeRepository {
    fun createToken(token: String)
    fun createCode(code: String, account: String, type: String)
    fun findByToken(token: String): TokenModel?
    fun findByCode(code: String): CodeModel?

    fun updateToken(model: TokenModel)
    fun updateCode(model: CodeModel)
}
