/*
 * Declares reading a user's score and changing it with a logged code and message.
 */
package com.zenlador.login.application

import com.zenlador.login.domain.model.ScoreModel
import com.zenlador.login.domain.model.enums.ScoreType

interface ScoreApplicationService {

    fun getScore(userId: Long): ScoreModel

    fun updateScore(userId: Long, scoreType: ScoreType, amount: Int,code:Int,msg:String)

}
