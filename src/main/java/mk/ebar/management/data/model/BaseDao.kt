/*
 * Generic Room DAO contract for entity DAOs: raw single-value queries, inserts that abort, ignore
 * or replace on conflict, updates that skip rows on conflict, and a change counter.
 */
package mk.ebar.management.data.model

import androidx.annotation.Keep
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery

@Keep
interface BaseDao<T> {

    @RawQuery
    fun rawSetQuery(sql: SupportSQLiteQuery): Int

    @RawQuery
    fun rawGetQuery(sql: SupportSQLiteQuery): Long

    @RawQuery
    fun rawGetQueryBool(sql: SupportSQLiteQuery): Boolean

    @RawQuery
    fun rawGetQueryString(sql: SupportSQLiteQuery): String?

    @Insert
    fun insert(item: T): Long

    /**
     * An ignored insert returns -1 as its rowid, and the updateOrInsert helpers use that value to
     * decide whether to update.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertOrIgnore(item: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertOrIgnore(item: List<T>): LongArray

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(item: T): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(item: List<T>): List<Long>

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun updateOrIgnore(item: T): Int

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun updateOrIgnore(items: List<T>): Int

    /**
     * SQLite's changes() counts the rows affected by the most recent completed write on that
     * connection, so it is meaningful only right after such a write.
     */
    @Query("SELECT changes()")
    fun getChanges(): Int
}
