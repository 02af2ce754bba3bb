/*
 * Implements the login repository by turning domain calls into table rows for five DAOs, and by
 * mapping rows that are found back to models. Lookups return null when the DAO finds nothing. Each
 * write builds a fresh row through its create method and saves it. updateScore reads the user's
 * scores, changes one slot, and writes the whole row back.
 */
package com.zenlador.login.domain.repository

import com.zenlador.core.BizException
import com.zenlador.login.domain.model.LoginModel
import com.zenlador.login.domain.model.enums.LoginType
import com.zenlador.login.domain.model.enums.ScoreType
import com.zenlador.login.domain.repository.dao.FeedbackDao
import com.zenlador.login.domain.repository.dao.LoginAccountDao
import com.zenlador.login.domain.repository.dao.LoginHistoryDao
import com.zenlador.login.domain.repository.dao.ScoreBaseDao
import com.zenlador.login.domain.repository.dao.ScoreHistoryDao
import com.zenlador.login.domain.repository.table.SysFeedback
import com.zenlador.login.domain.repository.table.SysLoginBase
import com.zenlador.login.domain.repository.table.SysLoginHistory
import com.zenlador.login.domain.repository.table.SysScoreBase
import com.zenlador.login.domain.repository.table.SysScoreHistory
import org.springframework.stereotype.Repository

@Repository
class LoginRepositoryImpl(
        private val loginAccountDao: LoginAccountDao,
        private val loginHistoryDao: LoginHistoryDao,
        private val scoreBaseDao: ScoreBaseDao,
        private val scoreHistoryDao: ScoreHistoryDao,
        private val feedbackDao: FeedbackDao
) : LoginRepository {

    override fun findByWeiXinOpenId(openId: String) = loginAccountDao.findByWxOpenId(openId)?.toModel()

    override fun findByEmail(email: String) = loginAccountDao.findByEmail(email)?.toModel()

    override fun saveAccount(accountStr: String, type: LoginType): LoginModel {
        // The also block keeps the created row as the value, so the row is saved first and then
        // converted for the caller.
        return SysLoginBase().create(accountStr, type).also {
            loginAccountDao.save(it)
        }.toModel()
    }

    override fun saveLoginLog(loginId: Long, account: String, type: LoginType, ip: String) {
        val log = SysLoginHistory().create(loginId, account, type, ip)
        loginHistoryDao.save(log)
    }

    override fun initScore(userId: Long) {
        SysScoreBase().create(userId).also {
            scoreBaseDao.saveOrUpdate(it)
        }
    }

    override fun getScore(userId: Long) = scoreBaseDao.findByUserId(userId)?.toModel()

    override fun updateScore(userId: Long, type: ScoreType, amount: Int) {
        // With no score row, getScore returns null and the elvis branch throws the missing-account
        // error; it does not create a row.
        getScore(userId)?.let {
            // Only the chosen slot changes, and the other slots are written back with the values
            // just read. For example, score3 at 10 with an amount of -4 becomes 6.
            when (type) {
                ScoreType.score0 -> it.score0 = it.score0.applyAmount(amount, type)
                ScoreType.score1 -> it.score1 = it.score1.applyAmount(amount, type)
                ScoreType.score2 -> it.score2 = it.score2.applyAmount(amount, type)
                ScoreType.score3 -> it.score3 = it.score3.applyAmount(amount, type)
                ScoreType.score4 -> it.score4 = it.score4.applyAmount(amount, type)
                ScoreType.score5 -> it.score5 = it.score5.applyAmount(amount, type)
                ScoreType.score6 -> it.score6 = it.score6.applyAmount(amount, type)
                ScoreType.score7 -> it.score7 = it.score7.applyAmount(amount, type)
                ScoreType.score8 -> it.score8 = it.score8.applyAmount(amount, type)
                ScoreType.score9 -> it.score9 = it.score9.applyAmount(amount, type)
            }
            // Converts the changed model into a new row object and saves the whole row.
            scoreBaseDao.saveOrUpdate(SysScoreBase().toDO(it))
        } ?: throw BizException.newException("账号[$userId]不存在")
    }

    override fun saveScoreLog(userId: Long, scoreType: ScoreType, amount: Int, code: Int, msg: String) {
        // Only records the change with its code and message; the stored totals are not touched.
        val history = SysScoreHistory().create(userId, scoreType, amount, code, msg)
        scoreHistoryDao.save(history)
    }

    // Adds the amount and rejects a negative result
    private fun Long?.applyAmount(amount: Int, type: ScoreType): Long {
        // The current value must not be null, because !! throws if it is. For example, 5 plus -8
        // gives -3, which is rejected, while 5 plus -5 gives 0, which is allowed.
        val result = this!! + amount
        if (result < 0L) {
            // Throwing here stops updateScore before saveOrUpdate, so nothing is written.
            throw BizException.newException("[$type]不足，取消操作")
        }
        return result
    }

    /**
     * 添加意见反馈记录
     */
    override fun saveFeedback(userId: Long?, content: String, images: List<String>, contact: String) {
        // userId may be null, so feedback can be stored without an account.
        feedbackDao.save(SysFeedback().create(userId, content, images, contact))
    }
}
