/*
 * Stores Shift rows in a Room database through four statement adapters built once in init. Each
 * adapter writes the same 13 Shift fields to the same columns and differs only in its conflict
 * clause (IGNORE, ABORT or REPLACE), while the update adapter also binds the id a fourteenth time
 * for its WHERE clause. The insert and update methods run one adapter inside a transaction that is
 * marked successful only after the adapter returns and is always ended in finally. The raw helpers
 * run a query supplied by the caller and read column 0 of the first row. Every DAO method first
 * calls assertNotSuspendingTransaction.
 */
package mk.ebar.management.data.model

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import android.database.Cursor
import androidx.room.util.query

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class ShiftDao_Impl(
  __db: RoomDatabase,
) : ShiftDao {
  /**
   * The database that every query and transaction in this class goes through; the adapters are
   * bound to it as well.
   */
  private val __db: RoomDatabase

  /**
   * Uses INSERT OR IGNORE, so a row that breaks a constraint is skipped instead of failing; both
   * insertOrIgnore overloads use it.
   */
  private val __insertAdapterOfShift: EntityInsertionAdapter<Shift>

  /**
   * Uses INSERT OR ABORT, so a conflict throws; only insert uses it.
   */
  private val __insertAdapterOfShift_1: EntityInsertionAdapter<Shift>

  /**
   * Uses INSERT OR REPLACE, so a row with a clashing key is deleted and the new one is written;
   * both insertOrReplace overloads use it.
   */
  private val __insertAdapterOfShift_2: EntityInsertionAdapter<Shift>

  /**
   * Matches the row by id; both updateOrIgnore overloads use it.
   */
  private val __updateAdapterOfShift: EntityDeletionOrUpdateAdapter<Shift>
  init {
    this.__db = __db
    this.__insertAdapterOfShift = object : EntityInsertionAdapter<Shift>(__db) {
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `Shift` (`id`,`restaurantId`,`localDate`,`startTime`,`endTime`,`depType`,`depId`,`notes`,`createdBy`,`updatedBy`,`created`,`updated`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, value: Shift) {
        statement.bindLong(1, value.id)
        statement.bindLong(2, value.restaurantId)
        // localDate is stored as the number its toLong() returns.
        statement.bindLong(3, value.localDate.toLong())
        statement.bindLong(4, value.startTime)
        statement.bindLong(5, value.endTime)
          // depType is written as the text of its name property.
          val _tmp = value.depType
          statement.bindString(6, _tmp.name)
        // depId is nullable, so a missing department is written as SQL NULL rather than a number.
        val _tmpDepId: Long? = value.depId
        if (_tmpDepId == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpDepId)
        }
        // notes is bound with bindString, so it is expected to be non-null.
        statement.bindString(8, value.notes)
        statement.bindLong(9, value.createdBy)
        statement.bindLong(10, value.updatedBy)
        statement.bindLong(11, value.created)
        statement.bindLong(12, value.updated)
        // isDeleted goes into the _del column as 1 for true and 0 for false.
        val _tmp_1: Int = if (value.isDeleted) 1 else 0
        statement.bindLong(13, _tmp_1.toLong())
      }
    }
    this.__insertAdapterOfShift_1 = object : EntityInsertionAdapter<Shift>(__db) {
      public override fun createQuery(): String =
          "INSERT OR ABORT INTO `Shift` (`id`,`restaurantId`,`localDate`,`startTime`,`endTime`,`depType`,`depId`,`notes`,`createdBy`,`updatedBy`,`created`,`updated`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, value: Shift) {
        statement.bindLong(1, value.id)
        statement.bindLong(2, value.restaurantId)
        statement.bindLong(3, value.localDate.toLong())
        statement.bindLong(4, value.startTime)
        statement.bindLong(5, value.endTime)
          val _tmp = value.depType
          statement.bindString(6, _tmp.name)
        val _tmpDepId: Long? = value.depId
        if (_tmpDepId == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpDepId)
        }
        statement.bindString(8, value.notes)
        statement.bindLong(9, value.createdBy)
        statement.bindLong(10, value.updatedBy)
        statement.bindLong(11, value.created)
        statement.bindLong(12, value.updated)
        val _tmp_1: Int = if (value.isDeleted) 1 else 0
        statement.bindLong(13, _tmp_1.toLong())
      }
    }
    this.__insertAdapterOfShift_2 = object : EntityInsertionAdapter<Shift>(__db) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Shift` (`id`,`restaurantId`,`localDate`,`startTime`,`endTime`,`depType`,`depId`,`notes`,`createdBy`,`updatedBy`,`created`,`updated`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, value: Shift) {
        statement.bindLong(1, value.id)
        statement.bindLong(2, value.restaurantId)
        statement.bindLong(3, value.localDate.toLong())
        statement.bindLong(4, value.startTime)
        statement.bindLong(5, value.endTime)
          val _tmp = value.depType
          statement.bindString(6, _tmp.name)
        val _tmpDepId: Long? = value.depId
        if (_tmpDepId == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpDepId)
        }
        statement.bindString(8, value.notes)
        statement.bindLong(9, value.createdBy)
        statement.bindLong(10, value.updatedBy)
        statement.bindLong(11, value.created)
        statement.bindLong(12, value.updated)
        val _tmp_1: Int = if (value.isDeleted) 1 else 0
        statement.bindLong(13, _tmp_1.toLong())
      }
    }
    this.__updateAdapterOfShift = object : EntityDeletionOrUpdateAdapter<Shift>(__db) {
      // OR IGNORE means an update that would break a constraint leaves the row unchanged and
      // counts as zero rows changed.
      public override fun createQuery(): String =
          "UPDATE OR IGNORE `Shift` SET `id` = ?,`restaurantId` = ?,`localDate` = ?,`startTime` = ?,`endTime` = ?,`depType` = ?,`depId` = ?,`notes` = ?,`createdBy` = ?,`updatedBy` = ?,`created` = ?,`updated` = ?,`_del` = ? WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, value: Shift) {
        statement.bindLong(1, value.id)
        statement.bindLong(2, value.restaurantId)
        statement.bindLong(3, value.localDate.toLong())
        statement.bindLong(4, value.startTime)
        statement.bindLong(5, value.endTime)
          val _tmp = value.depType
          statement.bindString(6, _tmp.name)
        val _tmpDepId: Long? = value.depId
        if (_tmpDepId == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpDepId)
        }
        statement.bindString(8, value.notes)
        statement.bindLong(9, value.createdBy)
        statement.bindLong(10, value.updatedBy)
        statement.bindLong(11, value.created)
        statement.bindLong(12, value.updated)
        val _tmp_1: Int = if (value.isDeleted) 1 else 0
        statement.bindLong(13, _tmp_1.toLong())
        // Parameter 14 fills WHERE `id` = ?, so the row is found by value.id, and parameter 1
        // writes that same id back.
        statement.bindLong(14, value.id)
      }
    }
  }

  /**
   * SQLite's changes() reports how many rows the most recent INSERT, UPDATE or DELETE on this
   * connection changed; if the query returns no row, the result is 0.
   */
  public override fun getChanges(): Int {
    val _sql: String = "SELECT changes()"
    // The query takes no arguments and is released in finally so the pooled query object is
    // returned even if reading the result throws.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      val _result: Int
      // Column 0 of the single result row holds the count.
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
   * Reads column 0 of the first row as a Long and returns 0 when there is no row, so a stored 0
   * and an empty result look the same. The caller owns the query, so it is not released here.
   */
  public override fun rawGetQuery(query: SupportSQLiteQuery): Long {
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, query, false)
    try {
      val _result: Long
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0)
      } else {
        _result = 0
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * Any nonzero integer in column 0 counts as true, so a value of 2 gives true and 0 gives false.
   * No row gives false.
   */
  public override fun rawGetQueryBool(query: SupportSQLiteQuery): Boolean {
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, query, false)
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
   * Returns the text in column 0 of the first row, or null when the result has no rows.
   */
  public override fun rawGetQueryString(query: SupportSQLiteQuery): String? {
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, query, false)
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
   * Runs the query through a cursor like the getters and returns column 0 of the first row as an
   * Int, or 0 when there is no row.
   */
  public override fun rawSetQuery(query: SupportSQLiteQuery): Int {
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, query, false)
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
   * Because the adapter uses OR ABORT, a clashing row throws, setTransactionSuccessful is skipped
   * and endTransaction rolls the insert back. On success it returns the new row id.
   */
  public override fun insert(element: Shift): Long {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Long = __insertAdapterOfShift_1.insertAndReturnId(element)
      // Marks the transaction for commit only after the adapter call has returned; endTransaction
      // in finally then commits or rolls back.
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * When the row is ignored because of a conflict, the returned row id is -1 instead of a new id.
   */
  public override fun insertOrIgnore(element: Shift): Long {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Long = __insertAdapterOfShift.insertAndReturnId(element)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * A row that clashes on a key is removed and replaced, and the id of the newly written row is
   * returned.
   */
  public override fun insertOrReplace(element: Shift): Long {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Long = __insertAdapterOfShift_2.insertAndReturnId(element)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * All elements are inserted in one transaction, and the returned array holds one id per element
   * in list order, with -1 for each ignored row. An empty list gives an empty array.
   */
  public override fun insertOrIgnore(elements: List<Shift>): LongArray {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: LongArray = __insertAdapterOfShift.insertAndReturnIdsArray(elements)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * All elements are written in one transaction and their ids come back as a List in input order.
   * If any element throws, the whole batch is rolled back.
   */
  public override fun insertOrReplace(elements: List<Shift>): List<Long> {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: List<Long> = __insertAdapterOfShift_2.insertAndReturnIdsList(elements)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns the number of rows changed, which is 0 when no row has that id or when the update was
   * ignored.
   */
  public override fun updateOrIgnore(element: Shift): Int {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Int = __updateAdapterOfShift.handle(element)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  public override fun updateOrIgnore(elements: List<Shift>): Int {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // handleMultiple runs the update for each element and returns the total number of rows
      // changed across the list.
      val _result: Int = __updateAdapterOfShift.handleMultiple(elements)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns an empty list because this DAO declares no type converter classes.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
