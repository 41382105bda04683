/*
 * Reads and writes Identification rows in SQLite through Room, along with the IdentificationUser
 * link table and joined profile, employee and commissioner data. The constructor builds every
 * statement up front: three insert adapters that differ only in conflict policy, one update
 * adapter, and seven reusable single-statement writes, all tied to the one RoomDatabase field.
 * Each write opens a transaction on that database and marks it successful only after the statement
 * returns. It ends the transaction in finally, so an exception rolls the work back. Reads acquire
 * a query, map cursor rows by column name or by fixed position, and then close the cursor and
 * release the query in finally.
 */
package mk.ebar.management.data.model.identification;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.UUIDUtil;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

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
  private final RoomDatabase __db;

  /**
   * Used by both insertOrIgnore overloads; a row whose id or another constraint clashes with an
   * existing row is skipped silently instead of failing the transaction.
   */
  private final EntityInsertionAdapter<Identification> __insertionAdapterOfIdentification;

  /**
   * Used only by insert; with OR ABORT a clashing row throws, setTransactionSuccessful is then
   * skipped, and the transaction is rolled back.
   */
  private final EntityInsertionAdapter<Identification> __insertionAdapterOfIdentification_1;

  /**
   * Used by both insertOrReplace overloads; a clashing existing row is deleted and the new one is
   * written in its place.
   */
  private final EntityInsertionAdapter<Identification> __insertionAdapterOfIdentification_2;

  /**
   * Matches rows by primary key id; with OR IGNORE, a row whose new values would break a
   * constraint is left unchanged and is not counted in the returned total.
   */
  private final EntityDeletionOrUpdateAdapter<Identification> __updateAdapterOfIdentification;

  /**
   * Each shared statement is compiled once and handed out by acquire; every caller below releases
   * it in finally so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDisable;

  private final SharedSQLiteStatement __preparedStmtOfEnable;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfClearAllByRfidSerial;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCustomer;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAmount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateVerifier;

  /**
   * Only builds statement wrappers; no SQL runs here.
   */
  public IdentificationDao_Impl(final RoomDatabase database) {
    this.__db = database;
    this.__insertionAdapterOfIdentification = new EntityInsertionAdapter<Identification>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Identification` (`id`,`userIdProgramId`,`rfid`,`sector`,`verifier`,`amount`,`active`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Identification entity) {
        // Parameter order matches the column list in createQuery; the verifier UUID is stored as a
        // byte blob and active as 1 or 0, which the reads turn back with convertByteToUUID and a
        // nonzero test.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUserIdProgramId());
        statement.bindLong(3, entity.getRfid());
        statement.bindLong(4, entity.getSector());
        statement.bindBlob(5, UUIDUtil.convertUUIDToByte(entity.getVerifier()));
        statement.bindLong(6, entity.getAmount());
        final int _tmp = entity.getActive() ? 1 : 0;
        statement.bindLong(7, _tmp);
      }
    };
    this.__insertionAdapterOfIdentification_1 = new EntityInsertionAdapter<Identification>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Identification` (`id`,`userIdProgramId`,`rfid`,`sector`,`verifier`,`amount`,`active`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Identification entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUserIdProgramId());
        statement.bindLong(3, entity.getRfid());
        statement.bindLong(4, entity.getSector());
        statement.bindBlob(5, UUIDUtil.convertUUIDToByte(entity.getVerifier()));
        statement.bindLong(6, entity.getAmount());
        final int _tmp = entity.getActive() ? 1 : 0;
        statement.bindLong(7, _tmp);
      }
    };
    this.__insertionAdapterOfIdentification_2 = new EntityInsertionAdapter<Identification>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Identification` (`id`,`userIdProgramId`,`rfid`,`sector`,`verifier`,`amount`,`active`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Identification entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUserIdProgramId());
        statement.bindLong(3, entity.getRfid());
        statement.bindLong(4, entity.getSector());
        statement.bindBlob(5, UUIDUtil.convertUUIDToByte(entity.getVerifier()));
        statement.bindLong(6, entity.getAmount());
        final int _tmp = entity.getActive() ? 1 : 0;
        statement.bindLong(7, _tmp);
      }
    };
    this.__updateAdapterOfIdentification = new EntityDeletionOrUpdateAdapter<Identification>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `Identification` SET `id` = ?,`userIdProgramId` = ?,`rfid` = ?,`sector` = ?,`verifier` = ?,`amount` = ?,`active` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Identification entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUserIdProgramId());
        statement.bindLong(3, entity.getRfid());
        statement.bindLong(4, entity.getSector());
        statement.bindBlob(5, UUIDUtil.convertUUIDToByte(entity.getVerifier()));
        statement.bindLong(6, entity.getAmount());
        final int _tmp = entity.getActive() ? 1 : 0;
        statement.bindLong(7, _tmp);
        // The eighth parameter repeats the id for the WHERE clause, so an entity updates the row
        // that already carries its own id.
        statement.bindLong(8, entity.getId());
      }
    };
    this.__preparedStmtOfDisable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Identification SET active = 0 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfEnable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Identification SET active = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Identification WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllByRfidSerial = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Identifications under every UserIdProgram of the type go. If no program has the type,
        // the subquery is empty and nothing is deleted.
        final String _query = "DELETE FROM Identification WHERE rfid = ? AND userIdProgramId IN (SELECT id FROM UserIdProgram WHERE type = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCustomer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the IdentificationUser link table, not Identification; when no link row has this
        // identificationId, nothing changes and no row is created.
        final String _query = "UPDATE IdentificationUser SET userId = ?, commissionerId = ? WHERE identificationId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAmount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Adds to the stored value instead of overwriting it: with amount 10 and a bound -3 the
        // row ends at 7, so callers pass a delta.
        final String _query = "UPDATE Identification SET amount = amount + ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVerifier = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Identification SET verifier = ?, sector = ? WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Empty because the enum columns here are converted by direct static EnumConverters calls inside
   * the method bodies.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertOrIgnore(final Identification entity) {
    // Room's guard against running this blocking write inside a suspending transaction; it runs
    // before beginTransaction, so if it throws, no transaction is left open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long result = __insertionAdapterOfIdentification.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends Identification> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in the order of the input list; all rows share one transaction, so a failure
      // partway through leaves none of them written.
      final List<Long> _result = __insertionAdapterOfIdentification_2.insertAndReturnIdsList(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final Identification entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long result = __insertionAdapterOfIdentification_2.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrIgnore(final List<? extends Identification> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] result = __insertionAdapterOfIdentification.insertAndReturnIdsArray(entity);
      __db.setTransactionSuccessful();
      return result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final Identification entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint clash throws out of here; the finally block then ends the transaction without
      // the success mark, and nothing is kept.
      final long result = __insertionAdapterOfIdentification_1.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final Identification entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int result = __updateAdapterOfIdentification.handle(entity);
      __db.setTransactionSuccessful();
      return result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final List<? extends Identification> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update once per entity and sums the affected-row counts; for example, three
      // entities of which one has no matching id give 2.
      final int total = __updateAdapterOfIdentification.handleMultiple(entity);
      __db.setTransactionSuccessful();
      return total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserIdentification> getAllUserIdentifications(final AppDatabase database) {
    // The transaction wraps the DefaultImpls logic, so whatever queries it runs through this DAO
    // and the given database share one transaction; unlike the writes, there is no
    // suspending-transaction assertion here.
    __db.beginTransaction();
    try {
      final List<UserIdentification> _result = IdentificationDao.DefaultImpls.getAllUserIdentifications(this, database);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserIdentification> getUserIdentificationsByRfid(final AppDatabase database, final long rfid) {
    __db.beginTransaction();
    try {
      final List<UserIdentification> _result = IdentificationDao.DefaultImpls.getUserIdentificationsByRfid(this, database, rfid);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserIdentification> getUserIdentificationsByRfid(final AppDatabase database, final long rfid,
      final UserIdProgramType type) {
    __db.beginTransaction();
    try {
      final List<UserIdentification> _result = IdentificationDao.DefaultImpls.getUserIdentificationsByRfid(this, database, rfid, type);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserIdentification> resolveUserIdentifications(final AppDatabase database,
      final List<Identification> identifications) {
    // Unlike the other delegating methods, this one opens no transaction of its own and runs
    // inside whatever transaction the caller holds, if any.
    return IdentificationDao.DefaultImpls.resolveUserIdentifications(this, database, identifications);
  }

  @Override
  public void disable(final long identId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts; the outer finally
    // releases it even when execution or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDisable.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, identId);
    try {
      __db.beginTransaction();
      try {
        // An id that matches no row is not an error; the statement changes zero rows and the
        // transaction still commits.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDisable.release(_stmt);
    }
  }

  @Override
  public void enable(final long identId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfEnable.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, identId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfEnable.release(_stmt);
    }
  }

  @Override
  public void delete(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // Deleting an id that does not exist changes zero rows and still commits.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void clearAllByRfidSerial(final long rfid, final UserIdProgramType type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllByRfidSerial.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, rfid);
    _argIndex = 2;
    // The enum is stored as an int, so it goes through the same EnumConverters function as the
    // type-filtered read, which keeps the subquery's type comparison consistent with stored rows.
    final int _tmp = EnumConverters.userIdProgramTypeToInt(type);
    _stmt.bindLong(_argIndex, _tmp);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAllByRfidSerial.release(_stmt);
    }
  }

  @Override
  public void updateCustomer(final long identId, final Long userId,
      final Long comId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCustomer.acquire();
    int _argIndex = 1;
    // A null id binds SQL NULL, which clears that link column instead of leaving it alone; for
    // example, updateCustomer(5, null, 7) leaves link row 5 with no user and commissioner 7.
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
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateCustomer.release(_stmt);
    }
  }

  @Override
  public void updateAmount(final long identId, final int amount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAmount.acquire();
    int _argIndex = 1;
    // The delta is bound first because its placeholder comes before the id's in the SQL text.
    _stmt.bindLong(_argIndex, amount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, identId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAmount.release(_stmt);
    }
  }

  @Override
  public void updateVerifier(final long identId, final UUID verifier, final byte sector) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVerifier.acquire();
    int _argIndex = 1;
    // The UUID goes through the same blob conversion as the adapters so the reads can restore it;
    // the byte sector widens to long, so -1 is stored as -1.
    _stmt.bindBlob(_argIndex, UUIDUtil.convertUUIDToByte(verifier));
    _argIndex = 2;
    _stmt.bindLong(_argIndex, sector);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, identId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateVerifier.release(_stmt);
    }
  }

  @Override
  public List<Identification> getAllIdentifications() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Identification", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indices are looked up by name once before the loop, so the column order of SELECT *
      // does not matter; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserIdProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "userIdProgramId");
      final int _cursorIndexOfRfid = CursorUtil.getColumnIndexOrThrow(_cursor, "rfid");
      final int _cursorIndexOfSector = CursorUtil.getColumnIndexOrThrow(_cursor, "sector");
      final int _cursorIndexOfVerifier = CursorUtil.getColumnIndexOrThrow(_cursor, "verifier");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      // Presized to the row count; an empty table yields an empty list, never null.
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
        // Sector is narrowed to a byte: values written through bindLong of a byte lie in -128..127
        // and round-trip exactly, while a stored 300 would read back as 44.
        _tmpSector = (byte) _cursor.getShort(_cursorIndexOfSector);
        final UUID _tmpVerifier;
        _tmpVerifier = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfVerifier));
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
      // Closing the cursor and releasing the query in finally returns the pooled RoomSQLiteQuery
      // even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Identification> getIdentificationsByRfid(final long rfid) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Identification WHERE rfid = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rfid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserIdProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "userIdProgramId");
      final int _cursorIndexOfRfid = CursorUtil.getColumnIndexOrThrow(_cursor, "rfid");
      final int _cursorIndexOfSector = CursorUtil.getColumnIndexOrThrow(_cursor, "sector");
      final int _cursorIndexOfVerifier = CursorUtil.getColumnIndexOrThrow(_cursor, "verifier");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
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
        _tmpVerifier = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfVerifier));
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
    // Type is bound first because its placeholder comes before rfid's in the SQL text; rows whose
    // program has another type, or no program row at all, are dropped by the inner join.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT I.* FROM Identification I INNER JOIN UserIdProgram UIP ON UIP.id = I.userIdProgramId AND UIP.type = ? WHERE rfid = ?", 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, EnumConverters.userIdProgramTypeToInt(type));
    _argIndex = 2;
    _statement.bindLong(_argIndex, rfid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserIdProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "userIdProgramId");
      final int _cursorIndexOfRfid = CursorUtil.getColumnIndexOrThrow(_cursor, "rfid");
      final int _cursorIndexOfSector = CursorUtil.getColumnIndexOrThrow(_cursor, "sector");
      final int _cursorIndexOfVerifier = CursorUtil.getColumnIndexOrThrow(_cursor, "verifier");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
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
        _tmpVerifier = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfVerifier));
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT amount FROM Identification WHERE id = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, identificationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final Integer _result;
      // Returns null both when no row has this id and when the row's amount is NULL, so the result
      // alone cannot tell the two apart.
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
    // SQLite's changes() reports how many rows the latest INSERT, UPDATE or DELETE on the
    // connection running this query touched; an empty cursor gives 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT changes()", 0);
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
  public List<IdentificationUserIdProgram> getLoyaltyUser(final long loyaltyUserId) {
    // The left joins keep the identification row even when it has no linked user, profile,
    // commissioner or restaurant; those columns then come back NULL and are mapped to null below.
    // A second link row for the same id produces a second result.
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loyaltyUserId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<IdentificationUserIdProgram> _result = new ArrayList<IdentificationUserIdProgram>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IdentificationUserIdProgram _item;
        final long _tmpId;
        // Columns are read by fixed position in SELECT order, so reordering or adding selected
        // columns means shifting every index below.
        _tmpId = _cursor.getLong(0);
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(1);
        final int _tmpSector;
        // Sector is read here as an int and is not narrowed to a byte as it is in the
        // Identification reads.
        _tmpSector = _cursor.getInt(2);
        final UUID _tmpVerifier;
        _tmpVerifier = UUIDUtil.convertByteToUUID(_cursor.getBlob(3));
        final long _tmpUserIdProgramId;
        _tmpUserIdProgramId = _cursor.getLong(4);
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(5);
        _tmpActive = _tmp != 0;
        final Long _tmpUserId;
        // userId is NULL when there is no link row or when the link row's userId is NULL.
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
        // Position 11 is R.name, aliased as commissionerNameId, and is read as a Long.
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
        // The constructor order differs from the SELECT order: position 10 goes in as the
        // restaurant id near the end, position 11 as restaurantNameId, a literal null fills the
        // next slot, and position 12 (the restaurant address) is passed as the restaurant name.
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
    // RestaurantEmployee is left-joined but Profile is inner-joined on RE.employeeId, so an
    // identification with no employee or no matching profile gives no row and the list comes back
    // empty.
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loyaltyWaiterId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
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
        // Role is stored as an int and is converted back with EnumConverters.intToRole.
        _tmpRole = EnumConverters.intToRole(_tmp_1);
        final String _tmpUserFullName;
        // Name and email are read without a null check, unlike the picture at position 6.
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
  public long rawGetQuery(final SupportSQLiteQuery sqlQuery) {
    // Returns the first column of the first row as a long, or 0 when the query yields no rows; the
    // caller keeps the SupportSQLiteQuery, so it is not released here.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sqlQuery, false);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public boolean rawGetQueryBool(final SupportSQLiteQuery sqlQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sqlQuery, false);
    try {
      final boolean _result;
      // Any nonzero first value means true and an empty result gives false; for example, a SELECT
      // EXISTS query maps 1 to true.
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
  public String rawGetQueryString(final SupportSQLiteQuery sqlQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sqlQuery, false);
    try {
      final String _result;
      // Returns null both on an empty result and on a NULL first value.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public int rawSetQuery(final SupportSQLiteQuery sqlQuery) {
    __db.assertNotSuspendingTransaction();
    // Runs the statement through query rather than an update call and with no transaction of its
    // own; the result is the first column of the first returned row, or 0 when the statement
    // returns no rows.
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
}
