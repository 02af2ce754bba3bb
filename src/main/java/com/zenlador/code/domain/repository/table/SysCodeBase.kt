/*
 * Persisted verification-code row, with a factory and a mapping to the domain model. Every field
 * is nullable, so the entity can be built empty and filled later. The Hibernate dynamic
 * annotations make insert SQL list only non-null columns and update SQL list only changed ones.
 */
package com.zenlador.code.domain.repository.table

import com.zenlador.code.domain.model.CodeModel
import com.zenlador.code.domain.model.enums.CodeStatus
import com.zenlador.web.data.jpa.SuperTable
import jakarta.persistence.Entity
import org.hibernate.annotations.DynamicInsert
import org.hibernate.annotations.DynamicUpdate

/**
 * 验证码表
 */
@Entity
@DynamicInsert
@DynamicUpdate
data class SysCodeBase(
    var account: String? = null,

    var code: String? = null,

    var codeType: String? = null,

    var status: CodeStatus? = null
) : SuperTable() {

    /**
     * Builds and returns a separate entity, so the fields of this instance are neither read nor
     * changed.
     */
    fun create(
        account: String, code: String, codeType: String, status: CodeStatus
    ): SysCodeBase {
        val entity = SysCodeBase()
        entity.account = account
        entity.code = code
        entity.codeType = codeType
        entity.status = status
        return entity
    }

    fun toModel(): CodeModel {
        val model = CodeModel()
        model.id = this.id
        model.account = this.account
        model.code = this.code
        model.codeType = this.codeType
        model.status = this.status
        return model
    }
}
