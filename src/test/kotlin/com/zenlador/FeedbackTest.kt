/*
 * Sends feedback over HTTP so that AuthInterceptor reads the Authorization header. A real login
 * token puts the account id on the saved row. No header leaves userId null. A token signed with
 * another key is refused with a 500 carrying JwtUtils' message, and nothing is saved. The second
 * test calls AuthReadApiJwtImpl directly: identifier, roles as permissions, bad signature, expiry
 * and permission subsets.
 */
package com.zenlador

import cn.hutool.jwt.JWTUtil
import com.zenlador.base.AuthReadApiJwtImpl
import com.zenlador.base.JwtUtils
import com.zenlador.login.domain.model.LoginModel
import com.zenlador.login.domain.repository.dao.FeedbackDao
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.beans.factory.annotation.Value
import org.springframework.boot.test.web.client.TestRestTemplate
import org.springframework.http.HttpEntity
import org.springframework.http.HttpHeaders
import org.springframework.http.HttpMethod
import java.time.LocalDateTime

class FeedbackTest : AppTest() {
    @Autowired
    lateinit var rest: TestRestTemplate

    @Autowired
    lateinit var feedbackDao: FeedbackDao

    @Autowired
    lateinit var authReadApi: AuthReadApiJwtImpl

    @Value("\${jwt.key}")
    lateinit var jwtKey: String

    /**
     * The two images values bind as a list. Authorization is set only for a non-null token, so
     * null tests the anonymous path.
     */
    private fun submit(content: String, token: String?) = rest.exchange(
        "/feedback/submit?content=$content&images=a.png&images=b.png&contract=me@x.org", HttpMethod.POST,
        HttpEntity<Any>(HttpHeaders().also { if (token != null) it.set("Authorization", token) }), Map::class.java
    )

    /**
     * Rows are picked by content, so rows saved by other tests don't interfere.
     */
    private fun saved(content: String) = feedbackDao.findAll().filter { it.content == content }

    @Test
    fun submitFeedbackWithLoginToken() {
        // A WeChat login yields a real account and a signed token.
        val login = rest.postForObject("/login/wx_code?code=feedback", null, LoginModel::class.java)
        assertEquals(200, submit("signed", login.token).statusCode.value())
        val row = saved("signed").single()
        assertEquals(login.id, row.userId)
        assertEquals(listOf("a.png", "b.png"), row.images)
        assertEquals("me@x.org", row.contact)

        submit("anonymous", null)
        assertNull(saved("anonymous").single().userId)

        // The claims look like a real token's, but the signing key differs, so only the signature
        // check fails.
        val forged = JWTUtil.createToken(mapOf("identifyId" to login.id!!, "roles" to "USER"), "other".toByteArray())
        val refused = submit("forged", forged)
        // The refusal arrives as HTTP 500 with the exception text under message in the JSON body.
        assertEquals(500, refused.statusCode.value())
        assertEquals("token签名校验失败", refused.body!!["message"])
        // preHandle throws before the handler runs, so no row is written.
        assertTrue(saved("forged").isEmpty())
    }

    @Test
    fun jwtRolesAndPermissions() {
        val token = JwtUtils.createToken(5, listOf("USER", "ADMIN"))
        assertEquals("5", authReadApi.getIdentifier(token))
        // Roles given at creation come back as the permission list, in the same order.
        assertEquals(listOf("USER", "ADMIN"), authReadApi.getPermissions(token))

        val other = JWTUtil.createToken(mapOf("identifyId" to 5, "roles" to "USER"), "other".toByteArray())
        assertEquals("token签名校验失败", assertThrows(RuntimeException::class.java) { JwtUtils.getIdentifier(other) }.message)

        // The right key with a time a day in the past, so the signature passes and only the expiry
        // check refuses it.
        val expired = JWTUtil.createToken(
            mapOf("identifyId" to 5, "roles" to "USER", "time" to LocalDateTime.now().minusDays(1)), jwtKey.toByteArray()
        )
        assertEquals("token已过期", assertThrows(RuntimeException::class.java) { JwtUtils.getIdentifier(expired) }.message)

        // Made without a roles list, this token holds USER but not ADMIN, as the next two checks
        // show.
        val user = JwtUtils.createToken(6)
        assertTrue(authReadApi.hasPermission(user, arrayOf("USER")))
        assertFalse(authReadApi.hasPermission(user, arrayOf("USER", "ADMIN")))
        // An empty requirement passes, since containsAll of nothing is true.
        assertTrue(authReadApi.hasPermission(user, arrayOf()))
    }
}
