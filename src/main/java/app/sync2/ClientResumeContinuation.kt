/*
 * Saves the local state of a suspended subscribe call on a WSSyncClient, so the call can carry on
 * from where it stopped. The fields hold the values kept across the suspension. invokeSuspend
 * records the resume result and then calls subscribe again with this object.
 */
package app.sync2

import app.query.graph.SyncContext
import app.query.graph.Scope
import io.ralvenor.net.WSSyncClient
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class ClientResumeContinuation(
    private val syncClient: WSSyncClient,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var client: WSSyncClient? = null
    var subscription: SyncContext? = null

    var scope: Scope? = null

    var contextId: Ref.LongRef? = null

    var deviceId: String? = null

    var resultRef: Ref.ObjectRef<Any?>? = null

    var errorRef: Ref.ObjectRef<Any?>? = null

    var timestamp: Long = 0L

    var offset: Long = 0L

    var count: Long = 0L

    var state: Int = 0

    var pendingResult: Any? = null

    var resumeFlags: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        pendingResult = result
        // The OR sets only the sign bit and keeps the other flag bits; for example, 0 becomes
        // 0x80000000 and 3 becomes 0x80000003.
        resumeFlags = resumeFlags or Int.MIN_VALUE
        return syncClient.subscribe(null, this)
    }
}
