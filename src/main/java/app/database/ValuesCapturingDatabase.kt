/*
 * A SupportSQLiteDatabase that executes no statements itself: it watches execSQL for the insert
 * Room builds for its master table and keeps the quoted value from it in lastValue. A few members
 * give fixed answers (open, writable, never needing an upgrade), and query(String) hands back a
 * cursor from the delegate database for SELECT 0 whatever text is passed. close, the
 * bound-argument execSQL and the pageSize and version setters do nothing.
 */
package app.database

import android.annotation.SuppressLint
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import android.util.Pair
import androidx.room.RoomMasterTable
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.Locale

class ValuesCapturingDatabase(private val delegate: SupportSQLiteDatabase) : SupportSQLiteDatabase {
    var lastValue: String? = null
    /**
     * Room's master-table insert is built around a placeholder and cut at it, keeping only the
     * text before the value, so any statement containing that text is recognised.
     */
    @SuppressLint("RestrictedApi")
    private val marker: String = RoomMasterTable.createInsertQuery("%%VALUE%%").split("%%VALUE%%").first()

    override fun beginTransaction() {
        TODO("Not yet implemented")
    }

    override fun beginTransactionNonExclusive() {
        TODO("Not yet implemented")
    }

    override fun beginTransactionWithListener(transactionListener: SQLiteTransactionListener) {
        TODO("Not yet implemented")
    }

    override fun beginTransactionWithListenerNonExclusive(transactionListener: SQLiteTransactionListener) {
        TODO("Not yet implemented")
    }

    override fun close() {
    }

    override fun compileStatement(sql: String): SupportSQLiteStatement {
        TODO("Not yet implemented")
    }

    override fun delete(table: String, whereClause: String?, whereArgs: Array<out Any?>?): Int {
        TODO("Not yet implemented")
    }

    override fun disableWriteAheadLogging() {
        TODO("Not yet implemented")
    }

    override fun enableWriteAheadLogging(): Boolean {
        TODO("Not yet implemented")
    }

    override fun endTransaction() {
        TODO("Not yet implemented")
    }

    // Remembers the value inserted by a statement that contains the marker prefix
    override fun execSQL(sql: String) {
        // The check is case-sensitive; the regex must then match the whole statement, so SQL
        // spanning several lines, or a value with characters other than letters, digits and
        // underscore, leaves lastValue unchanged.
        if (sql.contains(marker, false))
            // Example: a statement ending VALUES(7, 'abc123') gives group 1 = abc123, which
            // becomes lastValue.
            Regex(".*VALUES\\(\\d+,\\s*'(\\w+)'\\)").matchEntire(sql)?.also {
                lastValue = it.groupValues.getOrNull(1)
            }
    }

    /**
     * Statements with bound arguments are ignored and never update lastValue.
     */
    override fun execSQL(sql: String, bindArgs: Array<out Any?>) {
    }

    override val attachedDbs: List<Pair<String, String>>? get() {
        TODO("Not yet implemented")
    }

    override val maximumSize: Long get() {
        TODO("Not yet implemented")
    }

    /**
     * Assignments to pageSize and version are discarded.
     */
    override var pageSize: Long
        get() = TODO("Not yet implemented")
        set(numBytes) {
        }

    override val path: String? get() {
        TODO("Not yet implemented")
    }

    override var version: Int
        get() = TODO("Not yet implemented")
        set(version) {
        }

    override fun inTransaction(): Boolean {
        TODO("Not yet implemented")
    }

    override fun insert(table: String, conflictAlgorithm: Int, values: ContentValues): Long {
        TODO("Not yet implemented")
    }

    override val isDatabaseIntegrityOk: Boolean get() {
        TODO("Not yet implemented")
    }

    override val isDbLockedByCurrentThread: Boolean get() {
        TODO("Not yet implemented")
    }

    /**
     * Reports open every time, including after close.
     */
    override val isOpen: Boolean get() = true

    override val isReadOnly: Boolean get() = false

    override val isWriteAheadLoggingEnabled: Boolean get() {
        TODO("Not yet implemented")
    }

    /**
     * Never asks for an upgrade, whatever version is passed.
     */
    override fun needUpgrade(newVersion: Int): Boolean = false

    override fun query(query: String): Cursor {
        // The query text is ignored; the caller gets the delegate's one-row SELECT 0 cursor.
        return delegate.query("SELECT 0")
    }

    override fun query(query: String, bindArgs: Array<out Any?>): Cursor {
        TODO("Not yet implemented")
    }

    override fun query(query: SupportSQLiteQuery): Cursor {
        TODO("Not yet implemented")
    }

    override fun query(query: SupportSQLiteQuery, cancellationSignal: CancellationSignal?): Cursor {
        TODO("Not yet implemented")
    }

    override fun setForeignKeyConstraintsEnabled(enabled: Boolean) {
        TODO("Not yet implemented")
    }

    override fun setLocale(locale: Locale) {
        TODO("Not yet implemented")
    }

    override fun setMaxSqlCacheSize(cacheSize: Int) {
        TODO("Not yet implemented")
    }

    override fun setMaximumSize(numBytes: Long): Long {
        TODO("Not yet implemented")
    }


    override fun setTransactionSuccessful() {
        TODO("Not yet implemented")
    }


    override fun update(table: String, conflictAlgorithm: Int, values: ContentValues, whereClause: String?, whereArgs: Array<out Any?>?): Int {
        TODO("Not yet implemented")
    }

    override fun yieldIfContendedSafely(): Boolean {
        TODO("Not yet implemented")
    }

    override fun yieldIfContendedSafely(sleepAfterYieldDelay: Long): Boolean
    {
        TODO("Not yet implemented")
    }
}
