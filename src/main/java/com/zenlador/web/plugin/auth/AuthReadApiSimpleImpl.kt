package com.zenlador.web.plugin.auth

import org.springframework.stereotype.Component

/**
 * Default auth reader: the auth info itself is the identifier, and it holds no permissions.
 * Beans ordered ahead of it, such as AuthReadApiJwtImpl, take its place.
 */
@Component
open class AuthReadApiSimpleImpl {
    open fun getIdentifier(authInfo: String): String {
        return authInfo
    }

    open fun getPermissions(authInfo: String): List<String> {
        return emptyList()
    }

    open fun hasPermission(authInfo: String, needPermissions: Array<out String>): Boolean {
        return getPermissions(authInfo).containsAll(needPermissions.toList())
    }
}
