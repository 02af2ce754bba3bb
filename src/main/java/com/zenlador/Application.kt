/*
 * Boots the Spring application. Building this configuration bean passes the jwt and wx properties
 * to JwtUtils.init and WxLogin.init.
 */
package com.zenlador

import com.zenlador.base.JwtUtils
import com.zenlador.login.WxLogin
import org.springframework.beans.factory.annotation.Value
import org.springframework.boot.autoconfigure.SpringBootApplication
import org.springframework.boot.runApplication
import org.springframework.data.jpa.repository.config.EnableJpaAuditing

/**
 * Starts the login module, with its settings from application.yml.
 */
@SpringBootApplication
@EnableJpaAuditing
class Application(
    @Value("\${jwt.key}") jwtKey: String,
    @Value("\${jwt.expire}") jwtExpire: Int,
    @Value("\${wx.app-id}") wxAppId: String,
    @Value("\${wx.secret}") wxSecret: String,
    @Value("\${wx.url}") wxUrl: String
) {
    /**
     * Runs once, when Spring builds this bean. A property that can't be resolved fails startup
     * before either init is reached.
     */
    init {
        JwtUtils.init(jwtKey, jwtExpire)
        WxLogin.init(wxAppId, wxSecret, wxUrl)
    }
}

fun main(args: Array<String>) {
    runApplication<Application>(*args)
}
