/*
 * Passes feedback submissions unchanged to FeedbackDomainService, including a null userId.
 */
package com.zenlador.login.application

import com.zenlador.login.domain.service.FeedbackDomainService
import org.springframework.stereotype.Service

@Service
class FeedbackApplicationServiceImpl(private val feedbackDomainService: FeedbackDomainService) : FeedbackApplicationService {

    override fun submitFeedback(userId: Long?, content: String, images: List<String>, contact: String) {
        feedbackDomainService.addFeedback(userId,content,images,contact)
    }

}
