/*
 * Checks both e-mail logins. A token or code made through CodeApplicationService admits one login
 * and is refused afterwards. A later token for the same address returns the same account. useToken
 * and useCode set a record's status to UNUSABLE. Refusals are matched on the exact BizException
 * message.
 */
package com.zenlador

import com.zenlador.base.JwtUtils
import com.zenlador.code.application.CodeApplicationService
import com.zenlador.code.domain.model.enums.CodeStatus
import com.zenlador.code.domain.repository.dao.CodeDao
import com.zenlador.code.domain.repository.dao.TokenDao
import com.zenlador.core.BizException
import com.zenlador.login.application.LoginApplicationService
import com.zenlador.login.domain.repository.dao.LoginHistoryDao
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import org.springframework.beans.factory.annotation.Autowired

class EmailLoginTest : AppTest() {
    @Autowired
    lateinit var codeService: CodeApplicationService

    @Autowired
    lateinit var loginService: LoginApplicationService

    @Autowired
    lateinit var loginHistoryDao: LoginHistoryDao

    @Autowired
    lateinit var codeDao: CodeDao

    @Autowired
    lateinit var tokenDao: TokenDao

    /**
     * Passes only if call throws a BizException whose message equals the given text.
     */
    private fun refused(message: String, call: () -> Unit) {
        assertEquals(message, assertThrows(BizException::class.java, call).message)
    }

    @Test
    fun loginByEmailWithToken() {
        codeService.createToken("t1")
        val first = loginService.loginByEmailWithToken("token@x.org", "t1", "1.2.3.4")
        // The JWT identifier is the login id as a string.
        assertEquals(first.id.toString(), JwtUtils.getIdentifier(first.token!!))
        // The history row keeps the ip the caller passed in.
        assertEquals("1.2.3.4", loginHistoryDao.findAll().single { it.loginId == first.id }.ip)

        // A token spent by the first login gets the same refusal as one that was never created.
        refused("token无效,终止操作") { loginService.loginByEmailWithToken("token@x.org", "t1", "1.2.3.4") }
        refused("token无效,终止操作") { loginService.loginByEmailWithToken("token@x.org", "unknown", "1.2.3.4") }

        codeService.createToken("t2")
        // A fresh token for the same address reaches the existing account rather than creating
        // another.
        assertEquals(first.id, loginService.loginByEmailWithToken("token@x.org", "t2", "1.2.3.4").id)
    }

    @Test
    fun loginByEmailWithCode() {
        codeService.createCodeForLogin("123456", "code@x.org")
        val login = loginService.loginByEmailWithCode("code@x.org", "123456", "1.2.3.4")
        assertEquals(login.id.toString(), JwtUtils.getIdentifier(login.token!!))

        refused("验证码无效,终止操作") { loginService.loginByEmailWithCode("code@x.org", "123456", "1.2.3.4") }
        codeService.createCodeForLogin("654321", "other@x.org")
        // A live code issued for another address is still refused, so a code only works with its
        // own e-mail.
        refused("验证码无效,终止操作") { loginService.loginByEmailWithCode("code@x.org", "654321", "1.2.3.4") }
    }

    @Test
    fun useTokenAndCode() {
        codeService.createToken("t3")
        codeService.useToken("t3")
        // useToken alone, with no login, sets the token to UNUSABLE.
        assertEquals(CodeStatus.UNUSABLE, tokenDao.findByToken("t3")!!.status)

        codeService.createCodeForLogin("777777", "use@x.org")
        codeService.useCode("777777", "use@x.org")
        assertEquals(CodeStatus.UNUSABLE, codeDao.findByCode("777777")!!.status)
    }
}
