/*
 * Saves the name, type and time range of checkSyncedDevices across suspension. On resume,
 * invokeSuspend records the result, sets the sign bit of stateBits and calls checkSyncedDevices
 * again with placeholder arguments and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RangeContinuation(
    val owner: SyncManager,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var name: String? = null
    var type: String? = null
    var start: Long = 0
    var end: Long = 0
    var result: Any? = null
    var stateBits: Int = 0

    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.result = value
        // The sign bit marks this continuation as being resumed
        this.stateBits = this.stateBits or Int.MIN_VALUE
        return owner.checkSyncedDevices(null, null, 0L, 0L, this)
    }
}
