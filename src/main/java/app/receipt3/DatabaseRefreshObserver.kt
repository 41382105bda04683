/*
 * Reruns a mapper query on a Room database whenever watched tables are invalidated, and passes
 * each non-null result to a suspend handler while the lifecycle owner is started. Invalidations
 * and observeTables calls send Unit into one shared channel. The worker started in onStart loads
 * once and drops stale signals. Then, for each signal, it waits out the debounce, merges extra
 * signals and reruns the mapper. With distinctOnly, results equal to the last delivered value are
 * skipped.
 */
package app.receipt3

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.room.InvalidationTracker
import app.crash.CrashReporter
import app.util2.AppUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import mk.ebar.management.data.AppDatabase

class DatabaseRefreshObserver<T>(
    private val lifecycleOwner: LifecycleOwner,
    private val distinctOnly: Boolean,
    private val debugTag: String = "",
    private val handler: suspend (T) -> Boolean
) : DefaultLifecycleObserver {

    private val logTag = "wrk-$debugTag"
    private var refreshJob: Job? = null
    /**
     * Capacity -1 is Channel.CONFLATED: only one pending Unit is kept, so send never suspends and
     * bursts merge into a single signal.
     */
    private val signalChannel = Channel<Unit>(-1)
    private var tableObserver: TableInvalidationObserver? = null
    /**
     * Only set when distinctOnly is true; the initial load in onStart delivers without comparing
     * and then overwrites it.
     */
    private var lastValue: T? = null

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun observeTables(
        debounceMillis: Long,
        tableMapper: (AppDatabase) -> T?,
        database: AppDatabase,
        tables: Array<String>
    ) {
        // Unregister the old observer first so replaced tables stop sending signals.
        tableObserver?.let { it.database.invalidationTracker.removeObserver(it) }
        tableObserver = TableInvalidationObserver(
            database,
            tables,
            debounceMillis,
            tableMapper
        )
        // Signal once so a running worker reruns the new mapper without waiting for an
        // invalidation.
        AppUtils.launchOnIo { signalChannel.send(Unit) }
    }

    fun stopObserving() {
        tableObserver?.let { it.database.invalidationTracker.removeObserver(it) }
        tableObserver = null
    }

    override fun onStart(owner: LifecycleOwner) {
        Log.d(logTag, "onStart")
        // Cancel any earlier worker so only one loop consumes the channel.
        refreshJob?.cancel()
        refreshJob = AppUtils.launchInLifecycle(owner, "worker-" + debugTag) {
            try {
                tableObserver?.let { observer ->
                    val initialValue = observer.mapper(observer.database)
                    if (initialValue != null) {
                        handler(initialValue)
                        if (distinctOnly) {
                            lastValue = initialValue
                        }
                    }
                }
            } catch (e: Exception) {
                CrashReporter.get().record(e)
                e.printStackTrace()
            }
            // Drop signals already covered by the initial load
            while (signalChannel.tryReceive().isSuccess) {

            }
            // The channel is never closed, so this loop ends only when the job is cancelled.
            for (signal in signalChannel) {
                // A signal that arrives with no observer set is consumed and ignored.
                val observer = tableObserver ?: continue
                if (observer.debounceMillis > 0L) delay(observer.debounceMillis)
                // Collapse signals that arrived during the debounce
                while (signalChannel.tryReceive().isSuccess) {
                    Log.d(logTag, "draining")
                }
                try {
                    val result = observer.mapper(observer.database)
                    if (result != null) {
                        if (distinctOnly) {
                            // Example: the mapper returns an equal list twice, so the second run
                            // leaves lastValue as is and skips the handler.
                            if (result != lastValue) {
                                lastValue = result
                                handler(result)
                            }
                        } else {
                            handler(result)
                        }
                    }
                } catch (e: Exception) {
                    CrashReporter.get().record(e)
                    e.printStackTrace()
                } finally {
                    // Skipped once cancelled, where delay would throw CancellationException.
                    if(isActive) delay(100)
                }
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        Log.d(logTag, "onStop")
        refreshJob?.cancel()
    }

    /**
     * Constructing it registers it with the tracker, so no separate add call is needed.
     */
    inner class TableInvalidationObserver(val database: AppDatabase, tables: Array<String>, val debounceMillis: Long, val mapper: (AppDatabase) -> T?) : InvalidationTracker.Observer(tables) {
        init {
            database.invalidationTracker.addObserver(this)
        }

        override fun onInvalidated(tables: Set<String>) {
            Log.i("wrk", "onInvalidated")
            // The callback only signals, and querying happens later in the worker.
            AppUtils.launchOnIo { signalChannel.send(Unit) }
        }
    }
}
