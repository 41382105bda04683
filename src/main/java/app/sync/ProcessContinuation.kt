/*
 * Carries the locals of CacheStore.installTriggers across its suspension points, such as the key,
 * the references, the iterator, the counters and the timings. On resume, invokeSuspend stores the
 * result and sets the sign bit of stateFlags. It then calls installTriggers again with this
 * object, so the call can continue from the saved fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class DeviceContext(
    val outer: CacheStore,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var stateFlags: Int = 0
    var engine: CacheStore? = null
    var key: String? = null
    var context: String? = null
    var resultRef: Ref.ObjectRef<*>? = null
    var serializedValue: Serializable? = null
    var errorRef: Ref.ObjectRef<*>? = null
    var listRef: Ref.ObjectRef<*>? = null
    var iterator: Iterator<*>? = null
    var setRef: Ref.ObjectRef<*>? = null
    var index: Int = 0
    var count: Int = 0
    var startTime: Long = 0
    var endTime: Long = 0
    var result: Any? = null

    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.result = value
        // The sign bit marks this continuation as being resumed
        this.stateFlags = this.stateFlags or Int.MIN_VALUE
        // The first argument is null here, so only this continuation carries the saved state back
        // into installTriggers.
        return outer.installTriggers(null, this)
    }
}
