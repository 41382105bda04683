/*
 * Resumes performSync after a suspension by saving the delivered value and calling it again with
 * this object. The suppression lets it extend ContinuationImpl and read Result.value, both
 * internal to the Kotlin library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.pos

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended state of RestaurantSyncController.performSync.
class PerformSyncContinuation(
    private val owner: RestaurantSyncController,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var savedState: Any? = null
    var flag: Boolean = false
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = label or Int.MIN_VALUE
        return owner.performSync(false, this)
    }
}
