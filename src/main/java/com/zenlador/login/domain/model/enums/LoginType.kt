/*
 * Names the two account kinds, WX and EMAIL, a login can use.
 */
package com.zenlador.login.domain.model.enums

enum class LoginType {
    WX, EMAIL
}
