/*
 * Implements IdentificationLogDao on a RoomDatabase. The init block builds three insert adapters
 * that differ only in their conflict clause (IGNORE, ABORT, REPLACE), plus one UPDATE OR IGNORE
 * adapter keyed by id. All four bind the same seven columns in the same order. Each write method
 * runs its adapter inside its own transaction and marks it successful only after the adapter
 * returns, so an exception leaves the transaction unsuccessful. The raw query methods read only
 * column 0 of the first row and fall back to 0, false or null when there is no row.
 */
package mk.ebar.management.data.model.identification

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.convertUUIDToByte
import androidx.room.util.query as queryDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.Collections

@Suppress("CanBeVal", "DuplicatedCode", "SameParameterValue")
class IdentificationLogDao_Impl(
  __db: RoomDatabase,
) : IdentificationLogDao {
  /**
   * Assigned in init from the constructor parameter of the same name and used by every query and
   * transaction.
   */
  private val __db: RoomDatabase

  private val __insertionAdapterOfIdentificationLog: EntityInsertionAdapter<IdentificationLog>

  /**
   * Used only by insert, so a duplicate id throws instead of being skipped.
   */
  private val __insertionAdapterOfIdentificationLogAbort:
      EntityInsertionAdapter<IdentificationLog>

  /**
   * Used by both insertOrReplace overloads; SQLite REPLACE deletes the conflicting row before
   * inserting the new one.
   */
  private val __insertionAdapterOfIdentificationLogReplace:
      EntityInsertionAdapter<IdentificationLog>

  private val __updateAdapterOfIdentificationLog: EntityDeletionOrUpdateAdapter<IdentificationLog>

  init {
    this.__db = __db
    this.__insertionAdapterOfIdentificationLog = object :
        EntityInsertionAdapter<IdentificationLog>(__db) {
      override fun createQuery(): String =
          "INSERT OR IGNORE INTO `IdentificationLog` (`id`,`identificationId`,`deviceUUID`,`time`,`userId`,`action`,`details`) VALUES (?,?,?,?,?,?,?)"

      // Parameter indexes must follow the column order in createQuery: id, identificationId,
      // deviceUUID, time, userId, action, details.
      override fun bind(statement: SupportSQLiteStatement, entity: IdentificationLog) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.identificationId)
        // The UUID is stored as a blob, so any query comparing deviceUUID must use the same byte
        // form.
        statement.bindBlob(3, convertUUIDToByte(entity.deviceUUID))
        statement.bindLong(4, entity.time)
        statement.bindLong(5, entity.userId)
        // The action is stored as its enum ordinal, so reordering or inserting
        // IdentificationAction constants changes what existing rows mean.
        val _tmpAction: Byte = entity.action.ordinal.toByte()
        statement.bindLong(6, _tmpAction.toLong())
        val _tmpDetails: String? = entity.details
        if (_tmpDetails == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpDetails)
        }
      }
    }
    // Binds exactly as the IGNORE adapter does; only the conflict clause differs.
    this.__insertionAdapterOfIdentificationLogAbort = object :
        EntityInsertionAdapter<IdentificationLog>(__db) {
      override fun createQuery(): String =
          "INSERT OR ABORT INTO `IdentificationLog` (`id`,`identificationId`,`deviceUUID`,`time`,`userId`,`action`,`details`) VALUES (?,?,?,?,?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: IdentificationLog) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.identificationId)
        statement.bindBlob(3, convertUUIDToByte(entity.deviceUUID))
        statement.bindLong(4, entity.time)
        statement.bindLong(5, entity.userId)
        val _tmpAction: Byte = entity.action.ordinal.toByte()
        statement.bindLong(6, _tmpAction.toLong())
        val _tmpDetails: String? = entity.details
        if (_tmpDetails == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpDetails)
        }
      }
    }
    this.__insertionAdapterOfIdentificationLogReplace = object :
        EntityInsertionAdapter<IdentificationLog>(__db) {
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `IdentificationLog` (`id`,`identificationId`,`deviceUUID`,`time`,`userId`,`action`,`details`) VALUES (?,?,?,?,?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: IdentificationLog) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.identificationId)
        statement.bindBlob(3, convertUUIDToByte(entity.deviceUUID))
        statement.bindLong(4, entity.time)
        statement.bindLong(5, entity.userId)
        val _tmpAction: Byte = entity.action.ordinal.toByte()
        statement.bindLong(6, _tmpAction.toLong())
        val _tmpDetails: String? = entity.details
        if (_tmpDetails == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpDetails)
        }
      }
    }
    // The id appears twice, once in SET and once as the eighth parameter in WHERE.
    this.__updateAdapterOfIdentificationLog = object :
        EntityDeletionOrUpdateAdapter<IdentificationLog>(__db) {
      override fun createQuery(): String =
          "UPDATE OR IGNORE `IdentificationLog` SET `id` = ?,`identificationId` = ?,`deviceUUID` = ?,`time` = ?,`userId` = ?,`action` = ?,`details` = ? WHERE `id` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: IdentificationLog) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.identificationId)
        statement.bindBlob(3, convertUUIDToByte(entity.deviceUUID))
        statement.bindLong(4, entity.time)
        statement.bindLong(5, entity.userId)
        val _tmpAction: Byte = entity.action.ordinal.toByte()
        statement.bindLong(6, _tmpAction.toLong())
        val _tmpDetails: String? = entity.details
        if (_tmpDetails == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpDetails)
        }
        // Binds the WHERE id, so an entity whose id has no row updates nothing.
        statement.bindLong(8, entity.id)
      }
    }
  }

  /**
   * SELECT changes() reports the number of rows changed by the most recent INSERT, UPDATE or
   * DELETE on this connection; an empty cursor gives 0.
   */
  public override fun getChanges(): Int {
    val _sql: String = "SELECT changes()"
    // Taken from Room's statement pool and released in finally.
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    this.__db.assertNotSuspendingTransaction()
    val _cursor: Cursor = queryDatabase(this.__db, _stmt, false)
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
      _stmt.release()
    }
  }

  /**
   * Returns column 0 of the first row as a Long, or 0 when there is no row. The caller owns the
   * query object, so only the cursor is closed here.
   */
  public override fun rawGetQuery(query: SupportSQLiteQuery): Long {
    this.__db.assertNotSuspendingTransaction()
    val _cursor: Cursor = queryDatabase(this.__db, query, false)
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
   * Any non-zero first column counts as true, and no row gives false.
   */
  public override fun rawGetQueryBool(query: SupportSQLiteQuery): Boolean {
    this.__db.assertNotSuspendingTransaction()
    val _cursor: Cursor = queryDatabase(this.__db, query, false)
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
   * Null covers both an empty result and an SQL NULL value, so the two cases look the same to the
   * caller.
   */
  public override fun rawGetQueryString(query: SupportSQLiteQuery): String? {
    this.__db.assertNotSuspendingTransaction()
    val _cursor: Cursor = queryDatabase(this.__db, query, false)
    try {
      val _result: String?
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null
        } else {
          _result = _cursor.getString(0)
        }
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * The statement runs through a query cursor, so the result is a count only if the statement
   * itself returns one; otherwise it is 0.
   */
  public override fun rawSetQuery(query: SupportSQLiteQuery): Int {
    this.__db.assertNotSuspendingTransaction()
    val _cursor: Cursor = queryDatabase(this.__db, query, false)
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
   * A primary-key conflict makes the ABORT adapter throw, and nothing is inserted.
   */
  public override fun insert(e: IdentificationLog): Long {
    var _result: Long
    this.__db.assertNotSuspendingTransaction()
    this.__db.beginTransaction()
    try {
      _result = this.__insertionAdapterOfIdentificationLogAbort.insertAndReturnId(e)
      this.__db.setTransactionSuccessful()
      return _result
    } finally {
      this.__db.endTransaction()
    }
  }

  /**
   * The whole list goes in one transaction, so an exception part-way leaves none of it committed.
   */
  public override fun insertOrIgnore(e: List<IdentificationLog>): LongArray {
    var _result: LongArray
    this.__db.assertNotSuspendingTransaction()
    this.__db.beginTransaction()
    try {
      _result = this.__insertionAdapterOfIdentificationLog.insertAndReturnIdsArray(e)
      this.__db.setTransactionSuccessful()
      return _result
    } finally {
      this.__db.endTransaction()
    }
  }

  public override fun insertOrReplace(e: IdentificationLog): Long {
    var _result: Long
    this.__db.assertNotSuspendingTransaction()
    this.__db.beginTransaction()
    try {
      _result = this.__insertionAdapterOfIdentificationLogReplace.insertAndReturnId(e)
      this.__db.setTransactionSuccessful()
      return _result
    } finally {
      this.__db.endTransaction()
    }
  }

  /**
   * Returns the total number of rows updated across the list; entities whose ids have no row add
   * 0.
   */
  public override fun updateOrIgnore(e: List<IdentificationLog>): Int {
    var _result: Int
    this.__db.assertNotSuspendingTransaction()
    this.__db.beginTransaction()
    try {
      _result = this.__updateAdapterOfIdentificationLog.handleMultiple(e)
      this.__db.setTransactionSuccessful()
      return _result
    } finally {
      this.__db.endTransaction()
    }
  }

  public override fun insertOrIgnore(e: IdentificationLog): Long {
    var _result: Long
    this.__db.assertNotSuspendingTransaction()
    this.__db.beginTransaction()
    try {
      _result = this.__insertionAdapterOfIdentificationLog.insertAndReturnId(e)
      this.__db.setTransactionSuccessful()
      return _result
    } finally {
      this.__db.endTransaction()
    }
  }

  public override fun insertOrReplace(e: List<IdentificationLog>): List<Long> {
    var _result: List<Long>
    this.__db.assertNotSuspendingTransaction()
    this.__db.beginTransaction()
    try {
      _result = this.__insertionAdapterOfIdentificationLogReplace.insertAndReturnIdsList(e)
      this.__db.setTransactionSuccessful()
      return _result
    } finally {
      this.__db.endTransaction()
    }
  }

  /**
   * Returns the number of rows updated, 0 when no row has the entity's id.
   */
  public override fun updateOrIgnore(e: IdentificationLog): Int {
    var _result: Int
    this.__db.assertNotSuspendingTransaction()
    this.__db.beginTransaction()
    try {
      _result = this.__updateAdapterOfIdentificationLog.handle(e)
      this.__db.setTransactionSuccessful()
      return _result
    } finally {
      this.__db.endTransaction()
    }
  }

  /**
   * Empty because the UUID and the action enum are converted inline in the adapters.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = Collections.emptyList()
  }
}
