package com.zenlador.web.plugin.auth

import jakarta.servlet.DispatcherType
import jakarta.servlet.http.HttpServletRequest
import jakarta.servlet.http.HttpServletResponse
import org.springframework.beans.factory.ObjectProvider
import org.springframework.stereotype.Component
import org.springframework.web.servlet.HandlerInterceptor
import org.springframework.web.servlet.config.annotation.InterceptorRegistry
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer

/**
 * Fills AuthContext from the login token in the Authorization header, read by the first
 * AuthReadApiSimpleImpl bean in @Order, and clears it after the request. No header: identifier null.
 * The error page's own dispatch is let through, so a refused token's message reaches the caller.
 */
@Component
class AuthInterceptor(
    private val authReadApis: ObjectProvider<AuthReadApiSimpleImpl>
) : HandlerInterceptor, WebMvcConfigurer {

    override fun addInterceptors(registry: InterceptorRegistry) {
        registry.addInterceptor(this)
    }

    override fun preHandle(request: HttpServletRequest, response: HttpServletResponse, handler: Any): Boolean {
        if (request.dispatcherType == DispatcherType.ERROR) {
            return true
        }
        val identifier = request.getHeader("Authorization")?.let {
            authReadApis.orderedStream().findFirst().get().getIdentifier(it)
        }
        AuthContext.setAuthInfo(AuthContext.AuthInfo(identifier))
        return true
    }

    override fun afterCompletion(request: HttpServletRequest, response: HttpServletResponse, handler: Any, ex: Exception?) {
        AuthContext.clear()
    }
}
