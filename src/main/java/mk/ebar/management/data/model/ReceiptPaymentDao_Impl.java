package mk.ebar.management.data.model;

import app.collections.CollectionUtils3;
import app.database.EnumConverters;

import E0.d_2;
import E0.e_2;
import E0.m_2;
import E0.r_2;
import E0.y_2;
import G0.b_2;
import G0.c_2;
import J0.f_2;
import J0.g_2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ReceiptPaymentDao_Impl implements ReceiptPaymentDao {
  private final m_2 __db;

  private final e_2<ReceiptPayment> __insertionAdapterOfReceiptPayment;

  private final e_2<ReceiptPayment> __insertionAdapterOfReceiptPayment_1;

  private final e_2<ReceiptPayment> __insertionAdapterOfReceiptPayment_2;

  private final d_2<ReceiptPayment> __updateAdapterOfReceiptPayment;

  private final y_2 __preparedStmtOfSetApplied;

  private final y_2 __preparedStmtOfTransfer;

  public ReceiptPaymentDao_Impl(final m_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfReceiptPayment = new e_2<ReceiptPayment>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `ReceiptPayment` (`id`,`receiptId`,`employeeId`,`identificationId`,`type`,`amount`,`applied`,`created`,`updated`,`comment`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final g_2 statement, final ReceiptPayment entity) {
        // Binding indexes follow the column list in createQuery one for one, 11 values in all.
        // Reordering either side silently writes values into the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getReceiptId());
        statement.bindLong(3, entity.getEmployeeId());
        // identificationId is the only nullable column written here, so it gets an explicit
        // bindNull instead of a value.
        if (entity.getIdentificationId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getIdentificationId());
        }
        // The type is stored as its byte code, and reads map it back through the same code table.
        statement.bindLong(5, EnumConverters.receiptPaymentTypeToByte(entity.getType()));
        statement.bindDouble(6, entity.getAmount());
        statement.bindLong(7, entity.getApplied());
        statement.bindLong(8, entity.getCreated());
        statement.bindLong(9, entity.getUpdated());
        statement.bindString(10, entity.getComment());
        // _del is stored as 1 or 0, and reads treat any nonzero value as deleted.
        statement.bindLong(11, entity.isDeleted() ? 1L : 0L);
      }
    };
    this.__insertionAdapterOfReceiptPayment_1 = new e_2<ReceiptPayment>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `ReceiptPayment` (`id`,`receiptId`,`employeeId`,`identificationId`,`type`,`amount`,`applied`,`created`,`updated`,`comment`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final g_2 statement, final ReceiptPayment entity) {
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
    this.__insertionAdapterOfReceiptPayment_2 = new e_2<ReceiptPayment>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ReceiptPayment` (`id`,`receiptId`,`employeeId`,`identificationId`,`type`,`amount`,`applied`,`created`,`updated`,`comment`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final g_2 statement, final ReceiptPayment entity) {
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
    this.__updateAdapterOfReceiptPayment = new d_2<ReceiptPayment>(__db) {
      @Override
      public String createQuery() {
        // The row is matched by its current id, and id is also rewritten to the same value, so the
        // entity's id is bound twice: once in the SET list and again as the 12th value for the
        // WHERE clause.
        return "UPDATE OR IGNORE `ReceiptPayment` SET `id` = ?,`receiptId` = ?,`employeeId` = ?,`identificationId` = ?,`type` = ?,`amount` = ?,`applied` = ?,`created` = ?,`updated` = ?,`comment` = ?,`_del` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final g_2 statement, final ReceiptPayment entity) {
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
        statement.bindLong(12, entity.getId());
      }
    };
    this.__preparedStmtOfSetApplied = new y_2(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ReceiptPayment SET applied = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfTransfer = new y_2(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ReceiptPayment SET receiptId = ? WHERE receiptId = ?";
        return _query;
      }
    };
  }

  /**
   * No extra type converters are required. Type conversion goes through EnumConverters and
   * CollectionUtils3 directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public int getChanges() {
    // SQLite's changes() reports how many rows the most recent INSERT, UPDATE or DELETE on this
    // connection modified. It is only meaningful right after such a statement on the same
    // connection.
    final String _sql = "SELECT changes()";
    final r_2 _statement = r_2.a(0, _sql);
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false);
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
      // The statement is created here by r_2.a, so it is released here after the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public void setApplied(final long id, final long amount) {
    __db.b();
    final g_2 _stmt = __preparedStmtOfSetApplied.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, amount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    // __db.n() is reached only when the update did not throw, and __db.l() runs on every path. The
    // statement is handed back through release in the outer finally, even on failure.
    try {
      __db.c();
      try {
        _stmt.executeUpdateDelete();
        __db.n();
      } finally {
        __db.l();
      }
    } finally {
      __preparedStmtOfSetApplied.release(_stmt);
    }
  }

  /**
   * Moves every payment of receipt src onto receipt dst. dst fills the SET placeholder and src
   * fills the WHERE placeholder, so swapping the two bind calls moves payments the opposite way.
   */
  @Override
  public void transfer(final long src, final long dst) {
    __db.b();
    final g_2 _stmt = __preparedStmtOfTransfer.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, dst);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, src);
    try {
      __db.c();
      try {
        _stmt.executeUpdateDelete();
        __db.n();
      } finally {
        __db.l();
      }
    } finally {
      __preparedStmtOfTransfer.release(_stmt);
    }
  }

  @Override
  public Double getCashPaid(final long receiptId, final ReceiptPaymentType type) {
    // SUM over no matching rows yields NULL in SQL, so a receipt with no payments of this type
    // gives null, not 0.
    final String _sql = "SELECT SUM(RP.amount) FROM ReceiptPayment RP WHERE RP.receiptId = ? AND RP.type = ?";
    final r_2 _statement = r_2.a(2, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, receiptId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, EnumConverters.receiptPaymentTypeToByte(type));
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false);
    try {
      final Double _result;
      if (_cursor.moveToFirst()) {
        final Double _tmp;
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
    // The LEFT JOINs keep payments that have no identification user, profile or restaurant. In
    // those rows customerUserId, commissionerId and customerName come back NULL and are read as
    // null. Only rows with applied > 0 are returned.
    final String _sql = "SELECT `id`, `employeeId`, `identificationId`, `amount`, `comment`, `customerUserId`, `commissionerId`, `customerName`, `commissionerNameId` FROM (SELECT RP.*, IU.userId customerUserId, IU.commissionerId, P.name customerName, IFNULL(R.name, 0) commissionerNameId FROM ReceiptPayment RP LEFT JOIN IdentificationUser IU ON IU.identificationId = RP.identificationId LEFT JOIN Profile P ON IU.userId = P.userId LEFT JOIN Restaurant R ON R.id = IU.commissionerId WHERE receiptId = ? AND type = ? AND applied > 0)";
    final r_2 _statement = r_2.a(2, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, receiptId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, EnumConverters.receiptPaymentTypeToByte(type));
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false);
    try {
      final int _cursorIndexOfId = b_2.b(_cursor, "id");
      final int _cursorIndexOfEmployeeId = b_2.b(_cursor, "employeeId");
      final int _cursorIndexOfIdentificationId = b_2.b(_cursor, "identificationId");
      final int _cursorIndexOfAmount = b_2.b(_cursor, "amount");
      final int _cursorIndexOfComment = b_2.b(_cursor, "comment");
      final int _cursorIndexOfCustomerUserId = b_2.b(_cursor, "customerUserId");
      final int _cursorIndexOfCommissionerId = b_2.b(_cursor, "commissionerId");
      final int _cursorIndexOfCustomerName = b_2.b(_cursor, "customerName");
      final int _cursorIndexOfCommissionerNameId = b_2.b(_cursor, "commissionerNameId");
      // The list is presized to the row count, and rows are added in cursor order.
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
        // Constructor order differs from the SELECT order: identificationId comes before
        // employeeId, and commissionerId comes before customerUserId.
        _item = new CreditPayment(_tmpId,_tmpIdentificationId,_tmpEmployeeId,_tmpAmount,_tmpCommissionerId,_tmpCustomerUserId,_tmpCustomerName,_tmpComment,_tmpCommissionerNameId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads only the first column of the first row. An empty result gives 0. The caller's query
   * object is not released here.
   */
  @Override
  public long rawGetQuery(final f_2 query) {
    __db.b();
    final Cursor _cursor = c_2.a(__db, query, false);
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

  /**
   * Any nonzero first column reads as true, and an empty result reads as false.
   */
  @Override
  public boolean rawGetQueryBool(final f_2 query) {
    __db.b();
    final Cursor _cursor = c_2.a(__db, query, false);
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

  /**
   * An empty result gives null, as does a NULL first column.
   */
  @Override
  public String rawGetQueryString(final f_2 query) {
    __db.b();
    final Cursor _cursor = c_2.a(__db, query, false);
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

  /**
   * The statement is run through a cursor, and the first column of the first row is returned, or 0
   * when no row comes back.
   */
  @Override
  public int rawSetQuery(final f_2 query) {
    __db.b();
    final Cursor _cursor = c_2.a(__db, query, false);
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
    // Only rows with applied exactly 0 match here, while the credit query takes applied > 0. A
    // negative applied value is returned by neither query.
    final String _sql = "SELECT * FROM ReceiptPayment WHERE receiptId = ? AND applied = 0";
    final r_2 _statement = r_2.a(1, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, receiptId);
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false);
    try {
      final int _cursorIndexOfId = b_2.b(_cursor, "id");
      final int _cursorIndexOfReceiptId = b_2.b(_cursor, "receiptId");
      final int _cursorIndexOfEmployeeId = b_2.b(_cursor, "employeeId");
      final int _cursorIndexOfIdentificationId = b_2.b(_cursor, "identificationId");
      final int _cursorIndexOfType = b_2.b(_cursor, "type");
      final int _cursorIndexOfAmount = b_2.b(_cursor, "amount");
      final int _cursorIndexOfApplied = b_2.b(_cursor, "applied");
      final int _cursorIndexOfCreated = b_2.b(_cursor, "created");
      final int _cursorIndexOfUpdated = b_2.b(_cursor, "updated");
      final int _cursorIndexOfComment = b_2.b(_cursor, "comment");
      final int _cursorIndexOfDeleted = b_2.b(_cursor, "_del");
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
        // A type code that matches no enum entry is read as CASH rather than failing, so unknown
        // stored codes come back as CASH.
        final ReceiptPaymentType _tmpType_1 = (ReceiptPaymentType) CollectionUtils3.findByValue((byte) (_cursor.getShort(_cursorIndexOfType)), ReceiptPaymentType.getEntries());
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
        _item = new ReceiptPayment(_tmpId,_tmpReceiptId,_tmpEmployeeId,_tmpIdentificationId,_tmpType,_tmpAmount,_tmpApplied,_tmpCreated,_tmpUpdated,_tmpComment);
        // The constructor takes no deleted flag, so it is applied after construction from the _del
        // column.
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

  /**
   * Uses the ABORT adapter, so a conflicting row is not written, unlike insertOrIgnore, which
   * skips conflicts, and insertOrReplace, which overwrites them.
   */
  @Override
  public long insert(final ReceiptPayment payment) {
    __db.b();
    // __db.n() follows the insert only when it did not throw, and __db.l() in finally runs on
    // every path.
    __db.c();
    try {
      final long _result = __insertionAdapterOfReceiptPayment_1.insertAndReturnId(payment);
      __db.n();
      return _result;
    } finally {
      __db.l();
    }
  }

  /**
   * The whole list goes through the IGNORE adapter between one __db.c() and __db.l() pair, and one
   * id is returned per input element.
   */
  @Override
  public long[] insertOrIgnore(final List<? extends ReceiptPayment> values) {
    __db.b();
    __db.c();
    try {
      final long[] _result = __insertionAdapterOfReceiptPayment.insertAndReturnIdsArray(values);
      __db.n();
      return _result;
    } finally {
      __db.l();
    }
  }

  @Override
  public long insertOrIgnore(final ReceiptPayment e) {
    __db.b();
    __db.c();
    try {
      final long _result = __insertionAdapterOfReceiptPayment.insertAndReturnId(e);
      __db.n();
      return _result;
    } finally {
      __db.l();
    }
  }

  /**
   * REPLACE resolves a conflict by removing the existing row and inserting this one with all 11
   * columns.
   */
  @Override
  public long insertOrReplace(final ReceiptPayment e) {
    __db.b();
    __db.c();
    try {
      final long _result = __insertionAdapterOfReceiptPayment_2.insertAndReturnId(e);
      __db.n();
      return _result;
    } finally {
      __db.l();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends ReceiptPayment> values) {
    __db.b();
    __db.c();
    try {
      final List<Long> _result = __insertionAdapterOfReceiptPayment_2.insertAndReturnIdsList(values);
      __db.n();
      return _result;
    } finally {
      __db.l();
    }
  }

  @Override
  public int updateOrIgnore(final ReceiptPayment e) {
    __db.b();
    __db.c();
    try {
      final int _result = __updateAdapterOfReceiptPayment.handle(e);
      __db.n();
      return _result;
    } finally {
      __db.l();
    }
  }

  /**
   * Returns the combined count from handleMultiple for the whole list, run between one __db.c()
   * and __db.l() pair.
   */
  @Override
  public int updateOrIgnore(final List<? extends ReceiptPayment> values) {
    __db.b();
    __db.c();
    try {
      final int _result = __updateAdapterOfReceiptPayment.handleMultiple(values);
      __db.n();
      return _result;
    } finally {
      __db.l();
    }
  }
}
