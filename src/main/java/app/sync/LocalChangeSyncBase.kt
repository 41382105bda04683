/*
 * Holds back local change events per subscription until released. onSubscribe stores a locked
 * mutex under scope depth and context id. onLocalChangeEvents launches an IO coroutine for each
 * event, and that coroutine waits on the mutex until release unlocks it. Each coroutine then holds
 * the mutex while sendLocalChanges runs, so sends for one context never overlap.
 */
package app.sync

import app.event.ChangesData
import app.query.graph.Scope
import app.sync.events.LocalChangeListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import java.util.LinkedHashMap

abstract class LocalChangeSyncBase : LocalChangeListener {

    /**
     * SupervisorJob keeps one failed event coroutine from cancelling the others; only this class
     * can cancel this private scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val mutexes = LinkedHashMap<Int, LinkedHashMap<Long, Mutex>>()

    /**
     * Unlocks the mutex that [onSubscribe] created in the locked state,
     * letting queued change events for this context through.
     */
    fun release(scope: Scope, contextId: Long) {
        if (this.scope.isActive) {
            try {
                val localMutexes = synchronized(mutexes) { mutexes[scope.depth] }
                if (localMutexes != null) {
                    val mutex = synchronized(mutexes) { localMutexes[contextId] }
                    if (mutex != null) {
                        // Unlocking a mutex that is not locked, such as a second release for the
                        // same context, throws IllegalStateException, which the catch only prints.
                        mutex.unlock(null)
                        return
                    }
                }
                // Reached when onSubscribe never ran or onUnSubscribe removed the entry; this is
                // not an IllegalStateException, so it escapes to the caller.
                throw RuntimeException("Mutex not found for scope ${scope.name} and contextId $contextId")
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    override suspend fun onLocalChangeEvents(
        changes: ChangesData,
        scope: Scope,
        contextId: Long
    ) {
        this.scope.launch {
            val localMutexes = synchronized(mutexes) { mutexes[scope.depth] }
            val mutex =
                if (localMutexes == null) null else synchronized(mutexes) { localMutexes[contextId] }
            if (mutex == null) {
                throw RuntimeException("Mutex not found for scope ${scope.name} and contextId $contextId")
            } else {
                // Suspends until release has run for this context and any send already holding the
                // lock has finished.
                mutex.lock(null)
                try {
                    sendLocalChanges(changes, scope, contextId)
                } finally {
                    mutex.unlock(null)
                }
            }
        }
    }

    override fun onSubscribe(
        scope: Scope,
        contextId: Long
    ) {
        synchronized(mutexes) {
            val localMutexes = mutexes.getOrPut(scope.depth) { LinkedHashMap() }
            // Starts locked; events wait until release() is called for this context.
            if (localMutexes.containsKey(contextId)) {
                throw RuntimeException("Mutex already exists for scope ${scope.name} and contextId $contextId")
            }
            localMutexes[contextId] = Mutex(true)
        }
    }

    override fun onUnSubscribe(scope: Scope, contextId: Long) {
        val mutex = synchronized(mutexes) {
            val localMutexes = mutexes[scope.depth]
            if (localMutexes == null) null else localMutexes.remove(
                contextId
            )
        }
        // Only the map entry is removed; the mutex itself is left in whatever lock state it had.
        if (mutex == null) {
            throw RuntimeException("Mutex not found for scope ${scope.name} and contextId $contextId")
        }
    }

    abstract suspend fun sendLocalChanges(
        changes: ChangesData,
        scope: Scope,
        contextId: Long
    )
}
