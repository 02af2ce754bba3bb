/*
 * Declares the storage operations the login domain relies on: finding and creating accounts,
 * recording logins, keeping each user's ten scores with a change history, and storing feedback.
 * Call initScore before updateScore, because the implementation below throws when the user has no
 * score row.
 */
package com.zenlador.login.domain.repository

import com.zenlador.login.domain.model.LoginModel
import com.zenlador.login.domain.model.ScoreModel
import com.zenlador.login.domain.model.enums.LoginType
import com.zenlador.login.domain.model.enums.ScoreType

interface LoginRepository{

    /**
     * Returns null when no account matches.
     */
    fun findByWeiXinOpenId(openId: String) : LoginModel?

    fun findByEmail(email: String) : LoginModel?

    fun saveAccount(accountStr: String, type: LoginType) : LoginModel

    fun saveLoginLog(loginId: Long, account: String, type: LoginType, ip: String)

    // ==========================================================================
    fun initScore(userId: Long)

    /**
     * 获取我的积分
     */
    fun getScore(userId: Long): ScoreModel?

    /**
     * 更新积分
     */
    fun updateScore(userId: Long, type: ScoreType, amount: Int)

    /**
     * 添加积分记录
     */
    fun saveScoreLog(userId: Long, scoreType: ScoreType, amount: Int, code: Int, msg: String)

    // ==========================================================================
    /**
     * 添加意见反馈记录
     */
    fun saveFeedback(userId: Long?, content: String, images: List<String>, contact: String)
}
