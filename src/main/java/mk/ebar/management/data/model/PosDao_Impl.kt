/*
 * Maps the Pos table to and from Pos objects and provides every read and write declared by PosDao,
 * all on the one RoomDatabase passed to the constructor. Whole-entity writes use three insertion
 * adapters, which differ only in their conflict clause, plus one update adapter keyed on id.
 * Single-column edits reuse shared prepared statements: each is acquired, bound, run in a
 * transaction and released. Reads bind a pooled RoomSQLiteQuery, walk a cursor and rebuild each
 * Pos column by column, setting isDeleted after construction. Blocking methods run on the caller's
 * thread, while Single and LiveData variants defer the same query until subscription or
 * observation.
 */
package mk.ebar.management.data.model

import android.content.Context
import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.EmptyResultSetException
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import app.database.EnumConverters
import io.reactivex.Single
import java.util.concurrent.Callable
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.identification.UserIdProgramAccess

/**
 * Holds one SQL string per operation, all set up in init, so a single instance can serve many
 * calls. Each adapter and shared statement reuses its compiled statement instead of compiling the
 * SQL again on every call. Unchecked-cast and deprecation warnings are suppressed for the whole
 * class.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class PosDao_Impl(
  __db: RoomDatabase,
) : PosDao {
  /**
   * Every statement, cursor and transaction in this class runs on this database. getPosSingle also
   * casts it to AppDatabase to reach another DAO.
   */
  private val __db: RoomDatabase

  /**
   * Used by both insertOrIgnore overloads. A row that breaks a uniqueness constraint is skipped
   * without an error, and its returned id is -1.
   */
  private val __insertionAdapterOfPos: EntityInsertionAdapter<Pos>

  /**
   * Used only by insert. A constraint conflict aborts the statement and surfaces as an exception
   * rather than a -1 id.
   */
  private val __insertionAdapterOfPos_1: EntityInsertionAdapter<Pos>

  /**
   * Used by both insertOrReplace overloads. An existing row that conflicts is removed before the
   * new one is written, so a uniqueness conflict never makes the call fail.
   */
  private val __insertionAdapterOfPos_2: EntityInsertionAdapter<Pos>

  /**
   * Used by both updateOrIgnore overloads. It rewrites all twenty columns of the row whose id
   * matches the entity.
   */
  private val __updateAdapterOfPos: EntityDeletionOrUpdateAdapter<Pos>

  /**
   * Backs updateName, which changes the name column of one row chosen by id.
   */
  private val __preparedStmtOfUpdateName: SharedSQLiteStatement

  /**
   * Backs delete. It removes the row physically rather than setting _del, so the row disappears
   * even from getById, which does not filter on _del.
   */
  private val __preparedStmtOfDelete: SharedSQLiteStatement

  /**
   * Backs updateSetUp, which writes four connection fields of one row in a single statement.
   */
  private val __preparedStmtOfUpdateSetUp: SharedSQLiteStatement

  /**
   * Backs updateFiscalPrinter and touches only fiscalPrinterUrl.
   */
  private val __preparedStmtOfUpdateFiscalPrinter: SharedSQLiteStatement

  /**
   * Backs updateMarkerPrinter, which writes the printerUrl column.
   */
  private val __preparedStmtOfUpdateMarkerPrinter: SharedSQLiteStatement

  /**
   * Backs updateSyncUrl. Unlike the other single-column updates, it also requires deviceUUID to
   * match before the row changes.
   */
  private val __preparedStmtOfUpdateSyncUrl: SharedSQLiteStatement

  /**
   * Backs updateOrderType, which stores the converted default order type.
   */
  private val __preparedStmtOfUpdateOrderType: SharedSQLiteStatement

  /**
   * Backs updateOrderTypeIrEnabled. The three flag statements share one shape and differ only in
   * the column they set.
   */
  private val __preparedStmtOfUpdateOrderTypeIrEnabled: SharedSQLiteStatement

  /**
   * Backs updateOrderTypeTaEnabled, which sets taOrderType to 1 or 0 for one id.
   */
  private val __preparedStmtOfUpdateOrderTypeTaEnabled: SharedSQLiteStatement

  /**
   * Backs updateOrderTypeCtEnabled, which sets ctOrderType to 1 or 0 for one id.
   */
  private val __preparedStmtOfUpdateOrderTypeCtEnabled: SharedSQLiteStatement
  /**
   * Every final field must be assigned here before any method can use it. The SQL below is
   * supplied through createQuery overrides rather than executed in this block.
   */
  init {
    this.__db = __db
    // The ignore variant. Its bind body is the template that the other three entity adapters
    // repeat.
    this.__insertionAdapterOfPos = object : EntityInsertionAdapter<Pos>(__db) {
      // The column list fixes what each placeholder means: position 1 is id and position 20 is
      // _del. The bind method must use the same numbering, or values land in the wrong columns.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `Pos` (`id`,`restaurantId`,`name`,`defaultInvoiceTitleId`,`irOrderType`,`taOrderType`,`ctOrderType`,`deviceUUID`,`printerUrl`,`active`,`fiscalPrinterUrl`,`syncUrl`,`syncNetwork`,`defOrderType`,`webOrders`,`tableOrders`,`memOrders`,`webMenu`,`userIdProgramAccess`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills all twenty placeholders from one Pos. A nullable field becomes SQL NULL, a Boolean
      // becomes 1 or 0, and the two enum-like fields go through conversions first.
      protected override fun bind(statement: SupportSQLiteStatement, entity: Pos) {
        // The id is written exactly as the caller set it on the entity; nothing here assigns a
        // key.
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.restaurantId)
        // name is a Long in Pos, so it is bound and stored as an integer rather than text.
        statement.bindLong(3, entity.name)
        // A null invoice title id is stored as NULL rather than a number, and the read side maps
        // NULL back to null.
        if (entity.defaultInvoiceTitleId == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, entity.defaultInvoiceTitleId)
        }
        // Booleans are stored as integers: true binds 1 and false binds 0. Every reader in this
        // class treats any nonzero value as true.
        val _tmp: Int = if (entity.irOrderType) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmp_1: Int = if (entity.taOrderType) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.ctOrderType) 1 else 0
        statement.bindLong(7, _tmp_2.toLong())
        if (entity.deviceUUID == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.deviceUUID)
        }
        if (entity.printerUrl == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.printerUrl)
        }
        val _tmp_3: Int = if (entity.active) 1 else 0
        statement.bindLong(10, _tmp_3.toLong())
        if (entity.fiscalPrinterUrl == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.fiscalPrinterUrl)
        }
        if (entity.syncUrl == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, entity.syncUrl)
        }
        // The sync network is stored by enum ordinal, so its number depends on the declaration
        // order of the SyncNetworkType constants. For example, the third constant is stored as 2.
        statement.bindLong(13, entity.syncNetwork.ordinal.toLong())
        // The default order type goes through EnumConverters. If the converter returns null, the
        // column gets NULL.
        val _tmp_4: Int? = EnumConverters.receiptOrderTypeToInteger(entity.defOrderType)
        if (_tmp_4 == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmp_4.toLong())
        }
        val _tmp_5: Int = if (entity.webOrders) 1 else 0
        statement.bindLong(15, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.tableOrders) 1 else 0
        statement.bindLong(16, _tmp_6.toLong())
        val _tmp_7: Int = if (entity.memOrders) 1 else 0
        statement.bindLong(17, _tmp_7.toLong())
        val _tmp_8: Int = if (entity.webMenu) 1 else 0
        statement.bindLong(18, _tmp_8.toLong())
        // The user-id program access value is converted the same way, and a null conversion result
        // is stored as NULL.
        val _tmp_9: Int? = EnumConverters.userIdProgramAccessToInteger(entity.userIdProgramAccess)
        if (_tmp_9 == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmp_9.toLong())
        }
        // The entity's isDeleted flag is written to the _del column, the soft-delete marker that
        // most queries here filter on.
        val _tmp_10: Int = if (entity.isDeleted) 1 else 0
        statement.bindLong(20, _tmp_10.toLong())
      }
    }
    // Binds exactly as the ignore adapter does, but its conflict clause makes a colliding insert
    // fail instead.
    this.__insertionAdapterOfPos_1 = object : EntityInsertionAdapter<Pos>(__db) {
      // With OR ABORT, a constraint violation undoes this statement's own changes and raises an
      // error to the caller.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `Pos` (`id`,`restaurantId`,`name`,`defaultInvoiceTitleId`,`irOrderType`,`taOrderType`,`ctOrderType`,`deviceUUID`,`printerUrl`,`active`,`fiscalPrinterUrl`,`syncUrl`,`syncNetwork`,`defOrderType`,`webOrders`,`tableOrders`,`memOrders`,`webMenu`,`userIdProgramAccess`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Uses the same twenty bindings in the same order as the ignore adapter. A column change has
      // to be made in all four bind bodies.
      protected override fun bind(statement: SupportSQLiteStatement, entity: Pos) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.restaurantId)
        statement.bindLong(3, entity.name)
        if (entity.defaultInvoiceTitleId == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, entity.defaultInvoiceTitleId)
        }
        val _tmp: Int = if (entity.irOrderType) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmp_1: Int = if (entity.taOrderType) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.ctOrderType) 1 else 0
        statement.bindLong(7, _tmp_2.toLong())
        if (entity.deviceUUID == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.deviceUUID)
        }
        if (entity.printerUrl == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.printerUrl)
        }
        val _tmp_3: Int = if (entity.active) 1 else 0
        statement.bindLong(10, _tmp_3.toLong())
        if (entity.fiscalPrinterUrl == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.fiscalPrinterUrl)
        }
        if (entity.syncUrl == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, entity.syncUrl)
        }
        statement.bindLong(13, entity.syncNetwork.ordinal.toLong())
        val _tmp_4: Int? = EnumConverters.receiptOrderTypeToInteger(entity.defOrderType)
        if (_tmp_4 == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmp_4.toLong())
        }
        val _tmp_5: Int = if (entity.webOrders) 1 else 0
        statement.bindLong(15, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.tableOrders) 1 else 0
        statement.bindLong(16, _tmp_6.toLong())
        val _tmp_7: Int = if (entity.memOrders) 1 else 0
        statement.bindLong(17, _tmp_7.toLong())
        val _tmp_8: Int = if (entity.webMenu) 1 else 0
        statement.bindLong(18, _tmp_8.toLong())
        val _tmp_9: Int? = EnumConverters.userIdProgramAccessToInteger(entity.userIdProgramAccess)
        if (_tmp_9 == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmp_9.toLong())
        }
        val _tmp_10: Int = if (entity.isDeleted) 1 else 0
        statement.bindLong(20, _tmp_10.toLong())
      }
    }
    // The replace variant, used for whole-row upserts.
    this.__insertionAdapterOfPos_2 = object : EntityInsertionAdapter<Pos>(__db) {
      // OR REPLACE deletes any existing rows that would collide on a uniqueness constraint, then
      // inserts. Nothing from the old row is kept; the new entity supplies every column.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Pos` (`id`,`restaurantId`,`name`,`defaultInvoiceTitleId`,`irOrderType`,`taOrderType`,`ctOrderType`,`deviceUUID`,`printerUrl`,`active`,`fiscalPrinterUrl`,`syncUrl`,`syncNetwork`,`defOrderType`,`webOrders`,`tableOrders`,`memOrders`,`webMenu`,`userIdProgramAccess`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Same twenty bindings again, so the stored row looks identical whichever insert path wrote
      // it.
      protected override fun bind(statement: SupportSQLiteStatement, entity: Pos) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.restaurantId)
        statement.bindLong(3, entity.name)
        if (entity.defaultInvoiceTitleId == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, entity.defaultInvoiceTitleId)
        }
        val _tmp: Int = if (entity.irOrderType) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmp_1: Int = if (entity.taOrderType) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.ctOrderType) 1 else 0
        statement.bindLong(7, _tmp_2.toLong())
        if (entity.deviceUUID == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.deviceUUID)
        }
        if (entity.printerUrl == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.printerUrl)
        }
        val _tmp_3: Int = if (entity.active) 1 else 0
        statement.bindLong(10, _tmp_3.toLong())
        if (entity.fiscalPrinterUrl == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.fiscalPrinterUrl)
        }
        if (entity.syncUrl == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, entity.syncUrl)
        }
        statement.bindLong(13, entity.syncNetwork.ordinal.toLong())
        val _tmp_4: Int? = EnumConverters.receiptOrderTypeToInteger(entity.defOrderType)
        if (_tmp_4 == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmp_4.toLong())
        }
        val _tmp_5: Int = if (entity.webOrders) 1 else 0
        statement.bindLong(15, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.tableOrders) 1 else 0
        statement.bindLong(16, _tmp_6.toLong())
        val _tmp_7: Int = if (entity.memOrders) 1 else 0
        statement.bindLong(17, _tmp_7.toLong())
        val _tmp_8: Int = if (entity.webMenu) 1 else 0
        statement.bindLong(18, _tmp_8.toLong())
        val _tmp_9: Int? = EnumConverters.userIdProgramAccessToInteger(entity.userIdProgramAccess)
        if (_tmp_9 == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmp_9.toLong())
        }
        val _tmp_10: Int = if (entity.isDeleted) 1 else 0
        statement.bindLong(20, _tmp_10.toLong())
      }
    }
    // Writes a whole entity back over the row that has the same id.
    this.__updateAdapterOfPos = object : EntityDeletionOrUpdateAdapter<Pos>(__db) {
      // Here OR IGNORE means an update that would break a constraint is skipped for that row and
      // counts as zero changed rows.
      protected override fun createQuery(): String =
          "UPDATE OR IGNORE `Pos` SET `id` = ?,`restaurantId` = ?,`name` = ?,`defaultInvoiceTitleId` = ?,`irOrderType` = ?,`taOrderType` = ?,`ctOrderType` = ?,`deviceUUID` = ?,`printerUrl` = ?,`active` = ?,`fiscalPrinterUrl` = ?,`syncUrl` = ?,`syncNetwork` = ?,`defOrderType` = ?,`webOrders` = ?,`tableOrders` = ?,`memOrders` = ?,`webMenu` = ?,`userIdProgramAccess` = ?,`_del` = ? WHERE `id` = ?"

      // Placeholders 1 to 20 follow the SET list; the extra 21st placeholder is the WHERE key.
      protected override fun bind(statement: SupportSQLiteStatement, entity: Pos) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.restaurantId)
        statement.bindLong(3, entity.name)
        if (entity.defaultInvoiceTitleId == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, entity.defaultInvoiceTitleId)
        }
        val _tmp: Int = if (entity.irOrderType) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmp_1: Int = if (entity.taOrderType) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.ctOrderType) 1 else 0
        statement.bindLong(7, _tmp_2.toLong())
        if (entity.deviceUUID == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.deviceUUID)
        }
        if (entity.printerUrl == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.printerUrl)
        }
        val _tmp_3: Int = if (entity.active) 1 else 0
        statement.bindLong(10, _tmp_3.toLong())
        if (entity.fiscalPrinterUrl == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.fiscalPrinterUrl)
        }
        if (entity.syncUrl == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, entity.syncUrl)
        }
        statement.bindLong(13, entity.syncNetwork.ordinal.toLong())
        val _tmp_4: Int? = EnumConverters.receiptOrderTypeToInteger(entity.defOrderType)
        if (_tmp_4 == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmp_4.toLong())
        }
        val _tmp_5: Int = if (entity.webOrders) 1 else 0
        statement.bindLong(15, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.tableOrders) 1 else 0
        statement.bindLong(16, _tmp_6.toLong())
        val _tmp_7: Int = if (entity.memOrders) 1 else 0
        statement.bindLong(17, _tmp_7.toLong())
        val _tmp_8: Int = if (entity.webMenu) 1 else 0
        statement.bindLong(18, _tmp_8.toLong())
        val _tmp_9: Int? = EnumConverters.userIdProgramAccessToInteger(entity.userIdProgramAccess)
        if (_tmp_9 == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmp_9.toLong())
        }
        val _tmp_10: Int = if (entity.isDeleted) 1 else 0
        statement.bindLong(20, _tmp_10.toLong())
        // Binding id both as the new value and as the WHERE key keeps the row's id unchanged. An
        // entity whose id has no row updates nothing.
        statement.bindLong(21, entity.id)
      }
    }
    // Parameter 1 is the new name and parameter 2 the id. An id with no row changes nothing and
    // raises no error.
    this.__preparedStmtOfUpdateName = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE Pos SET name = ? WHERE id = ?"
        return _query
      }
    }
    // Parameter 1 is the id. A missing id deletes zero rows without an error.
    this.__preparedStmtOfDelete = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM Pos WHERE id = ?"
        return _query
      }
    }
    // The placeholder order is deviceUUID, fiscalPrinterUrl, printerUrl, syncUrl and then id,
    // which is the order updateSetUp binds them in.
    this.__preparedStmtOfUpdateSetUp = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE Pos SET deviceUUID = ?, fiscalPrinterUrl = ?, printerUrl = ?, syncUrl = ? WHERE Pos.id = ?"
        return _query
      }
    }
    // Placeholder 1 is the URL and placeholder 2 is the id.
    this.__preparedStmtOfUpdateFiscalPrinter = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE Pos SET fiscalPrinterUrl = ? WHERE Pos.id = ?"
        return _query
      }
    }
    // Same shape as the fiscal printer statement, but for printerUrl.
    this.__preparedStmtOfUpdateMarkerPrinter = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE Pos SET printerUrl = ? WHERE Pos.id = ?"
        return _query
      }
    }
    // Three placeholders: the URL, then the id, then the device UUID, which must also match for
    // the row to change.
    this.__preparedStmtOfUpdateSyncUrl = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE Pos SET syncUrl = ? WHERE Pos.id = ? AND Pos.deviceUUID = ?"
        return _query
      }
    }
    // The new value is the integer form of a ReceiptOrderType, bound by updateOrderType.
    this.__preparedStmtOfUpdateOrderType = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE Pos SET defOrderType = ? WHERE id = ?"
        return _query
      }
    }
    // The first of three flag statements. The flag is stored as 1 or 0 against the given id.
    this.__preparedStmtOfUpdateOrderTypeIrEnabled = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE Pos SET irOrderType = ? WHERE id = ?"
        return _query
      }
    }
    // Same form as the statement above, writing taOrderType.
    this.__preparedStmtOfUpdateOrderTypeTaEnabled = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE Pos SET taOrderType = ? WHERE id = ?"
        return _query
      }
    }
    // Same form again, writing ctOrderType.
    this.__preparedStmtOfUpdateOrderTypeCtEnabled = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "UPDATE Pos SET ctOrderType = ? WHERE id = ?"
        return _query
      }
    }
  }

  /**
   * Inserts every entity in one transaction and returns their row ids in input order. An entity
   * skipped because of a conflict gets -1 in its slot; for example, the result is [5, -1, 7] when
   * only the second one collides. An empty list gives an empty array.
   */
  public override fun insertOrIgnore(entities: List<Pos>): LongArray {
    // Throws if the current thread is inside a suspending transaction, where this blocking call
    // must not run.
    __db.assertNotSuspendingTransaction()
    // The transaction makes the batch atomic. If any insert throws, endTransaction rolls back
    // every row this call inserted.
    __db.beginTransaction()
    try {
      // Each entity is bound and executed in turn on the same compiled statement.
      val _result: LongArray = __insertionAdapterOfPos.insertAndReturnIdsArray(entities)
      // Marks success only after every row has been written. Without this line, endTransaction
      // would roll the whole batch back.
      __db.setTransactionSuccessful()
      return _result
    } finally {
      // Runs on both success and failure. It commits when the transaction was marked successful
      // and rolls back otherwise.
      __db.endTransaction()
    }
  }

  /**
   * Inserts one entity with OR ABORT and returns its row id. On a conflict the exception
   * propagates, setTransactionSuccessful is skipped and the transaction rolls back.
   */
  public override fun insert(entity: Pos): Long {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Uses the ABORT adapter, which is the only path here where a duplicate reaches the caller
      // as a failure.
      val _result: Long = __insertionAdapterOfPos_1.insertAndReturnId(entity)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Upserts one entity and returns the row id of the newly written row. An existing conflicting
   * row is replaced rather than reported.
   */
  public override fun insertOrReplace(entity: Pos): Long {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Long = __insertionAdapterOfPos_2.insertAndReturnId(entity)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Updates each entity by id in one transaction and returns how many rows changed in total. For
   * three entities where one id has no row, the result is 2.
   */
  public override fun updateOrIgnore(entities: List<Pos>): Int {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Runs one UPDATE per entity and adds up the changed-row counts.
      val _result: Int = __updateAdapterOfPos.handleMultiple(entities)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * The single-entity form of the ignore insert. It returns the new row id, or -1 when a conflict
   * caused the row to be skipped.
   */
  public override fun insertOrIgnore(entity: Pos): Long {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Long = __insertionAdapterOfPos.insertAndReturnId(entity)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * A batch upsert that returns a List rather than an array, with ids in the same order as the
   * input entities.
   */
  public override fun insertOrReplace(entities: List<Pos>): List<Long> {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // All rows share one transaction, so a failure part-way through leaves none of them written.
      val _result: List<Long> = __insertionAdapterOfPos_2.insertAndReturnIdsList(entities)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns the number of rows updated for the entity's id. The result is 0 when no row matched or
   * the update was ignored.
   */
  public override fun updateOrIgnore(entity: Pos): Int {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Int = __updateAdapterOfPos.handle(entity)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Reads one column for one id. It returns null both when no row has that id and when the stored
   * restaurantId is NULL.
   */
  public override fun getRestaurantId(id: Long): Long? {
    val _sql: String = "SELECT restaurantId FROM Pos WHERE id = ?"
    // Takes a query object from a shared pool, sized for one argument. It is released in the
    // finally block so the pool can reuse it.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindLong(1, id)
    // Rejects a call made from within a suspending transaction before any cursor is opened.
    __db.assertNotSuspendingTransaction()
    // Runs synchronously and blocks the caller until the cursor is ready.
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      val _result: Long?
      if (_cursor.moveToFirst()) {
        // Column 0 is the only selected column. A NULL restaurantId yields null rather than 0.
        if (_cursor.isNull(0)) {
          _result = null
        } else {
          _result = _cursor.getLong(0)
        }
      } else {
        // A missing row also yields null, so callers cannot tell a missing row from a NULL value.
        _result = null
      }
      return _result
    } finally {
      // The cursor is closed before the query object goes back to the pool, whether the read
      // succeeded or threw.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * The deferred form. The query is bound now but runs only when the Single is subscribed, and an
   * empty result becomes an error instead of null.
   */
  public override fun getRestaurantIdSingle(id: Long): Single<Long> {
    val _sql: String = "SELECT restaurantId FROM Pos WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    // The id is fixed at this point, so every subscription to the returned Single asks about the
    // same row.
    _statement.bindLong(1, id)
    // The Callable runs once per subscription, so subscribing twice runs the query twice.
    return RxRoom.createSingle(object : Callable<Long> {
      // The pooled query is returned only when this Callable is garbage collected, because the
      // same bound statement must stay usable for every later subscription.
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): Long {
        // Opens a fresh cursor on each run; the finally below closes it while the statement stays
        // bound.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _result: Long?
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null
            } else {
              _result = _cursor.getLong(0)
            }
          } else {
            _result = null
          }
          // Both a missing row and a NULL value end here. Subscribers receive an
          // EmptyResultSetException whose message holds the SQL text, rather than a null success.
          if (_result == null) {
            throw EmptyResultSetException("Query returned empty result set: ${_statement.sql}")
          }
          return _result
        } finally {
          // Only the cursor is closed here. The statement is left for finalize so a later
          // subscription can reuse it.
          _cursor.close()
        }
      }
    })
  }

  /**
   * Loads one full row by id, including rows marked deleted, because the query has no _del
   * condition. It returns null when the id is absent.
   */
  public override fun getById(id: Long): Pos? {
    // LIMIT 1 lets at most one row reach the cursor.
    val _sql: String = "SELECT * FROM Pos WHERE Pos.id = ? LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    // The single placeholder receives the id; no other filter applies.
    _statement.bindLong(1, id)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      // Column positions are looked up by name once, before any row is read, so the mapping
      // survives a change in column order. A missing column throws IllegalArgumentException.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfRestaurantId: Int = getColumnIndexOrThrow(_cursor, "restaurantId")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfDefaultInvoiceTitleId: Int = getColumnIndexOrThrow(_cursor,
          "defaultInvoiceTitleId")
      val _cursorIndexOfIrOrderType: Int = getColumnIndexOrThrow(_cursor, "irOrderType")
      val _cursorIndexOfTaOrderType: Int = getColumnIndexOrThrow(_cursor, "taOrderType")
      val _cursorIndexOfCtOrderType: Int = getColumnIndexOrThrow(_cursor, "ctOrderType")
      val _cursorIndexOfDeviceUUID: Int = getColumnIndexOrThrow(_cursor, "deviceUUID")
      val _cursorIndexOfPrinterUrl: Int = getColumnIndexOrThrow(_cursor, "printerUrl")
      val _cursorIndexOfActive: Int = getColumnIndexOrThrow(_cursor, "active")
      val _cursorIndexOfFiscalPrinterUrl: Int = getColumnIndexOrThrow(_cursor, "fiscalPrinterUrl")
      val _cursorIndexOfSyncUrl: Int = getColumnIndexOrThrow(_cursor, "syncUrl")
      val _cursorIndexOfSyncNetwork: Int = getColumnIndexOrThrow(_cursor, "syncNetwork")
      val _cursorIndexOfDefOrderType: Int = getColumnIndexOrThrow(_cursor, "defOrderType")
      val _cursorIndexOfWebOrders: Int = getColumnIndexOrThrow(_cursor, "webOrders")
      val _cursorIndexOfTableOrders: Int = getColumnIndexOrThrow(_cursor, "tableOrders")
      val _cursorIndexOfMemOrders: Int = getColumnIndexOrThrow(_cursor, "memOrders")
      val _cursorIndexOfWebMenu: Int = getColumnIndexOrThrow(_cursor, "webMenu")
      val _cursorIndexOfUserIdProgramAccess: Int = getColumnIndexOrThrow(_cursor,
          "userIdProgramAccess")
      // The isDeleted property is read from the _del column, not from a column of the same name.
      val _cursorIndexOfIsDeleted: Int = getColumnIndexOrThrow(_cursor, "_del")
      val _result: Pos?
      if (_cursor.moveToFirst()) {
        val _tmpId: Long
        // id, restaurantId and name are read without a NULL check, since Pos declares them
        // non-null.
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpRestaurantId: Long
        _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId)
        val _tmpName: Long
        _tmpName = _cursor.getLong(_cursorIndexOfName)
        val _tmpDefaultInvoiceTitleId: Long?
        if (_cursor.isNull(_cursorIndexOfDefaultInvoiceTitleId)) {
          // A NULL invoice title maps to null; otherwise the stored integer is used.
          _tmpDefaultInvoiceTitleId = null
        } else {
          _tmpDefaultInvoiceTitleId = _cursor.getLong(_cursorIndexOfDefaultInvoiceTitleId)
        }
        val _tmpIrOrderType: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIrOrderType)
        // Any nonzero integer counts as true: a stored 1 or 2 both give true, and only 0 gives
        // false.
        _tmpIrOrderType = _tmp != 0
        val _tmpTaOrderType: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfTaOrderType)
        _tmpTaOrderType = _tmp_1 != 0
        val _tmpCtOrderType: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfCtOrderType)
        _tmpCtOrderType = _tmp_2 != 0
        val _tmpDeviceUUID: String?
        if (_cursor.isNull(_cursorIndexOfDeviceUUID)) {
          _tmpDeviceUUID = null
        } else {
          // Each string is read only after the NULL check, so nullable fields keep NULL distinct
          // from text.
          _tmpDeviceUUID = _cursor.getString(_cursorIndexOfDeviceUUID)
        }
        val _tmpPrinterUrl: String?
        if (_cursor.isNull(_cursorIndexOfPrinterUrl)) {
          _tmpPrinterUrl = null
        } else {
          _tmpPrinterUrl = _cursor.getString(_cursorIndexOfPrinterUrl)
        }
        val _tmpActive: Boolean
        val _tmp_3: Int
        // active is decoded like the other flags, although this query returns inactive rows as
        // well.
        _tmp_3 = _cursor.getInt(_cursorIndexOfActive)
        _tmpActive = _tmp_3 != 0
        val _tmpFiscalPrinterUrl: String?
        if (_cursor.isNull(_cursorIndexOfFiscalPrinterUrl)) {
          _tmpFiscalPrinterUrl = null
        } else {
          _tmpFiscalPrinterUrl = _cursor.getString(_cursorIndexOfFiscalPrinterUrl)
        }
        val _tmpSyncUrl: String?
        if (_cursor.isNull(_cursorIndexOfSyncUrl)) {
          _tmpSyncUrl = null
        } else {
          _tmpSyncUrl = _cursor.getString(_cursorIndexOfSyncUrl)
        }
        val _tmpSyncNetwork: SyncNetworkType
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfSyncNetwork)
        // The stored integer is passed to EnumConverters.intToSyncNetworkType to rebuild the enum.
        // The write side stores the ordinal, so both must agree on the numbering.
        _tmpSyncNetwork = EnumConverters.intToSyncNetworkType(_tmp_4)
        val _tmpDefOrderType: ReceiptOrderType?
        val _tmp_5: Int?
        if (_cursor.isNull(_cursorIndexOfDefOrderType)) {
          // A NULL column is passed to the converter as null rather than skipped.
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfDefOrderType)
        }
        val _tmp_6: ReceiptOrderType?
        _tmp_6 = EnumConverters.integerToReceiptOrderType(_tmp_5)
        // Pos needs a non-null order type, so a null converter result aborts the whole read.
        if (_tmp_6 == null) {
          // error throws IllegalStateException. It propagates out of the method after the finally
          // block has closed the cursor and released the query.
          error("Expected NON-NULL 'mk.ebar.management.data.model.ReceiptOrderType', but it was NULL.")
        } else {
          _tmpDefOrderType = _tmp_6
        }
        val _tmpWebOrders: Boolean
        val _tmp_7: Int
        _tmp_7 = _cursor.getInt(_cursorIndexOfWebOrders)
        _tmpWebOrders = _tmp_7 != 0
        val _tmpTableOrders: Boolean
        val _tmp_8: Int
        _tmp_8 = _cursor.getInt(_cursorIndexOfTableOrders)
        _tmpTableOrders = _tmp_8 != 0
        val _tmpMemOrders: Boolean
        val _tmp_9: Int
        _tmp_9 = _cursor.getInt(_cursorIndexOfMemOrders)
        _tmpMemOrders = _tmp_9 != 0
        val _tmpWebMenu: Boolean
        val _tmp_10: Int
        _tmp_10 = _cursor.getInt(_cursorIndexOfWebMenu)
        _tmpWebMenu = _tmp_10 != 0
        val _tmpUserIdProgramAccess: UserIdProgramAccess
        val _tmp_11: Int?
        if (_cursor.isNull(_cursorIndexOfUserIdProgramAccess)) {
          _tmp_11 = null
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfUserIdProgramAccess)
        }
        val _tmp_12: UserIdProgramAccess?
        _tmp_12 = EnumConverters.integerToUserIdProgramAccess(_tmp_11)
        // The same non-null rule applies to user-id program access. NULL, or any value the
        // converter maps to null, makes the read fail.
        if (_tmp_12 == null) {
          error("Expected NON-NULL 'mk.ebar.management.data.model.identification.UserIdProgramAccess', but it was NULL.")
        } else {
          _tmpUserIdProgramAccess = _tmp_12
        }
        // The constructor takes nineteen values in declaration order, and _del is not among them.
        _result = Pos(_tmpId,_tmpRestaurantId,_tmpName,_tmpDefaultInvoiceTitleId,_tmpIrOrderType,_tmpTaOrderType,_tmpCtOrderType,_tmpDeviceUUID,_tmpPrinterUrl,_tmpActive,_tmpFiscalPrinterUrl,_tmpSyncUrl,_tmpSyncNetwork,_tmpDefOrderType,_tmpWebOrders,_tmpTableOrders,_tmpMemOrders,_tmpWebMenu,_tmpUserIdProgramAccess)
        val _tmpIsDeleted: Boolean
        val _tmp_13: Int
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsDeleted)
        _tmpIsDeleted = _tmp_13 != 0
        // isDeleted is assigned after construction because it is a mutable property outside the
        // constructor.
        _result.isDeleted = _tmpIsDeleted
      } else {
        // An id with no row gives null rather than an exception.
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Maps rows the same way as getById, but is deferred and strict: a missing id reaches the
   * subscriber as EmptyResultSetException.
   */
  public override fun getByIdSingle(id: Long): Single<Pos> {
    val _sql: String = "SELECT * FROM Pos WHERE Pos.id = ? LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindLong(1, id)
    return RxRoom.createSingle(object : Callable<Pos> {
      // The statement is released only on collection, so the Single can be subscribed again with
      // the same id.
      protected fun finalize() {
        _statement.release()
      }

      // Each subscription reads the row as it is at that moment, not when the Single was created.
      public override fun call(): Pos {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfRestaurantId: Int = getColumnIndexOrThrow(_cursor, "restaurantId")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfDefaultInvoiceTitleId: Int = getColumnIndexOrThrow(_cursor,
              "defaultInvoiceTitleId")
          val _cursorIndexOfIrOrderType: Int = getColumnIndexOrThrow(_cursor, "irOrderType")
          val _cursorIndexOfTaOrderType: Int = getColumnIndexOrThrow(_cursor, "taOrderType")
          val _cursorIndexOfCtOrderType: Int = getColumnIndexOrThrow(_cursor, "ctOrderType")
          val _cursorIndexOfDeviceUUID: Int = getColumnIndexOrThrow(_cursor, "deviceUUID")
          val _cursorIndexOfPrinterUrl: Int = getColumnIndexOrThrow(_cursor, "printerUrl")
          val _cursorIndexOfActive: Int = getColumnIndexOrThrow(_cursor, "active")
          val _cursorIndexOfFiscalPrinterUrl: Int = getColumnIndexOrThrow(_cursor,
              "fiscalPrinterUrl")
          val _cursorIndexOfSyncUrl: Int = getColumnIndexOrThrow(_cursor, "syncUrl")
          val _cursorIndexOfSyncNetwork: Int = getColumnIndexOrThrow(_cursor, "syncNetwork")
          val _cursorIndexOfDefOrderType: Int = getColumnIndexOrThrow(_cursor, "defOrderType")
          val _cursorIndexOfWebOrders: Int = getColumnIndexOrThrow(_cursor, "webOrders")
          val _cursorIndexOfTableOrders: Int = getColumnIndexOrThrow(_cursor, "tableOrders")
          val _cursorIndexOfMemOrders: Int = getColumnIndexOrThrow(_cursor, "memOrders")
          val _cursorIndexOfWebMenu: Int = getColumnIndexOrThrow(_cursor, "webMenu")
          val _cursorIndexOfUserIdProgramAccess: Int = getColumnIndexOrThrow(_cursor,
              "userIdProgramAccess")
          val _cursorIndexOfIsDeleted: Int = getColumnIndexOrThrow(_cursor, "_del")
          val _result: Pos?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpRestaurantId: Long
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId)
            val _tmpName: Long
            _tmpName = _cursor.getLong(_cursorIndexOfName)
            val _tmpDefaultInvoiceTitleId: Long?
            if (_cursor.isNull(_cursorIndexOfDefaultInvoiceTitleId)) {
              _tmpDefaultInvoiceTitleId = null
            } else {
              _tmpDefaultInvoiceTitleId = _cursor.getLong(_cursorIndexOfDefaultInvoiceTitleId)
            }
            val _tmpIrOrderType: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIrOrderType)
            _tmpIrOrderType = _tmp != 0
            val _tmpTaOrderType: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfTaOrderType)
            _tmpTaOrderType = _tmp_1 != 0
            val _tmpCtOrderType: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfCtOrderType)
            _tmpCtOrderType = _tmp_2 != 0
            val _tmpDeviceUUID: String?
            if (_cursor.isNull(_cursorIndexOfDeviceUUID)) {
              _tmpDeviceUUID = null
            } else {
              _tmpDeviceUUID = _cursor.getString(_cursorIndexOfDeviceUUID)
            }
            val _tmpPrinterUrl: String?
            if (_cursor.isNull(_cursorIndexOfPrinterUrl)) {
              _tmpPrinterUrl = null
            } else {
              _tmpPrinterUrl = _cursor.getString(_cursorIndexOfPrinterUrl)
            }
            val _tmpActive: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfActive)
            _tmpActive = _tmp_3 != 0
            val _tmpFiscalPrinterUrl: String?
            if (_cursor.isNull(_cursorIndexOfFiscalPrinterUrl)) {
              _tmpFiscalPrinterUrl = null
            } else {
              _tmpFiscalPrinterUrl = _cursor.getString(_cursorIndexOfFiscalPrinterUrl)
            }
            val _tmpSyncUrl: String?
            if (_cursor.isNull(_cursorIndexOfSyncUrl)) {
              _tmpSyncUrl = null
            } else {
              _tmpSyncUrl = _cursor.getString(_cursorIndexOfSyncUrl)
            }
            val _tmpSyncNetwork: SyncNetworkType
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfSyncNetwork)
            _tmpSyncNetwork = EnumConverters.intToSyncNetworkType(_tmp_4)
            val _tmpDefOrderType: ReceiptOrderType?
            val _tmp_5: Int?
            if (_cursor.isNull(_cursorIndexOfDefOrderType)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfDefOrderType)
            }
            val _tmp_6: ReceiptOrderType?
            _tmp_6 = EnumConverters.integerToReceiptOrderType(_tmp_5)
            if (_tmp_6 == null) {
              error("Expected NON-NULL 'mk.ebar.management.data.model.ReceiptOrderType', but it was NULL.")
            } else {
              _tmpDefOrderType = _tmp_6
            }
            val _tmpWebOrders: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfWebOrders)
            _tmpWebOrders = _tmp_7 != 0
            val _tmpTableOrders: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfTableOrders)
            _tmpTableOrders = _tmp_8 != 0
            val _tmpMemOrders: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(_cursorIndexOfMemOrders)
            _tmpMemOrders = _tmp_9 != 0
            val _tmpWebMenu: Boolean
            val _tmp_10: Int
            _tmp_10 = _cursor.getInt(_cursorIndexOfWebMenu)
            _tmpWebMenu = _tmp_10 != 0
            val _tmpUserIdProgramAccess: UserIdProgramAccess
            val _tmp_11: Int?
            if (_cursor.isNull(_cursorIndexOfUserIdProgramAccess)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfUserIdProgramAccess)
            }
            val _tmp_12: UserIdProgramAccess?
            _tmp_12 = EnumConverters.integerToUserIdProgramAccess(_tmp_11)
            if (_tmp_12 == null) {
              error("Expected NON-NULL 'mk.ebar.management.data.model.identification.UserIdProgramAccess', but it was NULL.")
            } else {
              _tmpUserIdProgramAccess = _tmp_12
            }
            _result = Pos(_tmpId,_tmpRestaurantId,_tmpName,_tmpDefaultInvoiceTitleId,_tmpIrOrderType,_tmpTaOrderType,_tmpCtOrderType,_tmpDeviceUUID,_tmpPrinterUrl,_tmpActive,_tmpFiscalPrinterUrl,_tmpSyncUrl,_tmpSyncNetwork,_tmpDefOrderType,_tmpWebOrders,_tmpTableOrders,_tmpMemOrders,_tmpWebMenu,_tmpUserIdProgramAccess)
            val _tmpIsDeleted: Boolean
            val _tmp_13: Int
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsDeleted)
            _tmpIsDeleted = _tmp_13 != 0
            _result.isDeleted = _tmpIsDeleted
          } else {
            _result = null
          }
          // With LIMIT 1 and a plain id match, this fires only when the id is absent; soft-deleted
          // rows still succeed.
          if (_result == null) {
            throw EmptyResultSetException("Query returned empty result set: ${_statement.sql}")
          }
          // The mapped row becomes the Single's success value.
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Loads every Pos whose id is in the list, in no guaranteed order. Ids with no row are simply
   * missing from the result, and duplicates in the list do not duplicate rows.
   */
  public override fun getByIds(ids: List<Long>): List<Pos> {
    val _stringBuilder: StringBuilder =
        StringBuilder("SELECT * FROM Pos WHERE Pos.id IN (")
    val _inputSize: Int = ids.size
    // Appends one ? per id, separated by commas. For ids [7, 9] the SQL ends in "IN (?,?)".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The argument count equals the list size, so the pooled query is sized for exactly these
    // bindings.
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    // SQLite parameters start at 1. In the example, 7 goes to ?1 and 9 to ?2.
    var _argIndex: Int = 1
    for (_item: Long in ids) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    __db.assertNotSuspendingTransaction()
    // The query runs synchronously, with the same suspending-transaction check as the single-row
    // reads.
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfRestaurantId: Int = getColumnIndexOrThrow(_cursor, "restaurantId")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfDefaultInvoiceTitleId: Int = getColumnIndexOrThrow(_cursor,
          "defaultInvoiceTitleId")
      val _cursorIndexOfIrOrderType: Int = getColumnIndexOrThrow(_cursor, "irOrderType")
      val _cursorIndexOfTaOrderType: Int = getColumnIndexOrThrow(_cursor, "taOrderType")
      val _cursorIndexOfCtOrderType: Int = getColumnIndexOrThrow(_cursor, "ctOrderType")
      val _cursorIndexOfDeviceUUID: Int = getColumnIndexOrThrow(_cursor, "deviceUUID")
      val _cursorIndexOfPrinterUrl: Int = getColumnIndexOrThrow(_cursor, "printerUrl")
      val _cursorIndexOfActive: Int = getColumnIndexOrThrow(_cursor, "active")
      val _cursorIndexOfFiscalPrinterUrl: Int = getColumnIndexOrThrow(_cursor,
          "fiscalPrinterUrl")
      val _cursorIndexOfSyncUrl: Int = getColumnIndexOrThrow(_cursor, "syncUrl")
      val _cursorIndexOfSyncNetwork: Int = getColumnIndexOrThrow(_cursor, "syncNetwork")
      val _cursorIndexOfDefOrderType: Int = getColumnIndexOrThrow(_cursor, "defOrderType")
      val _cursorIndexOfWebOrders: Int = getColumnIndexOrThrow(_cursor, "webOrders")
      val _cursorIndexOfTableOrders: Int = getColumnIndexOrThrow(_cursor, "tableOrders")
      val _cursorIndexOfMemOrders: Int = getColumnIndexOrThrow(_cursor, "memOrders")
      val _cursorIndexOfWebMenu: Int = getColumnIndexOrThrow(_cursor, "webMenu")
      val _cursorIndexOfUserIdProgramAccess: Int = getColumnIndexOrThrow(_cursor,
          "userIdProgramAccess")
      val _cursorIndexOfIsDeleted: Int = getColumnIndexOrThrow(_cursor, "_del")
      // Pre-sizes the list to the row count so appending never has to grow it.
      val _result: MutableList<Pos> = ArrayList<Pos>(_cursor.getCount())
      // The cursor starts before the first row, so moveToNext reaches row one and returns false
      // after the last row.
      while (_cursor.moveToNext()) {
        val _item_1: Pos
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpRestaurantId: Long
        _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId)
        val _tmpName: Long
        _tmpName = _cursor.getLong(_cursorIndexOfName)
        val _tmpDefaultInvoiceTitleId: Long?
        if (_cursor.isNull(_cursorIndexOfDefaultInvoiceTitleId)) {
          _tmpDefaultInvoiceTitleId = null
        } else {
          _tmpDefaultInvoiceTitleId = _cursor.getLong(_cursorIndexOfDefaultInvoiceTitleId)
        }
        val _tmpIrOrderType: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIrOrderType)
        _tmpIrOrderType = _tmp != 0
        val _tmpTaOrderType: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfTaOrderType)
        _tmpTaOrderType = _tmp_1 != 0
        val _tmpCtOrderType: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfCtOrderType)
        _tmpCtOrderType = _tmp_2 != 0
        val _tmpDeviceUUID: String?
        if (_cursor.isNull(_cursorIndexOfDeviceUUID)) {
          _tmpDeviceUUID = null
        } else {
          _tmpDeviceUUID = _cursor.getString(_cursorIndexOfDeviceUUID)
        }
        val _tmpPrinterUrl: String?
        if (_cursor.isNull(_cursorIndexOfPrinterUrl)) {
          _tmpPrinterUrl = null
        } else {
          _tmpPrinterUrl = _cursor.getString(_cursorIndexOfPrinterUrl)
        }
        val _tmpActive: Boolean
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfActive)
        _tmpActive = _tmp_3 != 0
        val _tmpFiscalPrinterUrl: String?
        if (_cursor.isNull(_cursorIndexOfFiscalPrinterUrl)) {
          _tmpFiscalPrinterUrl = null
        } else {
          _tmpFiscalPrinterUrl = _cursor.getString(_cursorIndexOfFiscalPrinterUrl)
        }
        val _tmpSyncUrl: String?
        if (_cursor.isNull(_cursorIndexOfSyncUrl)) {
          _tmpSyncUrl = null
        } else {
          _tmpSyncUrl = _cursor.getString(_cursorIndexOfSyncUrl)
        }
        val _tmpSyncNetwork: SyncNetworkType
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfSyncNetwork)
        _tmpSyncNetwork = EnumConverters.intToSyncNetworkType(_tmp_4)
        val _tmpDefOrderType: ReceiptOrderType?
        val _tmp_5: Int?
        if (_cursor.isNull(_cursorIndexOfDefOrderType)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfDefOrderType)
        }
        val _tmp_6: ReceiptOrderType?
        _tmp_6 = EnumConverters.integerToReceiptOrderType(_tmp_5)
        if (_tmp_6 == null) {
          error("Expected NON-NULL 'mk.ebar.management.data.model.ReceiptOrderType', but it was NULL.")
        } else {
          _tmpDefOrderType = _tmp_6
        }
        val _tmpWebOrders: Boolean
        val _tmp_7: Int
        _tmp_7 = _cursor.getInt(_cursorIndexOfWebOrders)
        _tmpWebOrders = _tmp_7 != 0
        val _tmpTableOrders: Boolean
        val _tmp_8: Int
        _tmp_8 = _cursor.getInt(_cursorIndexOfTableOrders)
        _tmpTableOrders = _tmp_8 != 0
        val _tmpMemOrders: Boolean
        val _tmp_9: Int
        _tmp_9 = _cursor.getInt(_cursorIndexOfMemOrders)
        _tmpMemOrders = _tmp_9 != 0
        val _tmpWebMenu: Boolean
        val _tmp_10: Int
        _tmp_10 = _cursor.getInt(_cursorIndexOfWebMenu)
        _tmpWebMenu = _tmp_10 != 0
        val _tmpUserIdProgramAccess: UserIdProgramAccess
        val _tmp_11: Int?
        if (_cursor.isNull(_cursorIndexOfUserIdProgramAccess)) {
          _tmp_11 = null
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfUserIdProgramAccess)
        }
        val _tmp_12: UserIdProgramAccess?
        _tmp_12 = EnumConverters.integerToUserIdProgramAccess(_tmp_11)
        if (_tmp_12 == null) {
          error("Expected NON-NULL 'mk.ebar.management.data.model.identification.UserIdProgramAccess', but it was NULL.")
        } else {
          _tmpUserIdProgramAccess = _tmp_12
        }
        _item_1 = Pos(_tmpId,_tmpRestaurantId,_tmpName,_tmpDefaultInvoiceTitleId,_tmpIrOrderType,_tmpTaOrderType,_tmpCtOrderType,_tmpDeviceUUID,_tmpPrinterUrl,_tmpActive,_tmpFiscalPrinterUrl,_tmpSyncUrl,_tmpSyncNetwork,_tmpDefOrderType,_tmpWebOrders,_tmpTableOrders,_tmpMemOrders,_tmpWebMenu,_tmpUserIdProgramAccess)
        val _tmpIsDeleted: Boolean
        val _tmp_13: Int
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsDeleted)
        _tmpIsDeleted = _tmp_13 != 0
        _item_1.isDeleted = _tmpIsDeleted
        // Each row becomes one element. Soft-deleted rows are included because the query does not
        // filter on _del.
        _result.add(_item_1)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Observes the Pos rows linked to a production department through PosProduction. It emits the
   * list again whenever either table changes.
   */
  public override fun getByDepartmentIdLiveData(departmentId: Long): LiveData<List<Pos>> {
    // The LEFT JOIN keeps PosProduction rows that have no Pos, but P._del = 0 then discards them,
    // because their P columns are NULL. Only linked, undeleted Pos rows remain, and a Pos linked
    // twice appears twice.
    val _sql: String =
        "SELECT P.* FROM PosProduction PP LEFT JOIN Pos P ON P.id = PP.posId WHERE PP.productionDepartmentId = ? AND P._del = 0"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindLong(1, departmentId)
    // Both table names are watched, so a change to a link row or to a Pos row re-runs the query.
    // The false argument means the query is not wrapped in a transaction.
    return __db.invalidationTracker.createLiveData(arrayOf("PosProduction", "Pos"), false,
        object : Callable<List<Pos>?> {
      // Releasing at finalize keeps the statement bound for every re-run that invalidation
      // triggers.
      protected fun finalize() {
        _statement.release()
      }

      // Called each time the LiveData is active and an observed table has changed. Its return
      // value becomes the next emitted list.
      public override fun call(): List<Pos>? {
        // A fresh cursor is opened for every re-run and closed at the end of that run.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfRestaurantId: Int = getColumnIndexOrThrow(_cursor, "restaurantId")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfDefaultInvoiceTitleId: Int = getColumnIndexOrThrow(_cursor,
              "defaultInvoiceTitleId")
          val _cursorIndexOfIrOrderType: Int = getColumnIndexOrThrow(_cursor, "irOrderType")
          val _cursorIndexOfTaOrderType: Int = getColumnIndexOrThrow(_cursor, "taOrderType")
          val _cursorIndexOfCtOrderType: Int = getColumnIndexOrThrow(_cursor, "ctOrderType")
          val _cursorIndexOfDeviceUUID: Int = getColumnIndexOrThrow(_cursor, "deviceUUID")
          val _cursorIndexOfPrinterUrl: Int = getColumnIndexOrThrow(_cursor, "printerUrl")
          val _cursorIndexOfActive: Int = getColumnIndexOrThrow(_cursor, "active")
          val _cursorIndexOfFiscalPrinterUrl: Int = getColumnIndexOrThrow(_cursor,
              "fiscalPrinterUrl")
          val _cursorIndexOfSyncUrl: Int = getColumnIndexOrThrow(_cursor, "syncUrl")
          val _cursorIndexOfSyncNetwork: Int = getColumnIndexOrThrow(_cursor, "syncNetwork")
          val _cursorIndexOfDefOrderType: Int = getColumnIndexOrThrow(_cursor, "defOrderType")
          val _cursorIndexOfWebOrders: Int = getColumnIndexOrThrow(_cursor, "webOrders")
          val _cursorIndexOfTableOrders: Int = getColumnIndexOrThrow(_cursor, "tableOrders")
          val _cursorIndexOfMemOrders: Int = getColumnIndexOrThrow(_cursor, "memOrders")
          val _cursorIndexOfWebMenu: Int = getColumnIndexOrThrow(_cursor, "webMenu")
          val _cursorIndexOfUserIdProgramAccess: Int = getColumnIndexOrThrow(_cursor,
              "userIdProgramAccess")
          val _cursorIndexOfIsDeleted: Int = getColumnIndexOrThrow(_cursor, "_del")
          // An empty result emits an empty list, never null.
          val _result: MutableList<Pos> = ArrayList<Pos>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Pos
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpRestaurantId: Long
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId)
            val _tmpName: Long
            _tmpName = _cursor.getLong(_cursorIndexOfName)
            val _tmpDefaultInvoiceTitleId: Long?
            if (_cursor.isNull(_cursorIndexOfDefaultInvoiceTitleId)) {
              _tmpDefaultInvoiceTitleId = null
            } else {
              _tmpDefaultInvoiceTitleId = _cursor.getLong(_cursorIndexOfDefaultInvoiceTitleId)
            }
            val _tmpIrOrderType: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIrOrderType)
            _tmpIrOrderType = _tmp != 0
            val _tmpTaOrderType: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfTaOrderType)
            _tmpTaOrderType = _tmp_1 != 0
            val _tmpCtOrderType: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfCtOrderType)
            _tmpCtOrderType = _tmp_2 != 0
            val _tmpDeviceUUID: String?
            if (_cursor.isNull(_cursorIndexOfDeviceUUID)) {
              _tmpDeviceUUID = null
            } else {
              _tmpDeviceUUID = _cursor.getString(_cursorIndexOfDeviceUUID)
            }
            val _tmpPrinterUrl: String?
            if (_cursor.isNull(_cursorIndexOfPrinterUrl)) {
              _tmpPrinterUrl = null
            } else {
              _tmpPrinterUrl = _cursor.getString(_cursorIndexOfPrinterUrl)
            }
            val _tmpActive: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfActive)
            _tmpActive = _tmp_3 != 0
            val _tmpFiscalPrinterUrl: String?
            if (_cursor.isNull(_cursorIndexOfFiscalPrinterUrl)) {
              _tmpFiscalPrinterUrl = null
            } else {
              _tmpFiscalPrinterUrl = _cursor.getString(_cursorIndexOfFiscalPrinterUrl)
            }
            val _tmpSyncUrl: String?
            if (_cursor.isNull(_cursorIndexOfSyncUrl)) {
              _tmpSyncUrl = null
            } else {
              _tmpSyncUrl = _cursor.getString(_cursorIndexOfSyncUrl)
            }
            val _tmpSyncNetwork: SyncNetworkType
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfSyncNetwork)
            _tmpSyncNetwork = EnumConverters.intToSyncNetworkType(_tmp_4)
            val _tmpDefOrderType: ReceiptOrderType?
            val _tmp_5: Int?
            if (_cursor.isNull(_cursorIndexOfDefOrderType)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfDefOrderType)
            }
            val _tmp_6: ReceiptOrderType?
            _tmp_6 = EnumConverters.integerToReceiptOrderType(_tmp_5)
            if (_tmp_6 == null) {
              error("Expected NON-NULL 'mk.ebar.management.data.model.ReceiptOrderType', but it was NULL.")
            } else {
              _tmpDefOrderType = _tmp_6
            }
            val _tmpWebOrders: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfWebOrders)
            _tmpWebOrders = _tmp_7 != 0
            val _tmpTableOrders: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfTableOrders)
            _tmpTableOrders = _tmp_8 != 0
            val _tmpMemOrders: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(_cursorIndexOfMemOrders)
            _tmpMemOrders = _tmp_9 != 0
            val _tmpWebMenu: Boolean
            val _tmp_10: Int
            _tmp_10 = _cursor.getInt(_cursorIndexOfWebMenu)
            _tmpWebMenu = _tmp_10 != 0
            val _tmpUserIdProgramAccess: UserIdProgramAccess
            val _tmp_11: Int?
            if (_cursor.isNull(_cursorIndexOfUserIdProgramAccess)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfUserIdProgramAccess)
            }
            val _tmp_12: UserIdProgramAccess?
            _tmp_12 = EnumConverters.integerToUserIdProgramAccess(_tmp_11)
            if (_tmp_12 == null) {
              error("Expected NON-NULL 'mk.ebar.management.data.model.identification.UserIdProgramAccess', but it was NULL.")
            } else {
              _tmpUserIdProgramAccess = _tmp_12
            }
            _item = Pos(_tmpId,_tmpRestaurantId,_tmpName,_tmpDefaultInvoiceTitleId,_tmpIrOrderType,_tmpTaOrderType,_tmpCtOrderType,_tmpDeviceUUID,_tmpPrinterUrl,_tmpActive,_tmpFiscalPrinterUrl,_tmpSyncUrl,_tmpSyncNetwork,_tmpDefOrderType,_tmpWebOrders,_tmpTableOrders,_tmpMemOrders,_tmpWebMenu,_tmpUserIdProgramAccess)
            val _tmpIsDeleted: Boolean
            val _tmp_13: Int
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsDeleted)
            _tmpIsDeleted = _tmp_13 != 0
            _item.isDeleted = _tmpIsDeleted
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
   * A live list of a restaurant's active, undeleted Pos rows, sorted by name. It is queried again
   * whenever Pos changes.
   */
  public override fun getByRestaurantIdLiveData(restaurantId: Long): LiveData<List<Pos>> {
    // Both filters matter: _del = 0 hides soft-deleted rows and active = 1 hides inactive ones.
    // name holds integers, so it sorts numerically, for example 2 before 10.
    val _sql: String =
        "SELECT * FROM Pos WHERE Pos.restaurantId = ? AND _del = 0 AND active = 1 ORDER BY name"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindLong(1, restaurantId)
    // Only Pos is observed, because no other table appears in the query.
    return __db.invalidationTracker.createLiveData(arrayOf(
        "Pos"), false, object : Callable<List<Pos>?> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<Pos>? {
        // The restaurant id bound above stays the same for every re-run of this LiveData.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfRestaurantId: Int = getColumnIndexOrThrow(_cursor, "restaurantId")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfDefaultInvoiceTitleId: Int = getColumnIndexOrThrow(_cursor,
              "defaultInvoiceTitleId")
          val _cursorIndexOfIrOrderType: Int = getColumnIndexOrThrow(_cursor, "irOrderType")
          val _cursorIndexOfTaOrderType: Int = getColumnIndexOrThrow(_cursor, "taOrderType")
          val _cursorIndexOfCtOrderType: Int = getColumnIndexOrThrow(_cursor, "ctOrderType")
          val _cursorIndexOfDeviceUUID: Int = getColumnIndexOrThrow(_cursor, "deviceUUID")
          val _cursorIndexOfPrinterUrl: Int = getColumnIndexOrThrow(_cursor, "printerUrl")
          val _cursorIndexOfActive: Int = getColumnIndexOrThrow(_cursor, "active")
          val _cursorIndexOfFiscalPrinterUrl: Int = getColumnIndexOrThrow(_cursor,
              "fiscalPrinterUrl")
          val _cursorIndexOfSyncUrl: Int = getColumnIndexOrThrow(_cursor, "syncUrl")
          val _cursorIndexOfSyncNetwork: Int = getColumnIndexOrThrow(_cursor, "syncNetwork")
          val _cursorIndexOfDefOrderType: Int = getColumnIndexOrThrow(_cursor, "defOrderType")
          val _cursorIndexOfWebOrders: Int = getColumnIndexOrThrow(_cursor, "webOrders")
          val _cursorIndexOfTableOrders: Int = getColumnIndexOrThrow(_cursor, "tableOrders")
          val _cursorIndexOfMemOrders: Int = getColumnIndexOrThrow(_cursor, "memOrders")
          val _cursorIndexOfWebMenu: Int = getColumnIndexOrThrow(_cursor, "webMenu")
          val _cursorIndexOfUserIdProgramAccess: Int = getColumnIndexOrThrow(_cursor,
              "userIdProgramAccess")
          val _cursorIndexOfIsDeleted: Int = getColumnIndexOrThrow(_cursor, "_del")
          val _result: MutableList<Pos> = ArrayList<Pos>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Pos
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpRestaurantId: Long
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId)
            val _tmpName: Long
            _tmpName = _cursor.getLong(_cursorIndexOfName)
            val _tmpDefaultInvoiceTitleId: Long?
            if (_cursor.isNull(_cursorIndexOfDefaultInvoiceTitleId)) {
              _tmpDefaultInvoiceTitleId = null
            } else {
              _tmpDefaultInvoiceTitleId = _cursor.getLong(_cursorIndexOfDefaultInvoiceTitleId)
            }
            val _tmpIrOrderType: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIrOrderType)
            _tmpIrOrderType = _tmp != 0
            val _tmpTaOrderType: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfTaOrderType)
            _tmpTaOrderType = _tmp_1 != 0
            val _tmpCtOrderType: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfCtOrderType)
            _tmpCtOrderType = _tmp_2 != 0
            val _tmpDeviceUUID: String?
            if (_cursor.isNull(_cursorIndexOfDeviceUUID)) {
              _tmpDeviceUUID = null
            } else {
              _tmpDeviceUUID = _cursor.getString(_cursorIndexOfDeviceUUID)
            }
            val _tmpPrinterUrl: String?
            if (_cursor.isNull(_cursorIndexOfPrinterUrl)) {
              _tmpPrinterUrl = null
            } else {
              _tmpPrinterUrl = _cursor.getString(_cursorIndexOfPrinterUrl)
            }
            val _tmpActive: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfActive)
            _tmpActive = _tmp_3 != 0
            val _tmpFiscalPrinterUrl: String?
            if (_cursor.isNull(_cursorIndexOfFiscalPrinterUrl)) {
              _tmpFiscalPrinterUrl = null
            } else {
              _tmpFiscalPrinterUrl = _cursor.getString(_cursorIndexOfFiscalPrinterUrl)
            }
            val _tmpSyncUrl: String?
            if (_cursor.isNull(_cursorIndexOfSyncUrl)) {
              _tmpSyncUrl = null
            } else {
              _tmpSyncUrl = _cursor.getString(_cursorIndexOfSyncUrl)
            }
            val _tmpSyncNetwork: SyncNetworkType
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfSyncNetwork)
            _tmpSyncNetwork = EnumConverters.intToSyncNetworkType(_tmp_4)
            val _tmpDefOrderType: ReceiptOrderType?
            val _tmp_5: Int?
            if (_cursor.isNull(_cursorIndexOfDefOrderType)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfDefOrderType)
            }
            val _tmp_6: ReceiptOrderType?
            _tmp_6 = EnumConverters.integerToReceiptOrderType(_tmp_5)
            if (_tmp_6 == null) {
              error("Expected NON-NULL 'mk.ebar.management.data.model.ReceiptOrderType', but it was NULL.")
            } else {
              _tmpDefOrderType = _tmp_6
            }
            val _tmpWebOrders: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfWebOrders)
            _tmpWebOrders = _tmp_7 != 0
            val _tmpTableOrders: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfTableOrders)
            _tmpTableOrders = _tmp_8 != 0
            val _tmpMemOrders: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(_cursorIndexOfMemOrders)
            _tmpMemOrders = _tmp_9 != 0
            val _tmpWebMenu: Boolean
            val _tmp_10: Int
            _tmp_10 = _cursor.getInt(_cursorIndexOfWebMenu)
            _tmpWebMenu = _tmp_10 != 0
            val _tmpUserIdProgramAccess: UserIdProgramAccess
            val _tmp_11: Int?
            if (_cursor.isNull(_cursorIndexOfUserIdProgramAccess)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfUserIdProgramAccess)
            }
            val _tmp_12: UserIdProgramAccess?
            _tmp_12 = EnumConverters.integerToUserIdProgramAccess(_tmp_11)
            if (_tmp_12 == null) {
              error("Expected NON-NULL 'mk.ebar.management.data.model.identification.UserIdProgramAccess', but it was NULL.")
            } else {
              _tmpUserIdProgramAccess = _tmp_12
            }
            _item = Pos(_tmpId,_tmpRestaurantId,_tmpName,_tmpDefaultInvoiceTitleId,_tmpIrOrderType,_tmpTaOrderType,_tmpCtOrderType,_tmpDeviceUUID,_tmpPrinterUrl,_tmpActive,_tmpFiscalPrinterUrl,_tmpSyncUrl,_tmpSyncNetwork,_tmpDefOrderType,_tmpWebOrders,_tmpTableOrders,_tmpMemOrders,_tmpWebMenu,_tmpUserIdProgramAccess)
            val _tmpIsDeleted: Boolean
            val _tmp_13: Int
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsDeleted)
            _tmpIsDeleted = _tmp_13 != 0
            _item.isDeleted = _tmpIsDeleted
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
   * The blocking twin of getByRestaurantIdLiveData, with the same filters and order, returning the
   * list once.
   */
  public override fun getByRestaurantId(restaurantId: Long): List<Pos> {
    val _sql: String =
        "SELECT * FROM Pos WHERE Pos.restaurantId = ? AND _del = 0 AND active = 1 ORDER BY name"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindLong(1, restaurantId)
    __db.assertNotSuspendingTransaction()
    // Runs immediately on the caller's thread rather than waiting for an observer.
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfRestaurantId: Int = getColumnIndexOrThrow(_cursor, "restaurantId")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfDefaultInvoiceTitleId: Int = getColumnIndexOrThrow(_cursor,
          "defaultInvoiceTitleId")
      val _cursorIndexOfIrOrderType: Int = getColumnIndexOrThrow(_cursor, "irOrderType")
      val _cursorIndexOfTaOrderType: Int = getColumnIndexOrThrow(_cursor, "taOrderType")
      val _cursorIndexOfCtOrderType: Int = getColumnIndexOrThrow(_cursor, "ctOrderType")
      val _cursorIndexOfDeviceUUID: Int = getColumnIndexOrThrow(_cursor, "deviceUUID")
      val _cursorIndexOfPrinterUrl: Int = getColumnIndexOrThrow(_cursor, "printerUrl")
      val _cursorIndexOfActive: Int = getColumnIndexOrThrow(_cursor, "active")
      val _cursorIndexOfFiscalPrinterUrl: Int = getColumnIndexOrThrow(_cursor,
          "fiscalPrinterUrl")
      val _cursorIndexOfSyncUrl: Int = getColumnIndexOrThrow(_cursor, "syncUrl")
      val _cursorIndexOfSyncNetwork: Int = getColumnIndexOrThrow(_cursor, "syncNetwork")
      val _cursorIndexOfDefOrderType: Int = getColumnIndexOrThrow(_cursor, "defOrderType")
      val _cursorIndexOfWebOrders: Int = getColumnIndexOrThrow(_cursor, "webOrders")
      val _cursorIndexOfTableOrders: Int = getColumnIndexOrThrow(_cursor, "tableOrders")
      val _cursorIndexOfMemOrders: Int = getColumnIndexOrThrow(_cursor, "memOrders")
      val _cursorIndexOfWebMenu: Int = getColumnIndexOrThrow(_cursor, "webMenu")
      val _cursorIndexOfUserIdProgramAccess: Int = getColumnIndexOrThrow(_cursor,
          "userIdProgramAccess")
      val _cursorIndexOfIsDeleted: Int = getColumnIndexOrThrow(_cursor, "_del")
      val _result: MutableList<Pos> = ArrayList<Pos>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: Pos
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpRestaurantId: Long
        _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId)
        val _tmpName: Long
        _tmpName = _cursor.getLong(_cursorIndexOfName)
        val _tmpDefaultInvoiceTitleId: Long?
        if (_cursor.isNull(_cursorIndexOfDefaultInvoiceTitleId)) {
          _tmpDefaultInvoiceTitleId = null
        } else {
          _tmpDefaultInvoiceTitleId = _cursor.getLong(_cursorIndexOfDefaultInvoiceTitleId)
        }
        val _tmpIrOrderType: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIrOrderType)
        _tmpIrOrderType = _tmp != 0
        val _tmpTaOrderType: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfTaOrderType)
        _tmpTaOrderType = _tmp_1 != 0
        val _tmpCtOrderType: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfCtOrderType)
        _tmpCtOrderType = _tmp_2 != 0
        val _tmpDeviceUUID: String?
        if (_cursor.isNull(_cursorIndexOfDeviceUUID)) {
          _tmpDeviceUUID = null
        } else {
          _tmpDeviceUUID = _cursor.getString(_cursorIndexOfDeviceUUID)
        }
        val _tmpPrinterUrl: String?
        if (_cursor.isNull(_cursorIndexOfPrinterUrl)) {
          _tmpPrinterUrl = null
        } else {
          _tmpPrinterUrl = _cursor.getString(_cursorIndexOfPrinterUrl)
        }
        val _tmpActive: Boolean
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfActive)
        _tmpActive = _tmp_3 != 0
        val _tmpFiscalPrinterUrl: String?
        if (_cursor.isNull(_cursorIndexOfFiscalPrinterUrl)) {
          _tmpFiscalPrinterUrl = null
        } else {
          _tmpFiscalPrinterUrl = _cursor.getString(_cursorIndexOfFiscalPrinterUrl)
        }
        val _tmpSyncUrl: String?
        if (_cursor.isNull(_cursorIndexOfSyncUrl)) {
          _tmpSyncUrl = null
        } else {
          _tmpSyncUrl = _cursor.getString(_cursorIndexOfSyncUrl)
        }
        val _tmpSyncNetwork: SyncNetworkType
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfSyncNetwork)
        _tmpSyncNetwork = EnumConverters.intToSyncNetworkType(_tmp_4)
        val _tmpDefOrderType: ReceiptOrderType?
        val _tmp_5: Int?
        if (_cursor.isNull(_cursorIndexOfDefOrderType)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfDefOrderType)
        }
        val _tmp_6: ReceiptOrderType?
        _tmp_6 = EnumConverters.integerToReceiptOrderType(_tmp_5)
        if (_tmp_6 == null) {
          error("Expected NON-NULL 'mk.ebar.management.data.model.ReceiptOrderType', but it was NULL.")
        } else {
          _tmpDefOrderType = _tmp_6
        }
        val _tmpWebOrders: Boolean
        val _tmp_7: Int
        _tmp_7 = _cursor.getInt(_cursorIndexOfWebOrders)
        _tmpWebOrders = _tmp_7 != 0
        val _tmpTableOrders: Boolean
        val _tmp_8: Int
        _tmp_8 = _cursor.getInt(_cursorIndexOfTableOrders)
        _tmpTableOrders = _tmp_8 != 0
        val _tmpMemOrders: Boolean
        val _tmp_9: Int
        _tmp_9 = _cursor.getInt(_cursorIndexOfMemOrders)
        _tmpMemOrders = _tmp_9 != 0
        val _tmpWebMenu: Boolean
        val _tmp_10: Int
        _tmp_10 = _cursor.getInt(_cursorIndexOfWebMenu)
        _tmpWebMenu = _tmp_10 != 0
        val _tmpUserIdProgramAccess: UserIdProgramAccess
        val _tmp_11: Int?
        if (_cursor.isNull(_cursorIndexOfUserIdProgramAccess)) {
          _tmp_11 = null
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfUserIdProgramAccess)
        }
        val _tmp_12: UserIdProgramAccess?
        _tmp_12 = EnumConverters.integerToUserIdProgramAccess(_tmp_11)
        if (_tmp_12 == null) {
          error("Expected NON-NULL 'mk.ebar.management.data.model.identification.UserIdProgramAccess', but it was NULL.")
        } else {
          _tmpUserIdProgramAccess = _tmp_12
        }
        _item = Pos(_tmpId,_tmpRestaurantId,_tmpName,_tmpDefaultInvoiceTitleId,_tmpIrOrderType,_tmpTaOrderType,_tmpCtOrderType,_tmpDeviceUUID,_tmpPrinterUrl,_tmpActive,_tmpFiscalPrinterUrl,_tmpSyncUrl,_tmpSyncNetwork,_tmpDefOrderType,_tmpWebOrders,_tmpTableOrders,_tmpMemOrders,_tmpWebMenu,_tmpUserIdProgramAccess)
        val _tmpIsDeleted: Boolean
        val _tmp_13: Int
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsDeleted)
        _tmpIsDeleted = _tmp_13 != 0
        _item.isDeleted = _tmpIsDeleted
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Finds undeleted Pos rows assigned to a device UUID. Several rows can share one UUID, so it
   * returns a list.
   */
  public override fun getByTerminalUUID(terminalUUID: String?): List<Pos> {
    val _sql: String = "SELECT * FROM Pos WHERE deviceUUID = ? AND _del = 0"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    // Binding null makes the condition deviceUUID = NULL, which SQL never treats as true. A null
    // UUID therefore returns an empty list rather than the rows whose UUID is NULL.
    if (terminalUUID == null) _statement.bindNull(1) else _statement.bindString(1, terminalUUID)
    __db.assertNotSuspendingTransaction()
    // No LIMIT and no ORDER BY, so every matching row is returned in no guaranteed order.
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfRestaurantId: Int = getColumnIndexOrThrow(_cursor, "restaurantId")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfDefaultInvoiceTitleId: Int = getColumnIndexOrThrow(_cursor,
          "defaultInvoiceTitleId")
      val _cursorIndexOfIrOrderType: Int = getColumnIndexOrThrow(_cursor, "irOrderType")
      val _cursorIndexOfTaOrderType: Int = getColumnIndexOrThrow(_cursor, "taOrderType")
      val _cursorIndexOfCtOrderType: Int = getColumnIndexOrThrow(_cursor, "ctOrderType")
      val _cursorIndexOfDeviceUUID: Int = getColumnIndexOrThrow(_cursor, "deviceUUID")
      val _cursorIndexOfPrinterUrl: Int = getColumnIndexOrThrow(_cursor, "printerUrl")
      val _cursorIndexOfActive: Int = getColumnIndexOrThrow(_cursor, "active")
      val _cursorIndexOfFiscalPrinterUrl: Int = getColumnIndexOrThrow(_cursor,
          "fiscalPrinterUrl")
      val _cursorIndexOfSyncUrl: Int = getColumnIndexOrThrow(_cursor, "syncUrl")
      val _cursorIndexOfSyncNetwork: Int = getColumnIndexOrThrow(_cursor, "syncNetwork")
      val _cursorIndexOfDefOrderType: Int = getColumnIndexOrThrow(_cursor, "defOrderType")
      val _cursorIndexOfWebOrders: Int = getColumnIndexOrThrow(_cursor, "webOrders")
      val _cursorIndexOfTableOrders: Int = getColumnIndexOrThrow(_cursor, "tableOrders")
      val _cursorIndexOfMemOrders: Int = getColumnIndexOrThrow(_cursor, "memOrders")
      val _cursorIndexOfWebMenu: Int = getColumnIndexOrThrow(_cursor, "webMenu")
      val _cursorIndexOfUserIdProgramAccess: Int = getColumnIndexOrThrow(_cursor,
          "userIdProgramAccess")
      val _cursorIndexOfIsDeleted: Int = getColumnIndexOrThrow(_cursor, "_del")
      val _result: MutableList<Pos> = ArrayList<Pos>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: Pos
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpRestaurantId: Long
        _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId)
        val _tmpName: Long
        _tmpName = _cursor.getLong(_cursorIndexOfName)
        val _tmpDefaultInvoiceTitleId: Long?
        if (_cursor.isNull(_cursorIndexOfDefaultInvoiceTitleId)) {
          _tmpDefaultInvoiceTitleId = null
        } else {
          _tmpDefaultInvoiceTitleId = _cursor.getLong(_cursorIndexOfDefaultInvoiceTitleId)
        }
        val _tmpIrOrderType: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIrOrderType)
        _tmpIrOrderType = _tmp != 0
        val _tmpTaOrderType: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfTaOrderType)
        _tmpTaOrderType = _tmp_1 != 0
        val _tmpCtOrderType: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfCtOrderType)
        _tmpCtOrderType = _tmp_2 != 0
        val _tmpDeviceUUID: String?
        if (_cursor.isNull(_cursorIndexOfDeviceUUID)) {
          _tmpDeviceUUID = null
        } else {
          _tmpDeviceUUID = _cursor.getString(_cursorIndexOfDeviceUUID)
        }
        val _tmpPrinterUrl: String?
        if (_cursor.isNull(_cursorIndexOfPrinterUrl)) {
          _tmpPrinterUrl = null
        } else {
          _tmpPrinterUrl = _cursor.getString(_cursorIndexOfPrinterUrl)
        }
        val _tmpActive: Boolean
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfActive)
        _tmpActive = _tmp_3 != 0
        val _tmpFiscalPrinterUrl: String?
        if (_cursor.isNull(_cursorIndexOfFiscalPrinterUrl)) {
          _tmpFiscalPrinterUrl = null
        } else {
          _tmpFiscalPrinterUrl = _cursor.getString(_cursorIndexOfFiscalPrinterUrl)
        }
        val _tmpSyncUrl: String?
        if (_cursor.isNull(_cursorIndexOfSyncUrl)) {
          _tmpSyncUrl = null
        } else {
          _tmpSyncUrl = _cursor.getString(_cursorIndexOfSyncUrl)
        }
        val _tmpSyncNetwork: SyncNetworkType
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfSyncNetwork)
        _tmpSyncNetwork = EnumConverters.intToSyncNetworkType(_tmp_4)
        val _tmpDefOrderType: ReceiptOrderType?
        val _tmp_5: Int?
        if (_cursor.isNull(_cursorIndexOfDefOrderType)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfDefOrderType)
        }
        val _tmp_6: ReceiptOrderType?
        _tmp_6 = EnumConverters.integerToReceiptOrderType(_tmp_5)
        if (_tmp_6 == null) {
          error("Expected NON-NULL 'mk.ebar.management.data.model.ReceiptOrderType', but it was NULL.")
        } else {
          _tmpDefOrderType = _tmp_6
        }
        val _tmpWebOrders: Boolean
        val _tmp_7: Int
        _tmp_7 = _cursor.getInt(_cursorIndexOfWebOrders)
        _tmpWebOrders = _tmp_7 != 0
        val _tmpTableOrders: Boolean
        val _tmp_8: Int
        _tmp_8 = _cursor.getInt(_cursorIndexOfTableOrders)
        _tmpTableOrders = _tmp_8 != 0
        val _tmpMemOrders: Boolean
        val _tmp_9: Int
        _tmp_9 = _cursor.getInt(_cursorIndexOfMemOrders)
        _tmpMemOrders = _tmp_9 != 0
        val _tmpWebMenu: Boolean
        val _tmp_10: Int
        _tmp_10 = _cursor.getInt(_cursorIndexOfWebMenu)
        _tmpWebMenu = _tmp_10 != 0
        val _tmpUserIdProgramAccess: UserIdProgramAccess
        val _tmp_11: Int?
        if (_cursor.isNull(_cursorIndexOfUserIdProgramAccess)) {
          _tmp_11 = null
        } else {
          _tmp_11 = _cursor.getInt(_cursorIndexOfUserIdProgramAccess)
        }
        val _tmp_12: UserIdProgramAccess?
        _tmp_12 = EnumConverters.integerToUserIdProgramAccess(_tmp_11)
        if (_tmp_12 == null) {
          error("Expected NON-NULL 'mk.ebar.management.data.model.identification.UserIdProgramAccess', but it was NULL.")
        } else {
          _tmpUserIdProgramAccess = _tmp_12
        }
        _item = Pos(_tmpId,_tmpRestaurantId,_tmpName,_tmpDefaultInvoiceTitleId,_tmpIrOrderType,_tmpTaOrderType,_tmpCtOrderType,_tmpDeviceUUID,_tmpPrinterUrl,_tmpActive,_tmpFiscalPrinterUrl,_tmpSyncUrl,_tmpSyncNetwork,_tmpDefOrderType,_tmpWebOrders,_tmpTableOrders,_tmpMemOrders,_tmpWebMenu,_tmpUserIdProgramAccess)
        val _tmpIsDeleted: Boolean
        val _tmp_13: Int
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsDeleted)
        _tmpIsDeleted = _tmp_13 != 0
        _item.isDeleted = _tmpIsDeleted
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * The observable form of getByTerminalUUID, with the same null behaviour, re-run on every Pos
   * change.
   */
  public override fun getByTerminalUUIDLiveData(terminalUUID: String?): LiveData<List<Pos>> {
    val _sql: String = "SELECT * FROM Pos WHERE deviceUUID = ? AND _del = 0"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    // The query is bound once here, so the observed UUID cannot change for the lifetime of this
    // LiveData.
    if (terminalUUID == null) _statement.bindNull(1) else _statement.bindString(1, terminalUUID)
    return __db.invalidationTracker.createLiveData(arrayOf("Pos"), false, object :
        Callable<List<Pos>?> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<Pos>? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfRestaurantId: Int = getColumnIndexOrThrow(_cursor, "restaurantId")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfDefaultInvoiceTitleId: Int = getColumnIndexOrThrow(_cursor,
              "defaultInvoiceTitleId")
          val _cursorIndexOfIrOrderType: Int = getColumnIndexOrThrow(_cursor, "irOrderType")
          val _cursorIndexOfTaOrderType: Int = getColumnIndexOrThrow(_cursor, "taOrderType")
          val _cursorIndexOfCtOrderType: Int = getColumnIndexOrThrow(_cursor, "ctOrderType")
          val _cursorIndexOfDeviceUUID: Int = getColumnIndexOrThrow(_cursor, "deviceUUID")
          val _cursorIndexOfPrinterUrl: Int = getColumnIndexOrThrow(_cursor, "printerUrl")
          val _cursorIndexOfActive: Int = getColumnIndexOrThrow(_cursor, "active")
          val _cursorIndexOfFiscalPrinterUrl: Int = getColumnIndexOrThrow(_cursor,
              "fiscalPrinterUrl")
          val _cursorIndexOfSyncUrl: Int = getColumnIndexOrThrow(_cursor, "syncUrl")
          val _cursorIndexOfSyncNetwork: Int = getColumnIndexOrThrow(_cursor, "syncNetwork")
          val _cursorIndexOfDefOrderType: Int = getColumnIndexOrThrow(_cursor, "defOrderType")
          val _cursorIndexOfWebOrders: Int = getColumnIndexOrThrow(_cursor, "webOrders")
          val _cursorIndexOfTableOrders: Int = getColumnIndexOrThrow(_cursor, "tableOrders")
          val _cursorIndexOfMemOrders: Int = getColumnIndexOrThrow(_cursor, "memOrders")
          val _cursorIndexOfWebMenu: Int = getColumnIndexOrThrow(_cursor, "webMenu")
          val _cursorIndexOfUserIdProgramAccess: Int = getColumnIndexOrThrow(_cursor,
              "userIdProgramAccess")
          val _cursorIndexOfIsDeleted: Int = getColumnIndexOrThrow(_cursor, "_del")
          val _result: MutableList<Pos> = ArrayList<Pos>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Pos
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpRestaurantId: Long
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId)
            val _tmpName: Long
            _tmpName = _cursor.getLong(_cursorIndexOfName)
            val _tmpDefaultInvoiceTitleId: Long?
            if (_cursor.isNull(_cursorIndexOfDefaultInvoiceTitleId)) {
              _tmpDefaultInvoiceTitleId = null
            } else {
              _tmpDefaultInvoiceTitleId = _cursor.getLong(_cursorIndexOfDefaultInvoiceTitleId)
            }
            val _tmpIrOrderType: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIrOrderType)
            _tmpIrOrderType = _tmp != 0
            val _tmpTaOrderType: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfTaOrderType)
            _tmpTaOrderType = _tmp_1 != 0
            val _tmpCtOrderType: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfCtOrderType)
            _tmpCtOrderType = _tmp_2 != 0
            val _tmpDeviceUUID: String?
            if (_cursor.isNull(_cursorIndexOfDeviceUUID)) {
              _tmpDeviceUUID = null
            } else {
              _tmpDeviceUUID = _cursor.getString(_cursorIndexOfDeviceUUID)
            }
            val _tmpPrinterUrl: String?
            if (_cursor.isNull(_cursorIndexOfPrinterUrl)) {
              _tmpPrinterUrl = null
            } else {
              _tmpPrinterUrl = _cursor.getString(_cursorIndexOfPrinterUrl)
            }
            val _tmpActive: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfActive)
            _tmpActive = _tmp_3 != 0
            val _tmpFiscalPrinterUrl: String?
            if (_cursor.isNull(_cursorIndexOfFiscalPrinterUrl)) {
              _tmpFiscalPrinterUrl = null
            } else {
              _tmpFiscalPrinterUrl = _cursor.getString(_cursorIndexOfFiscalPrinterUrl)
            }
            val _tmpSyncUrl: String?
            if (_cursor.isNull(_cursorIndexOfSyncUrl)) {
              _tmpSyncUrl = null
            } else {
              _tmpSyncUrl = _cursor.getString(_cursorIndexOfSyncUrl)
            }
            val _tmpSyncNetwork: SyncNetworkType
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfSyncNetwork)
            _tmpSyncNetwork = EnumConverters.intToSyncNetworkType(_tmp_4)
            val _tmpDefOrderType: ReceiptOrderType?
            val _tmp_5: Int?
            if (_cursor.isNull(_cursorIndexOfDefOrderType)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfDefOrderType)
            }
            val _tmp_6: ReceiptOrderType?
            _tmp_6 = EnumConverters.integerToReceiptOrderType(_tmp_5)
            if (_tmp_6 == null) {
              error("Expected NON-NULL 'mk.ebar.management.data.model.ReceiptOrderType', but it was NULL.")
            } else {
              _tmpDefOrderType = _tmp_6
            }
            val _tmpWebOrders: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfWebOrders)
            _tmpWebOrders = _tmp_7 != 0
            val _tmpTableOrders: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfTableOrders)
            _tmpTableOrders = _tmp_8 != 0
            val _tmpMemOrders: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(_cursorIndexOfMemOrders)
            _tmpMemOrders = _tmp_9 != 0
            val _tmpWebMenu: Boolean
            val _tmp_10: Int
            _tmp_10 = _cursor.getInt(_cursorIndexOfWebMenu)
            _tmpWebMenu = _tmp_10 != 0
            val _tmpUserIdProgramAccess: UserIdProgramAccess
            val _tmp_11: Int?
            if (_cursor.isNull(_cursorIndexOfUserIdProgramAccess)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfUserIdProgramAccess)
            }
            val _tmp_12: UserIdProgramAccess?
            _tmp_12 = EnumConverters.integerToUserIdProgramAccess(_tmp_11)
            if (_tmp_12 == null) {
              error("Expected NON-NULL 'mk.ebar.management.data.model.identification.UserIdProgramAccess', but it was NULL.")
            } else {
              _tmpUserIdProgramAccess = _tmp_12
            }
            _item = Pos(_tmpId,_tmpRestaurantId,_tmpName,_tmpDefaultInvoiceTitleId,_tmpIrOrderType,_tmpTaOrderType,_tmpCtOrderType,_tmpDeviceUUID,_tmpPrinterUrl,_tmpActive,_tmpFiscalPrinterUrl,_tmpSyncUrl,_tmpSyncNetwork,_tmpDefOrderType,_tmpWebOrders,_tmpTableOrders,_tmpMemOrders,_tmpWebMenu,_tmpUserIdProgramAccess)
            val _tmpIsDeleted: Boolean
            val _tmp_13: Int
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsDeleted)
            _tmpIsDeleted = _tmp_13 != 0
            _item.isDeleted = _tmpIsDeleted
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
   * Runs synchronously and returns a plain List holding the ids of undeleted rows with the given
   * device UUID.
   */
  public override fun getIdsByTerminalUUIDLiveData(terminalUUID: String): List<Long> {
    val _sql: String = "SELECT id FROM Pos WHERE deviceUUID = ? AND _del = 0"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    // The UUID parameter is non-null here, so it is always bound as text.
    _statement.bindString(1, terminalUUID)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      val _result: MutableList<Long> = ArrayList<Long>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: Long
        // Only the id column is selected, so it is read from position 0.
        _item = _cursor.getLong(0)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Observes one Pos by id and emits null when the row is missing or soft-deleted, so observers
   * see a deletion as null.
   */
  public override fun getByIdLiveData(id: Long): LiveData<Pos> {
    // There is no LIMIT here; moveToFirst below reads only the first row.
    val _sql: String = "SELECT * FROM Pos WHERE Pos.id = ? AND _del = 0"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindLong(1, id)
    return __db.invalidationTracker.createLiveData(arrayOf("Pos"), false, object :
        Callable<Pos?> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): Pos? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfRestaurantId: Int = getColumnIndexOrThrow(_cursor, "restaurantId")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfDefaultInvoiceTitleId: Int = getColumnIndexOrThrow(_cursor,
              "defaultInvoiceTitleId")
          val _cursorIndexOfIrOrderType: Int = getColumnIndexOrThrow(_cursor, "irOrderType")
          val _cursorIndexOfTaOrderType: Int = getColumnIndexOrThrow(_cursor, "taOrderType")
          val _cursorIndexOfCtOrderType: Int = getColumnIndexOrThrow(_cursor, "ctOrderType")
          val _cursorIndexOfDeviceUUID: Int = getColumnIndexOrThrow(_cursor, "deviceUUID")
          val _cursorIndexOfPrinterUrl: Int = getColumnIndexOrThrow(_cursor, "printerUrl")
          val _cursorIndexOfActive: Int = getColumnIndexOrThrow(_cursor, "active")
          val _cursorIndexOfFiscalPrinterUrl: Int = getColumnIndexOrThrow(_cursor,
              "fiscalPrinterUrl")
          val _cursorIndexOfSyncUrl: Int = getColumnIndexOrThrow(_cursor, "syncUrl")
          val _cursorIndexOfSyncNetwork: Int = getColumnIndexOrThrow(_cursor, "syncNetwork")
          val _cursorIndexOfDefOrderType: Int = getColumnIndexOrThrow(_cursor, "defOrderType")
          val _cursorIndexOfWebOrders: Int = getColumnIndexOrThrow(_cursor, "webOrders")
          val _cursorIndexOfTableOrders: Int = getColumnIndexOrThrow(_cursor, "tableOrders")
          val _cursorIndexOfMemOrders: Int = getColumnIndexOrThrow(_cursor, "memOrders")
          val _cursorIndexOfWebMenu: Int = getColumnIndexOrThrow(_cursor, "webMenu")
          val _cursorIndexOfUserIdProgramAccess: Int = getColumnIndexOrThrow(_cursor,
              "userIdProgramAccess")
          val _cursorIndexOfIsDeleted: Int = getColumnIndexOrThrow(_cursor, "_del")
          // Stays null when the cursor is empty, and that null is emitted as a normal value.
          val _result: Pos?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpRestaurantId: Long
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId)
            val _tmpName: Long
            _tmpName = _cursor.getLong(_cursorIndexOfName)
            val _tmpDefaultInvoiceTitleId: Long?
            if (_cursor.isNull(_cursorIndexOfDefaultInvoiceTitleId)) {
              _tmpDefaultInvoiceTitleId = null
            } else {
              _tmpDefaultInvoiceTitleId = _cursor.getLong(_cursorIndexOfDefaultInvoiceTitleId)
            }
            val _tmpIrOrderType: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIrOrderType)
            _tmpIrOrderType = _tmp != 0
            val _tmpTaOrderType: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfTaOrderType)
            _tmpTaOrderType = _tmp_1 != 0
            val _tmpCtOrderType: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfCtOrderType)
            _tmpCtOrderType = _tmp_2 != 0
            val _tmpDeviceUUID: String?
            if (_cursor.isNull(_cursorIndexOfDeviceUUID)) {
              _tmpDeviceUUID = null
            } else {
              _tmpDeviceUUID = _cursor.getString(_cursorIndexOfDeviceUUID)
            }
            val _tmpPrinterUrl: String?
            if (_cursor.isNull(_cursorIndexOfPrinterUrl)) {
              _tmpPrinterUrl = null
            } else {
              _tmpPrinterUrl = _cursor.getString(_cursorIndexOfPrinterUrl)
            }
            val _tmpActive: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfActive)
            _tmpActive = _tmp_3 != 0
            val _tmpFiscalPrinterUrl: String?
            if (_cursor.isNull(_cursorIndexOfFiscalPrinterUrl)) {
              _tmpFiscalPrinterUrl = null
            } else {
              _tmpFiscalPrinterUrl = _cursor.getString(_cursorIndexOfFiscalPrinterUrl)
            }
            val _tmpSyncUrl: String?
            if (_cursor.isNull(_cursorIndexOfSyncUrl)) {
              _tmpSyncUrl = null
            } else {
              _tmpSyncUrl = _cursor.getString(_cursorIndexOfSyncUrl)
            }
            val _tmpSyncNetwork: SyncNetworkType
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfSyncNetwork)
            _tmpSyncNetwork = EnumConverters.intToSyncNetworkType(_tmp_4)
            val _tmpDefOrderType: ReceiptOrderType?
            val _tmp_5: Int?
            if (_cursor.isNull(_cursorIndexOfDefOrderType)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfDefOrderType)
            }
            val _tmp_6: ReceiptOrderType?
            _tmp_6 = EnumConverters.integerToReceiptOrderType(_tmp_5)
            if (_tmp_6 == null) {
              error("Expected NON-NULL 'mk.ebar.management.data.model.ReceiptOrderType', but it was NULL.")
            } else {
              _tmpDefOrderType = _tmp_6
            }
            val _tmpWebOrders: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfWebOrders)
            _tmpWebOrders = _tmp_7 != 0
            val _tmpTableOrders: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfTableOrders)
            _tmpTableOrders = _tmp_8 != 0
            val _tmpMemOrders: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(_cursorIndexOfMemOrders)
            _tmpMemOrders = _tmp_9 != 0
            val _tmpWebMenu: Boolean
            val _tmp_10: Int
            _tmp_10 = _cursor.getInt(_cursorIndexOfWebMenu)
            _tmpWebMenu = _tmp_10 != 0
            val _tmpUserIdProgramAccess: UserIdProgramAccess
            val _tmp_11: Int?
            if (_cursor.isNull(_cursorIndexOfUserIdProgramAccess)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfUserIdProgramAccess)
            }
            val _tmp_12: UserIdProgramAccess?
            _tmp_12 = EnumConverters.integerToUserIdProgramAccess(_tmp_11)
            if (_tmp_12 == null) {
              error("Expected NON-NULL 'mk.ebar.management.data.model.identification.UserIdProgramAccess', but it was NULL.")
            } else {
              _tmpUserIdProgramAccess = _tmp_12
            }
            _result = Pos(_tmpId,_tmpRestaurantId,_tmpName,_tmpDefaultInvoiceTitleId,_tmpIrOrderType,_tmpTaOrderType,_tmpCtOrderType,_tmpDeviceUUID,_tmpPrinterUrl,_tmpActive,_tmpFiscalPrinterUrl,_tmpSyncUrl,_tmpSyncNetwork,_tmpDefOrderType,_tmpWebOrders,_tmpTableOrders,_tmpMemOrders,_tmpWebMenu,_tmpUserIdProgramAccess)
            val _tmpIsDeleted: Boolean
            val _tmp_13: Int
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsDeleted)
            _tmpIsDeleted = _tmp_13 != 0
            _result.isDeleted = _tmpIsDeleted
          } else {
            // null is an ordinary emission here, whereas the Single methods fail instead.
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Finds the Pos that a restaurant table points at, given the table's id and joining through
   * RestaurantTable.posId.
   */
  public override fun getForTableSingle(id: Long): Single<Pos> {
    // WHERE RT.id = ? discards Pos rows without that table. No _del filter applies, so a
    // soft-deleted Pos is still returned.
    val _sql: String =
        "SELECT P.* FROM Pos P LEFT JOIN RestaurantTable RT ON P.id = RT.posId WHERE RT.id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindLong(1, id)
    return RxRoom.createSingle(object : Callable<Pos> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): Pos {
        // The join runs on each subscription, so a table that is reassigned in the meantime yields
        // its new Pos.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfRestaurantId: Int = getColumnIndexOrThrow(_cursor, "restaurantId")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfDefaultInvoiceTitleId: Int = getColumnIndexOrThrow(_cursor,
              "defaultInvoiceTitleId")
          val _cursorIndexOfIrOrderType: Int = getColumnIndexOrThrow(_cursor, "irOrderType")
          val _cursorIndexOfTaOrderType: Int = getColumnIndexOrThrow(_cursor, "taOrderType")
          val _cursorIndexOfCtOrderType: Int = getColumnIndexOrThrow(_cursor, "ctOrderType")
          val _cursorIndexOfDeviceUUID: Int = getColumnIndexOrThrow(_cursor, "deviceUUID")
          val _cursorIndexOfPrinterUrl: Int = getColumnIndexOrThrow(_cursor, "printerUrl")
          val _cursorIndexOfActive: Int = getColumnIndexOrThrow(_cursor, "active")
          val _cursorIndexOfFiscalPrinterUrl: Int = getColumnIndexOrThrow(_cursor,
              "fiscalPrinterUrl")
          val _cursorIndexOfSyncUrl: Int = getColumnIndexOrThrow(_cursor, "syncUrl")
          val _cursorIndexOfSyncNetwork: Int = getColumnIndexOrThrow(_cursor, "syncNetwork")
          val _cursorIndexOfDefOrderType: Int = getColumnIndexOrThrow(_cursor, "defOrderType")
          val _cursorIndexOfWebOrders: Int = getColumnIndexOrThrow(_cursor, "webOrders")
          val _cursorIndexOfTableOrders: Int = getColumnIndexOrThrow(_cursor, "tableOrders")
          val _cursorIndexOfMemOrders: Int = getColumnIndexOrThrow(_cursor, "memOrders")
          val _cursorIndexOfWebMenu: Int = getColumnIndexOrThrow(_cursor, "webMenu")
          val _cursorIndexOfUserIdProgramAccess: Int = getColumnIndexOrThrow(_cursor,
              "userIdProgramAccess")
          val _cursorIndexOfIsDeleted: Int = getColumnIndexOrThrow(_cursor, "_del")
          val _result: Pos?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpRestaurantId: Long
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId)
            val _tmpName: Long
            _tmpName = _cursor.getLong(_cursorIndexOfName)
            val _tmpDefaultInvoiceTitleId: Long?
            if (_cursor.isNull(_cursorIndexOfDefaultInvoiceTitleId)) {
              _tmpDefaultInvoiceTitleId = null
            } else {
              _tmpDefaultInvoiceTitleId = _cursor.getLong(_cursorIndexOfDefaultInvoiceTitleId)
            }
            val _tmpIrOrderType: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIrOrderType)
            _tmpIrOrderType = _tmp != 0
            val _tmpTaOrderType: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfTaOrderType)
            _tmpTaOrderType = _tmp_1 != 0
            val _tmpCtOrderType: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfCtOrderType)
            _tmpCtOrderType = _tmp_2 != 0
            val _tmpDeviceUUID: String?
            if (_cursor.isNull(_cursorIndexOfDeviceUUID)) {
              _tmpDeviceUUID = null
            } else {
              _tmpDeviceUUID = _cursor.getString(_cursorIndexOfDeviceUUID)
            }
            val _tmpPrinterUrl: String?
            if (_cursor.isNull(_cursorIndexOfPrinterUrl)) {
              _tmpPrinterUrl = null
            } else {
              _tmpPrinterUrl = _cursor.getString(_cursorIndexOfPrinterUrl)
            }
            val _tmpActive: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfActive)
            _tmpActive = _tmp_3 != 0
            val _tmpFiscalPrinterUrl: String?
            if (_cursor.isNull(_cursorIndexOfFiscalPrinterUrl)) {
              _tmpFiscalPrinterUrl = null
            } else {
              _tmpFiscalPrinterUrl = _cursor.getString(_cursorIndexOfFiscalPrinterUrl)
            }
            val _tmpSyncUrl: String?
            if (_cursor.isNull(_cursorIndexOfSyncUrl)) {
              _tmpSyncUrl = null
            } else {
              _tmpSyncUrl = _cursor.getString(_cursorIndexOfSyncUrl)
            }
            val _tmpSyncNetwork: SyncNetworkType
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfSyncNetwork)
            _tmpSyncNetwork = EnumConverters.intToSyncNetworkType(_tmp_4)
            val _tmpDefOrderType: ReceiptOrderType?
            val _tmp_5: Int?
            if (_cursor.isNull(_cursorIndexOfDefOrderType)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfDefOrderType)
            }
            val _tmp_6: ReceiptOrderType?
            _tmp_6 = EnumConverters.integerToReceiptOrderType(_tmp_5)
            if (_tmp_6 == null) {
              error("Expected NON-NULL 'mk.ebar.management.data.model.ReceiptOrderType', but it was NULL.")
            } else {
              _tmpDefOrderType = _tmp_6
            }
            val _tmpWebOrders: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfWebOrders)
            _tmpWebOrders = _tmp_7 != 0
            val _tmpTableOrders: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfTableOrders)
            _tmpTableOrders = _tmp_8 != 0
            val _tmpMemOrders: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(_cursorIndexOfMemOrders)
            _tmpMemOrders = _tmp_9 != 0
            val _tmpWebMenu: Boolean
            val _tmp_10: Int
            _tmp_10 = _cursor.getInt(_cursorIndexOfWebMenu)
            _tmpWebMenu = _tmp_10 != 0
            val _tmpUserIdProgramAccess: UserIdProgramAccess
            val _tmp_11: Int?
            if (_cursor.isNull(_cursorIndexOfUserIdProgramAccess)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfUserIdProgramAccess)
            }
            val _tmp_12: UserIdProgramAccess?
            _tmp_12 = EnumConverters.integerToUserIdProgramAccess(_tmp_11)
            if (_tmp_12 == null) {
              error("Expected NON-NULL 'mk.ebar.management.data.model.identification.UserIdProgramAccess', but it was NULL.")
            } else {
              _tmpUserIdProgramAccess = _tmp_12
            }
            _result = Pos(_tmpId,_tmpRestaurantId,_tmpName,_tmpDefaultInvoiceTitleId,_tmpIrOrderType,_tmpTaOrderType,_tmpCtOrderType,_tmpDeviceUUID,_tmpPrinterUrl,_tmpActive,_tmpFiscalPrinterUrl,_tmpSyncUrl,_tmpSyncNetwork,_tmpDefOrderType,_tmpWebOrders,_tmpTableOrders,_tmpMemOrders,_tmpWebMenu,_tmpUserIdProgramAccess)
            val _tmpIsDeleted: Boolean
            val _tmp_13: Int
            _tmp_13 = _cursor.getInt(_cursorIndexOfIsDeleted)
            _tmpIsDeleted = _tmp_13 != 0
            _result.isDeleted = _tmpIsDeleted
          } else {
            _result = null
          }
          // Reached when no table has that id, or when its posId matches no Pos row.
          if (_result == null) {
            throw EmptyResultSetException("Query returned empty result set: ${_statement.sql}")
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Tells whether any Pos row, deleted or not, carries this device UUID.
   */
  public override fun isMainTerminal(deviceUUID: String?): Boolean {
    // COUNT(*) returns exactly one row, and the comparison turns it into 1 or 0. Three matching
    // rows give 3 > 0, which is 1.
    val _sql: String = "SELECT COUNT(*) > 0 FROM Pos WHERE deviceUUID = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    // A null UUID is compared with =, matches nothing, and so yields false.
    if (deviceUUID == null) _statement.bindNull(1) else _statement.bindString(1, deviceUUID)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      val _result: Boolean
      if (_cursor.moveToFirst()) {
        val _tmp: Int
        _tmp = _cursor.getInt(0)
        _result = _tmp != 0
      } else {
        // Covers an empty cursor; the aggregate normally supplies a row.
        _result = false
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * A deferred check that the row with this id carries this device UUID. It emits true or false.
   */
  public override fun isMainTerminalSingle(id: Long, deviceUUID: String?): Single<Boolean> {
    val _sql: String = "SELECT COUNT(*) > 0 FROM Pos WHERE deviceUUID = ? AND id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    // Both parameters are bound in SQL order: the UUID first and the id second.
    if (deviceUUID == null) _statement.bindNull(1) else _statement.bindString(1, deviceUUID)
    _statement.bindLong(2, id)
    return RxRoom.createSingle(object : Callable<Boolean> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _result: Boolean?
          if (_cursor.moveToFirst()) {
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            // The comparison over a count is never NULL, so the value here is 1 or 0.
            if (_tmp == null) {
              _result = null
            } else {
              _result = _tmp != 0
            }
          } else {
            _result = null
          }
          // The error path for a missing row or a NULL value. With a single COUNT row, a
          // subscriber normally receives true or false.
          if (_result == null) {
            throw EmptyResultSetException("Query returned empty result set: ${_statement.sql}")
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * The blocking version of the id-and-UUID check. An empty cursor would give false here instead
   * of an error.
   */
  public override fun isMainTerminal(id: Long, deviceUUID: String?): Boolean {
    val _sql: String = "SELECT COUNT(*) > 0 FROM Pos WHERE deviceUUID = ? AND id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    if (deviceUUID == null) _statement.bindNull(1) else _statement.bindString(1, deviceUUID)
    _statement.bindLong(2, id)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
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
      _statement.release()
    }
  }

  /**
   * Returns the stored default order type for one id. It throws IllegalStateException both when no
   * row exists and when the value cannot be converted to a non-null type.
   */
  public override fun getDefaultOrderType(id: Long): ReceiptOrderType {
    val _sql: String = "SELECT defOrderType FROM Pos WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindLong(1, id)
    __db.assertNotSuspendingTransaction()
    // Runs synchronously; only column 0 of the first row is used.
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      val _result: ReceiptOrderType?
      if (_cursor.moveToFirst()) {
        val _tmp: Int?
        if (_cursor.isNull(0)) {
          _tmp = null
        } else {
          _tmp = _cursor.getInt(0)
        }
        val _tmp_1: ReceiptOrderType?
        _tmp_1 = EnumConverters.integerToReceiptOrderType(_tmp)
        // A NULL column, or any number the converter maps to null, stops here with an error.
        if (_tmp_1 == null) {
          error("Expected NON-NULL 'mk.ebar.management.data.model.ReceiptOrderType', but it was NULL.")
        } else {
          _result = _tmp_1
        }
      } else {
        _result = null
      }
      // An absent row also fails, because the return type is non-null.
      return _result ?: error("The query result was empty, but expected a single row to return a NON-NULL object of type <ReceiptOrderType>.")
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Reports SQLite's changes(): the number of rows changed by the most recent completed INSERT,
   * UPDATE or DELETE on the connection that runs this query.
   */
  public override fun getChanges(): Int {
    // The function takes no arguments, so the pooled query is acquired with zero bindings.
    val _sql: String = "SELECT changes()"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      val _result: Int
      if (_cursor.moveToFirst()) {
        // changes() always produces one row, so this reads the count directly.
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
   * Runs a query built by the caller and returns the first column of its first row as a Long, or 0
   * when there are no rows.
   */
  public override fun rawGetQuery(rawQuery: SupportSQLiteQuery): Long {
    __db.assertNotSuspendingTransaction()
    // The caller's query is used as given; no pooled statement is acquired, so nothing needs
    // releasing.
    val _cursor: Cursor = query(__db, rawQuery, false)
    try {
      val _result: Long
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0)
      } else {
        // An empty result cannot be told apart from a stored 0.
        _result = 0L
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * The same pattern with the first column read as an integer: nonzero is true, and no rows gives
   * false.
   */
  public override fun rawGetQueryBool(rawQuery: SupportSQLiteQuery): Boolean {
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, rawQuery, false)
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
   * Returns the first column of the first row as text, or null when the query yields no rows.
   */
  public override fun rawGetQueryString(rawQuery: SupportSQLiteQuery): String? {
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, rawQuery, false)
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
   * Runs a statement built by the caller through a cursor and returns the first column of the
   * first row as an Int, or 0 when no row comes back. The caller supplies the SQL and its
   * bindings.
   */
  public override fun rawSetQuery(rawQuery: SupportSQLiteQuery): Int {
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, rawQuery, false)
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
   * Sets name for one id. Binding follows the SQL, so name goes to ?1 and id to ?2, the reverse of
   * the parameter order.
   */
  public override fun updateName(id: Long, name: Long) {
    __db.assertNotSuspendingTransaction()
    // Borrows the shared compiled statement, which must be handed back through release in the
    // outer finally.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateName.acquire()
    _stmt.bindLong(1, name)
    _stmt.bindLong(2, id)
    // The outer try makes sure the statement is released even if the transaction throws.
    try {
      __db.beginTransaction()
      try {
        // executeUpdateDelete returns the changed-row count, which this method discards, so an id
        // with no row goes unreported.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      // Returns the statement so the next call can reuse it.
      __preparedStmtOfUpdateName.release(_stmt)
    }
  }

  /**
   * Writes a sync URL only when both the id and the device UUID match. A null terminalUUID matches
   * no row, so nothing changes.
   */
  public override fun updateSyncUrl(
    id: Long,
    terminalUUID: String?,
    syncUrl: String?,
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateSyncUrl.acquire()
    // A null syncUrl clears the column to NULL.
    if (syncUrl == null) {
      _stmt.bindNull(1)
    } else {
      _stmt.bindString(1, syncUrl)
    }
    _stmt.bindLong(2, id)
    // The UUID goes to ?3, after the id at ?2, following the SQL.
    if (terminalUUID == null) _stmt.bindNull(3) else _stmt.bindString(3, terminalUUID)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateSyncUrl.release(_stmt)
    }
  }

  /**
   * Stores a new default order type for one id, converting the enum to its stored integer first.
   */
  public override fun updateOrderType(id: Long, type: ReceiptOrderType) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateOrderType.acquire()
    // A null conversion result binds NULL, which the read methods then reject when they map the
    // row.
    val _tmp: Int? = EnumConverters.receiptOrderTypeToInteger(type)
    if (_tmp == null) {
      _stmt.bindNull(1)
    } else {
      _stmt.bindLong(1, _tmp.toLong())
    }
    _stmt.bindLong(2, id)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateOrderType.release(_stmt)
    }
  }

  /**
   * Sets the irOrderType flag for one id, storing 1 for enabled and 0 for disabled.
   */
  public override fun updateOrderTypeIrEnabled(id: Long, enabled: Boolean) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateOrderTypeIrEnabled.acquire()
    val _tmp: Int = if (enabled) 1 else 0
    _stmt.bindLong(1, _tmp.toLong())
    _stmt.bindLong(2, id)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateOrderTypeIrEnabled.release(_stmt)
    }
  }

  /**
   * Sets the taOrderType flag in the same way, in its own short transaction.
   */
  public override fun updateOrderTypeTaEnabled(id: Long, enabled: Boolean) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateOrderTypeTaEnabled.acquire()
    val _tmp: Int = if (enabled) 1 else 0
    _stmt.bindLong(1, _tmp.toLong())
    _stmt.bindLong(2, id)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateOrderTypeTaEnabled.release(_stmt)
    }
  }

  /**
   * Sets the ctOrderType flag in the same way; none of the three flag updates touches the others.
   */
  public override fun updateOrderTypeCtEnabled(id: Long, enabled: Boolean) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateOrderTypeCtEnabled.acquire()
    val _tmp: Int = if (enabled) 1 else 0
    _stmt.bindLong(1, _tmp.toLong())
    _stmt.bindLong(2, id)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateOrderTypeCtEnabled.release(_stmt)
    }
  }

  /**
   * Replaces printerUrl for one id; passing null clears it.
   */
  public override fun updateMarkerPrinter(id: Long, printerUrl: String?) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateMarkerPrinter.acquire()
    if (printerUrl == null) {
      _stmt.bindNull(1)
    } else {
      _stmt.bindString(1, printerUrl)
    }
    _stmt.bindLong(2, id)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateMarkerPrinter.release(_stmt)
    }
  }

  /**
   * Replaces fiscalPrinterUrl for one id; passing null clears it.
   */
  public override fun updateFiscalPrinter(id: Long, fiscalPrinterUrl: String?) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateFiscalPrinter.acquire()
    if (fiscalPrinterUrl == null) {
      _stmt.bindNull(1)
    } else {
      _stmt.bindString(1, fiscalPrinterUrl)
    }
    _stmt.bindLong(2, id)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateFiscalPrinter.release(_stmt)
    }
  }

  /**
   * Overwrites all four connection fields of one row at once. Any argument passed as null clears
   * that column, so a caller that wants to keep a value must pass it back in.
   */
  public override fun updateSetUp(
    id: Long,
    deviceUUID: String?,
    fiscalPrinterUrl: String?,
    printerUrl: String?,
    syncUrl: String?,
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateSetUp.acquire()
    if (deviceUUID == null) {
      _stmt.bindNull(1)
    } else {
      _stmt.bindString(1, deviceUUID)
    }
    if (fiscalPrinterUrl == null) {
      _stmt.bindNull(2)
    } else {
      _stmt.bindString(2, fiscalPrinterUrl)
    }
    if (printerUrl == null) {
      _stmt.bindNull(3)
    } else {
      _stmt.bindString(3, printerUrl)
    }
    if (syncUrl == null) {
      _stmt.bindNull(4)
    } else {
      _stmt.bindString(4, syncUrl)
    }
    // id goes last, as ?5, matching the WHERE clause.
    _stmt.bindLong(5, id)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateSetUp.release(_stmt)
    }
  }

  /**
   * Removes the row for this id outright, in its own transaction. An id with no row changes
   * nothing.
   */
  public override fun delete(id: Long) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDelete.acquire()
    _stmt.bindLong(1, id)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt)
    }
  }

  /**
   * Collects the distinct receipt ids of the given orders from the Order table. An order id with
   * no row adds nothing.
   */
  public override fun getReceiptIdsByOrderIds(ids: List<Long>): List<Long> {
    // Order is back-quoted because ORDER is an SQL keyword; without the quotes the statement would
    // not parse.
    val _stringBuilder: StringBuilder =
        StringBuilder("SELECT DISTINCT O.receiptId FROM `Order` O WHERE O.id IN (")
    val _inputSize: Int = ids.size
    // Placeholders are built as in getByIds: ids [3, 4, 5] give "IN (?,?,?)".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: Long in ids) {
      _statement.bindLong(_argIndex, _item)
      _argIndex++
    }
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      val _result: MutableList<Long> = ArrayList<Long>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item_1: Long
        // Reads column 0. Because of DISTINCT, orders 3 and 4 on receipt 10 yield a single 10.
        _item_1 = _cursor.getLong(0)
        _result.add(_item_1)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Runs the interface's default insertOrUpdateRecursive body inside one transaction, so its
   * writes commit together or are all rolled back if it throws.
   */
  public override fun insertOrUpdateRecursive(database: AppDatabase, item: OrderItem) {
    __db.beginTransaction()
    try {
      // super calls the PosDao default implementation; this override only adds the transaction
      // around it.
      super.insertOrUpdateRecursive(database, item)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Wraps insertOrUpdateOrder in a transaction the same way. Unlike most methods here, neither
   * wrapper checks for a suspending transaction first.
   */
  public override fun insertOrUpdateOrder(
    context: Context,
    database: AppDatabase,
    order: Order,
  ) {
    __db.beginTransaction()
    try {
      // If the default body throws, setTransactionSuccessful is skipped and endTransaction rolls
      // back everything it wrote.
      super.insertOrUpdateOrder(context, database, order)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public companion object {
    /**
     * Returns an empty list, so the database has no provided converter instances to supply for
     * this DAO.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }

  /**
   * Delegates to the receipt DAO of the same database. The cast throws ClassCastException if the
   * database given to the constructor is not an AppDatabase.
   */
  public override fun getPosSingle(receiptId: Long): Single<Pos> = (__db as AppDatabase).receiptDao().getPosSingle(receiptId)
}
