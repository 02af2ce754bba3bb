/*
 * Repository interface giving SysFeedback rows the shared JpaRepositoryV2 data access.
 */
package com.zenlador.login.domain.repository.dao

import com.zenlador.login.domain.repository.table.SysFeedback
import com.zenlador.web.data.jpa.JpaRepositoryV2

interface FeedbackDao: JpaRepositoryV2<SysFeedback>
