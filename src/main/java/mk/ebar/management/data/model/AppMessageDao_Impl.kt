/*
 * Implements AppMessageDao on Room for the AppMessage table. Write methods pass an AppMessage to
 * adapters built once in init, which bind its eight columns and differ only in their conflict
 * clause; every write runs inside a database transaction. Read methods bind parameters to a pooled
 * RoomSQLiteQuery, map cursor rows back into AppMessage or SenderAppMessage, and close the cursor
 * in finally. The message type is stored as its enum ordinal and read back the same way. The
 * LiveData query re-runs whenever Room's invalidation tracker reports a change to AppMessage,
 * Profile or RestaurantTable.
 */
package mk.ebar.management.data.model

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

class AppMessageDao_Impl(database: RoomDatabase) : AppMessageDao {
  /**
   * Database that every statement, transaction and invalidation-tracked query in this class runs
   * against.
   */
  private val __db: RoomDatabase

  /**
   * INSERT OR IGNORE adapter behind both insertOrIgnore overloads; a row whose id already exists
   * is skipped, and its returned rowid is -1.
   */
  private val __insertionAdapterOfAppMessage: EntityInsertionAdapter<AppMessage>

  /**
   * INSERT OR ABORT adapter behind insert; a duplicate id raises a constraint exception, so the
   * caller's transaction is never marked successful and nothing is committed.
   */
  private val __insertionAdapterOfAppMessage_1: EntityInsertionAdapter<AppMessage>

  /**
   * INSERT OR REPLACE adapter behind both insertOrReplace overloads; an existing row with the same
   * id is removed and the new values are written in its place.
   */
  private val __insertionAdapterOfAppMessage_2: EntityInsertionAdapter<AppMessage>

  /**
   * UPDATE OR IGNORE adapter keyed on id; a row that breaks a constraint is left unchanged and is
   * not counted.
   */
  private val __updateAdapterOfAppMessage: EntityDeletionOrUpdateAdapter<AppMessage>

  /**
   * Single-row seen update whose compiled statement is acquired and released on each call so that
   * it can be reused.
   */
  private val __preparedStmtOfSetSeen: SharedSQLiteStatement

  init {
    __db = database
    __insertionAdapterOfAppMessage = object : EntityInsertionAdapter<AppMessage>(database) {
      public override fun createQuery(): String {
        return "INSERT OR IGNORE INTO `AppMessage` (`id`,`restaurantId`,`type`,`message`,`sourceId`,`targetId`,`time`,`seen`) VALUES (?,?,?,?,?,?,?,?)"
      }

      public override fun bind(statement: SupportSQLiteStatement, entity: AppMessage) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.restaurantId)
        // Stored as the enum ordinal, so WAITER_CALL is written as 4 and RECEIPT_CALL as 5.
        val _tmp: Int = entity.type.ordinal
        statement.bindLong(3, _tmp.toLong())
        statement.bindString(4, entity.message)
        // Nullable columns are bound with bindNull when empty because bindLong needs a value; the
        // same pattern repeats for targetId and seen.
        if (entity.sourceId == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, entity.sourceId!!)
        }
        if (entity.targetId == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, entity.targetId!!)
        }
        statement.bindLong(7, entity.time)
        if (entity.seen == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, entity.seen!!)
        }
      }
    }
    __insertionAdapterOfAppMessage_1 = object : EntityInsertionAdapter<AppMessage>(database) {
      public override fun createQuery(): String {
        return "INSERT OR ABORT INTO `AppMessage` (`id`,`restaurantId`,`type`,`message`,`sourceId`,`targetId`,`time`,`seen`) VALUES (?,?,?,?,?,?,?,?)"
      }

      public override fun bind(statement: SupportSQLiteStatement, entity: AppMessage) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.restaurantId)
        val _tmp: Int = entity.type.ordinal
        statement.bindLong(3, _tmp.toLong())
        statement.bindString(4, entity.message)
        if (entity.sourceId == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, entity.sourceId!!)
        }
        if (entity.targetId == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, entity.targetId!!)
        }
        statement.bindLong(7, entity.time)
        if (entity.seen == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, entity.seen!!)
        }
      }
    }
    __insertionAdapterOfAppMessage_2 = object : EntityInsertionAdapter<AppMessage>(database) {
      public override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `AppMessage` (`id`,`restaurantId`,`type`,`message`,`sourceId`,`targetId`,`time`,`seen`) VALUES (?,?,?,?,?,?,?,?)"
      }

      public override fun bind(statement: SupportSQLiteStatement, entity: AppMessage) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.restaurantId)
        val _tmp: Int = entity.type.ordinal
        statement.bindLong(3, _tmp.toLong())
        statement.bindString(4, entity.message)
        if (entity.sourceId == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, entity.sourceId!!)
        }
        if (entity.targetId == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, entity.targetId!!)
        }
        statement.bindLong(7, entity.time)
        if (entity.seen == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, entity.seen!!)
        }
      }
    }
    // Binds the same eight columns as the insert adapters plus the id a second time for the WHERE
    // clause.
    __updateAdapterOfAppMessage = object : EntityDeletionOrUpdateAdapter<AppMessage>(database) {
      public override fun createQuery(): String {
        return "UPDATE OR IGNORE `AppMessage` SET `id` = ?,`restaurantId` = ?,`type` = ?,`message` = ?,`sourceId` = ?,`targetId` = ?,`time` = ?,`seen` = ? WHERE `id` = ?"
      }

      public override fun bind(statement: SupportSQLiteStatement, entity: AppMessage) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.restaurantId)
        val _tmp: Int = entity.type.ordinal
        statement.bindLong(3, _tmp.toLong())
        statement.bindString(4, entity.message)
        if (entity.sourceId == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, entity.sourceId!!)
        }
        if (entity.targetId == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, entity.targetId!!)
        }
        statement.bindLong(7, entity.time)
        if (entity.seen == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, entity.seen!!)
        }
        // Slot 9 feeds WHERE `id` = ?, so the row is found by the id it already has; slot 1 writes
        // that same id back.
        statement.bindLong(9, entity.id)
      }
    }
    __preparedStmtOfSetSeen = object : SharedSQLiteStatement(database) {
      public override fun createQuery(): String {
        // The seen time is parameter 1 and the message id parameter 2, which is the order in which
        // setSeen binds them.
        val _query: String = "UPDATE AppMessage SET seen = ? WHERE id = ?"
        return _query
      }
    }
  }

  /**
   * Returns the first column of the first row of SELECT changes(), or 0 if no row comes back.
   */
  public override fun getChanges(): Int {
    val _sql: String = "SELECT changes()"
    // Taken from Room's statement pool with no arguments; release in finally returns it to the
    // pool.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Throws if called inside a suspending Room transaction, where this blocking query must not
    // run.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      if (_cursor.moveToFirst()) {
        val _result: Int = _cursor.getInt(0)
        return _result
      } else {
        return 0
      }
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns at most limit messages for tables of the given POS, newest first, limited to a time
   * window of offset milliseconds.
   */
  public override fun getLast(
    posId: Long,
    limit: Int,
    offset: Long,
  ): List<AppMessage> {
    // The julianday expression converts the current time to Unix milliseconds, because 2440587.5
    // is the Julian day of the Unix epoch. With offset 3600000, only messages from the last hour
    // pass. Because the WHERE clause tests RT.posId, messages whose targetId matches no
    // RestaurantTable row are dropped.
    val _sql: String =
        "SELECT M.* FROM AppMessage M LEFT JOIN RestaurantTable RT ON RT.id = M.targetId WHERE RT.posId = ? AND M.time > CAST((julianday('now') - 2440587.5)*86400000 AS INTEGER) - ? ORDER BY M.time DESC LIMIT ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, posId)
    // Parameters are bound in placeholder order (posId, offset, limit), which differs from the
    // order of the method's arguments.
    _argIndex = 2
    _statement.bindLong(_argIndex, offset)
    _argIndex = 3
    _statement.bindLong(_argIndex, limit.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _columnIndexOfRestaurantId: Int = getColumnIndexOrThrow(_cursor, "restaurantId")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_cursor, "message")
      val _columnIndexOfSourceId: Int = getColumnIndexOrThrow(_cursor, "sourceId")
      val _columnIndexOfTargetId: Int = getColumnIndexOrThrow(_cursor, "targetId")
      val _columnIndexOfTime: Int = getColumnIndexOrThrow(_cursor, "time")
      val _columnIndexOfSeen: Int = getColumnIndexOrThrow(_cursor, "seen")
      // Presized to the row count so the list does not grow while rows are added.
      val _result: MutableList<AppMessage> = ArrayList<AppMessage>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: AppMessage
        val _tmpId: Long
        _tmpId = _cursor.getLong(_columnIndexOfId)
        val _tmpRestaurantId: Long
        _tmpRestaurantId = _cursor.getLong(_columnIndexOfRestaurantId)
        val _tmpType: AppMessageType
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_columnIndexOfType)
        // Unknown ordinals fall back to a plain message
        _tmpType = AppMessageType.entries.getOrNull(_tmp_1) ?: AppMessageType.MESSAGE
        val _tmpMessage: String
        _tmpMessage = _cursor.getString(_columnIndexOfMessage)
        // Nullable columns are tested with isNull first, because getLong cannot report a NULL.
        val _tmpSourceId: Long?
        if (_cursor.isNull(_columnIndexOfSourceId)) {
          _tmpSourceId = null
        } else {
          _tmpSourceId = _cursor.getLong(_columnIndexOfSourceId)
        }
        val _tmpTargetId: Long?
        if (_cursor.isNull(_columnIndexOfTargetId)) {
          _tmpTargetId = null
        } else {
          _tmpTargetId = _cursor.getLong(_columnIndexOfTargetId)
        }
        val _tmpTime: Long
        _tmpTime = _cursor.getLong(_columnIndexOfTime)
        val _tmpSeen: Long?
        if (_cursor.isNull(_columnIndexOfSeen)) {
          _tmpSeen = null
        } else {
          _tmpSeen = _cursor.getLong(_columnIndexOfSeen)
        }
        _item = AppMessage(_tmpId,_tmpRestaurantId,_tmpType,_tmpMessage,_tmpSourceId,_tmpTargetId,_tmpTime,_tmpSeen)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Same filter and window as getLast, but also returns the target table and the sender's profile
   * name, as LiveData that refreshes itself.
   */
  public override fun getLastWithSenderLiveData(
    posId: Long,
    limit: Int,
    offset: Long,
  ): LiveData<List<SenderAppMessage>> {
    // The message id is aliased to messageId and the profile name to senderName so they do not
    // clash with the id and name columns from RT.*. The LEFT JOIN on Profile keeps messages that
    // have no matching sender, with senderName null.
    val _sql: String =
        "SELECT M.id as messageId, M.message, M.seen, M.type, M.time, RT.*, P.name as senderName FROM AppMessage M LEFT JOIN Profile P ON P.userId = M.sourceId LEFT JOIN RestaurantTable RT ON RT.id = M.targetId WHERE RT.posId = ? AND M.time > CAST((julianday('now') - 2440587.5)*86400000 AS INTEGER) - ? ORDER BY M.time DESC LIMIT ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, posId)
    _argIndex = 2
    _statement.bindLong(_argIndex, offset)
    _argIndex = 3
    _statement.bindLong(_argIndex, limit.toLong())
    // The table array must list every table the query reads; a change to a table left out would
    // not refresh observers. The false flag marks the query as not transactional.
    return __db.invalidationTracker.createLiveData( arrayOf("AppMessage",
        "Profile","RestaurantTable") , false, object : Callable<List<SenderAppMessage>?> {
      // Because the bound statement is reused for every refresh, it is released only when the
      // callable is finalized, not after a single run.
      protected fun finalize() {
        _statement.release()
      }

      @Throws(Exception::class)
      public override fun call(): List<SenderAppMessage> {
        // Runs on every LiveData refresh; the cursor is closed each time, but the statement stays
        // bound for the next run.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_cursor, "messageId")
          val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_cursor, "message")
          val _columnIndexOfSeen: Int = getColumnIndexOrThrow(_cursor, "seen")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _columnIndexOfTime: Int = getColumnIndexOrThrow(_cursor, "time")
          // This id comes from RestaurantTable through RT.* and is distinct from messageId.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfPosId: Int = getColumnIndexOrThrow(_cursor, "posId")
          val _columnIndexOfGroup: Int = getColumnIndexOrThrow(_cursor, "group")
          val _columnIndexOfFloor: Int = getColumnIndexOrThrow(_cursor, "floor")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _columnIndexOfCode: Int = getColumnIndexOrThrow(_cursor, "code")
          val _columnIndexOfVirtual: Int = getColumnIndexOrThrow(_cursor, "virtual")
          val _columnIndexOfActive: Int = getColumnIndexOrThrow(_cursor, "active")
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
          // The entity field displayOrder reads the column displayIndex, and the deleted flag
          // reads the column _del.
          val _columnIndexOfDisplayOrder: Int = getColumnIndexOrThrow(_cursor, "displayIndex")
          val _columnIndexOfNoEmployeeSettlement: Int = getColumnIndexOrThrow(_cursor, "noEmployeeSettlement")
          val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_cursor, "_del")
          val _columnIndexOfSenderName: Int = getColumnIndexOrThrow(_cursor, "senderName")
          val _result: MutableList<SenderAppMessage> = ArrayList<SenderAppMessage>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: SenderAppMessage
            val _tmpMessageId: Long
            _tmpMessageId = _cursor.getLong(_columnIndexOfMessageId)
            val _tmpMessage: String
            _tmpMessage = _cursor.getString(_columnIndexOfMessage)
            val _tmpSeen: Long?
            if (_cursor.isNull(_columnIndexOfSeen)) {
              _tmpSeen = null
            } else {
              _tmpSeen = _cursor.getLong(_columnIndexOfSeen)
            }
            val _tmpType: AppMessageType
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfType)
            // Unknown ordinals fall back to a plain message
            _tmpType = AppMessageType.entries.getOrNull(_tmp) ?: AppMessageType.MESSAGE
            val _tmpTime: Long
            _tmpTime = _cursor.getLong(_columnIndexOfTime)
            // Null when no Profile row matched sourceId.
            val _tmpSenderName: String?
            if (_cursor.isNull(_columnIndexOfSenderName)) {
              _tmpSenderName = null
            } else {
              _tmpSenderName = _cursor.getString(_columnIndexOfSenderName)
            }
            val _tmpTable: RestaurantTable?
            val _cursorIndexOfId: Int = _columnIndexOfId
            val _cursorIndexOfPosId: Int = _columnIndexOfPosId
            val _cursorIndexOfGroup: Int = _columnIndexOfGroup
            val _cursorIndexOfFloor: Int = _columnIndexOfFloor
            // The left-joined table is absent when all of its columns are null
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPosId) &&
                    _cursor.isNull(_cursorIndexOfGroup) && _cursor.isNull(_cursorIndexOfFloor) &&
                    _cursor.isNull(_columnIndexOfName) && _cursor.isNull(_columnIndexOfCode) &&
                    _cursor.isNull(_columnIndexOfVirtual) && _cursor.isNull(_columnIndexOfActive) &&
                    _cursor.isNull(_columnIndexOfUserId) && _cursor.isNull(_columnIndexOfDisplayOrder)
                    && _cursor.isNull(_columnIndexOfNoEmployeeSettlement) &&
                    _cursor.isNull(_columnIndexOfDeleted)) {
              _tmpTable = null
            } else {
              val _tmpId: Long
              _tmpId = _cursor.getLong(_columnIndexOfId)
              val _tmpPosId: Long
              _tmpPosId = _cursor.getLong(_columnIndexOfPosId)
              val _tmpGroup: String
              _tmpGroup = _cursor.getString(_columnIndexOfGroup)
              val _tmpFloor: Long
              _tmpFloor = _cursor.getLong(_columnIndexOfFloor)
              val _tmpName: String
              _tmpName = _cursor.getString(_columnIndexOfName)
              val _tmpCode: String
              _tmpCode = _cursor.getString(_columnIndexOfCode)
              val _tmpVirtual: Boolean
              val _tmp_1: Int
              _tmp_1 = _cursor.getInt(_columnIndexOfVirtual)
              // Booleans are stored as integers; any nonzero value reads as true.
              _tmpVirtual = _tmp_1 != 0
              val _tmpActive: Boolean
              val _tmp_2: Int
              _tmp_2 = _cursor.getInt(_columnIndexOfActive)
              _tmpActive = _tmp_2 != 0
              val _tmpUserId: Long?
              if (_cursor.isNull(_columnIndexOfUserId)) {
                _tmpUserId = null
              } else {
                _tmpUserId = _cursor.getLong(_columnIndexOfUserId)
              }
              val _tmpDisplayOrder: Int
              _tmpDisplayOrder = _cursor.getInt(_columnIndexOfDisplayOrder)
              val _tmpNoEmployeeSettlement: Boolean
              val _tmp_3: Int
              _tmp_3 = _cursor.getInt(_columnIndexOfNoEmployeeSettlement)
              _tmpNoEmployeeSettlement = _tmp_3 != 0
              _tmpTable = RestaurantTable(_tmpId,_tmpPosId,_tmpGroup,_tmpFloor,_tmpName,_tmpCode,_tmpVirtual,_tmpActive,_tmpUserId,_tmpDisplayOrder,_tmpNoEmployeeSettlement)
              val _tmpDeleted: Boolean
              val _tmp_4: Int
              _tmp_4 = _cursor.getInt(_columnIndexOfDeleted)
              _tmpDeleted = _tmp_4 != 0
              // The deleted flag is assigned after construction because it is not a constructor
              // parameter.
              _tmpTable.isDeleted = _tmpDeleted
            }
            _item = SenderAppMessage(_tmpMessageId,_tmpType,_tmpMessage,_tmpTime,_tmpSeen,_tmpTable,_tmpSenderName)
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
   * Runs the caller's query and returns the first column of the first row as an Int, or 0 when no
   * rows return; the query object is not released here.
   */
  public override fun rawSetQuery(sql: SupportSQLiteQuery): Int {
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, sql, false)
    try {
      if (_cursor.moveToFirst()) {
        val _result: Int = _cursor.getInt(0)
        return _result
      } else {
        return 0
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Returns 0L both for an empty result and for a stored 0, so the two cases cannot be told apart.
   */
  public override fun rawGetQuery(sql: SupportSQLiteQuery): Long {
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, sql, false)
    try {
      if (_cursor.moveToFirst()) {
        val _result: Long = _cursor.getLong(0)
        return _result
      } else {
        return 0L
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * A nonzero first column gives true; an empty result gives false.
   */
  public override fun rawGetQueryBool(sql: SupportSQLiteQuery): Boolean {
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, sql, false)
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
   * Returns null both for an empty result and for a NULL in the first column.
   */
  public override fun rawGetQueryString(sql: SupportSQLiteQuery): String? {
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, sql, false)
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
   * If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
   * back.
   */
  public override fun insert(message: AppMessage): Long {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Long = __insertionAdapterOfAppMessage_1.insertAndReturnId(message)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  public override fun insertOrIgnore(message: AppMessage): Long {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Returns -1 when the insert is ignored; the list form of updateOrInsert treats any rowid
      // below 1 as an existing row to update.
      val _result: Long = __insertionAdapterOfAppMessage.insertAndReturnId(message)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  public override fun insertOrIgnore(message: List<AppMessage>): LongArray {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The whole list goes through one transaction; the array is in input order and holds -1 for
      // each ignored item.
      val _result: LongArray = __insertionAdapterOfAppMessage.insertAndReturnIdsArray(message)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  public override fun insertOrReplace(message: AppMessage): Long {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Long = __insertionAdapterOfAppMessage_2.insertAndReturnId(message)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  public override fun insertOrReplace(message: List<AppMessage>): List<Long> {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Returns one rowid per input item, in order, all from a single transaction.
      val _result: List<Long> = __insertionAdapterOfAppMessage_2.insertAndReturnIdsList(message)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  public override fun updateOrIgnore(message: AppMessage): Int {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Returns the number of rows changed, which is 0 when no row has this id; updateOrInsert
      // then falls back to insertOrIgnore.
      val _result: Int = __updateAdapterOfAppMessage.handle(message)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  public override fun updateOrIgnore(message: List<AppMessage>): Int {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Returns the total of the row counts across all items.
      val _result: Int = __updateAdapterOfAppMessage.handleMultiple(message)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Sets seen to seenTime on one message. The statement is released in the outer finally, so it
   * returns to the pool even when the transaction throws.
   */
  public override fun setSeen(messageId: Long, seenTime: Long) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfSetSeen.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, seenTime)
    _argIndex = 2
    _stmt.bindLong(_argIndex, messageId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfSetSeen.release(_stmt)
    }
  }

  /**
   * Builds one placeholder per id. For example, three ids give "IN (?,?,?)", with seenTime bound
   * at 1 and the ids at 2 to 4. The statement is compiled on every call because the placeholder
   * count changes.
   */
  public override fun setSeen(messages: List<Long>, seenTime: Long) {
    __db.assertNotSuspendingTransaction()
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE AppMessage SET seen = ? WHERE id IN (")
    val _inputSize: Int = messages.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, seenTime)
    _argIndex = 2
    for (_item: Long in messages) {
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun setCanceled(messageId: Long, cancelTime: Long) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfSetSeen.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, cancelTime)
    _argIndex = 2
    _stmt.bindLong(_argIndex, messageId)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfSetSeen.release(_stmt)
    }
  }

  /**
   * Room asks for type converters here; the list is empty because the enum is mapped inline
   * through its ordinal.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> {
      return emptyList<Class<*>>()
    }
  }
}
