/*
 * Continuation for hasReceiptsPermission. When resumed, it stores the result and calls
 * hasReceiptsPermission again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.pos

import kotlin.coroutines.jvm.internal.ContinuationImpl

class DeviceContinuationE(
    private val repo: RestaurantSyncController,
    impl: ContinuationImpl
) : ContinuationImpl(impl) {
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing with Int.MIN_VALUE sets only the sign bit and leaves the lower bits of state
        // unchanged.
        state = state or Int.MIN_VALUE
        return repo.hasReceiptsPermission(this)
    }
}
