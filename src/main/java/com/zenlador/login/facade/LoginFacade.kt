/*
 * Exposes WeChat code login over HTTP, finding the caller's IP and passing the code and IP to
 * LoginApplicationService, which returns the login model.
 */
package com.zenlador.login.facade

import cn.hutool.extra.servlet.JakartaServletUtil
import com.zenlador.login.application.LoginApplicationService
import com.zenlador.login.domain.model.LoginModel
import jakarta.servlet.http.HttpServletRequest
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController

@RestController
@RequestMapping("/login")
class LoginFacade(private val loginApplicationService: LoginApplicationService) {


    /**
     * 微信code登录
     */
    @RequestMapping("wx_code")
    fun loginByWxCode(code: String, request: HttpServletRequest): LoginModel {
        var ip = "unknown"
        // Any exception while reading the client IP is swallowed, which leaves the value
        // "unknown".
        runCatching {
             ip = JakartaServletUtil.getClientIP(request)
        }
        return loginApplicationService.loginByWxCode(code, ip)
    }
}
