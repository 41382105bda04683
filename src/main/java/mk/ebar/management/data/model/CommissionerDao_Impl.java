/*
 * Room data access for the Commissioner table, whose rows are matched by restaurantId plus
 * commissionerId and carry a discount, a default ReceiptOrderType stored as an integer through
 * EnumConverters, and a noEmployeeSettlement flag stored as 1 or 0. Insert, replace and update
 * each use their own adapter built in the constructor, and every write runs inside one transaction
 * that commits only after setTransactionSuccessful. Reads acquire a pooled RoomSQLiteQuery and
 * release it in finally. toggleEmployeeSettlement reuses one shared prepared statement that must
 * be released after each call.
 */
package mk.ebar.management.data.model;

import androidx.annotation.NonNull;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.database.EnumConverters;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommissionerDao_Impl implements CommissionerDao {
  private final RoomDatabase __db;

  // INSERT OR IGNORE adapter for both insertOrIgnore overloads; a row that would break a key or
  // unique constraint is skipped.
  private final EntityInsertionAdapter<Commissioner> __insertionAdapterOfCommissioner;

  // INSERT OR ABORT adapter, used only by insert, so a conflicting row raises and the transaction
  // rolls back.
  private final EntityInsertionAdapter<Commissioner> __insertionAdapterOfCommissioner_1;

  private final EntityInsertionAdapter<Commissioner> __insertionAdapterOfCommissioner_2;

  private final EntityDeletionOrUpdateAdapter<Commissioner> __updateAdapterOfCommissioner;

  // Shared prepared UPDATE for toggleEmployeeSettlement, compiled once and handed out by acquire;
  // it must be given back with release.
  private final SharedSQLiteStatement __preparedStmtOfToggleEmployeeSettlement;

  public CommissionerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommissioner = new EntityInsertionAdapter<Commissioner>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Commissioner` (`restaurantId`,`commissionerId`,`discount`,`defOrderType`,`noEmployeeSettlement`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Commissioner entity) {
        statement.bindLong(1, entity.getRestaurantId());
        statement.bindLong(2, entity.getCommissionerId());
        statement.bindDouble(3, entity.getDiscount());
        // The order type goes through EnumConverters; when that yields null the column gets SQL
        // NULL instead of an unboxing NullPointerException from bindLong.
        final Integer _tmp = EnumConverters.receiptOrderTypeToInteger(entity.getDefOrderType());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        // The boolean is stored as 1 or 0, which keeps the (1 - noEmployeeSettlement) flip in the
        // toggle statement within 0 and 1.
        final int _tmp_1 = entity.getNoEmployeeSettlement() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
      }
    };
    this.__insertionAdapterOfCommissioner_1 = new EntityInsertionAdapter<Commissioner>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR ABORT INTO `Commissioner` (`restaurantId`,`commissionerId`,`discount`,`defOrderType`,`noEmployeeSettlement`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Commissioner entity) {
        statement.bindLong(1, entity.getRestaurantId());
        statement.bindLong(2, entity.getCommissionerId());
        statement.bindDouble(3, entity.getDiscount());
        final Integer _tmp = EnumConverters.receiptOrderTypeToInteger(entity.getDefOrderType());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final int _tmp_1 = entity.getNoEmployeeSettlement() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
      }
    };
    this.__insertionAdapterOfCommissioner_2 = new EntityInsertionAdapter<Commissioner>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Commissioner` (`restaurantId`,`commissionerId`,`discount`,`defOrderType`,`noEmployeeSettlement`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Commissioner entity) {
        statement.bindLong(1, entity.getRestaurantId());
        statement.bindLong(2, entity.getCommissionerId());
        statement.bindDouble(3, entity.getDiscount());
        final Integer _tmp = EnumConverters.receiptOrderTypeToInteger(entity.getDefOrderType());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final int _tmp_1 = entity.getNoEmployeeSettlement() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
      }
    };
    this.__updateAdapterOfCommissioner = new EntityDeletionOrUpdateAdapter<Commissioner>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR IGNORE `Commissioner` SET `restaurantId` = ?,`commissionerId` = ?,`discount` = ?,`defOrderType` = ?,`noEmployeeSettlement` = ? WHERE `restaurantId` = ? AND `commissionerId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Commissioner entity) {
        statement.bindLong(1, entity.getRestaurantId());
        statement.bindLong(2, entity.getCommissionerId());
        statement.bindDouble(3, entity.getDiscount());
        final Integer _tmp = EnumConverters.receiptOrderTypeToInteger(entity.getDefOrderType());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final int _tmp_1 = entity.getNoEmployeeSettlement() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        // Positions 6 and 7 fill the WHERE clause, so the row to change is found by the entity's
        // own restaurantId and commissionerId.
        statement.bindLong(6, entity.getRestaurantId());
        statement.bindLong(7, entity.getCommissionerId());
      }
    };
    this.__preparedStmtOfToggleEmployeeSettlement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Subtracting from 1 flips the flag (1 becomes 0, 0 becomes 1) for every row of this
        // commissioner across all restaurants, since only commissionerId is matched.
        final String _query = "UPDATE Commissioner SET noEmployeeSettlement = (1 - noEmployeeSettlement) WHERE commissionerId = ?";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> getByCommissionerId(final long cid) {
    // Returns the restaurantId of every Commissioner row for the commissioner; no rows gives an
    // empty list.
    final String _sql = "SELECT restaurantId FROM Commissioner WHERE commissionerId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        _item = _cursor.getLong(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getChanges() {
    // changes() gives the rows touched by the last INSERT, UPDATE or DELETE on the connection
    // running it; 0 if no row comes back.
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
      _statement.release();
    }
  }

  @Override
  public List<Long> getCommissionerIdsByPosId(final long posId) {
    // The WHERE on P.id discards rows with no matching Pos, so only commissioners of the
    // restaurant owning that Pos are returned; an unknown Pos id gives an empty list.
    final String _sql = "SELECT C.commissionerId FROM Commissioner C LEFT JOIN Pos P ON P.restaurantId = C.restaurantId WHERE P.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, posId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        _item = _cursor.getLong(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ReceiptOrderType getDefaultInvoiceType(final long rid, final long cid) {
    // The placeholders are commissionerId first, then restaurantId, so cid binds to 1 and rid to
    // 2, the reverse of the parameter order; swapping them would match the wrong pair.
    final String _sql = "SELECT defOrderType FROM Commissioner WHERE commissionerId = ? AND restaurantId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, rid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final ReceiptOrderType _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        // A NULL column is passed on as a null Integer rather than read with getInt; the converter
        // then decides the result.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = EnumConverters.integerToReceiptOrderType(_tmp);
      } else {
        // No matching row also yields null, so callers cannot tell a missing row from a stored
        // NULL this way.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs a caller-built query and returns column 0 of the first row as a long, or 0 for no rows;
  // no pooled statement is involved, so only the cursor is closed.
  @Override
  public long rawGetQuery(@NonNull final SupportSQLiteQuery sqlQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sqlQuery, false);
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

  // Any nonzero int in column 0 of the first row reads as true; no rows gives false.
  @Override
  public boolean rawGetQueryBool(@NonNull final SupportSQLiteQuery sqlQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sqlQuery, false);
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

  // Column 0 of the first row as text, or null when the query yields no rows.
  @Override
  public String rawGetQueryString(@NonNull final SupportSQLiteQuery sqlQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sqlQuery, false);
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

  // Runs the query through a cursor like the readers and returns column 0 of the first row as an
  // int, or 0 for no rows.
  @Override
  public int rawSetQuery(@NonNull final SupportSQLiteQuery sqlQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sqlQuery, false);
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
  public void toggleEmployeeSettlement(final long id) {
    // The argument is bound before the transaction opens; the outer finally returns the statement
    // to its holder even if the update or transaction throws.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfToggleEmployeeSettlement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the affected row count, which is discarded here; an unknown
        // id changes nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfToggleEmployeeSettlement.release(_stmt);
    }
  }

  @Override
  public long insert(final Commissioner image) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Returns the new row id; a key conflict throws from the ABORT adapter and the insert is
      // rolled back.
      final long _result = __insertionAdapterOfCommissioner_1.insertAndReturnId(image);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  // Inserts the list in one transaction and returns ids in list order, with -1 for each row
  // skipped by a conflict.
  @Override
  public long[] insertOrIgnore(final List<? extends Commissioner> image) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfCommissioner.insertAndReturnIdsArray(image);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  // Any existing row that conflicts on a key is removed and the new one inserted within the same
  // transaction; returns the new row id.
  @Override
  public long insertOrReplace(final Commissioner commissioner) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfCommissioner_2.insertAndReturnId(commissioner);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  // Returns the summed count of updated rows; a Commissioner with no row at its key pair
  // contributes 0.
  @Override
  public int updateOrIgnore(final List<? extends Commissioner> commissioners) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      final int _result = __updateAdapterOfCommissioner.handleMultiple(commissioners);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  // Single-row form of insertOrIgnore, returning the new row id or -1 when the row is skipped.
  @Override
  public long insertOrIgnore(final Commissioner commissioner) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfCommissioner.insertAndReturnId(commissioner);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  // List form of insertOrReplace, giving one row id per Commissioner in list order.
  @Override
  public List<Long> insertOrReplace(final List<? extends Commissioner> commissioners) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfCommissioner_2.insertAndReturnIdsList(commissioners);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  // Returns 1 when the row at old's restaurantId and commissionerId was updated, 0 when there is
  // none or the update is ignored.
  @Override
  public int updateOrIgnore(final Commissioner old) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      final int _result = __updateAdapterOfCommissioner.handle(old);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }
}
