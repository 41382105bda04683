/*
 * Implements RestaurantConfigTxtDao over a RoomDatabase. Four statement adapters are built once in
 * init, and each one writes RestaurantConfigTxt rows under a different conflict rule. The read
 * methods run SQL through the query helper and map each cursor row back into a
 * RestaurantConfigTxt. Every write wraps its adapter call in beginTransaction,
 * setTransactionSuccessful and endTransaction, so a throw leaves nothing committed. The config
 * column holds the enum constant's name, which is written with name and read back with valueOf.
 * The two LiveData queries register their tables with the invalidation tracker and rerun when
 * those tables change.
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

class RestaurantConfigTxtDao_Impl(
  private val db: RoomDatabase,
) : RestaurantConfigTxtDao {
  /**
   * Used by both insertOrIgnore overloads; a row that conflicts with an existing one is skipped
   * rather than raising an error.
   */
  private val insertOrIgnoreAdapter: EntityInsertionAdapter<RestaurantConfigTxt>

  /**
   * Used by insert; a conflicting row aborts the statement and throws.
   */
  private val insertAbortAdapter: EntityInsertionAdapter<RestaurantConfigTxt>

  /**
   * Used by both insertOrReplace overloads; a conflicting row is deleted and the new one is
   * written in its place.
   */
  private val insertOrReplaceAdapter: EntityInsertionAdapter<RestaurantConfigTxt>

  /**
   * Used by both updateOrIgnore overloads; it matches on id, so an entity whose id is not in the
   * table changes nothing.
   */
  private val updateOrIgnoreAdapter: EntityDeletionOrUpdateAdapter<RestaurantConfigTxt>

  init {
    this.insertOrIgnoreAdapter = object : EntityInsertionAdapter<RestaurantConfigTxt>(db) {
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `RestaurantConfigTxt` (`id`,`restaurantId`,`config`,`lang`,`value`) VALUES (?,?,?,?,?)"

      // Placeholders are 1-based and follow the column list in createQuery, so changing that list
      // means renumbering these binds in every adapter.
      public override fun bind(statement: SupportSQLiteStatement, `entity`: RestaurantConfigTxt) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.restaurantId)
        // The enum is stored by its constant name, e.g. INVOICE_FOOTER, which the read methods
        // turn back into the constant with valueOf.
        val _tmp: RestaurantConfigTxtType = entity.config
        statement.bindString(3, _tmp.name)
        statement.bindString(4, entity.lang)
        statement.bindString(5, entity.value)
      }
    }
    this.insertAbortAdapter = object : EntityInsertionAdapter<RestaurantConfigTxt>(db) {
      public override fun createQuery(): String =
          "INSERT OR ABORT INTO `RestaurantConfigTxt` (`id`,`restaurantId`,`config`,`lang`,`value`) VALUES (?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, `entity`: RestaurantConfigTxt) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.restaurantId)
        val _tmp: RestaurantConfigTxtType = entity.config
        statement.bindString(3, _tmp.name)
        statement.bindString(4, entity.lang)
        statement.bindString(5, entity.value)
      }
    }
    this.insertOrReplaceAdapter = object : EntityInsertionAdapter<RestaurantConfigTxt>(db) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `RestaurantConfigTxt` (`id`,`restaurantId`,`config`,`lang`,`value`) VALUES (?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, `entity`: RestaurantConfigTxt) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.restaurantId)
        val _tmp: RestaurantConfigTxtType = entity.config
        statement.bindString(3, _tmp.name)
        statement.bindString(4, entity.lang)
        statement.bindString(5, entity.value)
      }
    }
    this.updateOrIgnoreAdapter = object : EntityDeletionOrUpdateAdapter<RestaurantConfigTxt>(db) {
      public override fun createQuery(): String =
          "UPDATE OR IGNORE `RestaurantConfigTxt` SET `id` = ?,`restaurantId` = ?,`config` = ?,`lang` = ?,`value` = ? WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, `entity`: RestaurantConfigTxt) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.restaurantId)
        val _tmp: RestaurantConfigTxtType = entity.config
        statement.bindString(3, _tmp.name)
        statement.bindString(4, entity.lang)
        statement.bindString(5, entity.value)
        // Index 6 feeds the WHERE clause. Because id is also bound at index 1 from the same field,
        // an update rewrites id with its own value and cannot move a row to a new key.
        statement.bindLong(6, entity.id)
      }
    }
  }

  /**
   * Returns the first matching row, or null when none match. If several rows share restaurantId
   * and config, SQLite decides which comes first, because the query has no ORDER BY.
   */
  public override fun get(restaurantId: Long, type: RestaurantConfigTxtType): RestaurantConfigTxt? {
    var _result: RestaurantConfigTxt?
    val _sql: String = "SELECT * FROM RestaurantConfigTxt WHERE restaurantId = ? AND config = ?"
    // The bind count of 2 passed to acquire must match the question marks in _sql; release in the
    // finally block returns the statement to Room's pool.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, restaurantId)
    _argIndex = 2
    _statement.bindString(_argIndex, type.name)
    db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(db, _statement, false)
    try {
      // Column indexes are looked up by name once, before any row is read; a missing column throws
      // instead of reading the wrong field.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfRestaurantId: Int = getColumnIndexOrThrow(_cursor, "restaurantId")
      val _cursorIndexOfConfig: Int = getColumnIndexOrThrow(_cursor, "config")
      val _cursorIndexOfLang: Int = getColumnIndexOrThrow(_cursor, "lang")
      val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
      if (_cursor.moveToFirst()) {
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpRestaurantId: Long
        _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId)
        val _tmpConfig: RestaurantConfigTxtType
        val _tmp: String
        _tmp = _cursor.getString(_cursorIndexOfConfig)
        // A stored name with no matching constant maps to NULL instead of failing the whole read.
        _tmpConfig = try {
          RestaurantConfigTxtType.valueOf(_tmp)
        } catch (_ex: Exception) {
          RestaurantConfigTxtType.NULL
        }
        val _tmpLang: String
        _tmpLang = _cursor.getString(_cursorIndexOfLang)
        val _tmpValue: String
        _tmpValue = _cursor.getString(_cursorIndexOfValue)
        _result = RestaurantConfigTxt(_tmpId, _tmpRestaurantId, _tmpConfig, _tmpLang, _tmpValue)
      } else {
        _result = null
      }
    } finally {
      // The cursor is closed and the pooled statement released even when mapping throws.
      _cursor.close()
      _statement.release()
    }
    return _result
  }

  /**
   * The statement is bound once here and reused by every later run of call(), which repeats each
   * time RestaurantConfigTxt is reported changed while the LiveData is observed.
   */
  public override fun getByRestaurantIdLiveData(restaurantId: Long): LiveData<List<RestaurantConfigTxt>> {
    val _sql: String = "SELECT * FROM RestaurantConfigTxt WHERE restaurantId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, restaurantId)
    // The false argument runs the query without wrapping it in a transaction.
    return db.invalidationTracker.createLiveData(arrayOf("RestaurantConfigTxt"), false,
        object : Callable<List<RestaurantConfigTxt>?> {
      // The pooled statement is released only when this Callable is garbage-collected, because the
      // LiveData may call it again at any time.
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<RestaurantConfigTxt> {
        val _cursor: Cursor = query(db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfRestaurantId: Int = getColumnIndexOrThrow(_cursor, "restaurantId")
          val _cursorIndexOfConfig: Int = getColumnIndexOrThrow(_cursor, "config")
          val _cursorIndexOfLang: Int = getColumnIndexOrThrow(_cursor, "lang")
          val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
          // Capacity comes from the row count; a restaurant with no rows yields an empty list, not
          // null.
          val _result: ArrayList<RestaurantConfigTxt> = ArrayList<RestaurantConfigTxt>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: RestaurantConfigTxt
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpRestaurantId: Long
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId)
            val _tmpConfig: RestaurantConfigTxtType
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfConfig)
            _tmpConfig = try {
              RestaurantConfigTxtType.valueOf(_tmp)
            } catch (_ex: Exception) {
              RestaurantConfigTxtType.NULL
            }
            val _tmpLang: String
            _tmpLang = _cursor.getString(_cursorIndexOfLang)
            val _tmpValue: String
            _tmpValue = _cursor.getString(_cursorIndexOfValue)
            _item = RestaurantConfigTxt(_tmpId, _tmpRestaurantId, _tmpConfig, _tmpLang, _tmpValue)
            _result.add(_item)
          }
          return _result
        } finally {
          // Only the cursor is closed here; the statement stays bound for later reruns.
          _cursor.close()
        }
      }
    })
  }

  public override fun getByPosIdLiveData(posId: Long): LiveData<List<RestaurantConfigTxt>> {
    // The WHERE test on P.id discards rows without a matching Pos, so the LEFT JOIN acts as an
    // inner join here. For posId 7 it returns the config rows of the restaurant that the Pos with
    // id 7 points to.
    val _sql: String =
        "SELECT RC.* FROM RestaurantConfigTxt RC LEFT JOIN Pos P ON P.restaurantId = RC.restaurantId WHERE P.id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, posId)
    // Both tables are watched, so changing a Pos's restaurantId also reruns the query.
    return db.invalidationTracker.createLiveData(arrayOf("RestaurantConfigTxt", "Pos"), false,
        object : Callable<List<RestaurantConfigTxt>?> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<RestaurantConfigTxt> {
        val _cursor: Cursor = query(db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfRestaurantId: Int = getColumnIndexOrThrow(_cursor, "restaurantId")
          val _cursorIndexOfConfig: Int = getColumnIndexOrThrow(_cursor, "config")
          val _cursorIndexOfLang: Int = getColumnIndexOrThrow(_cursor, "lang")
          val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
          val _result: ArrayList<RestaurantConfigTxt> = ArrayList<RestaurantConfigTxt>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: RestaurantConfigTxt
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpRestaurantId: Long
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId)
            val _tmpConfig: RestaurantConfigTxtType
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfConfig)
            _tmpConfig = try {
              RestaurantConfigTxtType.valueOf(_tmp)
            } catch (_ex: Exception) {
              RestaurantConfigTxtType.NULL
            }
            val _tmpLang: String
            _tmpLang = _cursor.getString(_cursorIndexOfLang)
            val _tmpValue: String
            _tmpValue = _cursor.getString(_cursorIndexOfValue)
            _item = RestaurantConfigTxt(_tmpId, _tmpRestaurantId, _tmpConfig, _tmpLang, _tmpValue)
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
   * The insert and db.setTransactionSuccessful() sit inside try, so db.endTransaction() is always reached. db.setTransactionSuccessful() is skipped if the
   * insert throws.
   */
  public override fun insertOrIgnore(txt: RestaurantConfigTxt): Long {
    var _result: Long
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
      // insertAndReturnId yields the new rowid; under OR IGNORE a skipped row gives -1.
      _result = insertOrIgnoreAdapter.insertAndReturnId(txt)
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
    }
    return _result
  }

  /**
   * A conflict throws from the adapter. db.endTransaction() still runs and the exception propagates.
   */
  public override fun insert(txt: RestaurantConfigTxt): Long {
    var _result: Long
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
      _result = insertAbortAdapter.insertAndReturnId(txt)
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
    }
    return _result
  }

  public override fun insertOrReplace(txt: RestaurantConfigTxt): Long {
    var _result: Long
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
      // The returned rowid is that of the row just written, which may have replaced an existing
      // one.
      _result = insertOrReplaceAdapter.insertAndReturnId(txt)
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
    }
    return _result
  }

  /**
   * All rows of the list go through one db.beginTransaction()/db.endTransaction() pair.
   */
  public override fun insertOrReplace(txt: List<RestaurantConfigTxt>): List<Long> {
    var _result: List<Long>
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
      _result = insertOrReplaceAdapter.insertAndReturnIdsList(txt)
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
    }
    return _result
  }

  public override fun insertOrIgnore(txt: List<RestaurantConfigTxt>): LongArray {
    var _result: LongArray
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
      // The array holds one id per input element, in input order, with -1 for each skipped row.
      _result = insertOrIgnoreAdapter.insertAndReturnIdsArray(txt)
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
    }
    return _result
  }

  public override fun updateOrIgnore(txt: RestaurantConfigTxt): Int {
    var _total: Int = 0
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
      // handle returns the number of rows changed, so 0 means no row had this id or the update was
      // ignored.
      _total += updateOrIgnoreAdapter.handle(txt)
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
    }
    return _total
  }

  public override fun updateOrIgnore(txt: List<RestaurantConfigTxt>): Int {
    var _total: Int = 0
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
      // handleMultiple sums the changed-row counts over the whole list, all inside the one
      // transaction opened above.
      _total += updateOrIgnoreAdapter.handleMultiple(txt)
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
    }
    return _total
  }

  /**
   * Runs caller-supplied SQL and reads column 0 of the first row as a Long. An empty result gives
   * 0, so a missing row and a stored 0 look the same.
   */
  public override fun rawGetQuery(sqlQuery: SupportSQLiteQuery): Long {
    db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(db, sqlQuery, false)
    try {
      val _result: Long
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0)
      } else {
        _result = 0L
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * The statement is executed through a cursor. The method returns column 0 of the first row as an
   * Int, or 0 when no row comes back.
   */
  public override fun rawSetQuery(sqlQuery: SupportSQLiteQuery): Int {
    db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(db, sqlQuery, false)
    try {
      val _result: Int
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0)
      } else {
        _result = 0
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * Returns null both for an empty result and when column 0 of the first row holds SQL NULL.
   */
  public override fun rawGetQueryString(sqlQuery: SupportSQLiteQuery): String? {
    db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(db, sqlQuery, false)
    try {
      val _result: String?
      if (_cursor.moveToFirst()) {
        _result = _cursor.getString(0)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * Any nonzero integer in column 0 counts as true, so 2 gives true; an empty result gives false.
   */
  public override fun rawGetQueryBool(sqlQuery: SupportSQLiteQuery): Boolean {
    db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(db, sqlQuery, false)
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
   * changes() is SQLite's count of rows affected by the most recently completed INSERT, UPDATE or
   * DELETE on the same connection; if no row comes back, the result falls back to 0.
   */
  public override fun getChanges(): Int {
    val _sql: String = "SELECT changes()"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(db, _statement, false)
    try {
      val _result: Int
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0)
      } else {
        _result = 0
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * No type converters are listed, since the enum is stored by name directly.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
