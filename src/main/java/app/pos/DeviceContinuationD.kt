/*
 * Continuation for hasManagePermission. When resumed, it keeps the result, sets the top bit of
 * state, and calls hasManagePermission again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.pos

import kotlin.coroutines.jvm.internal.ContinuationImpl

class DeviceContinuationD(
    private val repo: RestaurantSyncController,
    impl: ContinuationImpl
) : ContinuationImpl(impl) {
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        state = state or Int.MIN_VALUE
        return repo.hasManagePermission(this)
    }
}
