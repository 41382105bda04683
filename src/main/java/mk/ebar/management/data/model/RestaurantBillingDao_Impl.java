/*
 * Stores and loads RestaurantBilling records in the RestaurantBilling table of a Room database,
 * turning each object into one row and each row back into an object. The constructor builds four
 * write adapters once, each with a different SQLite conflict clause, and every write method runs
 * its adapter inside a transaction on the shared database. The typed reads borrow a pooled query,
 * bind the key, copy columns by name into a new RestaurantBilling and then close the cursor and
 * release the query. The raw methods run a query built by the caller and read only column 0 of the
 * first row, falling back to a default when there are no rows.
 */
package mk.ebar.management.data.model;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RestaurantBillingDao_Impl implements RestaurantBillingDao {
  // Shared by all four adapters and every query; each read and write checks that it is not being
  // called inside a suspending transaction before it touches this database.
  private final RoomDatabase db;

  // Writes with INSERT OR IGNORE. A row that breaks a constraint is skipped without an error, and
  // SQLite then reports -1 instead of a row id.
  private final EntityInsertionAdapter<RestaurantBilling> insertOrIgnoreAdapter;

  // Writes with INSERT OR ABORT, so a constraint violation throws. Because insert() runs inside a
  // transaction, nothing from that call is committed.
  private final EntityInsertionAdapter<RestaurantBilling> insertOrAbortAdapter;

  // Writes with INSERT OR REPLACE. SQLite deletes any existing row that conflicts on a unique key
  // before inserting the new one, so a row that already has the same id is overwritten in place.
  private final EntityInsertionAdapter<RestaurantBilling> insertOrReplaceAdapter;

  // Rewrites every column of the row whose id matches the object. OR IGNORE skips an update that
  // would break a constraint instead of throwing, and that skipped row is not counted.
  private final EntityDeletionOrUpdateAdapter<RestaurantBilling> updateOrIgnoreAdapter;

  public RestaurantBillingDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // The column list in each statement and the bind indexes 1 to 16 must stay in the same order.
    // If a column is added to one, the same change is needed in all four adapters and in every
    // read.
    this.insertOrIgnoreAdapter = new EntityInsertionAdapter<RestaurantBilling>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `RestaurantBilling` (`id`,`restaurantId`,`city`,`name`,`regNumber`,`vat`,`bankName`,`bankAddress`,`bankAccount`,`swift`,`address`,`contactPhone`,`contactEmail`,`contactPerson`,`currency`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RestaurantBilling value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRestaurantId());
        stmt.bindLong(3, value.getCity());
        stmt.bindString(4, value.getName());
        stmt.bindString(5, value.getRegNumber());
        stmt.bindString(6, value.getVat());
        stmt.bindString(7, value.getBankName());
        stmt.bindString(8, value.getBankAddress());
        stmt.bindString(9, value.getBankAccount());
        stmt.bindString(10, value.getSwift());
        stmt.bindString(11, value.getAddress());
        stmt.bindString(12, value.getContactPhone());
        stmt.bindString(13, value.getContactEmail());
        stmt.bindString(14, value.getContactPerson());
        stmt.bindString(15, value.getCurrency());
        // The deleted flag is stored as an integer in _del, with true written as 1 and false as 0.
        // The reads turn it back with getInt != 0, so any nonzero value counts as deleted.
        final int tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(16, tmp);
      }
    };
    this.insertOrAbortAdapter = new EntityInsertionAdapter<RestaurantBilling>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `RestaurantBilling` (`id`,`restaurantId`,`city`,`name`,`regNumber`,`vat`,`bankName`,`bankAddress`,`bankAccount`,`swift`,`address`,`contactPhone`,`contactEmail`,`contactPerson`,`currency`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RestaurantBilling value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRestaurantId());
        stmt.bindLong(3, value.getCity());
        stmt.bindString(4, value.getName());
        stmt.bindString(5, value.getRegNumber());
        stmt.bindString(6, value.getVat());
        stmt.bindString(7, value.getBankName());
        stmt.bindString(8, value.getBankAddress());
        stmt.bindString(9, value.getBankAccount());
        stmt.bindString(10, value.getSwift());
        stmt.bindString(11, value.getAddress());
        stmt.bindString(12, value.getContactPhone());
        stmt.bindString(13, value.getContactEmail());
        stmt.bindString(14, value.getContactPerson());
        stmt.bindString(15, value.getCurrency());
        final int tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(16, tmp);
      }
    };
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<RestaurantBilling>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `RestaurantBilling` (`id`,`restaurantId`,`city`,`name`,`regNumber`,`vat`,`bankName`,`bankAddress`,`bankAccount`,`swift`,`address`,`contactPhone`,`contactEmail`,`contactPerson`,`currency`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RestaurantBilling value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRestaurantId());
        stmt.bindLong(3, value.getCity());
        stmt.bindString(4, value.getName());
        stmt.bindString(5, value.getRegNumber());
        stmt.bindString(6, value.getVat());
        stmt.bindString(7, value.getBankName());
        stmt.bindString(8, value.getBankAddress());
        stmt.bindString(9, value.getBankAccount());
        stmt.bindString(10, value.getSwift());
        stmt.bindString(11, value.getAddress());
        stmt.bindString(12, value.getContactPhone());
        stmt.bindString(13, value.getContactEmail());
        stmt.bindString(14, value.getContactPerson());
        stmt.bindString(15, value.getCurrency());
        final int tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(16, tmp);
      }
    };
    this.updateOrIgnoreAdapter = new EntityDeletionOrUpdateAdapter<RestaurantBilling>(db) {
      @Override
      public String createQuery() {
        // Parameter 17 is the WHERE key. The same id is also written back into column 1, which
        // leaves the id unchanged.
        return "UPDATE OR IGNORE `RestaurantBilling` SET `id` = ?,`restaurantId` = ?,`city` = ?,`name` = ?,`regNumber` = ?,`vat` = ?,`bankName` = ?,`bankAddress` = ?,`bankAccount` = ?,`swift` = ?,`address` = ?,`contactPhone` = ?,`contactEmail` = ?,`contactPerson` = ?,`currency` = ?,`_del` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RestaurantBilling value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRestaurantId());
        stmt.bindLong(3, value.getCity());
        stmt.bindString(4, value.getName());
        stmt.bindString(5, value.getRegNumber());
        stmt.bindString(6, value.getVat());
        stmt.bindString(7, value.getBankName());
        stmt.bindString(8, value.getBankAddress());
        stmt.bindString(9, value.getBankAccount());
        stmt.bindString(10, value.getSwift());
        stmt.bindString(11, value.getAddress());
        stmt.bindString(12, value.getContactPhone());
        stmt.bindString(13, value.getContactEmail());
        stmt.bindString(14, value.getContactPerson());
        stmt.bindString(15, value.getCurrency());
        final int tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(16, tmp);
        // Binds the WHERE key from the same getter as parameter 1, so the update can only reach
        // the row this object already identifies.
        stmt.bindLong(17, value.getId());
      }
    };
  }

  // Returns an empty list because every column maps directly to a long, a String or a boolean, so
  // no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public RestaurantBilling getById(long id) {
    final String _sql = "SELECT * FROM RestaurantBilling WHERE id = ?";
    // Takes a statement with one argument slot from Room's pool. It has to be released afterwards,
    // which the finally block does even if reading the row throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      // Columns are looked up by name once per query, so the order of columns that SELECT *
      // returns does not matter. If a column is missing, getColumnIndexOrThrow throws instead of
      // reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRegNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "regNumber");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "bankName");
      final int _cursorIndexOfBankAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bankAddress");
      final int _cursorIndexOfBankAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccount");
      final int _cursorIndexOfSwift = CursorUtil.getColumnIndexOrThrow(_cursor, "swift");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfContactPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhone");
      final int _cursorIndexOfContactEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contactEmail");
      final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
      final RestaurantBilling _result;
      // Only the first row is read. When no row has this id the method returns null, so callers
      // must check for null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpRestaurantId;
        _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
        final long _tmpCity;
        _tmpCity = _cursor.getLong(_cursorIndexOfCity);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpRegNumber;
        _tmpRegNumber = _cursor.getString(_cursorIndexOfRegNumber);
        final String _tmpVat;
        _tmpVat = _cursor.getString(_cursorIndexOfVat);
        final String _tmpBankName;
        _tmpBankName = _cursor.getString(_cursorIndexOfBankName);
        final String _tmpBankAddress;
        _tmpBankAddress = _cursor.getString(_cursorIndexOfBankAddress);
        final String _tmpBankAccount;
        _tmpBankAccount = _cursor.getString(_cursorIndexOfBankAccount);
        final String _tmpSwift;
        _tmpSwift = _cursor.getString(_cursorIndexOfSwift);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpContactPhone;
        _tmpContactPhone = _cursor.getString(_cursorIndexOfContactPhone);
        final String _tmpContactEmail;
        _tmpContactEmail = _cursor.getString(_cursorIndexOfContactEmail);
        final String _tmpContactPerson;
        _tmpContactPerson = _cursor.getString(_cursorIndexOfContactPerson);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        // The constructor takes every field except the deleted flag. The flag is set on the next
        // lines, and it replaces whatever value the constructor gave it.
        _result = new RestaurantBilling(_tmpId,_tmpRestaurantId,_tmpCity,_tmpName,_tmpRegNumber,_tmpVat,_tmpBankName,_tmpBankAddress,_tmpBankAccount,_tmpSwift,_tmpAddress,_tmpContactPhone,_tmpContactEmail,_tmpContactPerson,_tmpCurrency);
        final boolean _tmpDeleted;
        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted) != 0;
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
  public Single<RestaurantBilling> getByIdSingle(long id) {
    final String _sql = "SELECT * FROM RestaurantBilling WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The id is bound now, but the query runs again inside call() on every subscription. A Single
    // cannot emit null, so a missing row becomes an EmptyResultSetException error rather than a
    // null value.
    return RxRoom.<RestaurantBilling>createSingle(new Callable<RestaurantBilling>() {
      @Override
      public RestaurantBilling call() throws Exception {
        // There is no transaction assertion here because the callable may run on whatever thread
        // the subscriber chooses. Only the cursor is closed on each run; the bound statement stays
        // in use.
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRegNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "regNumber");
          final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
          final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "bankName");
          final int _cursorIndexOfBankAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bankAddress");
          final int _cursorIndexOfBankAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccount");
          final int _cursorIndexOfSwift = CursorUtil.getColumnIndexOrThrow(_cursor, "swift");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfContactPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhone");
          final int _cursorIndexOfContactEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contactEmail");
          final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
          final RestaurantBilling _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpRestaurantId;
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
            final long _tmpCity;
            _tmpCity = _cursor.getLong(_cursorIndexOfCity);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpRegNumber;
            _tmpRegNumber = _cursor.getString(_cursorIndexOfRegNumber);
            final String _tmpVat;
            _tmpVat = _cursor.getString(_cursorIndexOfVat);
            final String _tmpBankName;
            _tmpBankName = _cursor.getString(_cursorIndexOfBankName);
            final String _tmpBankAddress;
            _tmpBankAddress = _cursor.getString(_cursorIndexOfBankAddress);
            final String _tmpBankAccount;
            _tmpBankAccount = _cursor.getString(_cursorIndexOfBankAccount);
            final String _tmpSwift;
            _tmpSwift = _cursor.getString(_cursorIndexOfSwift);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpContactPhone;
            _tmpContactPhone = _cursor.getString(_cursorIndexOfContactPhone);
            final String _tmpContactEmail;
            _tmpContactEmail = _cursor.getString(_cursorIndexOfContactEmail);
            final String _tmpContactPerson;
            _tmpContactPerson = _cursor.getString(_cursorIndexOfContactPerson);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            _result = new RestaurantBilling(_tmpId,_tmpRestaurantId,_tmpCity,_tmpName,_tmpRegNumber,_tmpVat,_tmpBankName,_tmpBankAddress,_tmpBankAccount,_tmpSwift,_tmpAddress,_tmpContactPhone,_tmpContactEmail,_tmpContactPerson,_tmpCurrency);
            final boolean _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted) != 0;
            _result.setDeleted(_tmpDeleted);
          } else {
            _result = null;
          }
          // Raises the error instead of returning null. The exception message includes the SQL
          // that matched no row.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled statement only when this callable is garbage collected. This lets
      // repeated subscriptions reuse the same bound statement, at the cost of holding it until
      // then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int getChanges() {
    // SQLite's changes() gives the number of rows changed by the most recent INSERT, UPDATE or
    // DELETE on the connection that runs it. For example, it reads 2 right after an update that
    // touched two rows on that connection.
    final String _sql = "SELECT changes()";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // No row yields 0. SELECT changes() normally returns exactly one row, so this is only a
        // fallback.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RestaurantBilling getFirstByRestaurantId(long restaurantId) {
    // LIMIT 1 without ORDER BY means that if a restaurant has several billing rows, SQLite decides
    // which one comes back. Returns null when the restaurant has none.
    final String _sql = "SELECT * FROM RestaurantBilling WHERE restaurantId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, restaurantId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRegNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "regNumber");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "bankName");
      final int _cursorIndexOfBankAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bankAddress");
      final int _cursorIndexOfBankAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "bankAccount");
      final int _cursorIndexOfSwift = CursorUtil.getColumnIndexOrThrow(_cursor, "swift");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfContactPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhone");
      final int _cursorIndexOfContactEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contactEmail");
      final int _cursorIndexOfContactPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPerson");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
      final RestaurantBilling _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpRestaurantId;
        _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
        final long _tmpCity;
        _tmpCity = _cursor.getLong(_cursorIndexOfCity);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpRegNumber;
        _tmpRegNumber = _cursor.getString(_cursorIndexOfRegNumber);
        final String _tmpVat;
        _tmpVat = _cursor.getString(_cursorIndexOfVat);
        final String _tmpBankName;
        _tmpBankName = _cursor.getString(_cursorIndexOfBankName);
        final String _tmpBankAddress;
        _tmpBankAddress = _cursor.getString(_cursorIndexOfBankAddress);
        final String _tmpBankAccount;
        _tmpBankAccount = _cursor.getString(_cursorIndexOfBankAccount);
        final String _tmpSwift;
        _tmpSwift = _cursor.getString(_cursorIndexOfSwift);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpContactPhone;
        _tmpContactPhone = _cursor.getString(_cursorIndexOfContactPhone);
        final String _tmpContactEmail;
        _tmpContactEmail = _cursor.getString(_cursorIndexOfContactEmail);
        final String _tmpContactPerson;
        _tmpContactPerson = _cursor.getString(_cursorIndexOfContactPerson);
        final String _tmpCurrency;
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        _result = new RestaurantBilling(_tmpId,_tmpRestaurantId,_tmpCity,_tmpName,_tmpRegNumber,_tmpVat,_tmpBankName,_tmpBankAddress,_tmpBankAccount,_tmpSwift,_tmpAddress,_tmpContactPhone,_tmpContactEmail,_tmpContactPerson,_tmpCurrency);
        final boolean _tmpDeleted;
        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted) != 0;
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

  // Returns column 0 of the first row as a long, for example a COUNT(*) or MAX(id) query built by
  // the caller. An empty result gives 0, which looks the same as a real 0. The caller owns
  // sqlQuery, so it is not released here.
  @Override
  public long rawGetQuery(SupportSQLiteQuery sqlQuery) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, sqlQuery, false);
    try {
      final long _result;
      // Only the first row and first column are read. Any other rows or columns in the result are
      // ignored.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Reads column 0 of the first row as an integer and treats any nonzero value as true, so 1 and 5
  // both give true. An empty result gives false, the same as a stored 0.
  @Override
  public boolean rawGetQueryBool(SupportSQLiteQuery sqlQuery) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, sqlQuery, false);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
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

  // Returns null both when there are no rows and, through getString, when the first cell is SQL
  // NULL. Callers cannot tell these two cases apart from the result.
  @Override
  public String rawGetQueryString(SupportSQLiteQuery sqlQuery) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, sqlQuery, false);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Runs the caller's statement through a query cursor and returns column 0 of the first row as an
  // int. If the statement produces no rows, the method returns 0.
  @Override
  public int rawSetQuery(SupportSQLiteQuery sqlQuery) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, sqlQuery, false);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns the new row id. A conflict makes the abort adapter throw, which skips
  // setTransactionSuccessful, so endTransaction rolls the write back and the exception reaches the
  // caller.
  @Override
  public long insert(RestaurantBilling restaurantBilling) {
    long _result;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      _result = insertOrAbortAdapter.insertAndReturnId(restaurantBilling);
      // Marking the transaction successful before endTransaction is what commits it. If the
      // adapter call throws first, the finally block ends the transaction without committing.
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  // Returns one row id per input, in input order, with -1 for each ignored entry. For example, a
  // new billing followed by one whose id already exists gives [newRowId, -1]. All entries share
  // one transaction.
  @Override
  public long[] insertOrIgnore(List<? extends RestaurantBilling> restaurantBillings) {
    long[] _result;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Binds and runs the shared statement once per element, so a long list still uses a single
      // compiled statement.
      _result = insertOrIgnoreAdapter.insertAndReturnIdsArray(restaurantBillings);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  // Returns the total number of rows changed across the list. For example, three billings where
  // one id has no row gives 2. The whole batch commits or rolls back together.
  @Override
  public int updateOrIgnore(List<? extends RestaurantBilling> restaurantBillings) {
    int _total = 0;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handleMultiple runs the update once per element and adds up each result. Elements skipped
      // by OR IGNORE or matching no id add 0.
      _total += updateOrIgnoreAdapter.handleMultiple(restaurantBillings);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  // Single-object version of the ignore insert. Returns the new row id, or -1 when a conflict made
  // SQLite skip the row.
  @Override
  public long insertOrIgnore(RestaurantBilling restaurantBilling) {
    long _result;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      _result = insertOrIgnoreAdapter.insertAndReturnId(restaurantBilling);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  // Returns the row id of each element as a List<Long>, in input order. If any insert throws, none
  // of the list is committed because the transaction is not marked successful.
  @Override
  public List<Long> insertOrReplace(List<? extends RestaurantBilling> restaurantBillings) {
    List<Long> _result;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Each element replaces any existing row it conflicts with. If two elements in the list
      // share an id, the later one is the row that remains.
      _result = insertOrReplaceAdapter.insertAndReturnIdsList(restaurantBillings);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  // Inserts or overwrites one billing and returns the row id it ends up with.
  @Override
  public long insertOrReplace(RestaurantBilling restaurantBilling) {
    long _result;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      _result = insertOrReplaceAdapter.insertAndReturnId(restaurantBilling);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  // Returns the number of rows changed: 0 when no row has this id or a constraint caused the
  // update to be skipped.
  @Override
  public int updateOrIgnore(RestaurantBilling restaurantBilling) {
    int _total = 0;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle binds the object, parameter 17 included, and runs the update. Its count is added to
      // _total, which starts at 0, so the method returns the count directly.
      _total += updateOrIgnoreAdapter.handle(restaurantBilling);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }
}
