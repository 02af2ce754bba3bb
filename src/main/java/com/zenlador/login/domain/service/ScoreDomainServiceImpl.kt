/*
 * Implements the points contract as a Spring bean by passing each call unchanged to
 * LoginRepository: setting up a user's points, reading them, changing them by a score type and
 * amount, and writing a log entry with a code and message.
 */
package com.zenlador.login.domain.service

import com.zenlador.login.domain.model.ScoreModel
import com.zenlador.login.domain.model.enums.ScoreType
import com.zenlador.login.domain.repository.LoginRepository
import org.springframework.stereotype.Service

@Service
class ScoreDomainServiceImpl(private var repository: LoginRepository) : ScoreDomainService {


    override fun initScore(userId: Long) {
        repository.initScore(userId)
    }

    override fun getScore(userId: Long): ScoreModel? {
        return repository.getScore(userId)
    }

    override fun updateScore(userId: Long, scoreType: ScoreType, amount: Int) {
        repository.updateScore(userId, scoreType, amount)
    }

    override fun saveScoreLog(userId: Long, scoreType: ScoreType, amount: Int, code: Int, msg: String) {
        repository.saveScoreLog(userId, scoreType, amount, code, msg)
    }
}
