/*
 * Mapped superclass that gives each entity a database-generated id, a creation time filled by
 * Spring Data's auditing listener, a version column for optimistic locking hidden from JSON, and
 * Hibernate soft delete, so deletes mark rows instead of removing them.
 */
package com.zenlador.web.data.jpa

import com.fasterxml.jackson.annotation.JsonIgnore
import jakarta.persistence.EntityListeners
import jakarta.persistence.GeneratedValue
import jakarta.persistence.GenerationType
import jakarta.persistence.Id
import jakarta.persistence.MappedSuperclass
import jakarta.persistence.Version
import org.hibernate.annotations.SoftDelete
import org.springframework.data.annotation.CreatedDate
import org.springframework.data.jpa.domain.support.AuditingEntityListener
import java.time.LocalDateTime

@MappedSuperclass
@SoftDelete
@EntityListeners(AuditingEntityListener::class)
open class SuperTable(
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    var id: Long? = null,

    @CreatedDate
    var createTime: LocalDateTime? = null,

    @Version
    @JsonIgnore
    var version: Long? = null
)
