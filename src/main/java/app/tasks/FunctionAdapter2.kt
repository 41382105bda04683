/*
 * Wraps a held value as a one-argument callback, choosing its action by mode. In mode 0 the
 * parameter is ignored and a() is called on arg; TaskAwaiter registers this as its coroutine
 * cancellation handler. Other modes cast the parameter to a function enhancement builder and pass
 * arg as a String with PredefinedEnhancementInfoKt.b to its a method.
 */
package app.tasks

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedEnhancementInfoKt
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder
import t2.b_2

// Mode 0 cancels the given token source; any other mode configures a function enhancement builder.
class FunctionAdapter2(val arg: Any?, val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                (arg as b_2).a()
                return
            }
            else -> {
                // The parameter must be this builder type and arg a String, or the casts throw
                // ClassCastException.
                val builder = p1 as SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder
                builder.a(arg as String, PredefinedEnhancementInfoKt.b)
                return
            }
        }
    }
}
