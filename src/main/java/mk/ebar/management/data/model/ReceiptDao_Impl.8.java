package mk.ebar.management.data.model;

import E0.m_2;
import E0.r_2;
import E0.w_2;

import G0.b_2;
import G0.c_2;
import G0.d_2;

import M0.v_2;

import R5.q_2;

import android.database.Cursor;
import androidx.room.EmptyResultSetException;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import mk.ebar.management.data.model.identification.UserIdProgramAccess;

import app.database.EnumConverters;

import x.a_2;

public final class ReceiptDao_Impl implements ReceiptDao {
  private final m_2 __db;

  @Override
  public Single<EmployeeProfile> getEmployeeSingle(final long receiptId) {
    final String _sql = "SELECT RE.*, P.* FROM Receipt R LEFT JOIN RestaurantEmployee RE ON R.employeeId = RE.employeeId LEFT JOIN Profile P ON P.userId = RE.employeeId WHERE R.id = ?";
    final r_2 _statement = r_2.a(1, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, receiptId);
    return w_2.a(new Callable<EmployeeProfile>() {
      @Override
      public EmployeeProfile call() throws Exception {
        final Cursor _cursor = c_2.a(__db, _statement, false);
        try {
          final int _cursorIndexOfRestaurantId = b_2.b(_cursor, "restaurantId");
          final int _cursorIndexOfEmployeeId = b_2.b(_cursor, "employeeId");
          final int _cursorIndexOfRole = b_2.b(_cursor, "role");
          final int _cursorIndexOfLang = b_2.b(_cursor, "lang");
          final int _cursorIndexOfCode = b_2.b(_cursor, "code");
          final int _cursorIndexOfPinCode = b_2.b(_cursor, "pinCode");
          final int _cursorIndexOfPatternCode = b_2.b(_cursor, "patternCode");
          final int _cursorIndexOfNfcTag = b_2.b(_cursor, "nfcTag");
          final int _cursorIndexOfUserData = b_2.b(_cursor, "userData");
          final int _cursorIndexOfFaceData = b_2.b(_cursor, "faceData");
          final int _cursorIndexOfUserIdProgramAccess = b_2.b(_cursor, "userIdProgramAccess");
          final int _cursorIndexOfUserId = b_2.b(_cursor, "userId");
          final int _cursorIndexOfName = b_2.b(_cursor, "name");
          final int _cursorIndexOfEmail = b_2.b(_cursor, "email");
          final int _cursorIndexOfPhone = b_2.b(_cursor, "phone");
          final int _cursorIndexOfAddress = b_2.b(_cursor, "address");
          final int _cursorIndexOfPicture = b_2.b(_cursor, "picture");
          final int _cursorIndexOfPassword = b_2.b(_cursor, "password");
          final int _cursorIndexOfFbAccessToken = b_2.b(_cursor, "fbAccessToken");
          final int _cursorIndexOfFbId = b_2.b(_cursor, "fbId");
          final int _cursorIndexOfBirthday = b_2.b(_cursor, "birthday");
          final int _cursorIndexOfIsAdmin = b_2.b(_cursor, "isAdmin");
          final int _cursorIndexOfIsEmailVerified = b_2.b(_cursor, "isEmailVerified");
          final int _cursorIndexOfIsPhoneVerified = b_2.b(_cursor, "isPhoneVerified");
          final EmployeeProfile _result;
          if (_cursor.moveToFirst()) {
            final long _tmpRestaurantId;
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
            final long _tmpEmployeeId;
            _tmpEmployeeId = _cursor.getLong(_cursorIndexOfEmployeeId);
            final Role _tmpRole;
            _tmpRole = EnumConverters.intToRole(_cursor.getInt(_cursorIndexOfRole));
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
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfUserIdProgramAccess)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfUserIdProgramAccess);
            }
            final UserIdProgramAccess _tmp_1 = EnumConverters.integerToUserIdProgramAccess(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'mk.ebar.management.data.model.identification.UserIdProgramAccess', but it was NULL.");
            } else {
              _tmpUserIdProgramAccess = _tmp_1;
            }
            final RestaurantEmployee _tmpEmployee;
            _tmpEmployee = new RestaurantEmployee(_tmpRestaurantId,_tmpEmployeeId,_tmpRole,_tmpLang,_tmpCode,_tmpPinCode,_tmpPatternCode,_tmpNfcTag,_tmpUserData,_tmpFaceData,_tmpUserIdProgramAccess);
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
            final Date _tmpBirthday;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfBirthday)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfBirthday);
            }
            _tmpBirthday = EnumConverters.longToDate(_tmp_2);
            final boolean _tmpIsAdmin;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsAdmin);
            _tmpIsAdmin = _tmp_3 != 0;
            final boolean _tmpIsEmailVerified;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsEmailVerified);
            _tmpIsEmailVerified = _tmp_4 != 0;
            final boolean _tmpIsPhoneVerified;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPhoneVerified);
            _tmpIsPhoneVerified = _tmp_5 != 0;
            final Profile _tmpProfile;
            _tmpProfile = new Profile(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAddress,_tmpPicture,_tmpPassword,_tmpFbAccessToken,_tmpFbId,_tmpBirthday,_tmpIsAdmin,_tmpIsEmailVerified,_tmpIsPhoneVerified);
            _result = new EmployeeProfile(_tmpEmployee,_tmpProfile,null);
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Receipt getForFiscalPrinting(final String posDeviceUUID,
      final ReceiptInvoiceType exceptInvoiceType, final PrintStatus fiscalPrintStatus,
      final long afterClosed) {
    final String _sql = "SELECT R.* FROM Receipt R LEFT JOIN RestaurantTable RT ON RT.id = R.tableId LEFT JOIN Pos P ON P.id = RT.posId WHERE R.invoiceType <> ? AND P.deviceUUID == ? AND R.receiptNum > 0 AND R._del = 0 AND R.closed > ? AND R.sealNum IS NOT NULL AND LENGTH(P.fiscalPrinterUrl) > 0 AND R.fiscalPrintStatus = ? ORDER BY fiscalDocNum >= 0 LIMIT 1";
    final r_2 _statement = r_2.a(4, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, EnumConverters.receiptInvoiceTypeToInt(exceptInvoiceType));
    _argIndex = 2;
    _statement.bindString(_argIndex, posDeviceUUID);
    _argIndex = 3;
    _statement.bindLong(_argIndex, afterClosed);
    _argIndex = 4;
    _statement.bindLong(_argIndex, EnumConverters.printStatusToInt(fiscalPrintStatus));
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false);
    try {
      final int _cursorIndexOfId = b_2.b(_cursor, "id");
      final int _cursorIndexOfEmployeeId = b_2.b(_cursor, "employeeId");
      final int _cursorIndexOfCustomerId = b_2.b(_cursor, "customerId");
      final int _cursorIndexOfCommissionerId = b_2.b(_cursor, "commissionerId");
      final int _cursorIndexOfTableId = b_2.b(_cursor, "tableId");
      final int _cursorIndexOfOrderType = b_2.b(_cursor, "orderType");
      final int _cursorIndexOfOrigin = b_2.b(_cursor, "origin");
      final int _cursorIndexOfReceiptNum = b_2.b(_cursor, "receiptNum");
      final int _cursorIndexOfSealNum = b_2.b(_cursor, "sealNum");
      final int _cursorIndexOfDiscount = b_2.b(_cursor, "discount");
      final int _cursorIndexOfInvoiceType = b_2.b(_cursor, "invoiceType");
      final int _cursorIndexOfStatus = b_2.b(_cursor, "status");
      final int _cursorIndexOfFiscalPrintStatus = b_2.b(_cursor, "fiscalPrintStatus");
      final int _cursorIndexOfMarkerPrintStatus = b_2.b(_cursor, "markerPrintStatus");
      final int _cursorIndexOfFiscalDocNum = b_2.b(_cursor, "fiscalDocNum");
      final int _cursorIndexOfTotalPrice = b_2.b(_cursor, "totalPrice");
      final int _cursorIndexOfSealPrice = b_2.b(_cursor, "sealPrice");
      final int _cursorIndexOfClosed = b_2.b(_cursor, "closed");
      final int _cursorIndexOfCreated = b_2.b(_cursor, "created");
      final int _cursorIndexOfUpdated = b_2.b(_cursor, "updated");
      final int _cursorIndexOfComment = b_2.b(_cursor, "comment");
      final int _cursorIndexOfCustomersCount = b_2.b(_cursor, "customersCount");
      final int _cursorIndexOfClosedBy = b_2.b(_cursor, "closedBy");
      final int _cursorIndexOfCanceledBy = b_2.b(_cursor, "canceledBy");
      final int _cursorIndexOfReference = b_2.b(_cursor, "reference");
      final int _cursorIndexOfDeleted = b_2.b(_cursor, "_del");
      final Receipt _result;
      if (_cursor.moveToFirst()) {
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
        final ReceiptOrderType _tmp_1 = EnumConverters.integerToReceiptOrderType(_tmp);
        if (_tmp_1 == null) {
          throw new IllegalStateException("Expected NON-NULL 'mk.ebar.management.data.model.ReceiptOrderType', but it was NULL.");
        } else {
          _tmpOrderType = _tmp_1;
        }
        final OrderProviderType _tmpOrigin;
        _tmpOrigin = EnumConverters.intToOrderProviderType(_cursor.getInt(_cursorIndexOfOrigin));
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
        _tmpInvoiceType = EnumConverters.intToReceiptInvoiceType(_cursor.getInt(_cursorIndexOfInvoiceType));
        final ReceiptStatus _tmpStatus;
        _tmpStatus = EnumConverters.intToReceiptStatus(_cursor.getInt(_cursorIndexOfStatus));
        final PrintStatus _tmpFiscalPrintStatus;
        final PrintStatus _tmp_2 = (PrintStatus)q_2.E(_cursor.getInt(_cursorIndexOfFiscalPrintStatus), PrintStatus.getEntries());
        if (_tmp_2 == null) {
          _tmpFiscalPrintStatus = PrintStatus.TO_BE_PRINTED;
        } else {
          _tmpFiscalPrintStatus = _tmp_2;
        }
        final PrintStatus _tmpMarkerPrintStatus;
        final PrintStatus _tmp_3 = (PrintStatus)q_2.E(_cursor.getInt(_cursorIndexOfMarkerPrintStatus), PrintStatus.getEntries());
        if (_tmp_3 == null) {
          _tmpMarkerPrintStatus = PrintStatus.TO_BE_PRINTED;
        } else {
          _tmpMarkerPrintStatus = _tmp_3;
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
        _result = new Receipt(_tmpId,_tmpEmployeeId,_tmpCustomerId,_tmpCommissionerId,_tmpTableId,_tmpOrderType,_tmpOrigin,_tmpReceiptNum,_tmpSealNum,_tmpDiscount,_tmpInvoiceType,_tmpStatus,_tmpFiscalPrintStatus,_tmpMarkerPrintStatus,_tmpFiscalDocNum,_tmpTotalPrice,_tmpSealPrice,_tmpClosed,_tmpCreated,_tmpUpdated,_tmpComment,_tmpCustomersCount,_tmpClosedBy,_tmpCanceledBy,_tmpReference);
        final boolean _tmpDeleted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_4 != 0;
        _result.setDeleted(_tmpDeleted);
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
  public Receipt getForNonFiscalPrinting(final String posDeviceUUID,
      final List<? extends ReceiptInvoiceType> invoiceTypes, final PrintStatus printStatus) {
    StringBuilder _stringBuilder = a_2.a("SELECT R.* FROM Receipt R LEFT JOIN RestaurantTable RT ON RT.id = R.tableId LEFT JOIN Pos P ON P.id = RT.posId WHERE R.invoiceType IN (");
    final int _inputSize = invoiceTypes.size();
    d_2.a(_inputSize, _stringBuilder);
    _stringBuilder.append(") AND R._del = 0 AND P.deviceUUID == ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND LENGTH(P.printerUrl) > 0 AND R.fiscalPrintStatus = ");
    final String _sql = v_2.a(_stringBuilder, "?", " ORDER BY fiscalDocNum >= 0 LIMIT 1");
    final int _argCount = 1 + _inputSize + 1;
    final r_2 _statement = r_2.a(_argCount, _sql);
    int _argIndex = 1;
    for (ReceiptInvoiceType _item : invoiceTypes) {
      _statement.bindLong(_argIndex, EnumConverters.receiptInvoiceTypeToInt(_item));
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    _statement.bindString(_argIndex, posDeviceUUID);
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, EnumConverters.printStatusToInt(printStatus));
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false);
    try {
      final int _cursorIndexOfId = b_2.b(_cursor, "id");
      final int _cursorIndexOfEmployeeId = b_2.b(_cursor, "employeeId");
      final int _cursorIndexOfCustomerId = b_2.b(_cursor, "customerId");
      final int _cursorIndexOfCommissionerId = b_2.b(_cursor, "commissionerId");
      final int _cursorIndexOfTableId = b_2.b(_cursor, "tableId");
      final int _cursorIndexOfOrderType = b_2.b(_cursor, "orderType");
      final int _cursorIndexOfOrigin = b_2.b(_cursor, "origin");
      final int _cursorIndexOfReceiptNum = b_2.b(_cursor, "receiptNum");
      final int _cursorIndexOfSealNum = b_2.b(_cursor, "sealNum");
      final int _cursorIndexOfDiscount = b_2.b(_cursor, "discount");
      final int _cursorIndexOfInvoiceType = b_2.b(_cursor, "invoiceType");
      final int _cursorIndexOfStatus = b_2.b(_cursor, "status");
      final int _cursorIndexOfFiscalPrintStatus = b_2.b(_cursor, "fiscalPrintStatus");
      final int _cursorIndexOfMarkerPrintStatus = b_2.b(_cursor, "markerPrintStatus");
      final int _cursorIndexOfFiscalDocNum = b_2.b(_cursor, "fiscalDocNum");
      final int _cursorIndexOfTotalPrice = b_2.b(_cursor, "totalPrice");
      final int _cursorIndexOfSealPrice = b_2.b(_cursor, "sealPrice");
      final int _cursorIndexOfClosed = b_2.b(_cursor, "closed");
      final int _cursorIndexOfCreated = b_2.b(_cursor, "created");
      final int _cursorIndexOfUpdated = b_2.b(_cursor, "updated");
      final int _cursorIndexOfComment = b_2.b(_cursor, "comment");
      final int _cursorIndexOfCustomersCount = b_2.b(_cursor, "customersCount");
      final int _cursorIndexOfClosedBy = b_2.b(_cursor, "closedBy");
      final int _cursorIndexOfCanceledBy = b_2.b(_cursor, "canceledBy");
      final int _cursorIndexOfReference = b_2.b(_cursor, "reference");
      final int _cursorIndexOfDeleted = b_2.b(_cursor, "_del");
      final Receipt _result;
      if (_cursor.moveToFirst()) {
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
        final ReceiptOrderType _tmp_1 = EnumConverters.integerToReceiptOrderType(_tmp);
        if (_tmp_1 == null) {
          throw new IllegalStateException("Expected NON-NULL 'mk.ebar.management.data.model.ReceiptOrderType', but it was NULL.");
        } else {
          _tmpOrderType = _tmp_1;
        }
        final OrderProviderType _tmpOrigin;
        _tmpOrigin = EnumConverters.intToOrderProviderType(_cursor.getInt(_cursorIndexOfOrigin));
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
        _tmpInvoiceType = EnumConverters.intToReceiptInvoiceType(_cursor.getInt(_cursorIndexOfInvoiceType));
        final ReceiptStatus _tmpStatus;
        _tmpStatus = EnumConverters.intToReceiptStatus(_cursor.getInt(_cursorIndexOfStatus));
        final PrintStatus _tmpFiscalPrintStatus;
        final PrintStatus _tmp_2 = (PrintStatus)q_2.E(_cursor.getInt(_cursorIndexOfFiscalPrintStatus), PrintStatus.getEntries());
        if (_tmp_2 == null) {
          _tmpFiscalPrintStatus = PrintStatus.TO_BE_PRINTED;
        } else {
          _tmpFiscalPrintStatus = _tmp_2;
        }
        final PrintStatus _tmpMarkerPrintStatus;
        final PrintStatus _tmp_3 = (PrintStatus)q_2.E(_cursor.getInt(_cursorIndexOfMarkerPrintStatus), PrintStatus.getEntries());
        if (_tmp_3 == null) {
          _tmpMarkerPrintStatus = PrintStatus.TO_BE_PRINTED;
        } else {
          _tmpMarkerPrintStatus = _tmp_3;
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
        _result = new Receipt(_tmpId,_tmpEmployeeId,_tmpCustomerId,_tmpCommissionerId,_tmpTableId,_tmpOrderType,_tmpOrigin,_tmpReceiptNum,_tmpSealNum,_tmpDiscount,_tmpInvoiceType,_tmpStatus,_tmpFiscalPrintStatus,_tmpMarkerPrintStatus,_tmpFiscalDocNum,_tmpTotalPrice,_tmpSealPrice,_tmpClosed,_tmpCreated,_tmpUpdated,_tmpComment,_tmpCustomersCount,_tmpClosedBy,_tmpCanceledBy,_tmpReference);
        final boolean _tmpDeleted;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_4 != 0;
        _result.setDeleted(_tmpDeleted);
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
  public List<PrintReceiptSell> getForPosPrinting(final String posDeviceUUID,
      final OrderStatus printOrderStatus, final PrintStatus printStatus, final long afterCreated) {
    final String _sql = "SELECT R.id receiptId, R.created, R.discount, R.comment note, R.receiptNum, RT.name tableName, RT.`group` tableGroup, RT.floor tableFloor, E.name employeeName, C.name customerName, P.id posId FROM RestaurantConfig RC INNER JOIN Pos P ON P.restaurantId = RC.restaurantId AND P.deviceUUID = ? INNER JOIN  RestaurantTable RT ON RT.posId = P.id INNER JOIN Receipt R ON R.tableId = RT.id AND R.status IN (0,1) AND R._del = 0 INNER JOIN `Order` AS O ON O.receiptId = R.id AND O.status >= ? AND O.markerPrintStatus <> ? AND O.orderNum > 0 AND O.created > ? LEFT JOIN Profile E ON E.userId = R.employeeId LEFT JOIN Profile C ON C.userId = R.customerId WHERE RC.config = \"TICKET_PRINT_POS\" AND RC.value = 1 GROUP BY RT.id, R.id ORDER BY MIN(O.orderNum)";
    final r_2 _statement = r_2.a(4, _sql);
    int _argIndex = 1;
    _statement.bindString(_argIndex, posDeviceUUID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, EnumConverters.orderStatusToInt(printOrderStatus));
    _argIndex = 3;
    _statement.bindLong(_argIndex, EnumConverters.printStatusToInt(printStatus));
    _argIndex = 4;
    _statement.bindLong(_argIndex, afterCreated);
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false);
    try {
      final int _cursorIndexOfReceiptId = 0;
      final int _cursorIndexOfCreated = 1;
      final int _cursorIndexOfDiscount = 2;
      final int _cursorIndexOfNote = 3;
      final int _cursorIndexOfReceiptNum = 4;
      final int _cursorIndexOfTableName = 5;
      final int _cursorIndexOfTableGroup = 6;
      final int _cursorIndexOfTableFloor = 7;
      final int _cursorIndexOfEmployeeName = 8;
      final int _cursorIndexOfCustomerName = 9;
      final int _cursorIndexOfPosId = 10;
      final List<PrintReceiptSell> _result = new ArrayList<PrintReceiptSell>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpReceiptId;
        _tmpReceiptId = _cursor.getLong(_cursorIndexOfReceiptId);
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        final int _tmpReceiptNum;
        _tmpReceiptNum = _cursor.getInt(_cursorIndexOfReceiptNum);
        final String _tmpTableName;
        _tmpTableName = _cursor.getString(_cursorIndexOfTableName);
        final String _tmpTableGroup;
        _tmpTableGroup = _cursor.getString(_cursorIndexOfTableGroup);
        final String _tmpTableFloor;
        _tmpTableFloor = _cursor.getString(_cursorIndexOfTableFloor);
        final String _tmpEmployeeName;
        if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
          _tmpEmployeeName = null;
        } else {
          _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
        }
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        final long _tmpPosId;
        _tmpPosId = _cursor.getLong(_cursorIndexOfPosId);
        _result.add(new PrintReceiptSell(_tmpReceiptId, _tmpCreated, _tmpPosId, _tmpDiscount, _tmpTableName, _tmpTableGroup, _tmpTableFloor, _tmpCustomerName, _tmpEmployeeName, _tmpNote, _tmpReceiptNum));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PrintReceiptOrders> getForProductionDepartmentPrinting(final String posDeviceUUID,
      final OrderStatus printOrderStatus, final PrintStatus printStatus, final long afterCreated,
      final long beforeCreated) {
    final String _sql = "SELECT R.id receiptId, R.created, R.comment note, R.receiptNum, RT.name tableName, RT.`group` tableGroup, RT.floor tableFloor, E.name employeeName, C.name customerName FROM ProductionDepartment PD INNER JOIN OrderItem OI ON PD.id = OI.productionDepartmentId AND OI.ticketPrintStatus <> ? AND OI.quantity > 0 INNER JOIN `Order` AS O ON OI.orderId = O.id AND O.status >= ? AND O.orderNum > 0 AND O.created BETWEEN ? AND ? INNER JOIN Receipt R ON O.receiptId = R.id AND  R.status IN (0,1) LEFT JOIN RestaurantTable RT ON RT.id = R.tableId LEFT JOIN Profile E ON E.userId = R.employeeId LEFT JOIN Profile C ON C.userId = R.customerId WHERE PD.deviceUUID = ? GROUP BY RT.id, R.id ORDER BY MIN(O.orderNum)";
    final r_2 _statement = r_2.a(5, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, EnumConverters.printStatusToInt(printStatus));
    _argIndex = 2;
    _statement.bindLong(_argIndex, EnumConverters.orderStatusToInt(printOrderStatus));
    _argIndex = 3;
    _statement.bindLong(_argIndex, afterCreated);
    _argIndex = 4;
    _statement.bindLong(_argIndex, beforeCreated);
    _argIndex = 5;
    _statement.bindString(_argIndex, posDeviceUUID);
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false);
    try {
      final int _cursorIndexOfReceiptId = 0;
      final int _cursorIndexOfCreated = 1;
      final int _cursorIndexOfNote = 2;
      final int _cursorIndexOfReceiptNum = 3;
      final int _cursorIndexOfTableName = 4;
      final int _cursorIndexOfTableGroup = 5;
      final int _cursorIndexOfTableFloor = 6;
      final int _cursorIndexOfEmployeeName = 7;
      final int _cursorIndexOfCustomerName = 8;
      final List<PrintReceiptOrders> _result = new ArrayList<PrintReceiptOrders>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpReceiptId;
        _tmpReceiptId = _cursor.getLong(_cursorIndexOfReceiptId);
        final long _tmpCreated;
        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        final int _tmpReceiptNum;
        _tmpReceiptNum = _cursor.getInt(_cursorIndexOfReceiptNum);
        final String _tmpTableName;
        _tmpTableName = _cursor.getString(_cursorIndexOfTableName);
        final String _tmpTableGroup;
        _tmpTableGroup = _cursor.getString(_cursorIndexOfTableGroup);
        final String _tmpTableFloor;
        _tmpTableFloor = _cursor.getString(_cursorIndexOfTableFloor);
        final String _tmpEmployeeName;
        if (_cursor.isNull(_cursorIndexOfEmployeeName)) {
          _tmpEmployeeName = null;
        } else {
          _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
        }
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        _result.add(new PrintReceiptOrders(_tmpReceiptId, _tmpCreated, _tmpTableName, _tmpTableGroup, _tmpTableFloor, _tmpCustomerName, _tmpEmployeeName, _tmpNote, _tmpReceiptNum));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ReceiptInvoiceType getInvoiceType(final long id) {
    final String _sql = "SELECT invoiceType FROM Receipt WHERE id = ? AND _del = 0";
    final r_2 _statement = r_2.a(1, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false);
    try {
      final ReceiptInvoiceType _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        if (_tmp == null) {
          _result = null;
        } else {
          _result = EnumConverters.intToReceiptInvoiceType(_tmp);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

}
