/*
 * Contract for recording feedback text, images and contact, with an optional user id.
 */
package com.zenlador.login.domain.service

interface FeedbackDomainService {

    fun addFeedback(userId: Long?, content: String, images: List<String>, contact: String)
}
