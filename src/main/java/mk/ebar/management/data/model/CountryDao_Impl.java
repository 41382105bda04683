package mk.ebar.management.data.model;

import E0.d_2;
import E0.e_2;
import E0.m_2;
import E0.r_2;

import J0.f_2;
import J0.g_2;

import G0.b_2;
import G0.c_2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "StringBufferMayBeStringBuilder"})
public final class CountryDao_Impl implements CountryDao {
  private final m_2 __db;

  private final e_2<Country> __insertionAdapterOfCountry;

  private final e_2<Country> __insertionAdapterOfCountry_1;

  private final e_2<Country> __insertionAdapterOfCountry_2;

  private final d_2<Country> __updateAdapterOfCountry;

  public CountryDao_Impl(m_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfCountry = new e_2<Country>(__db) {
      @Override
      public String createQuery() {
        // IGNORE skips a conflicting row and raises no error.
        return "INSERT OR IGNORE INTO `Country` (`id`,`name`,`_del`) VALUES (?,?,?)";
      }

      @Override
      public void bind(g_2 stmt, Country value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getName());
        final int _tmp;
        // The deleted flag is stored as 1 or 0, and getByName reads any nonzero value as true.
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.__insertionAdapterOfCountry_1 = new e_2<Country>(__db) {
      @Override
      public String createQuery() {
        // ABORT makes a key conflict fail the statement, so insert() throws and never reaches n().
        return "INSERT OR ABORT INTO `Country` (`id`,`name`,`_del`) VALUES (?,?,?)";
      }

      @Override
      public void bind(g_2 stmt, Country value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getName());
        final int _tmp;
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.__insertionAdapterOfCountry_2 = new e_2<Country>(__db) {
      @Override
      public String createQuery() {
        // REPLACE deletes the conflicting row and then inserts this one in its place.
        return "INSERT OR REPLACE INTO `Country` (`id`,`name`,`_del`) VALUES (?,?,?)";
      }

      @Override
      public void bind(g_2 stmt, Country value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getName());
        final int _tmp;
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.__updateAdapterOfCountry = new d_2<Country>(__db) {
      @Override
      public String createQuery() {
        // The id is written back with the same value it is matched on (positions 1 and 4), so the
        // key never changes. An object whose id has no row updates nothing.
        return "UPDATE OR IGNORE `Country` SET `id` = ?,`name` = ?,`_del` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(g_2 stmt, Country value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getName());
        final int _tmp;
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getId());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Country> getByName(final String name) {
    // Only C.* is selected, so "id", "name" and "_del" resolve to Country's columns and never to
    // Translation's. The join compares Country.name with Translation.id, so name holds a
    // Translation key rather than text. Because this is a LEFT JOIN, a Translation row that
    // matches but has no Country still yields a row, with NULL Country columns.
    final String _sql = "SELECT C.* FROM Translation T LEFT JOIN Country C ON C.name = T.id WHERE T.en LIKE ? OR T.mk LIKE ?";
    final r_2 _stmt = r_2.a(2, _sql);
    // The same value is bound to both placeholders so that it is tested against both the en and
    // the mk column. No wildcards are added, so a partial match needs the caller to include % in
    // name.
    int _argIndex = 1;
    _stmt.bindString(_argIndex, name);
    _argIndex = 2;
    _stmt.bindString(_argIndex, name);
    __db.b();
    final Cursor _cursor = c_2.a(__db, _stmt, false);
    try {
      final int _columnIndexOfId = b_2.b(_cursor, "id");
      final int _columnIndexOfName = b_2.b(_cursor, "name");
      final int _columnIndexOfIsDeleted = b_2.b(_cursor, "_del");
      final List<Country> _result = new ArrayList<Country>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Country _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_columnIndexOfId);
        final long _tmpName;
        _tmpName = _cursor.getLong(_columnIndexOfName);
        _item = new Country(_tmpId,_tmpName);
        final int _tmpIsDeleted;
        _tmpIsDeleted = _cursor.getInt(_columnIndexOfIsDeleted);
        _item.setDeleted(_tmpIsDeleted != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  @Override
  public int getChanges() {
    // changes() counts the rows touched by the most recent INSERT, UPDATE or DELETE on this
    // connection. Call it before any other write runs.
    final String _sql = "SELECT changes()";
    final r_2 _stmt = r_2.a(0, _sql);
    __db.b();
    final Cursor _cursor = c_2.a(__db, _stmt, false);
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
      _stmt.release();
    }
  }

  // Only the first column of the first row is read, and an empty result gives 0. The query is not
  // released here, unlike the statement in getChanges.
  @Override
  public long rawGetQuery(f_2 query) {
    __db.b();
    final Cursor _cursor = c_2.a(__db, query, false);
    try {
      final long _result;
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

  @Override
  public boolean rawGetQueryBool(f_2 query) {
    __db.b();
    final Cursor _cursor = c_2.a(__db, query, false);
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

  // This returns null both for an empty result and for a NULL in the first column.
  @Override
  public String rawGetQueryString(f_2 query) {
    __db.b();
    final Cursor _cursor = c_2.a(__db, query, false);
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

  @Override
  public int rawSetQuery(f_2 query) {
    __db.b();
    final Cursor _cursor = c_2.a(__db, query, false);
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

  @Override
  public long insert(final Country object) {
    // b() runs before c(), and n() is reached only if the adapter call returns without throwing.
    // l() always runs from finally, on both paths.
    __db.b();
    __db.c();
    try {
      long _result;
      _result = __insertionAdapterOfCountry_1.insertAndReturnId(object);
      __db.n();
      return _result;
    } finally {
      __db.l();
    }
  }

  @Override
  public long[] insertOrIgnore(final List<? extends Country> objects) {
    __db.b();
    __db.c();
    try {
      long[] _result;
      _result = __insertionAdapterOfCountry.insertAndReturnIdsArray(objects);
      __db.n();
      return _result;
    } finally {
      __db.l();
    }
  }

  @Override
  public long insertOrReplace(final Country object) {
    __db.b();
    __db.c();
    try {
      long _result;
      _result = __insertionAdapterOfCountry_2.insertAndReturnId(object);
      __db.n();
      return _result;
    } finally {
      __db.l();
    }
  }

  @Override
  public int updateOrIgnore(final List<? extends Country> objects) {
    __db.b();
    __db.c();
    try {
      int _total = 0;
      // handleMultiple runs the whole list between c() and l(). An exception on one element skips
      // n() for all of them.
      _total +=__updateAdapterOfCountry.handleMultiple(objects);
      __db.n();
      return _total;
    } finally {
      __db.l();
    }
  }

  @Override
  public long insertOrIgnore(final Country object) {
    __db.b();
    __db.c();
    try {
      long _result;
      _result = __insertionAdapterOfCountry.insertAndReturnId(object);
      __db.n();
      return _result;
    } finally {
      __db.l();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends Country> objects) {
    __db.b();
    __db.c();
    try {
      List<Long> _result;
      _result = __insertionAdapterOfCountry_2.insertAndReturnIdsList(objects);
      __db.n();
      return _result;
    } finally {
      __db.l();
    }
  }

  @Override
  public int updateOrIgnore(final Country object) {
    __db.b();
    __db.c();
    try {
      int _total = __updateAdapterOfCountry.handle(object);
      __db.n();
      return _total;
    } finally {
      __db.l();
    }
  }
}
