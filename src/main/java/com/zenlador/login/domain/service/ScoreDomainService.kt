package com.zenlador.login.domain.service

import com.zenlador.login.domain.model.ScoreModel
import com.zenlador.login.domain.model.enums.ScoreType

/**
 * 积分
 */
interface ScoreDomainService {

    /**
     * 用户注册的时候初始化积分
     */
    fun initScore(userId: Long)

    /**
     * 根据id查找积分
     */
    fun getScore(userId: Long): ScoreModel?

    /**
     * 更新积分
     */
    fun updateScore(userId: Long, scoreType: ScoreType, amount: Int)

    /**
     * 保存积分日志
     */
    fun saveScoreLog(userId: Long, scoreType: ScoreType, amount: Int, code: Int, msg: String)
}
