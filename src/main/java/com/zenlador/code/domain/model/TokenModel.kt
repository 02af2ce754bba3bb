package com.zenlador.code.domain.model

import com.zenlador.code.domain.model.enums.CodeStatus
import com.zenlador.code.domain.repository.table.SysTokenBase

data class TokenModel(
    var id: Long? = null,  //主键
    var token: String? = null,  //token
    var status: CodeStatus? = null,  //状态
) {
    /**
     * Builds a new SysTokenBase from id, token and status; null fields carry over.
     */
    fun toDO(): SysTokenBase {
        val base = SysTokenBase()
        base.token = token
        base.status = status
        base.id = id
        return base
    }
}
