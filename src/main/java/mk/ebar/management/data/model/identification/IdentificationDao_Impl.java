package mk.ebar.management.data.model.identification;

import E0.d_2;
import E0.e_2;
import E0.m_2;
import E0.r_2;
import E0.y_2;

import G0.b_2;
import G0.c_2;
import G0.h_2;

import J0.f_2;
import J0.g_2;

import android.database.Cursor;

import app.database.EnumConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import mk.ebar.management.data.AppDatabase;
import mk.ebar.management.data.model.Role;

public final class IdentificationDao_Impl implements IdentificationDao {
  // c(), n() and l() begin, mark successful and end a transaction on this database.
  private final m_2 __db;

  /**
   * Used by insertOrIgnore: a row whose key already exists is skipped rather than raising an
   * error.
   */
  private final e_2<Identification> __insertionAdapterOfIdentification;

  /**
   * Used by insert: a key conflict aborts the statement with an error, which skips n() and rolls
   * back through l().
   */
  private final e_2<Identification> __insertionAdapterOfIdentification_1;

  /**
   * Used by both insertOrReplace overloads: an existing row with the same key is deleted and the
   * new one is written in its place.
   */
  private final e_2<Identification> __insertionAdapterOfIdentification_2;

  private final d_2<Identification> __updateAdapterOfIdentification;

  private final y_2 __preparedStmtOfDisable;

  private final y_2 __preparedStmtOfEnable;

  private final y_2 __preparedStmtOfDelete;

  private final y_2 __preparedStmtOfClearAllByRfidSerial;

  private final y_2 __preparedStmtOfUpdateCustomer;

  private final y_2 __preparedStmtOfUpdateAmount;

  private final y_2 __preparedStmtOfUpdateVerifier;

  public IdentificationDao_Impl(final m_2 database) {
    this.__db = database;
    this.__insertionAdapterOfIdentification = new e_2<Identification>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Identification` (`id`,`userIdProgramId`,`rfid`,`sector`,`verifier`,`amount`,`active`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final g_2 statement,
          final Identification entity) {
        // Bind positions must follow the column list in createQuery one to one; moving a column in
        // one place but not the other stores values in the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUserIdProgramId());
        statement.bindLong(3, entity.getRfid());
        statement.bindLong(4, entity.getSector());
        statement.bindBlob(5, h_2.b(entity.getVerifier()));
        statement.bindLong(6, entity.getAmount());
        // Stored as 1 or 0; the readers below treat any nonzero value as true.
        final int _tmp = entity.getActive() ? 1 : 0;
        statement.bindLong(7, _tmp);
      }
    };
    this.__insertionAdapterOfIdentification_1 = new e_2<Identification>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Identification` (`id`,`userIdProgramId`,`rfid`,`sector`,`verifier`,`amount`,`active`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final g_2 statement,
          final Identification entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUserIdProgramId());
        statement.bindLong(3, entity.getRfid());
        statement.bindLong(4, entity.getSector());
        statement.bindBlob(5, h_2.b(entity.getVerifier()));
        statement.bindLong(6, entity.getAmount());
        final int _tmp = entity.getActive() ? 1 : 0;
        statement.bindLong(7, _tmp);
      }
    };
    this.__insertionAdapterOfIdentification_2 = new e_2<Identification>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Identification` (`id`,`userIdProgramId`,`rfid`,`sector`,`verifier`,`amount`,`active`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final g_2 statement,
          final Identification entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUserIdProgramId());
        statement.bindLong(3, entity.getRfid());
        statement.bindLong(4, entity.getSector());
        statement.bindBlob(5, h_2.b(entity.getVerifier()));
        statement.bindLong(6, entity.getAmount());
        final int _tmp = entity.getActive() ? 1 : 0;
        statement.bindLong(7, _tmp);
      }
    };
    this.__updateAdapterOfIdentification = new d_2<Identification>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a row that would break a constraint stay unchanged instead of failing
        // the whole call.
        return "UPDATE OR IGNORE `Identification` SET `id` = ?,`userIdProgramId` = ?,`rfid` = ?,`sector` = ?,`verifier` = ?,`amount` = ?,`active` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final g_2 statement,
          final Identification entity) {
        // The id is bound twice, as the new value and as the WHERE key, both from the same entity,
        // so this update can never change a row's id.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUserIdProgramId());
        statement.bindLong(3, entity.getRfid());
        statement.bindLong(4, entity.getSector());
        statement.bindBlob(5, h_2.b(entity.getVerifier()));
        statement.bindLong(6, entity.getAmount());
        final int _tmp = entity.getActive() ? 1 : 0;
        statement.bindLong(7, _tmp);
        statement.bindLong(8, entity.getId());
      }
    };
    this.__preparedStmtOfDisable = new y_2(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Identification SET active = 0 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfEnable = new y_2(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Identification SET active = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new y_2(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Identification WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllByRfidSerial = new y_2(__db) {
      @Override
      public String createQuery() {
        // If several UserIdProgram rows share the type, the subquery uses only the first. If none
        // match, it yields NULL, the comparison is never true and nothing is deleted.
        final String _query = "DELETE FROM Identification WHERE rfid = ? AND userIdProgramId = (SELECT id FROM UserIdProgram WHERE type = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCustomer = new y_2(__db) {
      @Override
      public String createQuery() {
        // Writes to IdentificationUser, not Identification. It only changes an existing link row
        // and never inserts one, so an identification with no link stays unlinked.
        final String _query = "UPDATE IdentificationUser SET userId = ?, commissionerId = ? WHERE identificationId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAmount = new y_2(__db) {
      @Override
      public String createQuery() {
        // Adds to the stored value rather than replacing it: a stored 10 with amount -3 becomes 7.
        // An id with no row changes nothing.
        final String _query = "UPDATE Identification SET amount = amount + ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVerifier = new y_2(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Identification SET verifier = ?, sector = ? WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Empty because EnumConverters is called statically in this class and never supplied as a
   * converter instance.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertOrIgnore(final Identification entity) {
    // If the adapter throws, n() is skipped and l() in the finally still runs, so no partial write
    // is kept.
    __db.b();
    __db.c();
    try {
      final long result = __insertionAdapterOfIdentification.insertAndReturnId(entity);
      __db.n();
      return result;
    } finally {
      __db.l();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends Identification> entity) {
    __db.b();
    __db.c();
    try {
      final List<Long> _result = __insertionAdapterOfIdentification_2.insertAndReturnIdsList(entity);
      __db.n();
      return _result;
    } finally {
      __db.l();
    }
  }

  @Override
  public long insertOrReplace(final Identification entity) {
    __db.b();
    __db.c();
    try {
      final long result = __insertionAdapterOfIdentification_2.insertAndReturnId(entity);
      __db.n();
      return result;
    } finally {
      __db.l();
    }
  }

  @Override
  public long[] insertOrIgnore(final List<? extends Identification> entity) {
    __db.b();
    __db.c();
    try {
      final long[] result = __insertionAdapterOfIdentification.insertAndReturnIdsArray(entity);
      __db.n();
      return result;
    } finally {
      __db.l();
    }
  }

  @Override
  public long insert(final Identification entity) {
    __db.b();
    __db.c();
    try {
      final long result = __insertionAdapterOfIdentification_1.insertAndReturnId(entity);
      __db.n();
      return result;
    } finally {
      __db.l();
    }
  }

  @Override
  public int updateOrIgnore(final Identification entity) {
    __db.b();
    __db.c();
    try {
      final int result = __updateAdapterOfIdentification.handle(entity);
      __db.n();
      return result;
    } finally {
      __db.l();
    }
  }

  @Override
  public int updateOrIgnore(final List<? extends Identification> entity) {
    __db.b();
    __db.c();
    try {
      final int total = __updateAdapterOfIdentification.handleMultiple(entity);
      __db.n();
      return total;
    } finally {
      __db.l();
    }
  }

  @Override
  public List<UserIdentification> getAllUserIdentifications(final AppDatabase database) {
    __db.c();
    try {
      // The interface default runs inside this one transaction, so all of its queries complete or
      // fail together.
      final List<UserIdentification> _result = IdentificationDao.DefaultImpls.getAllUserIdentifications(this, database);
      __db.n();
      return _result;
    } finally {
      __db.l();
    }
  }

  @Override
  public List<UserIdentification> getUserIdentificationsByRfid(final AppDatabase database, final long rfid) {
    __db.c();
    try {
      final List<UserIdentification> _result = IdentificationDao.DefaultImpls.getUserIdentificationsByRfid(this, database, rfid);
      __db.n();
      return _result;
    } finally {
      __db.l();
    }
  }

  @Override
  public List<UserIdentification> getUserIdentificationsByRfid(final AppDatabase database, final long rfid,
      final UserIdProgramType type) {
    __db.c();
    try {
      final List<UserIdentification> _result = IdentificationDao.DefaultImpls.getUserIdentificationsByRfid(this, database, rfid, type);
      __db.n();
      return _result;
    } finally {
      __db.l();
    }
  }

  @Override
  public List<UserIdentification> resolveUserIdentifications(final AppDatabase database,
      final List<Identification> identifications) {
    // Unlike the getters above, this one opens no transaction of its own.
    return IdentificationDao.DefaultImpls.resolveUserIdentifications(this, database, identifications);
  }

  @Override
  public void disable(final long identId) {
    __db.b();
    // The statement is acquired before the transaction opens. The outer finally returns it to the
    // holder even when the update or l() throws.
    final g_2 _stmt = __preparedStmtOfDisable.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, identId);
    try {
      __db.c();
      try {
        _stmt.executeUpdateDelete();
        __db.n();
      } finally {
        __db.l();
      }
    } finally {
      __preparedStmtOfDisable.release(_stmt);
    }
  }

  @Override
  public void enable(final long identId) {
    __db.b();
    final g_2 _stmt = __preparedStmtOfEnable.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, identId);
    try {
      __db.c();
      try {
        _stmt.executeUpdateDelete();
        __db.n();
      } finally {
        __db.l();
      }
    } finally {
      __preparedStmtOfEnable.release(_stmt);
    }
  }

  @Override
  public void delete(final long id) {
    __db.b();
    final g_2 _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.c();
      try {
        _stmt.executeUpdateDelete();
        __db.n();
      } finally {
        __db.l();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void clearAllByRfidSerial(final long rfid, final UserIdProgramType type) {
    __db.b();
    final g_2 _stmt = __preparedStmtOfClearAllByRfidSerial.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, rfid);
    _argIndex = 2;
    final int _tmp = EnumConverters.userIdProgramTypeToInt(type);
    _stmt.bindLong(_argIndex, _tmp);
    try {
      __db.c();
      try {
        _stmt.executeUpdateDelete();
        __db.n();
      } finally {
        __db.l();
      }
    } finally {
      __preparedStmtOfClearAllByRfidSerial.release(_stmt);
    }
  }

  @Override
  public void updateCustomer(final long identId, final Long userId,
      final Long comId) {
    __db.b();
    final g_2 _stmt = __preparedStmtOfUpdateCustomer.acquire();
    int _argIndex = 1;
    // A null id binds SQL NULL, which clears that side of the link.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, userId);
    }
    _argIndex = 2;
    if (comId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, comId);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, identId);
    try {
      __db.c();
      try {
        _stmt.executeUpdateDelete();
        __db.n();
      } finally {
        __db.l();
      }
    } finally {
      __preparedStmtOfUpdateCustomer.release(_stmt);
    }
  }

  @Override
  public void updateAmount(final long identId, final int amount) {
    __db.b();
    final g_2 _stmt = __preparedStmtOfUpdateAmount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, amount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, identId);
    try {
      __db.c();
      try {
        _stmt.executeUpdateDelete();
        __db.n();
      } finally {
        __db.l();
      }
    } finally {
      __preparedStmtOfUpdateAmount.release(_stmt);
    }
  }

  @Override
  public void updateVerifier(final long identId, final UUID verifier, final byte sector) {
    __db.b();
    final g_2 _stmt = __preparedStmtOfUpdateVerifier.acquire();
    int _argIndex = 1;
    _stmt.bindBlob(_argIndex, h_2.b(verifier));
    _argIndex = 2;
    // A negative byte is stored as a negative number, for example -1 stays -1.
    _stmt.bindLong(_argIndex, sector);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, identId);
    try {
      __db.c();
      try {
        _stmt.executeUpdateDelete();
        __db.n();
      } finally {
        __db.l();
      }
    } finally {
      __preparedStmtOfUpdateVerifier.release(_stmt);
    }
  }

  @Override
  public List<Identification> getAllIdentifications() {
    // Reads open no transaction; each query stands alone.
    final r_2 _statement = r_2.a(0, "SELECT * FROM Identification");
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false);
    try {
      final int _cursorIndexOfId = b_2.b(_cursor, "id");
      final int _cursorIndexOfUserIdProgramId = b_2.b(_cursor, "userIdProgramId");
      final int _cursorIndexOfRfid = b_2.b(_cursor, "rfid");
      final int _cursorIndexOfSector = b_2.b(_cursor, "sector");
      final int _cursorIndexOfVerifier = b_2.b(_cursor, "verifier");
      final int _cursorIndexOfAmount = b_2.b(_cursor, "amount");
      final int _cursorIndexOfActive = b_2.b(_cursor, "active");
      // The list is sized from the cursor's row count, so an empty table gives an empty list, not
      // null.
      final List<Identification> _result = new ArrayList<Identification>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Identification _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUserIdProgramId;
        _tmpUserIdProgramId = _cursor.getLong(_cursorIndexOfUserIdProgramId);
        final long _tmpRfid;
        _tmpRfid = _cursor.getLong(_cursorIndexOfRfid);
        final byte _tmpSector;
        // Narrowed to byte after reading. A stored 300 comes back as 44, so only values from -128
        // to 127 survive a round trip.
        _tmpSector = (byte) _cursor.getShort(_cursorIndexOfSector);
        final UUID _tmpVerifier;
        _tmpVerifier = h_2.a(_cursor.getBlob(_cursorIndexOfVerifier));
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp != 0;
        _item = new Identification(_tmpId,_tmpUserIdProgramId,_tmpRfid,_tmpSector,_tmpVerifier,_tmpAmount,_tmpActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Identification> getIdentificationsByRfid(final long rfid) {
    final r_2 _statement = r_2.a(1, "SELECT * FROM Identification WHERE rfid = ?");
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rfid);
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false);
    try {
      final int _cursorIndexOfId = b_2.b(_cursor, "id");
      final int _cursorIndexOfUserIdProgramId = b_2.b(_cursor, "userIdProgramId");
      final int _cursorIndexOfRfid = b_2.b(_cursor, "rfid");
      final int _cursorIndexOfSector = b_2.b(_cursor, "sector");
      final int _cursorIndexOfVerifier = b_2.b(_cursor, "verifier");
      final int _cursorIndexOfAmount = b_2.b(_cursor, "amount");
      final int _cursorIndexOfActive = b_2.b(_cursor, "active");
      final List<Identification> _result = new ArrayList<Identification>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Identification _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUserIdProgramId;
        _tmpUserIdProgramId = _cursor.getLong(_cursorIndexOfUserIdProgramId);
        final long _tmpRfid;
        _tmpRfid = _cursor.getLong(_cursorIndexOfRfid);
        final byte _tmpSector;
        _tmpSector = (byte) _cursor.getShort(_cursorIndexOfSector);
        final UUID _tmpVerifier;
        _tmpVerifier = h_2.a(_cursor.getBlob(_cursorIndexOfVerifier));
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp != 0;
        _item = new Identification(_tmpId,_tmpUserIdProgramId,_tmpRfid,_tmpSector,_tmpVerifier,_tmpAmount,_tmpActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Identification> getIdentificationsByRfid(final long rfid, final UserIdProgramType type) {
    // Placeholders are numbered in text order. The type in the JOIN comes before rfid in the
    // WHERE, so the binds below follow that order.
    final r_2 _statement = r_2.a(2, "SELECT I.* FROM Identification I INNER JOIN UserIdProgram UIP ON UIP.id = I.userIdProgramId AND UIP.type = ? WHERE rfid = ?");
    int _argIndex = 1;
    _statement.bindLong(_argIndex, EnumConverters.userIdProgramTypeToInt(type));
    _argIndex = 2;
    _statement.bindLong(_argIndex, rfid);
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false);
    try {
      final int _cursorIndexOfId = b_2.b(_cursor, "id");
      final int _cursorIndexOfUserIdProgramId = b_2.b(_cursor, "userIdProgramId");
      final int _cursorIndexOfRfid = b_2.b(_cursor, "rfid");
      final int _cursorIndexOfSector = b_2.b(_cursor, "sector");
      final int _cursorIndexOfVerifier = b_2.b(_cursor, "verifier");
      final int _cursorIndexOfAmount = b_2.b(_cursor, "amount");
      final int _cursorIndexOfActive = b_2.b(_cursor, "active");
      final List<Identification> _result = new ArrayList<Identification>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Identification _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUserIdProgramId;
        _tmpUserIdProgramId = _cursor.getLong(_cursorIndexOfUserIdProgramId);
        final long _tmpRfid;
        _tmpRfid = _cursor.getLong(_cursorIndexOfRfid);
        final byte _tmpSector;
        _tmpSector = (byte) _cursor.getShort(_cursorIndexOfSector);
        final UUID _tmpVerifier;
        _tmpVerifier = h_2.a(_cursor.getBlob(_cursorIndexOfVerifier));
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp != 0;
        _item = new Identification(_tmpId,_tmpUserIdProgramId,_tmpRfid,_tmpSector,_tmpVerifier,_tmpAmount,_tmpActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer getAmountById(final long identificationId) {
    final r_2 _statement = r_2.a(1, "SELECT amount FROM Identification WHERE id = ?");
    int _argIndex = 1;
    _statement.bindLong(_argIndex, identificationId);
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false);
    try {
      final Integer _result;
      // Returns null both when no row has this id and when its amount is NULL; callers cannot tell
      // the two apart.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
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

  @Override
  public int getChanges() {
    // changes() counts rows touched by the most recent INSERT, UPDATE or DELETE on the same
    // connection. It is only meaningful right after such a write on that connection.
    final r_2 _statement = r_2.a(0, "SELECT changes()");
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
      _statement.release();
    }
  }

  @Override
  public List<IdentificationUserIdProgram> getLoyaltyUser(final long loyaltyUserId) {
    // LEFT JOINs keep an identification with no linked user or commissioner, with nulls in those
    // columns. One identification with several IdentificationUser rows yields several results.
    final String _sql = "\n"
            + "            SELECT\n"
            + "                LUID.id,\n"
            + "                LUID.amount,\n"
            + "                LUID.sector,\n"
            + "                LUID.verifier,\n"
            + "                LUID.userIdProgramId,\n"
            + "                LUID.active,\n"
            + "                P.userId,\n"
            + "                P.name as userName,\n"
            + "                P.picture as userPicture,\n"
            + "                P.email as userEmail,\n"
            + "                C.commissionerId,\n"
            + "                R.name as commissionerNameId,\n"
            + "                R.address as commissionerAddress\n"
            + "            FROM Identification LUID\n"
            + "                LEFT JOIN IdentificationUser IU ON IU.identificationId = LUID.id\n"
            + "                LEFT JOIN Profile P ON IU.userId = P.userId\n"
            + "                LEFT JOIN Commissioner C ON C.commissionerId = IU.commissionerId\n"
            + "                LEFT JOIN Restaurant R ON R.id = IU.commissionerId\n"
            + "            WHERE LUID.id = ?\n"
            + "        ";
    final r_2 _statement = r_2.a(1, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loyaltyUserId);
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false);
    try {
      // Columns are read by position, not name, so the SELECT order above must stay as it is.
      final List<IdentificationUserIdProgram> _result = new ArrayList<IdentificationUserIdProgram>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IdentificationUserIdProgram _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(0);
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(1);
        final int _tmpSector;
        // Read as int without the byte narrowing used by the other readers, so values above 127
        // are kept here.
        _tmpSector = _cursor.getInt(2);
        final UUID _tmpVerifier;
        _tmpVerifier = h_2.a(_cursor.getBlob(3));
        final long _tmpUserIdProgramId;
        _tmpUserIdProgramId = _cursor.getLong(4);
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(5);
        _tmpActive = _tmp != 0;
        final Long _tmpUserId;
        if (_cursor.isNull(6)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(6);
        }
        final String _tmpUserFullName;
        if (_cursor.isNull(7)) {
          _tmpUserFullName = null;
        } else {
          _tmpUserFullName = _cursor.getString(7);
        }
        final String _tmpUserPicture;
        if (_cursor.isNull(8)) {
          _tmpUserPicture = null;
        } else {
          _tmpUserPicture = _cursor.getString(8);
        }
        final String _tmpUserEmail;
        if (_cursor.isNull(9)) {
          _tmpUserEmail = null;
        } else {
          _tmpUserEmail = _cursor.getString(9);
        }
        final Long _tmpRestaurantId;
        if (_cursor.isNull(10)) {
          _tmpRestaurantId = null;
        } else {
          _tmpRestaurantId = _cursor.getLong(10);
        }
        final Long _tmpRestaurantNameId;
        if (_cursor.isNull(11)) {
          _tmpRestaurantNameId = null;
        } else {
          _tmpRestaurantNameId = _cursor.getLong(11);
        }
        final String _tmpRestaurantName;
        if (_cursor.isNull(12)) {
          _tmpRestaurantName = null;
        } else {
          _tmpRestaurantName = _cursor.getString(12);
        }
        _item = new IdentificationUserIdProgram(_tmpId,_tmpUserIdProgramId,_tmpAmount,_tmpSector,_tmpVerifier,_tmpUserId,_tmpUserFullName,_tmpUserPicture,_tmpUserEmail,_tmpRestaurantNameId,null,_tmpRestaurantName,_tmpRestaurantId,_tmpActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EmployeeUser> getWaiter(final long loyaltyWaiterId) {
    // The INNER JOIN on RE.employeeId drops rows where the LEFT JOINs found no employee. An
    // identification without an employee profile therefore returns an empty list.
    final String _sql = "\n"
            + "            SELECT \n"
            + "                EID.id, \n"
            + "                EID.active, \n"
            + "                RE.employeeId, \n"
            + "                RE.role, \n"
            + "                P.name, \n"
            + "                P.email, \n"
            + "                P.picture \n"
            + "            FROM Identification EID \n"
            + "                LEFT JOIN IdentificationUser IU ON IU.identificationId = EID.id \n"
            + "                LEFT JOIN RestaurantEmployee RE ON IU.userId = RE.employeeId \n"
            + "                INNER JOIN Profile P ON RE.employeeId = P.userId \n"
            + "            WHERE EID.id = ?\n"
            + "        ";
    final r_2 _statement = r_2.a(1, _sql);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loyaltyWaiterId);
    __db.b();
    final Cursor _cursor = c_2.a(__db, _statement, false);
    try {
      final List<EmployeeUser> _result = new ArrayList<EmployeeUser>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EmployeeUser _item;
        final long _tmpEmployeeIdentificationId;
        _tmpEmployeeIdentificationId = _cursor.getLong(0);
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(1);
        _tmpActive = _tmp != 0;
        final long _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getLong(2);
        final Role _tmpRole;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(3);
        _tmpRole = EnumConverters.intToRole(_tmp_1);
        final String _tmpUserFullName;
        // Name and email are read with no null check, unlike picture.
        _tmpUserFullName = _cursor.getString(4);
        final String _tmpUserEmail;
        _tmpUserEmail = _cursor.getString(5);
        final String _tmpUserPicture;
        if (_cursor.isNull(6)) {
          _tmpUserPicture = null;
        } else {
          _tmpUserPicture = _cursor.getString(6);
        }
        _item = new EmployeeUser(_tmpEmployeeIdentificationId,_tmpEmployeeId,_tmpUserFullName,_tmpUserPicture,_tmpUserEmail,_tmpRole,_tmpActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long rawGetQuery(final f_2 sqlQuery) {
    // These raw helpers read only the first column of the first row. The caller's query object is
    // not released here, unlike the statements built above.
    __db.b();
    final Cursor _cursor = c_2.a(__db, sqlQuery, false);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // An empty result gives 0, not an error.
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public boolean rawGetQueryBool(final f_2 sqlQuery) {
    __db.b();
    final Cursor _cursor = c_2.a(__db, sqlQuery, false);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // Any nonzero value counts as true, for example 2 gives true. An empty result gives false.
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
  public String rawGetQueryString(final f_2 sqlQuery) {
    __db.b();
    final Cursor _cursor = c_2.a(__db, sqlQuery, false);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        // Null both for an empty result and for a NULL in the first column.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public int rawSetQuery(final f_2 sqlQuery) {
    __db.b();
    // Runs through a read cursor and returns the first column of the first row, or 0 when the
    // statement returns no rows.
    final Cursor _cursor = c_2.a(__db, sqlQuery, false);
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
}
