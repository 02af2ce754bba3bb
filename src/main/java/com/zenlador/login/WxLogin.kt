/*
 * Holds endpoint settings, which init sets once, and exchanges a client login code for
 * session_key, openid and unionid. code2openid posts to the configured url with the credentials
 * and the code as query parameters. It parses the returned JSON with Jackson. Any failure is
 * logged and rethrown as BizException.
 */
package com.zenlador.login

import com.fasterxml.jackson.databind.ObjectMapper
import com.zenlador.core.BizException
import com.zenlador.web.facade.config.getLog
import org.springframework.web.client.RestTemplate

@Suppress("PropertyName")
object WxLogin {
    private lateinit var appId: String
    private lateinit var secret: String
    private lateinit var url: String

    fun init(appId: String, secret: String, url: String) {
        WxLogin.appId = appId
        WxLogin.secret = secret
        WxLogin.url = url
    }

    data class WxLoginResult(
            val session_key: String = "",
            val openid: String = "",
            val unionid: String = ""
    )

    /**
     * Calling this before init makes the lateinit reads throw, and the catch turns that into
     * BizException as well.
     */
    fun code2openid(code: String): WxLoginResult {
        try {
            val url = "${WxLogin.url}?appid=${appId}&secret=${secret}&js_code=${code}&grant_type=authorization_code"
            val json = restTemplate.postForObject(url, null, String::class.java)
            return mapper.readValue(json, WxLoginResult::class.java)
        } catch (e: Exception) {
            getLog(this).error(e.message, e)
            throw BizException.newException("微信登录失败: [${e.message}]")
        }
    }

    private val restTemplate = RestTemplate()

    private val mapper = ObjectMapper()

}
