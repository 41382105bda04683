package a7

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Coroutine that hands its final state back to the continuation it wraps.
 */
open class v_2<T>(
    @JvmField val d: Continuation<T>,
    context: CoroutineContext,
) : V6.a_2<T>(context, true, true), CoroutineStackFrame {
    /**
     * Links the debug stack to the wrapped continuation, or null when that continuation is not a
     * stack frame itself.
     */
    final override val callerFrame: CoroutineStackFrame?
        get() = (d as? CoroutineStackFrame)

    /**
     * Adds no frame of its own to recovered stack traces.
     */
    final override fun getStackTraceElement(): StackTraceElement? = null

    final override fun u(): Boolean = true

    open fun N() {

    }

    // Resumes the wrapped continuation through its interceptor.
    override fun a(o: Any?) {
        val continuation = W5.a_2.b(d)
        h_2.a(V6.A_2.a(o), continuation)
    }

    // Resumes the wrapped continuation directly.
    override fun b(o: Any?) {
        d.resumeWith(V6.A_2.a(o))
    }
}
