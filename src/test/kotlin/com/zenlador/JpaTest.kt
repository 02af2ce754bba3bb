/*
 * Checks the generic JPA helpers on SysFeedback. DAO saveOrUpdate merges only non-null fields into
 * an existing row. It inserts when the id is unknown or absent. FeedbackService shows a JpaService
 * subclass saving, listing and updating with no DAO injected by hand.
 */
package com.zenlador

import com.zenlador.login.domain.repository.dao.FeedbackDao
import com.zenlador.login.domain.repository.table.SysFeedback
import com.zenlador.web.data.jpa.JpaService
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Test
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.stereotype.Service

/**
 * A caller's service on the generic JpaService: its DAO is found by the type argument.
 */
@Service
class FeedbackService : JpaService<SysFeedback, FeedbackDao>()

class JpaTest : AppTest() {
    @Autowired
    lateinit var feedbackDao: FeedbackDao

    @Autowired
    lateinit var feedbackService: FeedbackService

    @Test
    fun saveOrUpdate() {
        val stored = feedbackDao.save(SysFeedback(1, "before", listOf("a.png"), "me@x.org"))
        feedbackDao.saveOrUpdate(SysFeedback(content = "after").also { it.id = stored.id })
        // Only content changed, and the fields left null in the update kept their stored values.
        // Data class equals compares only constructor properties, so id is ignored here.
        assertEquals(SysFeedback(1, "after", listOf("a.png"), "me@x.org"), feedbackDao.findById(stored.id!!).get())

        val unknownId = feedbackDao.saveOrUpdate(SysFeedback(content = "unknown id").also { it.id = 999999 })
        // An id with no row is not kept: a new row is inserted under a generated id.
        assertNotEquals(999999L, unknownId.id)
        val noId = feedbackDao.saveOrUpdate(SysFeedback(content = "no id"))
        // Both calls inserted, and each row holds its own content.
        assertEquals(listOf("unknown id", "no id"), listOf(unknownId.id!!, noId.id!!).map { feedbackDao.findById(it).get().content })
    }

    @Test
    fun jpaServiceFindsItsDao() {
        feedbackService.saveOrUpdate(SysFeedback(content = "by service"))
        val stored = feedbackService.findAll().filterIsInstance<SysFeedback>().single { it.content == "by service" }
        // An update with only contact set changes that column of the row found by id.
        feedbackService.update(SysFeedback(contact = "x@x.org").also { it.id = stored.id })
        assertEquals("x@x.org", feedbackDao.findById(stored.id!!).get().contact)
    }
}
