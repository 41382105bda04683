package query

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Carries the suspended state of owner.resume so the call can pick up where it stopped.
 */
class ResumeContinuation(val owner: ChangeSet, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var result: Any? = null

    var label: Int = 0

    var state: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks the call as a resumption of the suspended state machine
        this.label = this.label or Int.MIN_VALUE
        val param = null
        // Re-enters owner.resume with this continuation so the saved label and state are used.
        return owner.resume(param, 0, this)
    }
}
