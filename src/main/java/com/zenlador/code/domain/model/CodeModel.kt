package com.zenlador.code.domain.model

import com.zenlador.code.domain.model.enums.CodeStatus
import com.zenlador.code.domain.repository.table.SysCodeBase

data class CodeModel(
    var id: Long? = null,  //主键
    var account: String? = null, //账号
    var code: String? = null, //验证码
    var codeType: String? = null, //验证码类型
    var status: CodeStatus? = null, //状态
){
    /**
     * Null fields are copied as they are, so a model with no id gives a base with no id.
     */
    fun toDO():SysCodeBase{
        val base = SysCodeBase()
        base.account = this.account
        base.code = this.code
        base.codeType = this.codeType
        base.status = this.status
        base.id = this.id
        return base
    }
}
