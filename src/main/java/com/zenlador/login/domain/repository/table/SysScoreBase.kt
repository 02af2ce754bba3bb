package com.zenlador.login.domain.repository.table

import com.zenlador.login.domain.model.ScoreModel
import com.zenlador.web.data.jpa.SuperTable
import jakarta.persistence.Entity
import org.hibernate.annotations.DynamicInsert
import org.hibernate.annotations.DynamicUpdate

/**
 * 积分表: one row per user, one balance per ScoreType.
 */
@Entity
@DynamicInsert
@DynamicUpdate
data class SysScoreBase(
    var userId: Long? = null,
    var score0: Long? = null,
    var score1: Long? = null,
    var score2: Long? = null,
    var score3: Long? = null,
    var score4: Long? = null,
    var score5: Long? = null,
    var score6: Long? = null,
    var score7: Long? = null,
    var score8: Long? = null,
    var score9: Long? = null
) : SuperTable() {

    /**
     * Builds a new, unsaved row with all ten balances at 0.
     */
    fun create(userId: Long): SysScoreBase {
        return SysScoreBase(userId, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
    }

    /**
     * The id is carried over so that saveOrUpdate changes the same row.
     */
    fun toModel(): ScoreModel {
        return ScoreModel(
            userId, score0, score1, score2, score3, score4,
            score5, score6, score7, score8, score9, id
        )
    }

    fun toDO(model: ScoreModel): SysScoreBase {
        return SysScoreBase(
            model.userId, model.score0, model.score1, model.score2, model.score3, model.score4,
            model.score5, model.score6, model.score7, model.score8, model.score9
        ).also {
            it.id = model.id
        }
    }
}
