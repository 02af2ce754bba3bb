/*
 * Holds one feedback entry as four mutable nullable strings, all defaulting to null.
 */
package com.zenlador.login.domain.model

data class FeedbackModel(
    var userId: String? = null,
    var content: String? = null,
    var images: String? = null,
    var contact: String? = null
)
