/*
 * Stores and reads RestaurantConfig rows (id, restaurant id, a RestaurantConfigType kept as its
 * name string, and a double value) through a RoomDatabase. Writes go through three insertion
 * adapters that differ only in their conflict clause (IGNORE, ABORT, REPLACE) and one update
 * adapter keyed on id. Each write method wraps its adapter call in begin, mark-successful and end
 * transaction steps. Reads bind their arguments into a pooled RoomSQLiteQuery, turn cursor rows
 * into RestaurantConfig objects, and close the cursor and release the statement in a finally
 * block. The LiveData read instead keeps its statement for repeated runs, and the raw helpers read
 * only the first column of the first row of a caller-built query.
 */
package mk.ebar.management.data.model

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import android.database.Cursor
import androidx.lifecycle.LiveData
import java.util.concurrent.Callable
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class RestaurantConfigDao_Impl(
  __db: RoomDatabase,
) : RestaurantConfigDao {
  /**
   * Shared by every method for queries and transactions; all four adapters are built against this
   * same database.
   */
  private val db: RoomDatabase

  /**
   * INSERT OR IGNORE adapter behind both insertOrIgnore overloads: on a key or constraint conflict
   * the row is skipped and the returned id is -1.
   */
  private val __insertAdapterOfRestaurantConfig: EntityInsertionAdapter<RestaurantConfig>

  /**
   * INSERT OR ABORT adapter behind insert: a conflict throws, and endTransaction then rolls back
   * because setTransactionSuccessful was never reached.
   */
  private val __insertAdapterOfRestaurantConfig_1: EntityInsertionAdapter<RestaurantConfig>

  /**
   * INSERT OR REPLACE adapter behind both insertOrReplace overloads: a conflicting row is deleted
   * and the new one written in its place.
   */
  private val __insertAdapterOfRestaurantConfig_2: EntityInsertionAdapter<RestaurantConfig>

  /**
   * UPDATE OR IGNORE adapter matched on id, used by both updateOrIgnore overloads.
   */
  private val __updateAdapterOfRestaurantConfig: EntityDeletionOrUpdateAdapter<RestaurantConfig>

  init {
    this.db = __db
    this.__insertAdapterOfRestaurantConfig = object : EntityInsertionAdapter<RestaurantConfig>(__db) {
      public override fun createQuery(): String = "INSERT OR IGNORE INTO `RestaurantConfig` (`id`,`restaurantId`,`config`,`value`) VALUES (?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: RestaurantConfig) {
        // Bind positions follow the column list: 1 id, 2 restaurantId, 3 config name, 4 value. The
        // enum is stored by name, so renaming a constant makes existing rows read back as
        // RestaurantConfigType.NULL.
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.restaurantId)
        val _tmp: RestaurantConfigType = entity.config
        statement.bindString(3, _tmp.name)
        statement.bindDouble(4, entity.value)
      }
    }
    this.__insertAdapterOfRestaurantConfig_1 = object : EntityInsertionAdapter<RestaurantConfig>(__db) {
      public override fun createQuery(): String = "INSERT OR ABORT INTO `RestaurantConfig` (`id`,`restaurantId`,`config`,`value`) VALUES (?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: RestaurantConfig) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.restaurantId)
        val _tmp: RestaurantConfigType = entity.config
        statement.bindString(3, _tmp.name)
        statement.bindDouble(4, entity.value)
      }
    }
    this.__insertAdapterOfRestaurantConfig_2 = object : EntityInsertionAdapter<RestaurantConfig>(__db) {
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `RestaurantConfig` (`id`,`restaurantId`,`config`,`value`) VALUES (?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: RestaurantConfig) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.restaurantId)
        val _tmp: RestaurantConfigType = entity.config
        statement.bindString(3, _tmp.name)
        statement.bindDouble(4, entity.value)
      }
    }
    this.__updateAdapterOfRestaurantConfig = object : EntityDeletionOrUpdateAdapter<RestaurantConfig>(__db) {
      public override fun createQuery(): String = "UPDATE OR IGNORE `RestaurantConfig` SET `id` = ?,`restaurantId` = ?,`config` = ?,`value` = ? WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: RestaurantConfig) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.restaurantId)
        val _tmp: RestaurantConfigType = entity.config
        statement.bindString(3, _tmp.name)
        statement.bindDouble(4, entity.value)
        // Position 5 is the WHERE id, bound from the same field as position 1, so an update never
        // changes a row's id. An entity whose id is not in the table changes 0 rows.
        statement.bindLong(5, entity.id)
      }
    }
  }

  /**
   * Returns the first row for the restaurant and config pair, or null when there is none. If
   * several rows share the pair, only the first row from the cursor is used.
   */
  public override fun get(restaurantId: Long, config: RestaurantConfigType): RestaurantConfig? {
    val _sql: String = "SELECT * FROM RestaurantConfig WHERE restaurantId = ? AND config = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, restaurantId)
    _argIndex = 2
    _statement.bindString(_argIndex, config.name)
    // Guards against running inside a suspending transaction
    db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(db, _statement, false)
    try {
      // Column positions are looked up by name once per query, so the column order that SELECT *
      // returns does not matter; a missing column throws.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfRestaurantId: Int = getColumnIndexOrThrow(_cursor, "restaurantId")
      val _cursorIndexOfConfig: Int = getColumnIndexOrThrow(_cursor, "config")
      val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
      val _result: RestaurantConfig?
      if (_cursor.moveToFirst()) {
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpRestaurantId: Long
        _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId)
        var _tmpConfig: RestaurantConfigType
        val _tmp_1: String
        _tmp_1 = _cursor.getString(_cursorIndexOfConfig)
        // Unknown stored names fall back to NULL
        try {
          _tmpConfig = RestaurantConfigType.valueOf(_tmp_1)
        } catch (_tmpEx: Exception) {
          _tmpConfig = RestaurantConfigType.NULL
        }
        val _tmpValue: Double
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue)
        _result = RestaurantConfig(_tmpId,_tmpRestaurantId,_tmpConfig,_tmpValue)
      } else {
        _result = null
      }
      return _result
    } finally {
      // Runs on success and on exception alike, so the cursor is closed and the pooled statement
      // returned in every case.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns every row of the restaurant in cursor order, or an empty list when there are none. The
   * list is presized to the cursor's row count.
   */
  public override fun getByRestaurantId(restaurantId: Long): List<RestaurantConfig> {
    val _sql: String = "SELECT * FROM RestaurantConfig WHERE restaurantId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, restaurantId)
    db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(db, _statement, false)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfRestaurantId: Int = getColumnIndexOrThrow(_cursor, "restaurantId")
      val _cursorIndexOfConfig: Int = getColumnIndexOrThrow(_cursor, "config")
      val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
      val _result: MutableList<RestaurantConfig> = ArrayList<RestaurantConfig>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: RestaurantConfig
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpRestaurantId: Long
        _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId)
        var _tmpConfig: RestaurantConfigType
        val _tmp: String
        _tmp = _cursor.getString(_cursorIndexOfConfig)
        try {
          _tmpConfig = RestaurantConfigType.valueOf(_tmp)
        } catch (_tmpEx: Exception) {
          _tmpConfig = RestaurantConfigType.NULL
        }
        val _tmpValue: Double
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue)
        _item = RestaurantConfig(_tmpId,_tmpRestaurantId,_tmpConfig,_tmpValue)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  public override fun getByPosIdLiveData(posId: Long): LiveData<List<RestaurantConfig>> {
    // The WHERE on P.id drops every row with no matching Pos, so the LEFT JOIN keeps only the
    // configs of the restaurant that owns that POS.
    val _sql: String = "SELECT RC.* FROM RestaurantConfig RC LEFT JOIN Pos P ON P.restaurantId = RC.restaurantId WHERE P.id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, posId)
    // Re-runs the query whenever RestaurantConfig or Pos changes
    return db.invalidationTracker.createLiveData(arrayOf<String>("RestaurantConfig", "Pos"), false, object : Callable<List<RestaurantConfig>?> {
      // The statement is reused on every re-run of call(), so it is released here, when the
      // callable is collected, not inside call().
      public fun finalize() {
        _statement.release()
      }

      // Runs the query again on each invalidation and closes only the cursor, leaving the bound
      // statement for the next run.
      public override fun call(): List<RestaurantConfig>? {
        val _cursor: Cursor = query(db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfRestaurantId: Int = getColumnIndexOrThrow(_cursor, "restaurantId")
          val _cursorIndexOfConfig: Int = getColumnIndexOrThrow(_cursor, "config")
          val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
          val _result: MutableList<RestaurantConfig> = ArrayList<RestaurantConfig>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: RestaurantConfig
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpRestaurantId: Long
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId)
            var _tmpConfig: RestaurantConfigType
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfConfig)
            try {
              _tmpConfig = RestaurantConfigType.valueOf(_tmp)
            } catch (_tmpEx: Exception) {
              _tmpConfig = RestaurantConfigType.NULL
            }
            val _tmpValue: Double
            _tmpValue = _cursor.getDouble(_cursorIndexOfValue)
            _item = RestaurantConfig(_tmpId,_tmpRestaurantId,_tmpConfig,_tmpValue)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Returns column 0 of the first row as a Long, or 0 when there are no rows, so an empty result
   * cannot be told apart from a real 0.
   */
  public override fun rawGetQuery(query: SupportSQLiteQuery): Long {
    db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(db, query, false)
    try {
      val _result: Long
      if (_cursor.moveToFirst()) {
        val _tmp: Long
        _tmp = _cursor.getLong(0)
        _result = _tmp
      } else {
        _result = 0
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * Returns null both when the query yields no rows and when column 0 of the first row is SQL
   * NULL.
   */
  public override fun rawGetQueryString(query: SupportSQLiteQuery): String? {
    db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(db, query, false)
    try {
      val _result: String?
      if (_cursor.moveToFirst()) {
        val _tmp: String?
        _tmp = _cursor.getString(0)
        _result = _tmp
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * The query runs through a cursor like the read helpers, so the result is column 0 of the first
   * returned row, or 0 when a statement returns no rows.
   */
  public override fun rawSetQuery(query: SupportSQLiteQuery): Int {
    db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(db, query, false)
    try {
      val _result: Int
      if (_cursor.moveToFirst()) {
        val _tmp: Int
        _tmp = _cursor.getInt(0)
        _result = _tmp
      } else {
        _result = 0
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * Any nonzero first column counts as true; for example, a first column of 1 gives true, while 0
   * or no rows give false.
   */
  public override fun rawGetQueryBool(query: SupportSQLiteQuery): Boolean {
    db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(db, query, false)
    try {
      val _result: Boolean
      if (_cursor.moveToFirst()) {
        val _tmp: Int
        _tmp = _cursor.getInt(0)
        _result = _tmp != 0
      } else {
        _result = false
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * Returns the row id of the written row. A replaced row counts as a new insert, so the id comes
   * from the new row.
   */
  public override fun insertOrReplace(config: RestaurantConfig): Long {
    db.assertNotSuspendingTransaction()
    // c() opens the transaction, n() marks it successful, l() ends it
    db.beginTransaction()
    try {
      val _tmpResult: Long = __insertAdapterOfRestaurantConfig_2.insertAndReturnId(config)
      db.setTransactionSuccessful()
      return _tmpResult
    } finally {
      db.endTransaction()
    }
  }

  /**
   * Returns the new row id, or -1 when the conflict clause skipped the row.
   */
  public override fun insertOrIgnore(config: RestaurantConfig): Long {
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
      val _tmpResult: Long = __insertAdapterOfRestaurantConfig.insertAndReturnId(config)
      db.setTransactionSuccessful()
      return _tmpResult
    } finally {
      db.endTransaction()
    }
  }

  /**
   * Returns the number of rows changed: 1 on a match, and 0 when no row has that id or the update
   * conflicted and was ignored.
   */
  public override fun updateOrIgnore(config: RestaurantConfig): Int {
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
      var _total: Int = 0
      _total += __updateAdapterOfRestaurantConfig.handle(config)
      db.setTransactionSuccessful()
      return _total
    } finally {
      db.endTransaction()
    }
  }

  /**
   * A conflict surfaces as an exception from the adapter, so the caller must handle it; the row id
   * is returned only on success.
   */
  public override fun insert(config: RestaurantConfig): Long {
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
      val _tmpResult: Long = __insertAdapterOfRestaurantConfig_1.insertAndReturnId(config)
      db.setTransactionSuccessful()
      return _tmpResult
    } finally {
      db.endTransaction()
    }
  }

  /**
   * The whole list is written inside one transaction, and the ids come back in the same order as
   * the input list.
   */
  public override fun insertOrReplace(config: List<RestaurantConfig>): List<Long> {
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
      val _tmpResult: List<Long> = __insertAdapterOfRestaurantConfig_2.insertAndReturnIdsList(config)
      db.setTransactionSuccessful()
      return _tmpResult
    } finally {
      db.endTransaction()
    }
  }

  /**
   * Returns one id per input entity in input order, with -1 at the position of each entity that
   * was ignored.
   */
  public override fun insertOrIgnore(config: List<RestaurantConfig>): LongArray {
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
      val _tmpResult: LongArray = __insertAdapterOfRestaurantConfig.insertAndReturnIdsArray(config)
      db.setTransactionSuccessful()
      return _tmpResult
    } finally {
      db.endTransaction()
    }
  }

  public override fun updateOrIgnore(config: List<RestaurantConfig>): Int {
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
      var _total: Int = 0
      // handleMultiple returns the total number of rows changed across the list, so entities with
      // unknown ids add nothing.
      _total += __updateAdapterOfRestaurantConfig.handleMultiple(config)
      db.setTransactionSuccessful()
      return _total
    } finally {
      db.endTransaction()
    }
  }

  /**
   * SQLite's changes() reports the rows changed by the most recent INSERT, UPDATE or DELETE on the
   * connection that runs this SELECT; it falls back to 0 when no row comes back.
   */
  public override fun getChanges(): Int {
    val _sql: String = "SELECT changes()"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(db, _statement, false)
    try {
      val _result: Int
      if (_cursor.moveToFirst()) {
        val _tmp: Int
        _tmp = _cursor.getInt(0)
        _result = _tmp
      } else {
        _result = 0
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
