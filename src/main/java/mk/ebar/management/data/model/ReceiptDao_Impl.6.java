package mk.ebar.management.data.model;

import persistence.EdgeType;
import persistence.LocalDatabase;
import app.concurrent.SqlQuery;

import app.db.util.ColumnIndexes;
import dbutil.QueryPlaceholders;
import app.db.util.WindowedCursorKt;

import strings.Joiner;

import app.collections.CollectionUtils3;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import mk.ebar.management.data.model.identification.UserIdProgramAccess;

import app.database.EnumConverters;

import text.StringBuilderFactory;

/**
 * This class reads receipts and the rows joined to them. Methods that return Single or LiveData
 * defer the query to call() and keep the bound statement for later runs. The other methods run at
 * once on the calling thread and release their statement before returning.
 */
public final class ReceiptDao_Impl implements ReceiptDao {
  private final LocalDatabase __db;

  @Override
  public Single<List<Receipt>> getByTableId(final long tableId, final long fromInMillis) {
    // The join is LEFT, but the WHERE on RT.id drops receipts with no matching table. GROUP BY
    // R.id keeps one row per receipt even if a join would multiply it. The time filter is on
    // updated, not created. Rows come newest-created first, and id breaks ties between equal
    // timestamps.
    final String _sql = "SELECT R.* FROM Receipt R LEFT JOIN RestaurantTable RT ON R.tableId = RT.id LEFT JOIN User E ON R.employeeId = E.id WHERE RT.id = ? AND R.status = 0 AND R.updated >= ? AND R._del = 0 GROUP BY R.id ORDER BY R.created DESC, R.id DESC";
    final SqlQuery _statement = SqlQuery.acquire(2, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tableId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, fromInMillis);
    return EdgeType.createSingle(new Callable<List<Receipt>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Receipt> call() throws Exception {
        // Reading and copying the cursor inside one transaction keeps every returned row from the
        // same database state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = WindowedCursorKt.copyWindowedCursor(__db, _statement, false);
          try {
            final int _cursorIndexOfId = ColumnIndexes.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfEmployeeId = ColumnIndexes.getColumnIndexOrThrow(_cursor, "employeeId");
            final int _cursorIndexOfCustomerId = ColumnIndexes.getColumnIndexOrThrow(_cursor, "customerId");
            final int _cursorIndexOfCommissionerId = ColumnIndexes.getColumnIndexOrThrow(_cursor, "commissionerId");
            final int _cursorIndexOfTableId = ColumnIndexes.getColumnIndexOrThrow(_cursor, "tableId");
            final int _cursorIndexOfOrderType = ColumnIndexes.getColumnIndexOrThrow(_cursor, "orderType");
            final int _cursorIndexOfOrigin = ColumnIndexes.getColumnIndexOrThrow(_cursor, "origin");
            final int _cursorIndexOfReceiptNum = ColumnIndexes.getColumnIndexOrThrow(_cursor, "receiptNum");
            final int _cursorIndexOfSealNum = ColumnIndexes.getColumnIndexOrThrow(_cursor, "sealNum");
            final int _cursorIndexOfDiscount = ColumnIndexes.getColumnIndexOrThrow(_cursor, "discount");
            final int _cursorIndexOfInvoiceType = ColumnIndexes.getColumnIndexOrThrow(_cursor, "invoiceType");
            final int _cursorIndexOfStatus = ColumnIndexes.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfFiscalPrintStatus = ColumnIndexes.getColumnIndexOrThrow(_cursor, "fiscalPrintStatus");
            final int _cursorIndexOfMarkerPrintStatus = ColumnIndexes.getColumnIndexOrThrow(_cursor, "markerPrintStatus");
            final int _cursorIndexOfFiscalDocNum = ColumnIndexes.getColumnIndexOrThrow(_cursor, "fiscalDocNum");
            final int _cursorIndexOfTotalPrice = ColumnIndexes.getColumnIndexOrThrow(_cursor, "totalPrice");
            final int _cursorIndexOfSealPrice = ColumnIndexes.getColumnIndexOrThrow(_cursor, "sealPrice");
            final int _cursorIndexOfClosed = ColumnIndexes.getColumnIndexOrThrow(_cursor, "closed");
            final int _cursorIndexOfCreated = ColumnIndexes.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfUpdated = ColumnIndexes.getColumnIndexOrThrow(_cursor, "updated");
            final int _cursorIndexOfComment = ColumnIndexes.getColumnIndexOrThrow(_cursor, "comment");
            final int _cursorIndexOfCustomersCount = ColumnIndexes.getColumnIndexOrThrow(_cursor, "customersCount");
            final int _cursorIndexOfClosedBy = ColumnIndexes.getColumnIndexOrThrow(_cursor, "closedBy");
            final int _cursorIndexOfCanceledBy = ColumnIndexes.getColumnIndexOrThrow(_cursor, "canceledBy");
            final int _cursorIndexOfReference = ColumnIndexes.getColumnIndexOrThrow(_cursor, "reference");
            final int _cursorIndexOfDeleted = ColumnIndexes.getColumnIndexOrThrow(_cursor, "_del");
            // The list is presized to the row count, so adding rows never resizes it.
            final List<Receipt> _result = new ArrayList<Receipt>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Receipt _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final Long _tmpEmployeeId;
              if (_cursor.isNull(_cursorIndexOfEmployeeId)) {
                _tmpEmployeeId = null;
              } else {
                _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
              }
              final Long _tmpCustomerId;
              if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                _tmpCustomerId = null;
              } else {
                _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
              }
              final Long _tmpCommissionerId;
              if (_cursor.isNull(_cursorIndexOfCommissionerId)) {
                _tmpCommissionerId = null;
              } else {
                _tmpCommissionerId = _cursor.getLong(_cursorIndexOfCommissionerId);
              }
              final long _tmpTableId;
              _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
              final ReceiptOrderType _tmpOrderType;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfOrderType)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfOrderType);
              }
              _tmpOrderType = EnumConverters.integerToReceiptOrderType(_tmp);
              // A null order type throws out of call(), which aborts the whole query and not just
              // this row. One such row makes the Single fail, and no partial list is returned.
              if (_tmpOrderType == null) {
                throw new IllegalStateException("Expected NON-NULL 'mk.ebar.management.data.model.ReceiptOrderType', but it was NULL.");
              } else {
                final OrderProviderType _tmpOrigin;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfOrigin);
                _tmpOrigin = EnumConverters.intToOrderProviderType(_tmp_1);
                final int _tmpReceiptNum;
                _tmpReceiptNum = _cursor.getInt(_cursorIndexOfReceiptNum);
                final Long _tmpSealNum;
                if (_cursor.isNull(_cursorIndexOfSealNum)) {
                  _tmpSealNum = null;
                } else {
                  _tmpSealNum = _cursor.getLong(_cursorIndexOfSealNum);
                }
                final double _tmpDiscount;
                _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
                final ReceiptInvoiceType _tmpInvoiceType;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfInvoiceType);
                _tmpInvoiceType = EnumConverters.intToReceiptInvoiceType(_tmp_2);
                final ReceiptStatus _tmpStatus;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfStatus);
                _tmpStatus = EnumConverters.intToReceiptStatus(_tmp_3);
                final PrintStatus _tmpFiscalPrintStatus;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfFiscalPrintStatus);
                // The stored integer is used as an index into PrintStatus.getEntries(). Any value
                // outside that range, such as -1 or one equal to the entry count, falls back to
                // TO_BE_PRINTED instead of failing the row. Reordering or inserting PrintStatus
                // entries therefore changes what every stored value means.
                final PrintStatus _tmp_5 = CollectionUtils3.getOrNull(_tmp_4, PrintStatus.getEntries());
                if (_tmp_5 == null) {
                  _tmpFiscalPrintStatus = PrintStatus.TO_BE_PRINTED;
                } else {
                  _tmpFiscalPrintStatus = _tmp_5;
                }
                final PrintStatus _tmpMarkerPrintStatus;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfMarkerPrintStatus);
                // This uses the same index lookup and fallback as the fiscal status, so both
                // columns depend on the entry order of PrintStatus.
                final PrintStatus _tmp_7 = CollectionUtils3.getOrNull(_tmp_6, PrintStatus.getEntries());
                if (_tmp_7 == null) {
                  _tmpMarkerPrintStatus = PrintStatus.TO_BE_PRINTED;
                } else {
                  _tmpMarkerPrintStatus = _tmp_7;
                }
                final int _tmpFiscalDocNum;
                _tmpFiscalDocNum = _cursor.getInt(_cursorIndexOfFiscalDocNum);
                final double _tmpTotalPrice;
                _tmpTotalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
                final double _tmpSealPrice;
                _tmpSealPrice = _cursor.getDouble(_cursorIndexOfSealPrice);
                final long _tmpClosed;
                _tmpClosed = _cursor.getLong(_cursorIndexOfClosed);
                final long _tmpCreated;
                _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                final long _tmpUpdated;
                _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
                final String _tmpComment;
                _tmpComment = _cursor.getString(_cursorIndexOfComment);
                final int _tmpCustomersCount;
                _tmpCustomersCount = _cursor.getInt(_cursorIndexOfCustomersCount);
                final long _tmpClosedBy;
                _tmpClosedBy = _cursor.getLong(_cursorIndexOfClosedBy);
                final long _tmpCanceledBy;
                _tmpCanceledBy = _cursor.getLong(_cursorIndexOfCanceledBy);
                final Long _tmpReference;
                if (_cursor.isNull(_cursorIndexOfReference)) {
                  _tmpReference = null;
                } else {
                  _tmpReference = _cursor.getLong(_cursorIndexOfReference);
                }
                _item = new Receipt(_tmpId,_tmpEmployeeId,_tmpCustomerId,_tmpCommissionerId,_tmpTableId,_tmpOrderType,_tmpOrigin,_tmpReceiptNum,_tmpSealNum,_tmpDiscount,_tmpInvoiceType,_tmpStatus,_tmpFiscalPrintStatus,_tmpMarkerPrintStatus,_tmpFiscalDocNum,_tmpTotalPrice,_tmpSealPrice,_tmpClosed,_tmpCreated,_tmpUpdated,_tmpComment,_tmpCustomersCount,_tmpClosedBy,_tmpCanceledBy,_tmpReference);
                final boolean _tmpDeleted;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfDeleted);
                _tmpDeleted = _tmp_8 != 0;
                // The deleted flag is not a constructor argument, so it is set after construction.
                // A stored 0 means false and any other value means true.
                _item.setDeleted(_tmpDeleted);
                _result.add(_item);
              }
            }
            // The transaction is marked successful only after every row has converted. An
            // exception from a converter skips this line, and endTransaction then ends the
            // transaction unmarked.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public int getChanges() {
    // changes() reports the rows touched by the latest INSERT, UPDATE or DELETE on the same
    // database connection. The value means something only right after a write made on the
    // connection this query runs on.
    final String _sql = "SELECT changes()";
    final SqlQuery _statement = SqlQuery.acquire(0, _sql);
    // The check runs before the cursor is opened, so the query is not run when the check fails.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = WindowedCursorKt.copyWindowedCursor(__db, _statement, false);
    try {
      final int _result;
      // If the query returns no row, the result is 0.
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
  public LiveData<Double> getClosedReceiptsTotal(final long posId, final long fromInMillis,
      final long toInMillis, final List<? extends ReceiptInvoiceType> invoice) {
    final StringBuilder _stringBuilder = StringBuilderFactory.newStringBuilder("SELECT SUM(R.totalPrice) FROM Receipt R LEFT JOIN RestaurantTable RT ON R.tableId = RT.id WHERE RT.posId = ? AND R._del = 0 AND R.status = 1 AND R.fiscalPrintStatus = 3 AND R.invoiceType IN (");
    // An empty invoice list produces "IN ()". SQLite accepts this and it never matches, so the
    // total comes back null.
    final int _inputSize = invoice.size();
    // One placeholder per invoice type in the IN clause
    QueryPlaceholders.appendPlaceholders(_inputSize, _stringBuilder);
    // BETWEEN includes both ends, so a receipt closed exactly at toInMillis is counted.
    _stringBuilder.append(") AND R.closed BETWEEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ");
    // Receipts without an employee are left out of the total.
    final String _sql = Joiner.appendAndBuild(_stringBuilder, "?", " AND R.employeeId IS NOT NULL");
    // Placeholders run in this order: posId, then one per invoice type, then from, then to. With
    // three types, posId is at 1, the types are at 2 to 4, from is at 5 and to is at 6, so the
    // count is 2 + 3 + 1 = 6.
    final int _argCount = 2 + _inputSize + 1;
    final SqlQuery _statement = SqlQuery.acquire(_argCount, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, posId);
    _argIndex = 2;
    for (ReceiptInvoiceType _item : invoice) {
      _statement.bindLong(_argIndex, EnumConverters.receiptInvoiceTypeToInt(_item));
      _argIndex++;
    }
    // The index is recomputed from the list size instead of taken from the loop counter. Both
    // equal 2 + size here, and they must still agree if the loop is changed.
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, fromInMillis);
    _argIndex = 2 + _inputSize + 1;
    _statement.bindLong(_argIndex, toInMillis);
    // The listed tables are the ones whose changes make the LiveData re-run the query. A table
    // newly joined into the SQL must be added here, or the value goes stale when that table
    // changes.
    return __db.invalidationTracker.createLiveData(new String[]{"Receipt","RestaurantTable"}, true, new Callable<Double>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Double call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = WindowedCursorKt.copyWindowedCursor(__db, _statement, false);
          try {
            final Double _result;
            // SUM over no matching rows still yields one row holding NULL. Callers therefore get
            // null, not 0.0, when nothing qualifies.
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
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public String getComment(final long id) {
    // The result is null both when no receipt has this id and when its comment is NULL. Callers
    // cannot tell these cases apart.
    final String _sql = "SELECT comment FROM Receipt WHERE id = ?";
    final SqlQuery _statement = SqlQuery.acquire(1, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = WindowedCursorKt.copyWindowedCursor(__db, _statement, false);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        final String _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(0);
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
  public EmployeeProfile getEmployee(final long id) {
    // The LEFT JOINs keep the receipt row even when no employee or profile matches. The profile is
    // joined through RE.employeeId, so a missing employee row also leaves every profile column
    // null.
    final String _sql = "SELECT RE.*, P.* FROM Receipt R LEFT JOIN RestaurantEmployee RE ON R.employeeId = RE.employeeId LEFT JOIN Profile P ON P.userId = RE.employeeId WHERE R.id = ?";
    final SqlQuery _statement = SqlQuery.acquire(1, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = WindowedCursorKt.copyWindowedCursor(__db, _statement, false);
    try {
      final int _cursorIndexOfRestaurantId = ColumnIndexes.getColumnIndexOrThrow(_cursor, "restaurantId");
      final int _cursorIndexOfEmployeeId = ColumnIndexes.getColumnIndexOrThrow(_cursor, "employeeId");
      final int _cursorIndexOfRole = ColumnIndexes.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfLang = ColumnIndexes.getColumnIndexOrThrow(_cursor, "lang");
      final int _cursorIndexOfCode = ColumnIndexes.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfPinCode = ColumnIndexes.getColumnIndexOrThrow(_cursor, "pinCode");
      final int _cursorIndexOfPatternCode = ColumnIndexes.getColumnIndexOrThrow(_cursor, "patternCode");
      final int _cursorIndexOfNfcTag = ColumnIndexes.getColumnIndexOrThrow(_cursor, "nfcTag");
      final int _cursorIndexOfUserData = ColumnIndexes.getColumnIndexOrThrow(_cursor, "userData");
      final int _cursorIndexOfFaceData = ColumnIndexes.getColumnIndexOrThrow(_cursor, "faceData");
      final int _cursorIndexOfUserIdProgramAccess = ColumnIndexes.getColumnIndexOrThrow(_cursor, "userIdProgramAccess");
      final int _cursorIndexOfUserId = ColumnIndexes.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfName = ColumnIndexes.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEmail = ColumnIndexes.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhone = ColumnIndexes.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAddress = ColumnIndexes.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfPicture = ColumnIndexes.getColumnIndexOrThrow(_cursor, "picture");
      final int _cursorIndexOfPassword = ColumnIndexes.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfFbAccessToken = ColumnIndexes.getColumnIndexOrThrow(_cursor, "fbAccessToken");
      final int _cursorIndexOfFbId = ColumnIndexes.getColumnIndexOrThrow(_cursor, "fbId");
      final int _cursorIndexOfBirthday = ColumnIndexes.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfIsAdmin = ColumnIndexes.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfIsEmailVerified = ColumnIndexes.getColumnIndexOrThrow(_cursor, "isEmailVerified");
      final int _cursorIndexOfIsPhoneVerified = ColumnIndexes.getColumnIndexOrThrow(_cursor, "isPhoneVerified");
      final EmployeeProfile _result;
      // If no receipt has this id, the method returns null instead of throwing.
      if (_cursor.moveToFirst()) {
        final RestaurantEmployee _tmpWaiter;
        final long _tmpRestaurantId;
        _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
        final long _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
        final Role _tmpRole;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRole);
        _tmpRole = EnumConverters.intToRole(_tmp);
        final String _tmpLang;
        _tmpLang = _cursor.getString(_cursorIndexOfLang);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpPinCode;
        if (_cursor.isNull(_cursorIndexOfPinCode)) {
          _tmpPinCode = null;
        } else {
          _tmpPinCode = _cursor.getString(_cursorIndexOfPinCode);
        }
        final String _tmpPatternCode;
        if (_cursor.isNull(_cursorIndexOfPatternCode)) {
          _tmpPatternCode = null;
        } else {
          _tmpPatternCode = _cursor.getString(_cursorIndexOfPatternCode);
        }
        final String _tmpNfcTag;
        if (_cursor.isNull(_cursorIndexOfNfcTag)) {
          _tmpNfcTag = null;
        } else {
          _tmpNfcTag = _cursor.getString(_cursorIndexOfNfcTag);
        }
        final String _tmpUserData;
        _tmpUserData = _cursor.getString(_cursorIndexOfUserData);
        final byte[] _tmpFaceData;
        if (_cursor.isNull(_cursorIndexOfFaceData)) {
          _tmpFaceData = null;
        } else {
          _tmpFaceData = _cursor.getBlob(_cursorIndexOfFaceData);
        }
        final UserIdProgramAccess _tmpUserIdProgramAccess;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserIdProgramAccess)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfUserIdProgramAccess);
        }
        _tmpUserIdProgramAccess = EnumConverters.integerToUserIdProgramAccess(_tmp_1);
        // If the converter yields null, the lookup throws rather than returning null. A receipt
        // with no matching employee row reaches this point with every RestaurantEmployee column
        // null.
        if (_tmpUserIdProgramAccess == null) {
          throw new IllegalStateException("Expected NON-NULL 'mk.ebar.management.data.model.identification.UserIdProgramAccess', but it was NULL.");
        } else {
          _tmpWaiter = new RestaurantEmployee(_tmpRestaurantId,_tmpEmployeeId,_tmpRole,_tmpLang,_tmpCode,_tmpPinCode,_tmpPatternCode,_tmpNfcTag,_tmpUserData,_tmpFaceData,_tmpUserIdProgramAccess);
        }
        final Profile _tmpProfile;
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpPicture;
        if (_cursor.isNull(_cursorIndexOfPicture)) {
          _tmpPicture = null;
        } else {
          _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
        }
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final String _tmpFbAccessToken;
        if (_cursor.isNull(_cursorIndexOfFbAccessToken)) {
          _tmpFbAccessToken = null;
        } else {
          _tmpFbAccessToken = _cursor.getString(_cursorIndexOfFbAccessToken);
        }
        final Long _tmpFbId;
        if (_cursor.isNull(_cursorIndexOfFbId)) {
          _tmpFbId = null;
        } else {
          _tmpFbId = _cursor.getLong(_cursorIndexOfFbId);
        }
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfBirthday);
        }
        final Date _tmpBirthday;
        _tmpBirthday = EnumConverters.longToDate(_tmp_2);
        final boolean _tmpIsAdmin;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAdmin);
        // Flags are stored as integers. 0 means false and any other value means true.
        _tmpIsAdmin = _tmp_3 != 0;
        final boolean _tmpIsEmailVerified;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsEmailVerified);
        _tmpIsEmailVerified = _tmp_4 != 0;
        final boolean _tmpIsPhoneVerified;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsPhoneVerified);
        _tmpIsPhoneVerified = _tmp_5 != 0;
        _tmpProfile = new Profile(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAddress,_tmpPicture,_tmpPassword,_tmpFbAccessToken,_tmpFbId,_tmpBirthday,_tmpIsAdmin,_tmpIsEmailVerified,_tmpIsPhoneVerified);
        // The third component is always null here. Only the employee and the profile are filled
        // from this query.
        _result = new EmployeeProfile(_tmpWaiter,_tmpProfile,null);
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
  public Long getEmployeeId(final long id) {
    // The result is null both for an unknown receipt id and for a receipt whose employeeId is
    // NULL.
    final String _sql = "SELECT R.employeeId FROM Receipt R WHERE R.id = ?";
    final SqlQuery _statement = SqlQuery.acquire(1, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = WindowedCursorKt.copyWindowedCursor(__db, _statement, false);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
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
  public LiveData<List<ReceiptData>> getEmployeeReceiptByPos(final long posId,
      final long employeeId, final long fromInMillis, final long toInMillis) {
    // In SQLite, || with a NULL operand yields NULL, so the table label is null whenever floor,
    // group or name is NULL. `group` is quoted because GROUP is a reserved word. The P.id filter
    // drops receipts whose table or pos has no match. Rows are filtered on created but ordered by
    // closed. R.totalPrice appears twice, once through R.* and once explicitly, and both copies
    // hold the same value.
    final String _sql = "SELECT R.*, RT.posId, P.name as pos, (RT.floor || ' ' || RT.`group` || ' ' || RT.name) `table`, U.name customer, E.name employee, RC.name billingNameId, R.totalPrice FROM Receipt R LEFT JOIN RestaurantTable RT ON R.tableId = RT.id LEFT JOIN Pos P ON P.id = RT.posId LEFT JOIN Profile U ON R.customerId = U.userId LEFT JOIN Profile E ON R.employeeId = E.userId LEFT JOIN Restaurant RC ON RC.id = R.commissionerId WHERE P.id = ? AND R.employeeId = ? AND R._del = 0 AND R.created BETWEEN ? AND ? ORDER BY R.closed DESC";
    final SqlQuery _statement = SqlQuery.acquire(4, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, posId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, employeeId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, fromInMillis);
    _argIndex = 4;
    _statement.bindLong(_argIndex, toInMillis);
    // The list covers every table joined in the query, so a change to any of them re-runs it.
    return __db.invalidationTracker.createLiveData(new String[]{"Receipt","RestaurantTable","Pos","Profile","Restaurant"}, true, new Callable<List<ReceiptData>>() {
      @Override
      public void finalize() {
        // call() runs again on every invalidation of the observed tables, so the statement has to
        // outlive each single run.
        _statement.release();
      }

      @Override
      public List<ReceiptData> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = WindowedCursorKt.copyWindowedCursor(__db, _statement, false);
          try {
            final int _cursorIndexOfId = ColumnIndexes.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfEmployeeId = ColumnIndexes.getColumnIndexOrThrow(_cursor, "employeeId");
            final int _cursorIndexOfCustomerId = ColumnIndexes.getColumnIndexOrThrow(_cursor, "customerId");
            final int _cursorIndexOfCommissionerId = ColumnIndexes.getColumnIndexOrThrow(_cursor, "commissionerId");
            final int _cursorIndexOfTableId = ColumnIndexes.getColumnIndexOrThrow(_cursor, "tableId");
            final int _cursorIndexOfReceiptNum = ColumnIndexes.getColumnIndexOrThrow(_cursor, "receiptNum");
            final int _cursorIndexOfInvoiceType = ColumnIndexes.getColumnIndexOrThrow(_cursor, "invoiceType");
            final int _cursorIndexOfStatus = ColumnIndexes.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfTotalPrice = ColumnIndexes.getColumnIndexOrThrow(_cursor, "totalPrice");
            final int _cursorIndexOfClosed = ColumnIndexes.getColumnIndexOrThrow(_cursor, "closed");
            final int _cursorIndexOfCreated = ColumnIndexes.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfPosId = ColumnIndexes.getColumnIndexOrThrow(_cursor, "posId");
            final int _cursorIndexOfPos = ColumnIndexes.getColumnIndexOrThrow(_cursor, "pos");
            final int _cursorIndexOfTable = ColumnIndexes.getColumnIndexOrThrow(_cursor, "table");
            final int _cursorIndexOfCustomer = ColumnIndexes.getColumnIndexOrThrow(_cursor, "customer");
            final int _cursorIndexOfEmployee = ColumnIndexes.getColumnIndexOrThrow(_cursor, "employee");
            final int _cursorIndexOfBillingNameId = ColumnIndexes.getColumnIndexOrThrow(_cursor, "billingNameId");
            final List<ReceiptData> _result = new ArrayList<ReceiptData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ReceiptData _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final Long _tmpEmployeeId;
              // employeeId can be NULL here even though the WHERE clause matches R.employeeId. The
              // read keeps the nullable form used for the receipt column.
              if (_cursor.isNull(_cursorIndexOfEmployeeId)) {
                _tmpEmployeeId = null;
              } else {
                _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
              }
              final Long _tmpCustomerId;
              if (_cursor.isNull(_cursorIndexOfCustomerId)) {
                _tmpCustomerId = null;
              } else {
                _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId);
              }
              final Long _tmpCommissionerId;
              if (_cursor.isNull(_cursorIndexOfCommissionerId)) {
                _tmpCommissionerId = null;
              } else {
                _tmpCommissionerId = _cursor.getLong(_cursorIndexOfCommissionerId);
              }
              final long _tmpTableId;
              _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
              final int _tmpReceiptNum;
              _tmpReceiptNum = _cursor.getInt(_cursorIndexOfReceiptNum);
              final ReceiptInvoiceType _tmpInvoiceType;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfInvoiceType);
              _tmpInvoiceType = EnumConverters.intToReceiptInvoiceType(_tmp);
              final ReceiptStatus _tmpStatus;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
              _tmpStatus = EnumConverters.intToReceiptStatus(_tmp_1);
              final double _tmpTotalPrice;
              _tmpTotalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
              final long _tmpClosed;
              _tmpClosed = _cursor.getLong(_cursorIndexOfClosed);
              final long _tmpCreated;
              _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
              final long _tmpPosId;
              _tmpPosId = _cursor.getLong(_cursorIndexOfPosId);
              final String _tmpPos;
              _tmpPos = _cursor.getString(_cursorIndexOfPos);
              final String _tmpTable;
              _tmpTable = _cursor.getString(_cursorIndexOfTable);
              final String _tmpCustomer;
              if (_cursor.isNull(_cursorIndexOfCustomer)) {
                _tmpCustomer = null;
              } else {
                _tmpCustomer = _cursor.getString(_cursorIndexOfCustomer);
              }
              final String _tmpEmployee;
              if (_cursor.isNull(_cursorIndexOfEmployee)) {
                _tmpEmployee = null;
              } else {
                _tmpEmployee = _cursor.getString(_cursorIndexOfEmployee);
              }
              final Long _tmpBillingNameId;
              if (_cursor.isNull(_cursorIndexOfBillingNameId)) {
                _tmpBillingNameId = null;
              } else {
                _tmpBillingNameId = _cursor.getLong(_cursorIndexOfBillingNameId);
              }
              // The arguments are positional and follow a different order from the column reads
              // above. Swapping two arguments of the same type would still compile and silently
              // mix up fields.
              _item = new ReceiptData(_tmpId,_tmpPosId,_tmpCustomerId,_tmpEmployeeId,_tmpCommissionerId,_tmpTableId,_tmpPos,_tmpTable,_tmpReceiptNum,_tmpCreated,_tmpClosed,_tmpStatus,_tmpCustomer,_tmpEmployee,_tmpBillingNameId,_tmpInvoiceType,_tmpTotalPrice);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }
}
