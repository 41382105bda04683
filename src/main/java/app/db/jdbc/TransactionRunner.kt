/*
 * Runs a block on a connection handle. If the handle already has an open statement, the block
 * reuses it. Otherwise a new statement is opened on the IO dispatcher and the block runs through
 * retryTransaction with 3 passed.
 */
package app.db.jdbc

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.sql.Statement

internal typealias TransactionBlock<T> = suspend ConnectionHandle.(Statement) -> T

internal suspend fun <T> TransactionRunner(input: ConnectionHandle, block: TransactionBlock<T>): T {
    // Reuse the statement already open on this handle, if any
    val current = input.statement
    // A nested call runs the block once directly, inside the outer call's retries.
    if (current != null) {
        return block(input, current)
    }

    return try {
        withContext(Dispatchers.IO) {
            input.connection.createStatement().use {
                input.statement = it
                retryTransaction(input, 3) {
                    block(input, it)
                }
            }
        }
    } finally {
        // Clearing this even on failure lets later calls on the handle open a fresh statement.
        input.statement = null
    }
}
