/*
 * JPA entity for a feedback entry holding userId, text, contact and an images list that Hibernate
 * stores as one JSON column; shared columns come from SuperTable.
 */
package com.zenlador.login.domain.repository.table

import com.zenlador.web.data.jpa.SuperTable
import jakarta.persistence.Basic
import jakarta.persistence.Entity
import org.hibernate.annotations.DynamicInsert
import org.hibernate.annotations.DynamicUpdate
import org.hibernate.annotations.JdbcTypeCode
import org.hibernate.type.SqlTypes

@Entity
@DynamicInsert
@DynamicUpdate
data class SysFeedback(
    var userId: Long? = null,
    var content: String? = null,
    @Basic
    @JdbcTypeCode(SqlTypes.JSON)
    var images: List<String>? = null,
    var contact: String? = null,
): SuperTable() {
    /**
     * Builds a new instance from the arguments alone, never reading the receiver's fields.
     */
    fun create(userId: Long?, content: String, images: List<String>, contact: String): SysFeedback {
        return SysFeedback(userId, content, images, contact)
    }
}
