/*
 * Keeps the shared counter of fetchChanges across suspension. On resume, invokeSuspend stores the
 * result, marks the sign bit of stateBits and re-enters fetchChanges with null and zero arguments
 * and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class SpanContinuation(
    val owner: SyncManager,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var counter: Ref.LongRef? = null
    var result: Any? = null
    var stateBits: Int = 0

    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.result = value
        // The sign bit marks this continuation as being resumed
        this.stateBits = this.stateBits or Int.MIN_VALUE
        return owner.fetchChanges(null, 0L, 0L, this)
    }
}
