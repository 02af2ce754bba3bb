/*
 * Stores tokens and codes through CodeRepository and lets each one be consumed only once. A use
 * call reads the record and throws BizException unless the record exists and is AVAILABLE. It then
 * sets the status to UNUSABLE and writes the record back, so a second use of the same value
 * throws.
 */
package com.zenlador.code.domain.service

import com.zenlador.code.domain.model.enums.CodeStatus
import com.zenlador.code.domain.repository.CodeRepository
import com.zenlador.core.BizException
import jakarta.transaction.Transactional
import org.springframework.stereotype.Service

@Service
class CodeDomainServiceImpl(
        private val codeRepository: CodeRepository
) : CodeDomainService {

    override fun createToken(token: String) {
        codeRepository.createToken(token)
    }

    override fun createCode(code: String, account: String, type: String) {
        codeRepository.createCode(code, account, type)
    }

    /**
     * The lookup, the status check and the status write run in one transaction.
     */
    @Transactional
    override fun useToken(token: String) {
        val tokenModel = codeRepository.findByToken(token)
        if (tokenModel == null || tokenModel.status != CodeStatus.AVAILABLE) {
            throw BizException.newException("token无效,终止操作")
        } else {
            tokenModel.status = CodeStatus.UNUSABLE
            codeRepository.updateToken(tokenModel)
        }
    }

    @Transactional
    override fun useCode(code: String, account: String) {
        val codeModel = codeRepository.findByCode(code)
        // A code works only for the account it was created with. For example, a code created for
        // account a but used with account b throws, and its status stays AVAILABLE.
        if (codeModel == null || codeModel.status != CodeStatus.AVAILABLE || codeModel.account != account) {
            throw BizException.newException("验证码无效,终止操作")
        } else {
            codeModel.status = CodeStatus.UNUSABLE
            codeRepository.updateCode(codeModel)
        }
    }

}
