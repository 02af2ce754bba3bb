/*
 * Persisted token row, with a factory and a mapping to TokenModel that also carries the inherited
 * id. As with the code table, insert and update SQL cover only non-null or changed columns.
 */
package com.zenlador.code.domain.repository.table

import com.zenlador.code.domain.model.TokenModel
import com.zenlador.code.domain.model.enums.CodeStatus
import com.zenlador.web.data.jpa.SuperTable
import jakarta.persistence.Entity
import org.hibernate.annotations.DynamicInsert
import org.hibernate.annotations.DynamicUpdate

/**
 * 票据表
 */
@Entity
@DynamicInsert
@DynamicUpdate
data class SysTokenBase(
    var token: String? = null,

    var status: CodeStatus? = null
) : SuperTable() {
    /**
     * Returns a new entity and leaves the receiver untouched.
     */
    fun create(token: String, status: CodeStatus): SysTokenBase {
        val entity = SysTokenBase()
        entity.token = token
        entity.status = status
        return entity
    }

    fun toModel(): TokenModel {
        val model = TokenModel()
        model.id = this.id
        model.token = this.token
        model.status = this.status
        return model
    }
}
