/*
 * Stores and reads ReceiptPayment rows in SQLite through Room, on the RoomDatabase passed to the
 * constructor. The constructor builds four entity adapters and two shared UPDATE statements. The
 * adapters bind the same eleven columns in the same order and differ only in their conflict
 * clause: IGNORE, ABORT or REPLACE for inserts, and IGNORE for the update. Each write method runs
 * its single statement inside its own begin, success and end transaction, so a throw rolls it
 * back. The fixed-SQL reads acquire a RoomSQLiteQuery, bind arguments, walk the cursor and release
 * both in finally. Payments are split by the applied column: rows with applied = 0 come back as
 * ReceiptPayment entities, and rows with applied > 0 come back as CreditPayment rows joined with
 * customer and commissioner data.
 */
package mk.ebar.management.data.model;

import kotlin.collections.CollectionsKt;
import app.database.EnumConverters;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ReceiptPaymentDao_Impl implements ReceiptPaymentDao {
  /**
   * Every adapter, shared statement and query in this class runs on this database, along with
   * every transaction.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR IGNORE adapter, used by both insertOrIgnore overloads. A row that conflicts with an
   * existing key is skipped instead of failing, and its returned row id is -1.
   */
  private final EntityInsertionAdapter<ReceiptPayment> __insertionAdapterOfReceiptPayment;

  /**
   * INSERT OR ABORT adapter, used only by insert. A conflicting row makes the statement throw, so
   * the caller's transaction ends without being marked successful.
   */
  private final EntityInsertionAdapter<ReceiptPayment> __insertionAdapterOfReceiptPayment_1;

  /**
   * INSERT OR REPLACE adapter, used by both insertOrReplace overloads. A conflicting row is
   * deleted and the new row is written in its place.
   */
  private final EntityInsertionAdapter<ReceiptPayment> __insertionAdapterOfReceiptPayment_2;

  /**
   * UPDATE OR IGNORE adapter behind both updateOrIgnore overloads. It locates the row by the
   * entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<ReceiptPayment> __updateAdapterOfReceiptPayment;

  /**
   * Compiled once and reused. acquire hands out the statement and release returns it, so each use
   * must pair the two calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetApplied;

  private final SharedSQLiteStatement __preparedStmtOfTransfer;

  public ReceiptPaymentDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReceiptPayment = new EntityInsertionAdapter<ReceiptPayment>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `ReceiptPayment` (`id`,`receiptId`,`employeeId`,`identificationId`,`type`,`amount`,`applied`,`created`,`updated`,`comment`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ReceiptPayment entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getReceiptId());
        statement.bindLong(3, entity.getEmployeeId());
        // A null identificationId is stored as SQL NULL, and getNotAppliedByReceiptId reads it
        // back as null.
        if (entity.getIdentificationId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getIdentificationId());
        }
        // The type is stored as the number from EnumConverters.receiptPaymentTypeToByte.
        // getNotAppliedByReceiptId reads it back as an index into ReceiptPaymentType.getEntries().
        statement.bindLong(5, EnumConverters.receiptPaymentTypeToByte(entity.getType()));
        statement.bindDouble(6, entity.getAmount());
        statement.bindLong(7, entity.getApplied());
        statement.bindLong(8, entity.getCreated());
        statement.bindLong(9, entity.getUpdated());
        statement.bindString(10, entity.getComment());
        // The deleted flag is stored as 1 or 0. The reader tests for != 0, so any nonzero value
        // reads as deleted.
        statement.bindLong(11, entity.isDeleted() ? 1L : 0L);
      }
    };
    this.__insertionAdapterOfReceiptPayment_1 = new EntityInsertionAdapter<ReceiptPayment>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ReceiptPayment` (`id`,`receiptId`,`employeeId`,`identificationId`,`type`,`amount`,`applied`,`created`,`updated`,`comment`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ReceiptPayment entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getReceiptId());
        statement.bindLong(3, entity.getEmployeeId());
        if (entity.getIdentificationId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getIdentificationId());
        }
        statement.bindLong(5, EnumConverters.receiptPaymentTypeToByte(entity.getType()));
        statement.bindDouble(6, entity.getAmount());
        statement.bindLong(7, entity.getApplied());
        statement.bindLong(8, entity.getCreated());
        statement.bindLong(9, entity.getUpdated());
        statement.bindString(10, entity.getComment());
        statement.bindLong(11, entity.isDeleted() ? 1L : 0L);
      }
    };
    this.__insertionAdapterOfReceiptPayment_2 = new EntityInsertionAdapter<ReceiptPayment>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ReceiptPayment` (`id`,`receiptId`,`employeeId`,`identificationId`,`type`,`amount`,`applied`,`created`,`updated`,`comment`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ReceiptPayment entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getReceiptId());
        statement.bindLong(3, entity.getEmployeeId());
        if (entity.getIdentificationId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getIdentificationId());
        }
        statement.bindLong(5, EnumConverters.receiptPaymentTypeToByte(entity.getType()));
        statement.bindDouble(6, entity.getAmount());
        statement.bindLong(7, entity.getApplied());
        statement.bindLong(8, entity.getCreated());
        statement.bindLong(9, entity.getUpdated());
        statement.bindString(10, entity.getComment());
        statement.bindLong(11, entity.isDeleted() ? 1L : 0L);
      }
    };
    this.__updateAdapterOfReceiptPayment = new EntityDeletionOrUpdateAdapter<ReceiptPayment>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `ReceiptPayment` SET `id` = ?,`receiptId` = ?,`employeeId` = ?,`identificationId` = ?,`type` = ?,`amount` = ?,`applied` = ?,`created` = ?,`updated` = ?,`comment` = ?,`_del` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ReceiptPayment entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getReceiptId());
        statement.bindLong(3, entity.getEmployeeId());
        if (entity.getIdentificationId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getIdentificationId());
        }
        statement.bindLong(5, EnumConverters.receiptPaymentTypeToByte(entity.getType()));
        statement.bindDouble(6, entity.getAmount());
        statement.bindLong(7, entity.getApplied());
        statement.bindLong(8, entity.getCreated());
        statement.bindLong(9, entity.getUpdated());
        statement.bindString(10, entity.getComment());
        statement.bindLong(11, entity.isDeleted() ? 1L : 0L);
        // The 12th placeholder repeats the id for the WHERE clause, so the id column is set to its
        // own value. An entity whose id has no row changes nothing and counts 0.
        statement.bindLong(12, entity.getId());
      }
    };
    this.__preparedStmtOfSetApplied = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new applied value and the second is the row id. setApplied
        // binds them in that order.
        final String _query = "UPDATE ReceiptPayment SET applied = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfTransfer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the receipt that receives the rows and the second is the
        // receipt they leave. Every row of the source receipt moves, not just one.
        final String _query = "UPDATE ReceiptPayment SET receiptId = ? WHERE receiptId = ?";
        return _query;
      }
    };
  }

  /**
   * No converter classes are listed. EnumConverters is only called statically, so Room does not
   * need an instance of it.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public int getChanges() {
    // SQLite's changes() gives the number of rows changed by the most recent INSERT, UPDATE or
    // DELETE on the connection that runs this query. If no row comes back, the result falls back
    // to 0.
    final String _sql = "SELECT changes()";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is created here by RoomSQLiteQuery.a, so it is released here after the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public void setApplied(final long id, final long amount) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens. Each call rebinds both placeholders, so
    // values left from an earlier use are overwritten.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetApplied.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, amount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    // __db.setTransactionSuccessful() is reached only when the update did not throw, and __db.endTransaction() runs on every path. The
    // statement is handed back through release in the outer finally, even on failure.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetApplied.release(_stmt);
    }
  }

  @Override
  public void transfer(final long src, final long dst) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfTransfer.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, dst);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, src);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfTransfer.release(_stmt);
    }
  }

  @Override
  public Double getCashPaid(final long receiptId, final ReceiptPaymentType type) {
    final String _sql = "SELECT SUM(RP.amount) FROM ReceiptPayment RP WHERE RP.receiptId = ? AND RP.type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, receiptId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, EnumConverters.receiptPaymentTypeToByte(type));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final Double _result;
      if (_cursor.moveToFirst()) {
        final Double _tmp;
        // SUM over zero matching rows yields one row holding NULL, so a receipt with no payments
        // of this type returns null rather than 0.0. Callers must handle null.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CreditPayment> getCreditPaymentsByReceiptId(final long receiptId,
      final ReceiptPaymentType type) {
    // Only rows with applied > 0 are returned, the complement of getNotAppliedByReceiptId, so a
    // negative applied value appears in neither. The LEFT JOINs keep a payment that has no
    // IdentificationUser, Profile or Restaurant match, leaving customerUserId, commissionerId and
    // customerName NULL. IFNULL turns a missing restaurant name into 0. A payment is repeated once
    // for each IdentificationUser row that shares its identificationId.
    final String _sql = "SELECT `id`, `employeeId`, `identificationId`, `amount`, `comment`, `customerUserId`, `commissionerId`, `customerName`, `commissionerNameId` FROM (SELECT RP.*, IU.userId customerUserId, IU.commissionerId, P.name customerName, IFNULL(R.name, 0) commissionerNameId FROM ReceiptPayment RP LEFT JOIN IdentificationUser IU ON IU.identificationId = RP.identificationId LEFT JOIN Profile P ON IU.userId = P.userId LEFT JOIN Restaurant R ON R.id = IU.commissionerId WHERE receiptId = ? AND type = ? AND applied > 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, receiptId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, EnumConverters.receiptPaymentTypeToByte(type));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
      final int _cursorIndexOfIdentificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "identificationId");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfCustomerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerUserId");
      final int _cursorIndexOfCommissionerId = CursorUtil.getColumnIndexOrThrow(_cursor, "commissionerId");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfCommissionerNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "commissionerNameId");
      // getCount only sizes the list. The rows themselves are appended in cursor order.
      final List<CreditPayment> _result = new ArrayList<CreditPayment>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CreditPayment _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
        final long _tmpIdentificationId;
        _tmpIdentificationId = _cursor.getLong(_cursorIndexOfIdentificationId);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        final Long _tmpCustomerUserId;
        // These three join columns can be NULL when the LEFT JOIN finds no match, so they are read
        // into boxed Long or String values with isNull checks.
        if (_cursor.isNull(_cursorIndexOfCustomerUserId)) {
          _tmpCustomerUserId = null;
        } else {
          _tmpCustomerUserId = _cursor.getLong(_cursorIndexOfCustomerUserId);
        }
        final Long _tmpCommissionerId;
        if (_cursor.isNull(_cursorIndexOfCommissionerId)) {
          _tmpCommissionerId = null;
        } else {
          _tmpCommissionerId = _cursor.getLong(_cursorIndexOfCommissionerId);
        }
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        final long _tmpCommissionerNameId;
        _tmpCommissionerNameId = _cursor.getLong(_cursorIndexOfCommissionerNameId);
        // The constructor takes its arguments in a different order from the columns:
        // identificationId comes before employeeId, and commissionerId comes before
        // customerUserId. Keep this order when editing either side.
        _item = new CreditPayment(_tmpId,_tmpIdentificationId,_tmpEmployeeId,_tmpAmount,_tmpCommissionerId,_tmpCustomerUserId,_tmpCustomerName,_tmpComment,_tmpCommissionerNameId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long rawGetQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public boolean rawGetQueryBool(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public String rawGetQueryString(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public int rawSetQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<ReceiptPayment> getNotAppliedByReceiptId(final long receiptId) {
    // Returns pending rows only, those with applied = 0. Rows are not filtered on _del, so rows
    // marked deleted are included.
    final String _sql = "SELECT * FROM ReceiptPayment WHERE receiptId = ? AND applied = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, receiptId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptId");
      final int _cursorIndexOfEmployeeId = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeId");
      final int _cursorIndexOfIdentificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "identificationId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "applied");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
      final List<ReceiptPayment> _result = new ArrayList<ReceiptPayment>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ReceiptPayment _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpReceiptId;
        _tmpReceiptId = _cursor.getLong(_cursorIndexOfReceiptId);
        final long _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
        final Long _tmpIdentificationId;
        if (_cursor.isNull(_cursorIndexOfIdentificationId)) {
          _tmpIdentificationId = null;
        } else {
          _tmpIdentificationId = _cursor.getLong(_cursorIndexOfIdentificationId);
        }
        final ReceiptPaymentType _tmpType;
        // The stored number is read as a short, narrowed to a byte and used as an index into
        // ReceiptPaymentType.getEntries(). A stored value of 1 maps to the second entry. getOrNull
        // returns null for a negative index or one past the last entry, and that case falls back
        // to CASH instead of throwing.
        final ReceiptPaymentType _tmpType_1 = (ReceiptPaymentType) CollectionsKt.getOrNull(ReceiptPaymentType.getEntries(), (byte) (_cursor.getShort(_cursorIndexOfType)));
        if (_tmpType_1 == null) {
          _tmpType = ReceiptPaymentType.CASH;
        } else {
          _tmpType = _tmpType_1;
        }
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        final long _tmpApplied;
        _tmpApplied = _cursor.getLong(_cursorIndexOfApplied);
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        final long _tmpUpdated;
        _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        // The deleted flag is not a constructor argument, so it is set on the new object right
        // after construction.
        _item = new ReceiptPayment(_tmpId,_tmpReceiptId,_tmpEmployeeId,_tmpIdentificationId,_tmpType,_tmpAmount,_tmpApplied,_tmpCreated,_tmpUpdated,_tmpComment);
        final int _tmpDeleted;
        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        _item.setDeleted(_tmpDeleted != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insert(final ReceiptPayment payment) {
    __db.assertNotSuspendingTransaction();
    // __db.setTransactionSuccessful() follows the insert only when it did not throw, and __db.endTransaction() in finally runs on
    // every path.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfReceiptPayment_1.insertAndReturnId(payment);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list goes through the IGNORE adapter between one __db.beginTransaction() and __db.endTransaction() pair, and one
   * id is returned per input element.
   */
  @Override
  public long[] insertOrIgnore(final List<? extends ReceiptPayment> values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element that is skipped because of a conflict gets -1 in its slot. For example, if
      // [a, b] is passed and b's key already exists, the result is [new id of a, -1].
      final long[] _result = __insertionAdapterOfReceiptPayment.insertAndReturnIdsArray(values);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final ReceiptPayment e) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfReceiptPayment.insertAndReturnId(e);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final ReceiptPayment e) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfReceiptPayment_2.insertAndReturnId(e);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends ReceiptPayment> values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the ids as a List<Long>, where insertOrIgnore returns a long[]. There is one id
      // per element, in input order.
      final List<Long> _result = __insertionAdapterOfReceiptPayment_2.insertAndReturnIdsList(values);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final ReceiptPayment e) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _result = __updateAdapterOfReceiptPayment.handle(e);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the combined count from handleMultiple for the whole list, run between one __db.beginTransaction()
   * and __db.endTransaction() pair.
   */
  @Override
  public int updateOrIgnore(final List<? extends ReceiptPayment> values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // For example, three entities of which one id has no row give 2. A row skipped because of a
      // conflict adds 0 and does not stop the rest of the list.
      final int _result = __updateAdapterOfReceiptPayment.handleMultiple(values);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
