package com.zenlador.login.domain.service

import com.zenlador.login.domain.repository.LoginRepository
import org.springframework.stereotype.Service

@Service
class FeedbackDomainServiceImpl(private val repository: LoginRepository) : FeedbackDomainService {

    /**
     * Forwards everything unchanged to the repository, with no checks on content, images or
     * contact.
     */
    override fun addFeedback(userId: Long?, content: String, images: List<String>, contact: String) {
        repository.saveFeedback(userId, content, images, contact)
    }
}
