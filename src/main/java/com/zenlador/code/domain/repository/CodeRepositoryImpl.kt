/*
 * Implements the repository over two DAOs, converting between table entities and domain models in
 * both directions. New tokens and codes are always stored with status AVAILABLE. Lookups map a
 * found entity to a model and pass null through. Updates convert the model back to an entity and
 * hand it to saveOrUpdate.
 */
package com.zenlador.code.domain.repository

import com.zenlador.code.domain.model.CodeModel
import com.zenlador.code.domain.model.TokenModel
import com.zenlador.code.domain.model.enums.CodeStatus
import com.zenlador.code.domain.repository.dao.CodeDao
import com.zenlador.code.domain.repository.dao.TokenDao
import com.zenlador.code.domain.repository.table.SysCodeBase
import com.zenlador.code.domain.repository.table.SysTokenBase
import org.springframework.stereotype.Service

@Service
class CodeRepositoryImpl(
    private var codeDao: CodeDao,
    private var tokenDao: TokenDao
) : CodeRepository {
    override fun createToken(token: String) {
        tokenDao.save(SysTokenBase().create(token, CodeStatus.AVAILABLE))
    }

    /**
     * The argument order changes here because the entity's create takes account before code.
     */
    override fun createCode(code: String, account: String, type: String) {
        codeDao.save(SysCodeBase().create(account, code, type, CodeStatus.AVAILABLE))
    }

    override fun findByToken(token: String): TokenModel? {
        return tokenDao.findByToken(token)?.toModel()
    }

    override fun findByCode(code: String): CodeModel? {
        return codeDao.findByCode(code)?.toModel()
    }

    override fun updateToken(model: TokenModel) {
        tokenDao.saveOrUpdate(model.toDO())
    }

    override fun updateCode(model: CodeModel) {
        codeDao.saveOrUpdate(model.toDO())
    }
}
