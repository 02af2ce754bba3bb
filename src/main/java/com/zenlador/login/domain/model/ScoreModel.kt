/*
 * Holds ten numbered scores plus two ids, all nullable Longs defaulting to null.
 */
package com.zenlador.login.domain.model

/**
 * Data-class equality compares all twelve fields, nulls included.
 */
data class ScoreModel(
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
    var score9: Long? = null,
    var id: Long? = null
)
