/*
 * Follows user 7's balances through ScoreApplicationService. The first read shows all zeros. A
 * credit raises one balance and writes one history row. An overdraft is refused and leaves balance
 * and history as they were. Updating user 8, who has no score row, is refused.
 */
package com.zenlador

import com.zenlador.core.BizException
import com.zenlador.login.application.ScoreApplicationService
import com.zenlador.login.domain.model.ScoreModel
import com.zenlador.login.domain.model.enums.ScoreType
import com.zenlador.login.domain.repository.dao.ScoreHistoryDao
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import org.springframework.beans.factory.annotation.Autowired

class ScoreTest : AppTest() {
    @Autowired
    lateinit var scoreService: ScoreApplicationService

    @Autowired
    lateinit var scoreHistoryDao: ScoreHistoryDao

    @Test
    fun updateScore() {
        val zero = scoreService.getScore(7)
        // All ten balances start at 0. The generated id is taken from the result itself.
        assertEquals(ScoreModel(7, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, zero.id), zero)

        scoreService.updateScore(7, ScoreType.score3, 5, 1, "sign in")
        assertEquals(5L, scoreService.getScore(7).score3)
        val history = scoreHistoryDao.findAll().single { it.userId == 7L }
        // The history row keeps type, amount, code and message exactly as passed.
        assertEquals(listOf(ScoreType.score3, 5, 1, "sign in"), listOf(history.scoreType, history.amount, history.code, history.msg))

        val overspend = assertThrows(BizException::class.java) { scoreService.updateScore(7, ScoreType.score3, -8, 2, "buy") }
        // 5 + (-8) = -3 is refused, and the message names the ScoreType.
        assertEquals("[score3]不足，取消操作", overspend.message)
        assertEquals(zero.copy(score3 = 5), scoreService.getScore(7))
        // The refused change wrote no history row.
        assertEquals(1, scoreHistoryDao.findAll().count { it.userId == 7L })

        // User 8 was never read with getScore here, so updateScore finds no row.
        val noRow = assertThrows(BizException::class.java) { scoreService.updateScore(8, ScoreType.score0, 1, 1, "x") }
        assertEquals("账号[8]不存在", noRow.message)
    }
}
