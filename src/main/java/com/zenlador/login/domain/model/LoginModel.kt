/*
 * Carries three mutable nullable login values, each null until assigned.
 */
package com.zenlador.login.domain.model

data class LoginModel(
    var wxOpenId: String? = null,
    var id: Long? = null,
    var token: String? = null
)
