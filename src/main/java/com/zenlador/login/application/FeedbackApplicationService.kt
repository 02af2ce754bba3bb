/*
 * Declares the submission of user feedback with text, images and a contact.
 */
package com.zenlador.login.application

interface FeedbackApplicationService {

    fun submitFeedback(userId: Long?, content: String, images: List<String>, contact: String)

}
