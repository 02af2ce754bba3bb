/*
 * Maps one score change to a row: the user, the ScoreType balance it moved, the amount, and a code
 * and message from the caller. A bare @Enumerated stores the constant's ordinal, so reordering
 * ScoreType changes what stored rows mean.
 */
package com.zenlador.login.domain.repository.table

import com.zenlador.login.domain.model.enums.ScoreType
import com.zenlador.web.data.jpa.SuperTable
import jakarta.persistence.Entity
import jakarta.persistence.Enumerated
import org.hibernate.annotations.DynamicInsert
import org.hibernate.annotations.DynamicUpdate

/**
 * 积分记录表
 */
@Entity
@DynamicInsert
@DynamicUpdate
data class SysScoreHistory(
    val userId: Long? = null,
    @Enumerated
    val scoreType: ScoreType? = null,
    val amount: Int? = null,
    val code: Int? = null,
    val msg: String? = null
) : SuperTable() {

    /**
     * Builds a new, unsaved row.
     */
    fun create(userId: Long, scoreType: ScoreType, amount: Int, code: Int, msg: String): SysScoreHistory {
        // The id stays unset, so saving inserts a new row. @DynamicInsert writes only the non-null
        // columns.
        return SysScoreHistory(
            userId = userId,
            scoreType = scoreType,
            amount = amount,
            code = code,
            msg = msg
        )
    }
}
