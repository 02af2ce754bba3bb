package com.zenlador

import com.zenlador.web.facade.config.getLog

import org.springframework.context.annotation.ComponentScan

/**
 * Scans this class's package and all subpackages, so every component under com.zenlador gets
 * registered.
 */
@ComponentScan(basePackageClasses = [AutoConfiguration::class])
class AutoConfiguration {
    init {
        getLog(this).info("FastWeb: login module loaded")
    }
}
