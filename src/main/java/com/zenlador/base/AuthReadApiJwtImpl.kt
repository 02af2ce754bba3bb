/*
 * Reads the identifier and roles of a caller from a JWT through JwtUtils, and the Spring order
 * puts it one step ahead of the lowest precedence.
 */
package com.zenlador.base

import com.zenlador.web.plugin.auth.AuthReadApiSimpleImpl

import org.springframework.core.Ordered
import org.springframework.core.annotation.Order
import org.springframework.stereotype.Component

@Component
@Order(Ordered.LOWEST_PRECEDENCE - 1)
class AuthReadApiJwtImpl : AuthReadApiSimpleImpl() {
    override fun getIdentifier(authInfo: String): String {
        return JwtUtils.getIdentifier(authInfo)
    }

    override fun getPermissions(authInfo: String): List<String> {
        return JwtUtils.getRoles(authInfo)
    }

    override fun hasPermission(authInfo: String, needPermissions: Array<out String>): Boolean {
        val holdPermissions = getPermissions(authInfo)
        // The check passes only when every needed permission is among the token's roles; an empty
        // request always passes.
        return HashSet(holdPermissions).containsAll(listOf(*needPermissions))
    }
}
