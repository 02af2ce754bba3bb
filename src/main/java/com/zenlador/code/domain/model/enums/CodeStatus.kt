package com.zenlador.code.domain.model.enums

/**
 * New codes and tokens always start as AVAILABLE.
 */
enum class CodeStatus {
    // 可用
    AVAILABLE,
    // 不可用
    UNUSABLE,
    // 锁定
    LOCKED
}
