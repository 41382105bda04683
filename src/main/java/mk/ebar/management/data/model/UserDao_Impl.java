/*
 * Implements the user data-access interface on top of a Room database: it writes rows of the User
 * table, runs read queries that build customer and profile objects from cursor rows, and runs
 * caller-supplied raw queries that return one scalar. Writes go through prepared insert, update
 * and set-language statements that the constructor builds once against the shared database and
 * reuses on every call. Blocking reads bind their arguments, run once and release their statement.
 * Each method returning LiveData instead keeps its statement and re-runs the same mapping callable
 * whenever one of its listed tables changes. Each write runs inside a begin/successful/end
 * transaction, so a thrown exception rolls it back.
 */
package mk.ebar.management.data.model;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.EnumConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Unchecked warnings are suppressed for the whole class; every query method maps cursor columns by
 * fixed position or by name, so any change to a SELECT list must be mirrored in the matching
 * reader block.
 */
@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
  /**
   * Database shared by every statement and adapter below; it also supplies the invalidation
   * tracker that drives the LiveData queries and the transaction calls that wrap each write.
   */
  private final RoomDatabase db;

  /**
   * Insert that silently skips a row whose key already exists; used by both insertOrIgnore
   * overloads.
   */
  private final EntityInsertionAdapter<User> insertOrIgnoreUserAdapter;

  /**
   * Plain insert that fails on a key conflict; used by insert.
   */
  private final EntityInsertionAdapter<User> insertOrAbortUserAdapter;

  /**
   * Insert that deletes any row with a conflicting key and then writes the new one; used by both
   * insertOrReplace overloads.
   */
  private final EntityInsertionAdapter<User> insertOrReplaceUserAdapter;

  /**
   * Update by primary key that skips a row instead of failing when a constraint is violated; used
   * by both updateOrIgnore overloads.
   */
  private final EntityDeletionOrUpdateAdapter<User> updateUserAdapter;

  /**
   * Reusable statement that changes only the lang column of one user; used by setLanguage.
   */
  private final SharedSQLiteStatement setLanguageStatement;

  /**
   * Builds every write statement once against the given database; the same database must be the
   * one used for the reads, since all methods share it.
   */
  public UserDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertOrIgnoreUserAdapter = new EntityInsertionAdapter<User>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `User` (`id`,`lang`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Placeholder 1 takes the id and placeholder 2 the lang, matching the column order in
        // createQuery; the same binding is repeated in each insert adapter.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getLang());
      }
    };
    this.insertOrAbortUserAdapter = new EntityInsertionAdapter<User>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `User` (`id`,`lang`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getLang());
      }
    };
    this.insertOrReplaceUserAdapter = new EntityInsertionAdapter<User>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `User` (`id`,`lang`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getLang());
      }
    };
    this.updateUserAdapter = new EntityDeletionOrUpdateAdapter<User>(db) {
      @Override
      public String createQuery() {
        // The id is written back as its own value and also used in the WHERE clause, so this
        // update can change lang but never moves a row to another key.
        return "UPDATE OR IGNORE `User` SET `id` = ?,`lang` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Binding order is id, lang, then id again for the WHERE placeholder; a User whose id has
        // no row updates nothing and counts as 0.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getLang());
        stmt.bindLong(3, value.getId());
      }
    };
    // Shares its statement between calls, so setLanguage must acquire and release it around each
    // use.
    this.setLanguageStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        return "UPDATE User SET lang = ? WHERE id = ?";
      }
    };
  }
  @Override
  public LiveData<Profile> getCustomerByReceiptIdLiveData(final long receiptId) {
    // Delegates to the profile DAO, which needs the database to be an AppDatabase; any other
    // RoomDatabase subclass here would throw ClassCastException at the cast.
    return ((mk.ebar.management.data.AppDatabase) db).profileDao().getCustomerByReceiptIdLiveData(receiptId);
  }


  /**
   * Lists the people linked to one restaurant, as an employee or as a customer, and re-emits the
   * list whenever one of those tables changes.
   */
  @Override
  public LiveData<List<IndividualCustomer>> getIndividualCustomersByRestaurantIdLiveData(
      final long restaurantId) {
    // UNION merges employee and customer ids and drops duplicates, so a person who is both appears
    // once; the LEFT JOIN followed by userId IS NOT NULL drops ids that have no Profile row. The
    // result column order is 0 id, 1 name, 2 picture, 3 email, 4 phone, 5 address.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT U.userId as id, U.name, U.picture, U.email, U.phone, U.address FROM (SELECT employeeId AS customerId FROM RestaurantEmployee WHERE restaurantId = ? UNION SELECT costumerId AS customerId FROM RestaurantCustomer WHERE restaurantId = ?) C LEFT JOIN Profile U ON U.userId = C.customerId WHERE U.userId IS NOT NULL GROUP BY U.userId ORDER BY U.name", 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, restaurantId);
    _argIndex = 2;
    // The restaurant id is bound twice because each branch of the UNION has its own placeholder.
    _statement.bindLong(_argIndex, restaurantId);
    // The three table names are the tables the query reads; a write to any of them makes the
    // tracker run call again and post a fresh list. The false argument runs the query outside a
    // transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"RestaurantEmployee","RestaurantCustomer","Profile"}, false, new Callable<List<IndividualCustomer>>() {
      @Override
      public List<IndividualCustomer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          // Sized from the row count so the list does not grow while the loop fills it; no
          // matching rows gives an empty list, not null.
          final List<IndividualCustomer>_result = new ArrayList<IndividualCustomer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IndividualCustomer _item;
            final String _tmpName;
            // Name and email are read without a null check, unlike phone, address and picture, so
            // a NULL there reaches the constructor as whatever getString returns.
            _tmpName = _cursor.getString(1);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(3);
            final String _tmpPhone;
            if (_cursor.isNull(4)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(4);
            }
            final String _tmpAddress;
            if (_cursor.isNull(5)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(5);
            }
            // The constructor takes name, email, phone and address; id and picture are not
            // constructor parameters and are set afterwards.
            _item = new IndividualCustomer(_tmpName, _tmpEmail, _tmpPhone, _tmpAddress);
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            _item.setId(_tmpId);
            final String _tmpPicture;
            if (_cursor.isNull(2)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getString(2);
            }
            _item.setPicture(_tmpPicture);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The LiveData keeps the statement for every re-run, so it is released only when this
      // callable is finalized rather than after the first query.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns one linked person of the restaurant, or null when the customer is not linked to it or
   * has no Profile row.
   */
  @Override
  public IndividualCustomer getIndividualCustomerById(final long restaurantId,
      final long customerId) {
    // Same query as the restaurant-wide list, but the outer filter is a single userId and LIMIT 1
    // caps it at one row; placeholders 1 and 2 take the restaurant and placeholder 3 the customer.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT U.userId as id, U.name, U.picture, U.email, U.phone, U.address FROM (SELECT employeeId AS customerId FROM RestaurantEmployee WHERE restaurantId = ? UNION SELECT costumerId AS customerId FROM RestaurantCustomer WHERE restaurantId = ?) C LEFT JOIN Profile U ON U.userId = C.customerId WHERE U.userId = ? GROUP BY U.userId ORDER BY U.name LIMIT 1", 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, restaurantId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, restaurantId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, customerId);
    // Guards against calling this blocking query from inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final IndividualCustomer _result;
      // Only the first row is read; with no row the method returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        _tmpName = _cursor.getString(1);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(3);
        final String _tmpPhone;
        if (_cursor.isNull(4)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(4);
        }
        final String _tmpAddress;
        if (_cursor.isNull(5)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(5);
        }
        _result = new IndividualCustomer(_tmpName, _tmpEmail, _tmpPhone, _tmpAddress);
        final long _tmpId;
        _tmpId = _cursor.getLong(0);
        _result.setId(_tmpId);
        final String _tmpPicture;
        if (_cursor.isNull(2)) {
          _tmpPicture = null;
        } else {
          _tmpPicture = _cursor.getString(2);
        }
        _result.setPicture(_tmpPicture);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData queries, the statement is released here at once because it is never
      // run again.
      _statement.release();
    }
  }

  /**
   * Returns one restaurant that acts as a legal-entity customer of the given restaurant, or null
   * when there is no such link.
   */
  @Override
  public LegalEntityCustomer getLegalEntityCustomerById(final long restaurantId,
      final long customerId) {
    // Column order is 0 id, 1 name, 2 picture, 3 imageLogoBg, 4 address, 5 cityNameId, 6 discount,
    // 7 billingName, 8 billingAddress, 9 phone, 10 contactPerson. Putting RB._del = 0 in the ON
    // clause keeps a restaurant whose billing rows are all deleted, with NULL billing fields,
    // instead of dropping it. GROUP BY commissionerId folds several billing rows into one, and
    // SQLite then takes the bare billing columns from one row of the group.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT R.id, R.name AS name, R.imageLogo as picture, R.imageLogoBg, R.address, C.name as cityNameId, K.discount, RB.name as billingName, RB.address as billingAddress, R.phone, RB.contactPerson FROM Commissioner K LEFT OUTER JOIN Restaurant R ON R.id = K.commissionerId LEFT JOIN City C ON C.id = R.city LEFT JOIN RestaurantBilling RB ON RB.restaurantId = R.id AND RB._del = 0 WHERE K.restaurantId = ? AND R.id = ? GROUP BY K.`commissionerId` ORDER BY R.name", 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, restaurantId);
    _argIndex = 2;
    // Placeholder 1 is the owning restaurant and placeholder 2 the customer restaurant's id; the
    // R.id filter means a Commissioner row without a matching Restaurant never matches.
    _statement.bindLong(_argIndex, customerId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final LegalEntityCustomer _result;
      if(_cursor.moveToFirst()) {
        final long _tmpName;
        // The name column is read as a long; the search query joins it to Translation.id, so it
        // holds a translation key rather than display text.
        _tmpName = _cursor.getLong(1);
        final String _tmpImageLogoBg;
        _tmpImageLogoBg = _cursor.getString(3);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(4);
        final long _tmpCityNameId;
        // Column 5 is City.name aliased as cityNameId and is also read as a long key.
        _tmpCityNameId = _cursor.getLong(5);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(6);
        final String _tmpBillingName;
        if (_cursor.isNull(7)) {
          _tmpBillingName = null;
        } else {
          _tmpBillingName = _cursor.getString(7);
        }
        final String _tmpBillingAddress;
        if (_cursor.isNull(8)) {
          _tmpBillingAddress = null;
        } else {
          _tmpBillingAddress = _cursor.getString(8);
        }
        final String _tmpPhone;
        if (_cursor.isNull(9)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(9);
        }
        // Billing name, billing address and phone may be null because of the outer joins; the
        // discount comes from the Commissioner link rather than from the restaurant.
        _result = new LegalEntityCustomer(_tmpName, _tmpImageLogoBg, _tmpCityNameId, _tmpAddress, null, _tmpPhone, _tmpBillingName, _tmpBillingAddress, _tmpDiscount);
        final long _tmpId;
        _tmpId = _cursor.getLong(0);
        _result.setId(_tmpId);
        final String _tmpPicture;
        if (_cursor.isNull(2)) {
          _tmpPicture = null;
        } else {
          _tmpPicture = _cursor.getString(2);
        }
        _result.setPicture(_tmpPicture);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Searches the legal-entity customers of one restaurant by billing data or by the translated
   * name, re-emitting on changes to any joined table.
   */
  @Override
  public LiveData<List<LegalEntityCustomer>> searchLegalEntityCustomersByRestaurantIdLiveData(
      final long restaurantId, final String search) {
    // The same search string fills all five LIKE placeholders; it is bound unchanged, so wildcards
    // such as %pizza% must already be in it, and SQLite LIKE ignores ASCII case. GROUP_CONCAT
    // joins the billing values of every matching billing row with commas. Results are ordered by
    // the number of joined Receipt rows, highest first, then by name.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT R.id, R.name AS name, R.imageLogo as picture, R.imageLogoBg, R.address, C.name as cityNameId, K.discount, GROUP_CONCAT(RB.name) as billingName, GROUP_CONCAT(RB.address) as billingAddress, R.phone, GROUP_CONCAT(RB.contactPerson) FROM Commissioner K LEFT OUTER JOIN Restaurant R ON R.id = K.commissionerId LEFT JOIN City C ON C.id = R.city LEFT JOIN RestaurantBilling RB ON RB.restaurantId = R.id AND RB._del = 0 LEFT JOIN Receipt Rc ON Rc.commissionerId = R.id LEFT JOIN Translation T ON R.name = T.id WHERE K.restaurantId = ? AND (RB.name LIKE ? OR RB.address LIKE ? OR RB.contactPhone LIKE ? OR RB.contactPerson LIKE ? OR T.mk LIKE ?) GROUP BY K.`commissionerId` ORDER BY COUNT(Rc.id) DESC, R.name", 6);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, restaurantId);
    _argIndex = 2;
    // Placeholders 2 to 6 map to billing name, billing address, contact phone, contact person and
    // the mk translation, in that order.
    _statement.bindString(_argIndex, search);
    _argIndex = 3;
    _statement.bindString(_argIndex, search);
    _argIndex = 4;
    _statement.bindString(_argIndex, search);
    _argIndex = 5;
    _statement.bindString(_argIndex, search);
    _argIndex = 6;
    _statement.bindString(_argIndex, search);
    // Receipt and Translation are listed because they are joined for ordering and matching, so a
    // new receipt can reorder the emitted list.
    return db.getInvalidationTracker().createLiveData(new String[]{"Commissioner","Restaurant","City","RestaurantBilling","Receipt","Translation"}, false, new Callable<List<LegalEntityCustomer>>() {
      @Override
      public List<LegalEntityCustomer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          final List<LegalEntityCustomer>_result = new ArrayList<LegalEntityCustomer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LegalEntityCustomer _item;
            final long _tmpName;
            // The mapping matches getLegalEntityCustomerById column for column, so the two must
            // change together.
            _tmpName = _cursor.getLong(1);
            final String _tmpImageLogoBg;
            _tmpImageLogoBg = _cursor.getString(3);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(4);
            final long _tmpCityNameId;
            _tmpCityNameId = _cursor.getLong(5);
            final double _tmpDiscount;
            _tmpDiscount = _cursor.getDouble(6);
            final String _tmpBillingName;
            if (_cursor.isNull(7)) {
              _tmpBillingName = null;
            } else {
              _tmpBillingName = _cursor.getString(7);
            }
            final String _tmpBillingAddress;
            if (_cursor.isNull(8)) {
              _tmpBillingAddress = null;
            } else {
              _tmpBillingAddress = _cursor.getString(8);
            }
            final String _tmpPhone;
            if (_cursor.isNull(9)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(9);
            }
            _item = new LegalEntityCustomer(_tmpName, _tmpImageLogoBg, _tmpCityNameId, _tmpAddress, null, _tmpPhone, _tmpBillingName, _tmpBillingAddress, _tmpDiscount);
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            _item.setId(_tmpId);
            final String _tmpPicture;
            if (_cursor.isNull(2)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getString(2);
            }
            _item.setPicture(_tmpPicture);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Keeps the statement alive for re-runs until the LiveData's callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Filters the restaurant's linked people by name or address and re-emits on changes to the three
   * source tables.
   */
  @Override
  public LiveData<List<IndividualCustomer>> searchIndividualCustomersByRestaurantIdLiveData(
      final long restaurantId, final String search) {
    // Adds the name/address LIKE filter to the restaurant-wide list query; the column order 0 to 5
    // is unchanged, so the mapping below matches the other individual queries.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT U.userId as id, U.name, U.picture, U.email, U.phone, U.address FROM (SELECT employeeId AS customerId FROM RestaurantEmployee WHERE restaurantId = ? UNION SELECT costumerId AS customerId FROM RestaurantCustomer WHERE restaurantId = ?) C LEFT JOIN Profile U ON U.userId = C.customerId WHERE U.userId IS NOT NULL AND (U.name LIKE ? OR U.address LIKE ?) GROUP BY U.userId ORDER BY U.name", 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, restaurantId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, restaurantId);
    _argIndex = 3;
    // Placeholders 3 and 4 both take the search string unchanged, so the caller supplies any
    // wildcards.
    _statement.bindString(_argIndex, search);
    _argIndex = 4;
    _statement.bindString(_argIndex, search);
    return db.getInvalidationTracker().createLiveData(new String[]{"RestaurantEmployee","RestaurantCustomer","Profile"}, false, new Callable<List<IndividualCustomer>>() {
      @Override
      public List<IndividualCustomer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          final List<IndividualCustomer>_result = new ArrayList<IndividualCustomer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IndividualCustomer _item;
            final String _tmpName;
            _tmpName = _cursor.getString(1);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(3);
            final String _tmpPhone;
            if (_cursor.isNull(4)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(4);
            }
            final String _tmpAddress;
            if (_cursor.isNull(5)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(5);
            }
            _item = new IndividualCustomer(_tmpName, _tmpEmail, _tmpPhone, _tmpAddress);
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            _item.setId(_tmpId);
            final String _tmpPicture;
            if (_cursor.isNull(2)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getString(2);
            }
            _item.setPicture(_tmpPicture);
            _result.add(_item);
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

  /**
   * Lists every legal-entity customer of a restaurant, most receipts first, with no search filter.
   */
  @Override
  public LiveData<List<LegalEntityCustomer>> getLegalEntityCustomersByRestaurantIdLiveData(
      final long restaurantId) {
    // Unlike the search query, billing columns here are not concatenated, so with several active
    // billing rows a single row's values are returned for each restaurant.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT R.id, R.name AS name, R.imageLogo as picture, R.imageLogoBg, R.address, C.name as cityNameId, K.discount, RB.name as billingName, RB.address as billingAddress, R.phone, RB.contactPerson FROM Commissioner K LEFT OUTER JOIN Restaurant R ON R.id = K.commissionerId LEFT JOIN City C ON C.id = R.city LEFT JOIN RestaurantBilling RB ON RB.restaurantId = R.id AND RB._del = 0 LEFT JOIN Receipt Rc ON Rc.commissionerId = R.id WHERE K.restaurantId = ? GROUP BY K.`commissionerId` ORDER BY COUNT(Rc.id) DESC, R.name", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, restaurantId);
    // The Translation table is not listed because this query does not join it.
    return db.getInvalidationTracker().createLiveData(new String[]{"Commissioner","Restaurant","City","RestaurantBilling","Receipt"}, false, new Callable<List<LegalEntityCustomer>>() {
      @Override
      public List<LegalEntityCustomer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          final List<LegalEntityCustomer>_result = new ArrayList<LegalEntityCustomer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LegalEntityCustomer _item;
            final long _tmpName;
            _tmpName = _cursor.getLong(1);
            final String _tmpImageLogoBg;
            _tmpImageLogoBg = _cursor.getString(3);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(4);
            final long _tmpCityNameId;
            _tmpCityNameId = _cursor.getLong(5);
            final double _tmpDiscount;
            _tmpDiscount = _cursor.getDouble(6);
            final String _tmpBillingName;
            if (_cursor.isNull(7)) {
              _tmpBillingName = null;
            } else {
              _tmpBillingName = _cursor.getString(7);
            }
            final String _tmpBillingAddress;
            if (_cursor.isNull(8)) {
              _tmpBillingAddress = null;
            } else {
              _tmpBillingAddress = _cursor.getString(8);
            }
            final String _tmpPhone;
            if (_cursor.isNull(9)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(9);
            }
            _item = new LegalEntityCustomer(_tmpName, _tmpImageLogoBg, _tmpCityNameId, _tmpAddress, null, _tmpPhone, _tmpBillingName, _tmpBillingAddress, _tmpDiscount);
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            _item.setId(_tmpId);
            final String _tmpPicture;
            if (_cursor.isNull(2)) {
              _tmpPicture = null;
            } else {
              _tmpPicture = _cursor.getString(2);
            }
            _item.setPicture(_tmpPicture);
            _result.add(_item);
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

  /**
   * Despite returning a plain object, this runs once and blocks; it returns the user together with
   * its profile, or null when either row is missing.
   */
  @Override
  public UserProfile getByIdLiveData(final long userId) {
    // The filter P.userId IS NOT NULL turns the LEFT JOIN into a match that needs both rows, so a
    // User without a Profile yields null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT U.*, P.* FROM User U LEFT JOIN Profile P ON P.userId = U.id WHERE U.id = ? AND P.userId IS NOT NULL", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      // Columns are looked up by name because of the star selects; each lookup throws
      // IllegalArgumentException if a column is missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfFbAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fbAccessToken");
      final int _cursorIndexOfFbId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbId");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfIsEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailVerified");
      final int _cursorIndexOfIsPhoneVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneVerified");
      final UserProfile _result;
      if(_cursor.moveToFirst()) {
        final User _tmpUser;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpLang;
        _tmpLang = _cursor.getString(_cursorIndexOfLang);
        // The User part needs only id and lang; the remaining columns build the Profile.
        _tmpUser = new User(_tmpId,_tmpLang);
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
        final Date _tmpBirthday;
        // A NULL birthday is passed on as a null Long, and EnumConverters.longToDate turns the
        // stored number into a Date.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfBirthday);
        }
        _tmpBirthday = EnumConverters.longToDate(_tmp);
        final boolean _tmpIsAdmin;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdmin);
        // Flags are stored as integers and any non-zero value reads as true, so 1 or 2 both give
        // true and 0 gives false.
        _tmpIsAdmin = _tmp_1 != 0;
        final boolean _tmpIsEmailVerified;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsEmailVerified);
        _tmpIsEmailVerified = _tmp_2 != 0;
        final boolean _tmpIsPhoneVerified;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsPhoneVerified);
        _tmpIsPhoneVerified = _tmp_3 != 0;
        // Argument order must match the Profile constructor: userId, name, email, phone, address,
        // picture, password, fbAccessToken, fbId, birthday and the three flags.
        _tmpProfile = new Profile(_tmpUserId,_tmpName,_tmpEmail,_tmpPhone,_tmpAddress,_tmpPicture,_tmpPassword,_tmpFbAccessToken,_tmpFbId,_tmpBirthday,_tmpIsAdmin,_tmpIsEmailVerified,_tmpIsPhoneVerified);
        _result = new UserProfile(_tmpUser,_tmpProfile);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs any caller-built query and returns the first column of its first row as an int.
   */
  @Override
  public int rawSetQuery(SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // A query that returns no rows gives 0, the same as a row holding 0, so callers cannot
        // tell the two apart from the result.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Runs a caller-built query and returns the first column of its first row as text.
   */
  @Override
  public String rawGetQueryString(SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        // No rows gives null, which lets callers tell an empty result from an empty string.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same as rawSetQuery but reads a long, with 0 when there are no rows.
   */
  @Override
  public long rawGetQuery(SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Reads the first column as an int and treats non-zero as true; no rows gives false.
   */
  @Override
  public boolean rawGetQueryBool(SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false);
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

  /**
   * Reports SQLite's changes() value, the number of rows changed by the most recent INSERT, UPDATE
   * or DELETE on the connection that runs this query.
   */
  @Override
  public int getChanges() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT changes()", 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sets the lang of the user with the given id; an id with no row changes nothing and raises no
   * error.
   */
  @Override
  public void setLanguage(final long id, final String lang) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = setLanguageStatement.acquire();
    int _argIndex = 1;
    // lang fills placeholder 1 and id placeholder 2, matching SET lang = ? WHERE id = ?.
    _stmt.bindString(_argIndex, lang);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    // The statement is released in the outer finally, so it goes back to the shared slot even when
    // the update or transaction throws.
    try {
      db.beginTransaction();
      try {
        // The count of updated rows is discarded; getChanges can read it afterwards.
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      setLanguageStatement.release(_stmt);
    }
  }

  /**
   * Runs the interface's default insertOrUpdate inside one transaction, so the insert and update
   * calls it makes commit or roll back together.
   */
  @Override
  public void insertOrUpdate(final User item) {
    db.beginTransaction();
    try {
      UserDao.DefaultImpls.insertOrUpdate(this, item);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final User item) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns the new row id, or -1 when the row was ignored because its key already existed.
      final long _result = insertOrIgnoreUserAdapter.insertAndReturnId(item);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final User item) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns the row id of the written row; an existing row with the same key is deleted first.
      final long _result = insertOrReplaceUserAdapter.insertAndReturnId(item);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public long insert(final User item) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // A key conflict throws, so setTransactionSuccessful is skipped and endTransaction rolls the
      // write back.
      final long _result = insertOrAbortUserAdapter.insertAndReturnId(item);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * All items are written in one transaction; the returned ids follow the order of the input list.
   */
  @Override
  public List<Long> insertOrReplace(final List<? extends User> items) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final List<Long> _result = insertOrReplaceUserAdapter.insertAndReturnIdsList(items);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Ignored items appear as -1 in the returned array at their input position, so a caller can see
   * which ones were skipped.
   */
  @Override
  public long[] insertOrIgnore(final List<? extends User> items) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final long[] _result = insertOrIgnoreUserAdapter.insertAndReturnIdsArray(items);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final User item) {
    int total = 0;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle returns the number of rows updated, 1 or 0 for one item, and total starts at 0.
      total = total + updateUserAdapter.handle(item);
      db.setTransactionSuccessful();
      return total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final List<? extends User> items) {
    int total = 0;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handleMultiple sums the updated rows over all items inside one transaction; an item whose
      // id has no row adds 0.
      total = total + updateUserAdapter.handleMultiple(items);
      db.setTransactionSuccessful();
      return total;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Reports no type converters that must be supplied from outside; the birthday conversion calls
   * EnumConverters statically.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
