/*
 * Holds one constant field, and its initializer computes coroutine stack-trace naming data: a
 * boundary frame named after the _COROUTINE._BOUNDARY class, plus the canonical names of
 * BaseContinuationImpl and y_2.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package a7

import _COROUTINE._BOUNDARY
import kotlin.coroutines.jvm.internal.BaseContinuationImpl

object y_2 {
    @JvmField
    val a: Int = 0

    init {
        val exception = Exception()
        val simpleName = "_COROUTINE." + _BOUNDARY::class.java.simpleName
        // Element 0 is the frame where the Exception was created, so the boundary element carries
        // this initializer's file name and line number.
        val element = exception.stackTrace[0]
        StackTraceElement(simpleName,
            "_",
            element.fileName,
            element.lineNumber)

        // Falls back to the known class names when the lookup fails.
        val coroutineClassName = kotlin.runCatching { BaseContinuationImpl::class.java.canonicalName }.getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }
        val internalStackName = kotlin.runCatching { y_2::class.java.canonicalName }.getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }
    }
}
