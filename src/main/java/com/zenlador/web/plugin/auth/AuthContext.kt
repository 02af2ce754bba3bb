package com.zenlador.web.plugin.auth

/**
 * The auth info of the current request, kept per thread; AuthInterceptor fills and clears it.
 */
object AuthContext {
    private val holder = ThreadLocal<AuthInfo>()

    data class AuthInfo(val identifier: String? = null)

    fun getAuthInfo(): AuthInfo {
        return holder.get() ?: AuthInfo()
    }

    fun setAuthInfo(authInfo: AuthInfo) {
        holder.set(authInfo)
    }

    fun clear() {
        holder.remove()
    }
}
