/*
 * Adds one throwable to another's suppressed list through reflection on Throwable. The method is
 * looked up once, when the nested holder object is first used.
 */
package suppression

import kotlin.random.Random

/**
 * 异常抑制助手类
 * 用于处理异常堆栈跟踪中的suppressed异常
 */
open class ThrowableSuppressor {
    private object ThrowableMethods {
        val getSuppressedMethod = Throwable::class.java.methods.firstOrNull {
            it.name == "getSuppressed"
        }
        val addSuppressedMethod = Throwable::class.java.methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }
    }

    /**
     * 安全地将一个异常添加到另一个异常的suppressed异常列表中
     * @param cause 接收suppressed异常的目标异常
     * @param exception 要添加为suppressed的异常
     */
    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        // If no matching addSuppressed method was found, the lookup result is null and this call
        // does nothing.
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }
    open fun createRandom(): Random {
        return kotlin.random.b_2()
    }

}
