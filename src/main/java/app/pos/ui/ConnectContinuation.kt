/*
 * Resumes a suspended call. It stores the result it is resumed with, sets the sign bit of label,
 * and calls checkUsb again with two null arguments and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.pos.ui

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation that resumes [PollState.checkUsb] with the stored result. */
internal class ConnectContinuation(
    private val pollState: PollState,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var savedState: PollState? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The whole Result wrapper is stored here, so a failure is kept as well as a success
        // value.
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit and keeps the lower bits of label as they
        // were.
        val pos = label or Int.MIN_VALUE
        label = pos
        return pollState.checkUsb(null, null, this)
    }
}
