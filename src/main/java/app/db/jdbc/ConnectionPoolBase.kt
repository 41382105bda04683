/*
 * Implements the SQL operations of DbAccessor by sending each through withStatement, then
 * withConnection, which a subclass supplies, and then TransactionRunner. Every pooled block runs
 * on one shared single-thread dispatcher. The currentTransaction thread-local marks the connection
 * already in use.
 */
package app.db.jdbc

import app.logging.LoggerFactory
import io.ralvenor.db.ZeroSqlException
import java.sql.Statement
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel

abstract class ConnectionPoolBase : DbAccessor() {
    /**
     * A single thread, so blocks dispatched here run one after another.
     */
    val dispatcher = Executors.newFixedThreadPool(1).asCoroutineDispatcher()
    val scope = CoroutineScope(dispatcher)
    val currentTransaction = ThreadLocal<ConnectionHandle>()

    /**
     * Wraps any failure in ZeroSqlException carrying the SQL text and this pool; cancellation is
     * rethrown unchanged so coroutine cancellation still propagates.
     */
    suspend fun <T> runQuery(sql: String, block: suspend ConnectionHandle.() -> T): T {
        try {
            return withStatement {
                this@withStatement.block()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw ZeroSqlException("Failed to execute query: $sql\n${this}", e)
        }
    }

    override suspend fun execute(sql: String): Boolean {
        return withStatement {
            it.execute(sql)
        }
    }

    override suspend fun query(sql: String): Any? {
        return withStatement {
            updateReturningKey(this@ConnectionPoolBase, sql, it)
        }
    }

    override suspend fun <T> executeWith(
        sql: String,
        block: suspend (DbRowSet) -> T
    ): T {
        return runQuery(sql) {
            // The result set is closed by use once block returns or throws.
            statement!!.executeQuery(sql).use { rows -> block(ResultRows(rows)) }
        }
    }

    override suspend fun count(sql: String): Long {
        return withStatement {
            // First column of the first row, or 0 when the query returns no rows.
            it.executeQuery(sql).use {
                if (it.next()) {
                    it.getLong(1)
                } else 0L
            }
        }
    }

    open fun close() {
        // The scope is cancelled before the dispatcher closes, so the scope's isActive check in
        // subclasses rejects work that starts afterwards.
        scope.cancel(CancellationException("Close"))
        dispatcher.close()
        LoggerFactory.create {}.i(">") { "Dispatcher closed" }
    }

    suspend fun <T> withStatement(block: suspend ConnectionHandle.(Statement) -> T): T {
        return withConnection { TransactionRunner(this, block) }
    }

    abstract suspend fun <T> withConnection(block: suspend ConnectionHandle.() -> T): T
}
