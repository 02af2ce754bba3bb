/*
 * Names the ten score slots that updates and score logs select.
 */
package com.zenlador.login.domain.model.enums

/**
 * 积分类型
 */
enum class ScoreType {
    score0, score1, score2, score3, score4,
    score5, score6, score7, score8,score9
}
