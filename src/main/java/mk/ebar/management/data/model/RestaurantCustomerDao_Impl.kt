/*
 * Implements RestaurantCustomerDao on one RoomDatabase. It holds three insert adapters for the
 * SQLite conflict policies IGNORE, ABORT and REPLACE, plus one update adapter that matches on
 * restaurantId and costumerId. Each insert and update method checks that it is not inside a
 * suspending transaction and opens a transaction. It then hands the rows to the matching adapter,
 * marks the transaction successful and ends it in finally, so an exception rolls the write back.
 * The raw query methods run a query the caller supplies and read only the first column of the
 * first row, returning 0, false or null when there is no row.
 */
package mk.ebar.management.data.model

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.util.query

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class RestaurantCustomerDao_Impl(
  __db: RoomDatabase
) : RestaurantCustomerDao {
  private val __db: RoomDatabase

  /**
   * Used by both insertOrIgnore overloads: a row that conflicts is skipped instead of raising an
   * error.
   */
  private val __insertionAdapterOfRestaurantCustomer: EntityInsertionAdapter<RestaurantCustomer>

  /**
   * Used by insert: a constraint conflict throws, and the surrounding transaction is then rolled
   * back.
   */
  private val __insertionAdapterOfRestaurantCustomer_1: EntityInsertionAdapter<RestaurantCustomer>

  /**
   * Used by both insertOrReplace overloads: SQLite deletes the conflicting row and then inserts
   * the new one.
   */
  private val __insertionAdapterOfRestaurantCustomer_2: EntityInsertionAdapter<RestaurantCustomer>

  /**
   * Used by both updateOrIgnore overloads; the WHERE key comes from the same entity whose values
   * are written.
   */
  private val __updateAdapterOfRestaurantCustomer: EntityDeletionOrUpdateAdapter<RestaurantCustomer>
  init {
    this.__db = __db
    this.__insertionAdapterOfRestaurantCustomer = object :
        EntityInsertionAdapter<RestaurantCustomer>(__db) {
      override fun createQuery(): String =
          "INSERT OR IGNORE INTO `RestaurantCustomer` (`restaurantId`,`costumerId`,`role`) VALUES (?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: RestaurantCustomer) {
        statement.bindLong(1, entity.restaurantId)
        // The entity's userId is stored in the column named costumerId.
        statement.bindLong(2, entity.userId)
        val _tmp = entity.role
        // Role is stored as its enum ordinal, so reordering or inserting Role entries changes what
        // rows already on disk mean.
        statement.bindLong(3, _tmp.ordinal.toLong())
      }
    }
    this.__insertionAdapterOfRestaurantCustomer_1 = object :
        EntityInsertionAdapter<RestaurantCustomer>(__db) {
      override fun createQuery(): String =
          "INSERT OR ABORT INTO `RestaurantCustomer` (`restaurantId`,`costumerId`,`role`) VALUES (?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: RestaurantCustomer) {
        statement.bindLong(1, entity.restaurantId)
        statement.bindLong(2, entity.userId)
        val _tmp = entity.role
        statement.bindLong(3, _tmp.ordinal.toLong())
      }
    }
    this.__insertionAdapterOfRestaurantCustomer_2 = object :
        EntityInsertionAdapter<RestaurantCustomer>(__db) {
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `RestaurantCustomer` (`restaurantId`,`costumerId`,`role`) VALUES (?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: RestaurantCustomer) {
        statement.bindLong(1, entity.restaurantId)
        statement.bindLong(2, entity.userId)
        val _tmp = entity.role
        statement.bindLong(3, _tmp.ordinal.toLong())
      }
    }
    this.__updateAdapterOfRestaurantCustomer = object :
        EntityDeletionOrUpdateAdapter<RestaurantCustomer>(__db) {
      // With OR IGNORE, an update that would break a constraint leaves the row unchanged, and the
      // row does not count as changed.
      override fun createQuery(): String =
          "UPDATE OR IGNORE `RestaurantCustomer` SET `restaurantId` = ?,`costumerId` = ?,`role` = ? WHERE `restaurantId` = ? AND `costumerId` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: RestaurantCustomer) {
        statement.bindLong(1, entity.restaurantId)
        statement.bindLong(2, entity.userId)
        val _tmp = entity.role
        statement.bindLong(3, _tmp.ordinal.toLong())
        // Parameters 4 and 5 repeat the key bound in parameters 1 and 2, so the key columns are
        // rewritten with their own values and only role actually changes.
        statement.bindLong(4, entity.restaurantId)
        statement.bindLong(5, entity.userId)
      }
    }
  }

  override fun getChanges(): Int {
    // SQLite's changes() counts the rows touched by the latest INSERT, UPDATE or DELETE on the
    // same connection, so it is only meaningful straight after that write.
    val _statement = RoomSQLiteQuery.acquire("SELECT changes()", 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      return if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
    } finally {
      _cursor.close()
      // Only the pooled query acquired here is released; the raw methods below leave releasing the
      // caller's query to the caller.
      _statement.release()
    }
  }

  /**
   * Reads the first column of the first row as a Long; a query that returns no row gives 0L, which
   * cannot be told apart from a real 0.
   */
  override fun rawGetQuery(query: SupportSQLiteQuery): Long {
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, query, false)
    try {
      return if (_cursor.moveToFirst()) _cursor.getLong(0) else 0L
    } finally {
      _cursor.close()
    }
  }

  /**
   * Any non-zero integer counts as true; no row gives false.
   */
  override fun rawGetQueryBool(query: SupportSQLiteQuery): Boolean {
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, query, false)
    try {
      return _cursor.moveToFirst() && _cursor.getInt(0) != 0
    } finally {
      _cursor.close()
    }
  }

  /**
   * Returns null both when there is no row and when the first column holds SQL NULL.
   */
  override fun rawGetQueryString(query: SupportSQLiteQuery): String? {
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, query, false)
    try {
      return if (_cursor.moveToFirst()) _cursor.getString(0) else null
    } finally {
      _cursor.close()
    }
  }

  /**
   * Runs the statement through a cursor and returns the first column of the first row; a statement
   * that yields no row returns 0.
   */
  override fun rawSetQuery(query: SupportSQLiteQuery): Int {
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, query, false)
    try {
      return if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
    } finally {
      _cursor.close()
    }
  }

  override fun updateOrInsert(item: RestaurantCustomer) {
    // Runs the interface's default implementation inside one transaction
    __db.beginTransaction()
    try {
      super.updateOrInsert(item)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  override fun insert(item: RestaurantCustomer): Long {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The ABORT policy makes a duplicate key throw here, before setTransactionSuccessful runs,
      // so the insert is rolled back.
      val _result: Long = __insertionAdapterOfRestaurantCustomer_1.insertAndReturnId(item)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  override fun insertOrIgnore(item: RestaurantCustomer): Long {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // An ignored conflict returns -1 instead of a row id; RestaurantDao.insertOrUpdate relies on
      // the same convention.
      val _result: Long = __insertionAdapterOfRestaurantCustomer.insertAndReturnId(item)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  override fun insertOrIgnore(users: List<RestaurantCustomer>): LongArray {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The array holds one id per input in input order, with -1 for each row that was ignored.
      // For example, inserting three rows where the second already exists gives [id, -1, id].
      val _result: LongArray = __insertionAdapterOfRestaurantCustomer.insertAndReturnIdsArray(users)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  override fun insertOrReplace(users: List<RestaurantCustomer>): List<Long> {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: List<Long> =
          __insertionAdapterOfRestaurantCustomer_2.insertAndReturnIdsList(users)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  override fun insertOrReplace(item: RestaurantCustomer): Long {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Long = __insertionAdapterOfRestaurantCustomer_2.insertAndReturnId(item)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  override fun updateOrIgnore(users: List<RestaurantCustomer>): Int {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Returns the number of rows changed, summed over the list; it is 0 when no key matched.
      val _result: Int = __updateAdapterOfRestaurantCustomer.handleMultiple(users)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  override fun updateOrIgnore(item: RestaurantCustomer): Int {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Returns 1 when the key matched and the row was updated, and 0 when no row matched or the
      // update was ignored.
      val _result: Int = __updateAdapterOfRestaurantCustomer.handle(item)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * An empty list, because role is bound directly as an ordinal instead of through a type
   * converter.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
