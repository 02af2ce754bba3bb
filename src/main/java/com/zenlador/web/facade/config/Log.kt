package com.zenlador.web.facade.config

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The SLF4J logger of the caller's class.
 */
fun getLog(any: Any): Logger {
    return LoggerFactory.getLogger(any.javaClass)
}
