/*
 * Signs JWTs with one shared key and reads back their claims: an identifier, roles joined by
 * commas, and an expiry time in days. The key and lifetime live in process-wide state, so init
 * must run before createToken or any read. Every read goes through parseVerified, which checks the
 * signature and expiry before any claim is returned.
 */
package com.zenlador.base

import cn.hutool.jwt.JWT
import cn.hutool.jwt.JWTUtil

import java.nio.charset.StandardCharsets
import java.time.LocalDateTime

object JwtUtils {
    private var key:String? = null
    private var expire = 0
    fun init(key: String, expire: Int) {
        // Only the first call takes effect; later calls with another key or lifetime are ignored,
        // so tokens already issued keep verifying.
        if (this.key == null) {
            this.key = key
            this.expire = expire
        }
    }

    /**
     * 创建token，默认权限为USER
     * @param identifyId 身份标识
     * @return token值
     */
    fun createToken(identifyId: Long, roles: List<String> = listOf("USER")): String {
        if (key == null) {
            throw RuntimeException("请调用 JwtUtils.init(...)初始化后再使用")
        }
        val map: MutableMap<String, Any> = HashMap()
        map["identifyId"] = identifyId
        map["roles"] = roles.joinToString(",")
        // The expiry is now plus expire days: with expire 7, a token issued at noon on day 1
        // expires at noon on day 8.
        map["time"] = LocalDateTime.now().plusDays(expire.toLong())
        return JWTUtil.createToken(map, key!!.toByteArray(StandardCharsets.UTF_8))
    }
    /**
     * 获得主体标识
     * @param token token值
     * @return id
     */
    fun getIdentifier(token: String): String {
        val jwt = parseVerified(token)
        return jwt.payloads.get("identifyId", String::class.java)
    }

    /**
     * 获得身份角色
     * @param token token值
     * @return 角色名
     */
    fun getRoles(token: String): List<String> {
        val roles = parseVerified(token).payloads.get("roles", String::class.java)
        // A roles list of "USER" and "ADMIN" is stored as "USER,ADMIN" and is split back into the
        // same two entries.
        return roles.split(",")
    }

    private fun parseVerified(token: String): JWT {
        val currentKey = key ?: throw RuntimeException("请调用 JwtUtils.init(...)初始化后再使用")
        // Parsing alone checks nothing; setKey then verify confirms the signature before any claim
        // is read.
        val jwt = JWTUtil.parseToken(token)
        if (!jwt.setKey(currentKey.toByteArray(StandardCharsets.UTF_8)).verify()) {
            throw RuntimeException("token签名校验失败")
        }
        // "time" is the expiry that createToken writes; a token past it is refused.
        if (jwt.payloads.getLocalDateTime("time", null).isBefore(LocalDateTime.now())) {
            throw RuntimeException("token已过期")
        }
        return jwt
    }
}
