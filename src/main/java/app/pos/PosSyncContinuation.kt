// ContinuationImpl is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.pos

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumes UserDataRepository.start: each resume stores the Result, sets the sign bit of stateFlags
 * with an OR so the lower flag bits stay, and re-enters start with this continuation.
 */
class PosSyncContinuation(
    private val owner: UserDataRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var savedOwner: UserDataRepository? = null

    var result: Any? = null

    var stateFlags = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        stateFlags = stateFlags or Int.MIN_VALUE
        return owner.start(this)
    }
}
