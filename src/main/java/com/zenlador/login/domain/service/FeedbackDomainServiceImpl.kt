package com.zenlador.login.domain.service

import com.zenlador.login.domain.repository.LoginRepository
import org.springframework.stereotype.Service

@Service
class FeedbackDomainServiceImpl(private val repository: LoginRepository) : FeedbackDomainService {

    /**
     * Forwards everything unchanged to the repository, with no checks on content, images or
     * contract.
     */
    override fun addFeedback(userId: Long?, content: String, images: List<String>, contract: String) {
        repository.saveFeedback(userId, content, images, contract)
    }
}
