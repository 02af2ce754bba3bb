/*
 * Generic base for entity services that finds its repository bean by generic type once Spring
 * supplies the application context; any call made before that fails on the uninitialised lateinit
 * field.
 */
package com.zenlador.web.data.jpa

import org.springframework.context.ApplicationContext
import org.springframework.context.ApplicationContextAware
import org.springframework.core.ResolvableType

open class JpaService<R : SuperTable, T : JpaRepositoryV2<R>> : ApplicationContextAware {

    private lateinit var repository: T

    fun saveOrUpdate(entity: R) {
        repository.saveOrUpdate(entity)
    }

    fun update(entity: R) {
        repository.saveOrUpdate(entity)
    }

    fun findAll(): List<SuperTable> {
        return repository.findAll()
    }

    override fun setApplicationContext(applicationContext: ApplicationContext) {
        val type = ResolvableType.forClass(javaClass).`as`(JpaService::class.java)
        // Needs a subclass with concrete type arguments, otherwise resolve gives null and !!
        // throws.
        val repositoryType = type.generics[1].resolve()!! as Class<T>
        repository = applicationContext.getBean(repositoryType)
    }


}
