package mk.ebar.management.data.model;

import E0.d_2;
import E0.e_2;
import E0.m_2;
import E0.r_2;

import G0.c_2;

import J0.f_2;
import J0.g_2;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InvoiceTitleDao_Impl implements InvoiceTitleDao {
  private final m_2 __db;

  // The three insert adapters differ only in their conflict clause: ignore, abort and replace.
  private final e_2<InvoiceTitle> __insertionAdapterOfInvoiceTitle;

  private final e_2<InvoiceTitle> __insertionAdapterOfInvoiceTitle_1;

  private final e_2<InvoiceTitle> __insertionAdapterOfInvoiceTitle_2;

  private final d_2<InvoiceTitle> __updateAdapterOfInvoiceTitle;

  public InvoiceTitleDao_Impl(final m_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfInvoiceTitle = new e_2<InvoiceTitle>(__db) {
      @Override
      public String createQuery() {
        // IGNORE skips a row that would break a constraint, and the rest of a batch still goes in.
        return "INSERT OR IGNORE INTO `InvoiceTitle` (`id`,`restaurantId`,`title`,`_del`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final g_2 statement, final InvoiceTitle entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRestaurantId());
        statement.bindLong(3, entity.getTitle());
        // _del is stored as 1 for deleted and 0 otherwise.
        final int _tmp = entity.isDeleted() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }
    };
    this.__insertionAdapterOfInvoiceTitle_1 = new e_2<InvoiceTitle>(__db) {
      @Override
      public String createQuery() {
        // ABORT makes a conflicting insert fail; only insert() uses this adapter.
        return "INSERT OR ABORT INTO `InvoiceTitle` (`id`,`restaurantId`,`title`,`_del`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final g_2 statement, final InvoiceTitle entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRestaurantId());
        statement.bindLong(3, entity.getTitle());
        final int _tmp = entity.isDeleted() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }
    };
    this.__insertionAdapterOfInvoiceTitle_2 = new e_2<InvoiceTitle>(__db) {
      @Override
      public String createQuery() {
        // REPLACE deletes any row whose unique key collides and then inserts, so an existing row
        // is overwritten rather than rejected.
        return "INSERT OR REPLACE INTO `InvoiceTitle` (`id`,`restaurantId`,`title`,`_del`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final g_2 statement, final InvoiceTitle entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRestaurantId());
        statement.bindLong(3, entity.getTitle());
        final int _tmp = entity.isDeleted() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }
    };
    this.__updateAdapterOfInvoiceTitle = new d_2<InvoiceTitle>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE leaves a row unchanged when its new values would break a constraint, instead
        // of failing the call.
        return "UPDATE OR IGNORE `InvoiceTitle` SET `id` = ?,`restaurantId` = ?,`title` = ?,`_del` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final g_2 statement, final InvoiceTitle entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRestaurantId());
        statement.bindLong(3, entity.getTitle());
        final int _tmp = entity.isDeleted() ? 1 : 0;
        statement.bindLong(4, _tmp);
        // The id is bound twice, once as the new value and once in the WHERE clause, so this
        // update never moves a row to a different id.
        statement.bindLong(5, entity.getId());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public int getChanges() {
    // changes() counts the rows touched by the latest INSERT, UPDATE or DELETE on this connection,
    // so call it right after the write it should measure.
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
          _statement.release();
        }
  }

  @Override
  public long rawGetQuery(final f_2 query) {
    __db.b();
    final Cursor _cursor = c_2.a(__db, query, false);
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

  // Any nonzero first value is true, and no row gives false.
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

  // No row gives null, and so does a NULL in column 0.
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

  // Runs the query through a cursor and returns column 0 of the first row, or 0 when there is
  // none.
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
  public long insert(final InvoiceTitle item) {
    __db.b();
    // n() is reached only when the write returns normally, while l() in finally runs either way.
    // Every write method below keeps this order.
    __db.c();
    try {
      final long _result = __insertionAdapterOfInvoiceTitle_1.insertAndReturnId(item);
      __db.n();
      return _result;
    } finally {
      __db.l();
    }
  }

  @Override
  public long[] insertOrIgnore(final List<? extends InvoiceTitle> items) {
    __db.b();
    __db.c();
    try {
      final long[] _result = __insertionAdapterOfInvoiceTitle.insertAndReturnIdsArray(items);
      __db.n();
      return _result;
    } finally {
      __db.l();
    }
  }

  @Override
  public long insertOrReplace(final InvoiceTitle item) {
    __db.b();
    __db.c();
    try {
      final long _result = __insertionAdapterOfInvoiceTitle_2.insertAndReturnId(item);
      __db.n();
      return _result;
    } finally {
      __db.l();
    }
  }

  @Override
  public int updateOrIgnore(final List<? extends InvoiceTitle> items) {
    final int _result;
    __db.b();
    __db.c();
    try {
      _result = __updateAdapterOfInvoiceTitle.handleMultiple(items);
      __db.n();
    } finally {
      __db.l();
    }
    return _result;
  }

  @Override
  public long insertOrIgnore(final InvoiceTitle item) {
    __db.b();
    __db.c();
    try {
      final long _result = __insertionAdapterOfInvoiceTitle.insertAndReturnId(item);
      __db.n();
      return _result;
    } finally {
      __db.l();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends InvoiceTitle> items) {
    __db.b();
    __db.c();
    try {
      final List<Long> _result = __insertionAdapterOfInvoiceTitle_2.insertAndReturnIdsList(items);
      __db.n();
      return _result;
    } finally {
      __db.l();
    }
  }

  @Override
  public int updateOrIgnore(final InvoiceTitle item) {
    final int _result;
    __db.b();
    __db.c();
    try {
      _result = __updateAdapterOfInvoiceTitle.handle(item);
      __db.n();
    } finally {
      __db.l();
    }
    return _result;
  }
}
