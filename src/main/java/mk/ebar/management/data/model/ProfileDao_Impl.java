/*
 * Stores and reads Profile rows, keyed by userId, through Room's insertion and update adapters and
 * cursor reads. All four adapters bind the same thirteen columns: nullable text and fbId go
 * through bindNull, birthday becomes epoch milliseconds, and the three flags become 1 or 0.
 * __entityCursorConverter reverses these mappings for every read that builds a Profile. Each
 * insert and update runs in its own transaction, so a failed call leaves none of its rows behind.
 * getById, getByIdSingle and the receipt-customer LiveData each report a missing row in a
 * different way.
 */
package mk.ebar.management.data.model;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.RxRoom;
import app.database.EnumConverters;
import io.reactivex.Single;
import java.util.concurrent.Callable;

/**
 * Data access for Profile, written in the style of the generated DAOs. birthday is stored as epoch milliseconds.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileDao_Impl implements ProfileDao {
  // The database whose transactions wrap each write and whose invalidation tracker drives
  // getCustomerByReceiptIdLiveData.
  private final RoomDatabase __db;

  // Conflict clause IGNORE, used by both insertOrIgnore overloads: when the userId already exists,
  // the stored profile is kept unchanged.
  private final EntityInsertionAdapter<Profile> __insertionAdapterOfProfile;

  // Conflict clause ABORT, used only by insert: an existing userId throws, and insert's
  // transaction rolls back.
  private final EntityInsertionAdapter<Profile> __insertionAdapterOfProfile_1;

  // Conflict clause REPLACE, used by both insertOrReplace overloads: the conflicting profile is
  // deleted and the new one takes its place.
  private final EntityInsertionAdapter<Profile> __insertionAdapterOfProfile_2;

  // Finds the row by userId and rewrites all thirteen columns from the entity.
  private final EntityDeletionOrUpdateAdapter<Profile> __updateAdapterOfProfile;

  // Builds the four adapters once. They run only when a method below calls them.
  public ProfileDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfile = new EntityInsertionAdapter<Profile>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `Profile` (`userId`,`name`,`email`,`phone`,`address`,`picture`,`password`,`fbAccessToken`,`fbId`,`birthday`,`isAdmin`,`isEmailVerified`,`isPhoneVerified`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Profile entity) {
        statement.bindLong(1, entity.getUserId());
        // name is bound without a null check, unlike the columns after it, so a Profile needs a
        // non-null name to be written.
        statement.bindString(2, entity.getName());
        // Each nullable column binds SQL NULL explicitly instead of leaving its index unbound. A
        // null in the entity therefore clears the stored value on replace or update.
        if (entity.getEmail() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEmail());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPhone());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAddress());
        }
        if (entity.getPicture() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPicture());
        }
        if (entity.getPassword() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPassword());
        }
        if (entity.getFbAccessToken() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getFbAccessToken());
        }
        if (entity.getFbId() == null) {
          statement.bindNull(9);
        } else {
          // fbId is a nullable number, so it is bound as a long only when present.
          statement.bindLong(9, entity.getFbId());
        }
        if (entity.getBirthday() == null) {
          statement.bindNull(10);
        } else {
          // birthday is stored as Date.getTime(), in epoch milliseconds. For example, a birthday
          // one second after the epoch is stored as 1000.
          statement.bindLong(10, entity.getBirthday().getTime());
        }
        // The flags are stored as 1 or 0, and the converter reads any non-zero value as true.
        statement.bindLong(11, entity.isAdmin() ? 1 : 0);
        statement.bindLong(12, entity.isEmailVerified() ? 1 : 0);
        statement.bindLong(13, entity.isPhoneVerified() ? 1 : 0);
      }
    };
    this.__insertionAdapterOfProfile_1 = new EntityInsertionAdapter<Profile>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `Profile` (`userId`,`name`,`email`,`phone`,`address`,`picture`,`password`,`fbAccessToken`,`fbId`,`birthday`,`isAdmin`,`isEmailVerified`,`isPhoneVerified`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Profile entity) {
        statement.bindLong(1, entity.getUserId());
        statement.bindString(2, entity.getName());
        if (entity.getEmail() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEmail());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPhone());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAddress());
        }
        if (entity.getPicture() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPicture());
        }
        if (entity.getPassword() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPassword());
        }
        if (entity.getFbAccessToken() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getFbAccessToken());
        }
        if (entity.getFbId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getFbId());
        }
        if (entity.getBirthday() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getBirthday().getTime());
        }
        statement.bindLong(11, entity.isAdmin() ? 1 : 0);
        statement.bindLong(12, entity.isEmailVerified() ? 1 : 0);
        statement.bindLong(13, entity.isPhoneVerified() ? 1 : 0);
      }
    };
    this.__insertionAdapterOfProfile_2 = new EntityInsertionAdapter<Profile>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Profile` (`userId`,`name`,`email`,`phone`,`address`,`picture`,`password`,`fbAccessToken`,`fbId`,`birthday`,`isAdmin`,`isEmailVerified`,`isPhoneVerified`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Profile entity) {
        statement.bindLong(1, entity.getUserId());
        statement.bindString(2, entity.getName());
        if (entity.getEmail() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEmail());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPhone());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAddress());
        }
        if (entity.getPicture() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPicture());
        }
        if (entity.getPassword() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPassword());
        }
        if (entity.getFbAccessToken() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getFbAccessToken());
        }
        if (entity.getFbId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getFbId());
        }
        if (entity.getBirthday() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getBirthday().getTime());
        }
        statement.bindLong(11, entity.isAdmin() ? 1 : 0);
        statement.bindLong(12, entity.isEmailVerified() ? 1 : 0);
        statement.bindLong(13, entity.isPhoneVerified() ? 1 : 0);
      }
    };
    this.__updateAdapterOfProfile = new EntityDeletionOrUpdateAdapter<Profile>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Every column, including userId, is rewritten from the entity. The fourteenth parameter,
        // bound again from getUserId, is the WHERE key.
        return "UPDATE OR IGNORE `Profile` SET `userId` = ?,`name` = ?,`email` = ?,`phone` = ?,`address` = ?,`picture` = ?,`password` = ?,`fbAccessToken` = ?,`fbId` = ?,`birthday` = ?,`isAdmin` = ?,`isEmailVerified` = ?,`isPhoneVerified` = ? WHERE `userId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Profile entity) {
        statement.bindLong(1, entity.getUserId());
        statement.bindString(2, entity.getName());
        if (entity.getEmail() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEmail());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPhone());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAddress());
        }
        if (entity.getPicture() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPicture());
        }
        if (entity.getPassword() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPassword());
        }
        if (entity.getFbAccessToken() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getFbAccessToken());
        }
        if (entity.getFbId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getFbId());
        }
        if (entity.getBirthday() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getBirthday().getTime());
        }
        statement.bindLong(11, entity.isAdmin() ? 1 : 0);
        statement.bindLong(12, entity.isEmailVerified() ? 1 : 0);
        statement.bindLong(13, entity.isPhoneVerified() ? 1 : 0);
        // Binding the key from the same getter keeps SET and WHERE on the same userId, so an
        // update never moves a profile to another key.
        statement.bindLong(14, entity.getUserId());
      }
    };
  }

  // Returns no converter classes, because birthday is mapped with getTime when written and with a
  // direct EnumConverters.longToDate call when read.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Returns the new row's rowid. A duplicate userId throws under ABORT, and endTransaction then
  // rolls back.
  @Override
  public long insert(final Profile item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfProfile_1.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // A profile whose userId already exists is skipped without an exception, and -1 is returned
  // instead of a rowid.
  @Override
  public long insertOrIgnore(final Profile item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfProfile.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All rows are inserted under one transaction. The returned ids follow list order, with -1 for
  // each skipped profile.
  @Override
  public long[] insertOrIgnore(final List<? extends Profile> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfProfile.insertAndReturnIdsArray(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Replaces any profile with the same userId and returns the rowid of the newly inserted row.
  @Override
  public long insertOrReplace(final Profile item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfProfile_2.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All rows are replaced under one transaction. If any element throws, the whole list rolls back.
  @Override
  public List<Long> insertOrReplace(final List<? extends Profile> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfProfile_2.insertAndReturnIdsList(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns 1 when a profile with this userId was rewritten, and 0 when none exists or OR IGNORE
  // skipped a conflict.
  @Override
  public int updateOrIgnore(final Profile item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _result = __updateAdapterOfProfile.handle(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the total rows changed across all items, all written under one transaction.
  @Override
  public int updateOrIgnore(final List<? extends Profile> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _result = __updateAdapterOfProfile.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs a query built by the caller, outside any transaction, and returns the first column of the
  // first row as an int. It returns 0 when no row comes back.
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

  // Reads the first column of the first row as a long, or returns 0 when no row comes back.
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

  // Any non-zero first column is true. No row gives false.
  @Override
  public boolean rawGetQueryBool(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0) != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns null for an empty result as well as for a NULL first column.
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

  // changes() reports the row count of the last write on the connection that runs it. The count is
  // useful only right after a write on that same connection.
  @Override
  public int getChanges() {
    final String _sql = "SELECT changes()";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** Reads the row under the cursor; every column of the table must be in the result. */
  private Profile __entityCursorConverter(@NonNull final Cursor _cursor) {
    // The fbId and birthday indexes are looked up once because each is used twice. The isNull
    // check keeps a NULL fbId null, where getLong alone would give 0.
    final int _fbId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbId");
    final int _birthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
    // The arguments follow Profile's constructor order. Every column, including the nullable ones,
    // must be present in the cursor, or getColumnIndexOrThrow throws.
    return new Profile(
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "userId")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "name")),
        _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "email")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "email")),
        _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "phone")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "phone")),
        _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "address")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "address")),
        _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "picture")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "picture")),
        _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "password")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "password")),
        _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "fbAccessToken")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "fbAccessToken")),
        _cursor.isNull(_fbId) ? null : _cursor.getLong(_fbId),
        EnumConverters.longToDate(_cursor.isNull(_birthday) ? null : _cursor.getLong(_birthday)),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin")) != 0,
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailVerified")) != 0,
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneVerified")) != 0);
  }

  // Returns the profile for this userId, or null when it has none.
  @Override
  public Profile getById(final long userId) {
    final String _sql = "SELECT * FROM Profile WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      return _cursor.moveToFirst() ? __entityCursorConverter(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // With no matching profile, EmptyResultSetException makes the Single signal an error instead of
  // emitting null.
  @Override
  public Single<Profile> getByIdSingle(final long userId) {
    final String _sql = "SELECT * FROM Profile WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userId);
    return RxRoom.createSingle(new Callable<Profile>() {
      @Override
      public Profile call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Profile _result = _cursor.moveToFirst() ? __entityCursorConverter(_cursor) : null;
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Joins Receipt.customerId to Profile.userId. A receipt without a customer, or whose customer
  // has no profile row, yields no row. The query watches both tables, so changing the receipt's
  // customer or that profile re-runs it.
  @Override
  public LiveData<Profile> getCustomerByReceiptIdLiveData(final long receiptId) {
    final String _sql = "SELECT P.* FROM Profile P INNER JOIN Receipt R ON R.customerId = P.userId WHERE R.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, receiptId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"Profile", "Receipt"}, false, new Callable<Profile>() {
      @Override
      public Profile call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Unlike getByIdSingle, no exception is thrown here: an empty join simply emits null to
          // observers.
          final Profile _result = _cursor.moveToFirst() ? __entityCursorConverter(_cursor) : null;
          
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement stays bound for every re-run of the LiveData query, so it is released only
      // when the callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
