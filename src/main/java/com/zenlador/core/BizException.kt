package com.zenlador.core

/**
 * 业务异常: a refusal whose message reaches the caller.
 */
class BizException(message: String) : RuntimeException(message) {
    companion object {
        fun newException(message: String): BizException {
            return BizException(message)
        }
    }
}
