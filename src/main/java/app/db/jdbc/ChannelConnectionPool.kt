/*
 * Lends a database connection to one caller at a time: a one-slot channel holds a DEFAULT token,
 * and a caller must take it before it may run. A caller that takes DEFAULT creates a fresh
 * connection from config. The block then runs on the base class's scope, with the connection bound
 * to currentTransaction. Afterwards the connection is closed and DEFAULT, not the connection, goes
 * back into the channel. Calls nested inside that context skip the channel and reuse the bound
 * connection.
 */
package app.db.jdbc

import app.logging.LoggerFactory
import app.logging.logDebug
import app.db.jdbc.LoggerSource
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

open class ChannelConnectionPool(val config: ConnectionFactorySupplier) : ConnectionPoolBase() {
    var waiting = 0
    var inUse = 0
    val idleConnections = Channel<ConnectionHandle>(capacity = 1)
    val totalConnectionsUsed: AtomicInteger = AtomicInteger(0)

    init {
        // The channel starts empty with capacity 1, so this send succeeds at once and leaves
        // exactly one free slot.
        idleConnections.trySendBlocking(ConnectionHandle.DEFAULT)
        LoggerFactory.logDebug(logger) { "TotalConnectionsUsed: ${totalConnectionsUsed.get()}" }
    }

    override fun close() {
        val message = "TotalConnectionsUsed: ${totalConnectionsUsed.get()}"
        logger.i(">") { message }
        // Takes up to parallelism waiting entries without suspending and closes each before the
        // scope and dispatcher shut down.
        repeat(parallelism) { idleConnections.tryReceive().getOrNull()?.close() }
        super.close()
        idleConnections.cancel()
    }

    override suspend fun <T> withConnection(block: suspend ConnectionHandle.() -> T): T {
        return withConnectionInternal(block)
    }

    suspend fun <T> withConnectionInternal(block: suspend ConnectionHandle.() -> T): T {
        val tc = currentTransaction.get()
        // Nested call inside a running block: reuse its connection rather than wait for the slot,
        // which the outer call still holds.
        if (tc != null) return block(tc)
        waiting += 1
        val connection = try {
            // DEFAULT in the channel marks a free slot without a pooled connection
            val received = withTimeout(60_000L) {
                val next = idleConnections.receive()
                if (next == ConnectionHandle.DEFAULT) null else next
            }
            received ?: try {
                config.invoke() as ConnectionHandle
            } catch (e: Throwable) {
                // Puts the slot token back so later callers are not blocked.
                idleConnections.trySend(ConnectionHandle.DEFAULT)
                throw e
            }
        } catch (e: Throwable) {
            waiting -= 1
            throw e
        }
        waiting -= 1
        // If close() ran while this caller waited, the new connection is closed and the call fails
        // rather than running on a cancelled scope.
        if (!scope.isActive) {
            connection.close()
            throw CancellationException("Executor closed.")
        }
        inUse += 1
        try {
            connection.open()
            // Binding the connection as a context element is what lets the check at the top of
            // this method find it in nested calls.
            return withContext(scope.coroutineContext + currentTransaction.asContextElement(connection)) {
                withTimeout(60_000L) {
                    block(connection)
                }
            }
        } finally {
            connection.close()
            totalConnectionsUsed.incrementAndGet()
            // Returning the token lets the next waiter in; it happens even when block throws.
            idleConnections.send(ConnectionHandle.DEFAULT)
            inUse -= 1
            LoggerFactory.logDebug(logger) { "In use: $inUse, waiting: $waiting" }
        }
    }

    companion object : LoggerSource
}
