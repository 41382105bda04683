/*
 * Helpers that start a suspend function by hand and unwrap interceptors. runSuspend wraps the
 * completion in one of two private pass-through continuations, picked by whether its context is
 * empty. It then calls the function as a plain two-argument function and returns either its value
 * or the suspension marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines2

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Only ContinuationImpl instances know their interceptor; any other continuation comes back
 * unchanged.
 */
@SinceKotlin("1.3")
public fun <T> Continuation<T>.intercepted(): Continuation<T> =
    (this as? ContinuationImpl)?.intercepted() ?: this

/** Invokes this suspend function with its completion wrapped in a plain continuation. */
@PublishedApi
@Suppress("UNCHECKED_CAST")
internal fun <R, T> (suspend R.() -> T).runSuspend(receiver: R, completion: Continuation<T>): Any? {
    val context = completion.context
    val wrappedCompletion =
        if (context === EmptyCoroutineContext)
            // RestrictedContinuationImpl accepts only an empty context, so the empty case needs
            // its own wrapper.
            createSimpleCoroutineForSuspendFunction(completion)
        else
            createSimpleCoroutineForSuspendFunction(completion, context)
    return (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, wrappedCompletion)
}

@Suppress("UNCHECKED_CAST")
private fun <T> createSimpleCoroutineForSuspendFunction(completion: Continuation<T>): Continuation<T> =
    object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
        // Hands a resumed value on, or rethrows a failure so it reaches the completion.
        override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
    } as Continuation<T>

@Suppress("UNCHECKED_CAST")
private fun <T> createSimpleCoroutineForSuspendFunction(
    completion: Continuation<T>,
    context: CoroutineContext
): Continuation<T> =
    object : ContinuationImpl(completion as Continuation<Any?>, context) {
        override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
    } as Continuation<T>
