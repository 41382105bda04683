package app.sync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Runs [ThrottledDispatcher.work] while it stays scheduled and the scope is active.
 * The first pass runs at once; later passes wait [ThrottledDispatcher.delayMillis] first.
 */
internal suspend fun CoroutineScope.throttleLoop(owner: ThrottledDispatcher) {
    var firstPass = true
    try {
        while (true) {
            // Checked on every pass; clearing active here marks the loop as stopped.
            if (!owner.scheduled || !isActive) {
                owner.active = false
                return
            }
            if (firstPass) {
                firstPass = false
            } else {
                delay(owner.delayMillis)
            }
            // Cleared before the work runs, so a request that sets scheduled during this pass
            // causes one more pass after the delay.
            owner.scheduled = false
            owner.work.invoke(this)
            owner.logger.info(owner.dispatcherName) { "Work done" }
        }
    } catch (e: Exception) {
        owner.logger.error(owner.dispatcherName, e)
        owner.active = false
    }
}
