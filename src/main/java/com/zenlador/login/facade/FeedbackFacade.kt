/*
 * Exposes feedback submission over HTTP, taking the caller's identity from AuthContext and handing
 * the request to FeedbackApplicationService.
 */
package com.zenlador.login.facade

import com.zenlador.login.application.FeedbackApplicationService
import com.zenlador.web.plugin.auth.AuthContext
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RequestParam
import org.springframework.web.bind.annotation.RestController

@RestController
@RequestMapping("/feedback")
class FeedbackFacade(val feedbackApplicationService: FeedbackApplicationService) {


    @RequestMapping("submit")
    fun submitFeedback(content: String, @RequestParam images: List<String>, contract: String) {
        val identifier = AuthContext.getAuthInfo().identifier
        // A null identifier gives a null user id, while a non-numeric one makes toLong throw
        // NumberFormatException.
        feedbackApplicationService.submitFeedback(identifier?.toLong(), content, images, contract)
    }

}
