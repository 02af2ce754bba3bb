/*
 * Checks WeChat login over HTTP against the WxServer process. The same code reaches the same
 * account and openid, and another code reaches another account. Each login writes a history row
 * with the caller's ip. An empty code is refused with a 500. It also checks that AutoConfiguration
 * is registered.
 */
package com.zenlador

import com.zenlador.base.JwtUtils
import com.zenlador.login.domain.model.LoginModel
import com.zenlador.login.domain.repository.dao.LoginAccountDao
import com.zenlador.login.domain.repository.dao.LoginHistoryDao
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.boot.test.web.client.TestRestTemplate
import org.springframework.context.ApplicationContext

class WxLoginTest : AppTest() {
    @Autowired
    lateinit var rest: TestRestTemplate

    @Autowired
    lateinit var context: ApplicationContext

    @Autowired
    lateinit var loginAccountDao: LoginAccountDao

    @Autowired
    lateinit var loginHistoryDao: LoginHistoryDao

    @Test
    fun moduleLoadedAsAutoConfiguration() {
        // not a component: only the AutoConfiguration.imports entry makes it a bean
        assertNotNull(context.getBean(AutoConfiguration::class.java))
    }

    @Test
    fun loginByWxCode() {
        val first = rest.postForObject("/login/wx_code?code=abc", null, LoginModel::class.java)
        // The token's identifier is the account id.
        assertEquals(first.id.toString(), JwtUtils.getIdentifier(first.token!!))
        // the token's time counts seconds: a later second gives a new token
        Thread.sleep(1100)
        val again = rest.postForObject("/login/wx_code?code=abc", null, LoginModel::class.java)
        // WxServer derives the openid from the code, so abc again reaches the first account and
        // xyz a new one.
        val other = rest.postForObject("/login/wx_code?code=xyz", null, LoginModel::class.java)
        assertEquals(first.id, again.id)
        assertEquals(first.wxOpenId, again.wxOpenId)
        assertNotEquals(first.token, again.token)
        assertNotEquals(first.id, other.id)
        // The account row has its creation time filled on first save.
        assertNotNull(loginAccountDao.findById(first.id!!).get().createTime)

        val history = loginHistoryDao.findAll().filter { it.loginId == first.id }
        // Two abc logins give two rows; the xyz login belongs to another id.
        assertEquals(2, history.size)
        // History records the openid as account and the client address. TestRestTemplate calls the
        // server from 127.0.0.1.
        assertTrue(history.all { it.account == first.wxOpenId && it.ip == "127.0.0.1" })

        // With an empty code WxServer answers with an errcode and no openid, and the login turns
        // that into a refusal.
        val refused = rest.postForEntity("/login/wx_code?code=", null, Map::class.java)
        assertEquals(500, refused.statusCode.value())
        assertTrue((refused.body!!["message"] as String).startsWith("微信登录失败"))
    }
}
