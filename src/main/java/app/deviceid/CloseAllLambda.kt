/*
 * Builds the suspend block that shuts a RalveNorManager down in a fixed order: it marks sync as
 * closing and stopped, cancels the worker's coroutines, closes pending sessions and sockets, then
 * shuts the database connection.
 */
package app.deviceid

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

/** Stops syncing, closes all sessions and connections of [manager] and then its database connection. */
internal fun closeAllLambda(manager: RalveNorManager): suspend CoroutineScope.() -> Unit = {
    val syncManager = manager.syncManager
    syncManager.closing = true
    syncManager.syncState.stopped = true
    val context = syncManager.worker.scope.coroutineContext
    context.cancel()
    context[Job]?.children?.forEach { it.cancel() }
    val pendingSessions = manager.pendingSessions
    for (session in pendingSessions.values) {
        // Every pending session is closed before the map is emptied below.
        session.close()
    }
    pendingSessions.clear()
    manager.webSocketManager.close()
    val connection = manager.databaseProvider.connection
    connection.scope.cancel()
    connection.writeQueue.close(null)
    connection.driver.close()
}
