/*
 * Runs block and retries it after transaction-rollback or connection failures, rolling back first
 * when autocommit is off. Any other exception is rethrown at once.
 */
package app.db.jdbc

import app.logging.ExceptionMatcher
import java.sql.SQLNonTransientConnectionException
import java.sql.SQLTransactionRollbackException
import java.sql.SQLTransientConnectionException

suspend fun <T> retryTransaction(
        connection: ConnectionHandle, retries: Int, block: suspend () -> T): T {
    var retriesLeft = retries
    while (true) {
        // Example with retries = 3: attempts run with retriesLeft 2, 1 and 0, and a third
        // retryable failure is rethrown below. With retries = 0, block never runs.
        if (--retriesLeft < 0) {
            throw RuntimeException("Max retry $retriesLeft of $retries")
        }
        val exception: Exception = try {
            val result = block()
            connection.open()
            return result
        } catch (exception1: Exception) {
            exception1
        }
        try {
            if (!connection.connection.autoCommit) {
                connection.connection.rollback()
            }
        } catch (exception2: Exception) {
            throw exception
        }
        // Rollback failures count only as causes, while connection failures count either directly
        // or as causes.
        if (ExceptionMatcher.isCausedBy(exception, SQLTransactionRollbackException::class) ||
                exception is SQLNonTransientConnectionException ||
                ExceptionMatcher.isCausedBy(exception, SQLNonTransientConnectionException::class) ||
                exception is SQLTransientConnectionException ||
                ExceptionMatcher.isCausedBy(exception, SQLTransientConnectionException::class)) {
            println("ERRRR (" + retriesLeft + "): " + exception.message + " \n\t cause: " + (exception.cause?.message) + " \n\t\t cause: " + (exception.cause?.cause?.message))
            if (retriesLeft == 0) {
                throw exception
            }
        } else {
            throw exception
        }
    }
}
