/*
 * Serves user scores and records score changes. getScore creates a score record on the first read,
 * and updateScore applies a change and writes a matching log entry.
 */
package com.zenlador.login.application

import com.zenlador.login.domain.model.ScoreModel
import com.zenlador.login.domain.model.enums.ScoreType
import com.zenlador.login.domain.service.ScoreDomainService
import jakarta.transaction.Transactional
import org.springframework.stereotype.Service

@Service
class ScoreApplicationServiceImpl(
        private var scoreDomainService: ScoreDomainService
) : ScoreApplicationService {

    /**
     * If the second read still returns null, the !! throws NullPointerException.
     */
    override fun getScore(userId: Long): ScoreModel {
        var scoreModel = scoreDomainService.getScore(userId)
        if (scoreModel == null) {
            scoreDomainService.initScore(userId)
            scoreModel = scoreDomainService.getScore(userId)
        }
        return scoreModel!!
    }

    /**
     * The score update and its log entry share one transaction, so an exception from saveScoreLog
     * rolls back the update.
     */
    @Transactional
    override fun updateScore(userId: Long, scoreType: ScoreType, amount: Int,code:Int,msg:String) {
        scoreDomainService.updateScore(userId, scoreType, amount)
        scoreDomainService.saveScoreLog(userId,scoreType,amount,code,msg)
    }

}
