/*
 * Reads and writes MenuItemGroupItem rows, plus a few MenuItemGroup and MenuItem lookups, through
 * the RoomDatabase passed to the constructor. The constructor builds each insert, update and
 * shared statement object once. Later calls bind their arguments per call, and every reused
 * statement is released in a finally block. Every prepared write, insert and update runs in its
 * own transaction. delete, setItemsOrder, updateMain, updatePrice and updateQuantity wrap the
 * interface's default body in one transaction, so it commits or rolls back as a unit. Rows are
 * soft-deleted by setting _del to 1, and queries that filter on _del = 0 skip them.
 */
package mk.ebar.management.data.model;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements MenuItemGroupItemDao over one RoomDatabase; every field below is created in the
 * constructor and kept for the life of this object.
 */
public final class MenuItemGroupItemDao_Impl implements MenuItemGroupItemDao {
  private final RoomDatabase __db;

  /**
   * Insert adapter with OR IGNORE: a row whose id already exists is skipped instead of failing.
   * Both insertOrIgnore overloads use it.
   */
  private final EntityInsertionAdapter<MenuItemGroupItem> __insertionAdapterOfMenuItemGroupItem;

  /**
   * OR ABORT variant used by insert: a duplicate id raises a constraint error that propagates out
   * of the surrounding transaction.
   */
  private final EntityInsertionAdapter<MenuItemGroupItem> __insertionAdapterOfMenuItemGroupItem_1;

  /**
   * OR REPLACE variant used by both insertOrReplace overloads: a conflicting row is removed and
   * the new values are written in its place.
   */
  private final EntityInsertionAdapter<MenuItemGroupItem> __insertionAdapterOfMenuItemGroupItem_2;

  /**
   * Update adapter keyed on id; OR IGNORE makes a constraint conflict skip the row rather than
   * abort the statement.
   */
  private final EntityDeletionOrUpdateAdapter<MenuItemGroupItem> __updateAdapterOfMenuItemGroupItem;

  /**
   * Each shared statement wraps one fixed SQL text; acquire hands out a compiled statement and
   * release returns it for the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateItemPrice;

  private final SharedSQLiteStatement __preparedStmtOfDeleteInternal;

  private final SharedSQLiteStatement __preparedStmtOfSetDisplayIndex;

  private final SharedSQLiteStatement __preparedStmtOfSetQuantity;

  private final SharedSQLiteStatement __preparedStmtOfSetMain;

  private final SharedSQLiteStatement __preparedStmtOfSetImage;

  public MenuItemGroupItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMenuItemGroupItem = new EntityInsertionAdapter<MenuItemGroupItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `MenuItemGroupItem` (`id`,`productId`,`groupId`,`displayIndex`,`mainProduct`,`quantity`,`image`,`_del`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MenuItemGroupItem entity) {
        // Parameter positions 1 to 8 follow the column list in createQuery; changing the order on
        // either side writes values into the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getProductId());
        statement.bindLong(3, entity.getGroupId());
        statement.bindLong(4, entity.getDisplayIndex());
        // SQLite has no boolean type, so flags are stored as 1 or 0; a main product that is not
        // deleted binds 1 at position 5 and 0 at position 8.
        final int _tmp;
        _tmp = entity.getMainProduct() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindDouble(6, entity.getQuantity());
        // bindString does not accept null, so a missing image is bound as SQL NULL explicitly.
        if (entity.getImage() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getImage());
        }
        final int _tmp_1;
        _tmp_1 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
      }
    };
    this.__insertionAdapterOfMenuItemGroupItem_1 = new EntityInsertionAdapter<MenuItemGroupItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `MenuItemGroupItem` (`id`,`productId`,`groupId`,`displayIndex`,`mainProduct`,`quantity`,`image`,`_del`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MenuItemGroupItem entity) {
        // Binds exactly as the OR IGNORE adapter does; only the conflict clause in createQuery
        // differs.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getProductId());
        statement.bindLong(3, entity.getGroupId());
        statement.bindLong(4, entity.getDisplayIndex());
        final int _tmp;
        _tmp = entity.getMainProduct() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindDouble(6, entity.getQuantity());
        if (entity.getImage() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getImage());
        }
        final int _tmp_1;
        _tmp_1 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
      }
    };
    this.__insertionAdapterOfMenuItemGroupItem_2 = new EntityInsertionAdapter<MenuItemGroupItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MenuItemGroupItem` (`id`,`productId`,`groupId`,`displayIndex`,`mainProduct`,`quantity`,`image`,`_del`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MenuItemGroupItem entity) {
        // Same binding again; the REPLACE clause is the only difference.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getProductId());
        statement.bindLong(3, entity.getGroupId());
        statement.bindLong(4, entity.getDisplayIndex());
        final int _tmp;
        _tmp = entity.getMainProduct() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindDouble(6, entity.getQuantity());
        if (entity.getImage() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getImage());
        }
        final int _tmp_1;
        _tmp_1 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
      }
    };
    this.__updateAdapterOfMenuItemGroupItem = new EntityDeletionOrUpdateAdapter<MenuItemGroupItem>(__db) {
      @Override
      public String createQuery() {
        // Every column including id is rewritten; id is bound at 1 as the new value and at 9 in
        // the WHERE clause, so the row keeps its key.
        return "UPDATE OR IGNORE `MenuItemGroupItem` SET `id` = ?,`productId` = ?,`groupId` = ?,`displayIndex` = ?,`mainProduct` = ?,`quantity` = ?,`image` = ?,`_del` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MenuItemGroupItem entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getProductId());
        statement.bindLong(3, entity.getGroupId());
        statement.bindLong(4, entity.getDisplayIndex());
        final int _tmp;
        _tmp = entity.getMainProduct() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindDouble(6, entity.getQuantity());
        if (entity.getImage() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getImage());
        }
        final int _tmp_1;
        _tmp_1 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        // Position 9 selects the row to update; an entity whose id matches no row changes nothing
        // and counts as 0.
        statement.bindLong(9, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateItemPrice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes MenuItem.price rather than a MenuItemGroupItem column; the first parameter is the
        // price, the second is matched against MenuItem.id.
        final String _query = "UPDATE MenuItem SET price = ? WHERE MenuItem.id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteInternal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Soft delete: the row stays in the table with _del set to 1, so queries filtering on _del
        // = 0 stop returning it.
        final String _query = "UPDATE MenuItemGroupItem SET _del = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetDisplayIndex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MenuItemGroupItem SET displayIndex = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetQuantity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MenuItemGroupItem SET quantity = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetMain = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MenuItemGroupItem SET mainProduct = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetImage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MenuItemGroupItem SET image = ? WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * An empty list tells Room this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void add(final MenuItemGroupItem menuItemGroupItem) {
    // Delegates to the interface's default body on the caller's thread, without opening a
    // transaction here.
    MenuItemGroupItemDao.DefaultImpls.add(MenuItemGroupItemDao_Impl.this, menuItemGroupItem);
  }

  @Override
  public void delete(final long id) {
    // The default body runs inside one transaction. If it throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every write it made.
    __db.beginTransaction();
    try {
      MenuItemGroupItemDao.DefaultImpls.delete(MenuItemGroupItemDao_Impl.this, id);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteInternal(final long id) {
    // Room asserts that this blocking write is not issued from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInternal.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // The affected-row count from executeUpdateDelete is discarded, so an unknown id is a
        // silent no-op.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing in the outer finally hands the statement back for reuse even if the update or
      // the commit throws.
      __preparedStmtOfDeleteInternal.release(_stmt);
    }
  }

  @Override
  public int getChanges() {
    // changes() is SQLite's count of rows changed by the most recent completed INSERT, UPDATE or
    // DELETE on the connection running this query. Read it right after the write, on that same
    // connection, for a meaningful number.
    final String _sql = "SELECT changes()";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // changes() yields one row, so the 0 fallback only covers an empty cursor.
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
  public int getHighestDisplayIndex(final long groupId) {
    // MAX over no matching rows still returns one row holding NULL. Deleted items are excluded:
    // with indexes 0, 1 and 4 where 4 is deleted, the result is 1.
    final String _sql = "SELECT MAX(displayIndex) FROM MenuItemGroupItem WHERE groupId = ? AND _del = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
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
  public List<MenuItemGroupItemProduct> getMenuItemGroupProducts(final long groupId) {
    // Only rows with a joined, non-deleted product pass the WHERE clause, because P._del is NULL
    // for an unmatched product. Results are ordered by product price, ascending.
    final String _sql = "SELECT mainProduct, quantity, price FROM MenuItemGroupItem MIGI LEFT JOIN Product P ON MIGI.productId = P.id WHERE MIGI._del = 0 AND P._del = 0 AND MIGI.groupId = ? ORDER BY P.price";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // The list is sized from the cursor count; a group with no matching items gives an empty
      // list rather than null.
      final List<MenuItemGroupItemProduct> _result = new ArrayList<MenuItemGroupItemProduct>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MenuItemGroupItemProduct _item;
        final boolean _tmpMainProduct;
        final int _tmp;
        // Columns are read by position in SELECT order: mainProduct, quantity, price. A row (1,
        // 2.0, 150.0) becomes MenuItemGroupItemProduct(true, 2.0, 150.0).
        _tmp = _cursor.getInt(0);
        _tmpMainProduct = _tmp != 0;
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(1);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(2);
        _item = new MenuItemGroupItemProduct(_tmpMainProduct,_tmpQuantity,_tmpPrice);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MenuItemGroup> getMenuItemGroups(final long itemId) {
    // Returns the non-deleted groups of one menu item, ordered by displayIndex.
    final String _sql = "SELECT * FROM MenuItemGroup WHERE menuItemId = ? AND _del = 0 ORDER BY displayIndex";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once per query because SELECT * fixes no order; a
      // missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMenuItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItemId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDisplayIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "displayIndex");
      final int _cursorIndexOfMinQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "minQuantity");
      final int _cursorIndexOfMaxQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQuantity");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
      final List<MenuItemGroup> _result = new ArrayList<MenuItemGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MenuItemGroup _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpMenuItemId;
        _tmpMenuItemId = _cursor.getLong(_cursorIndexOfMenuItemId);
        final Long _tmpName;
        // Nullable columns are checked with isNull first, so SQL NULL comes back as null rather
        // than as 0.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getLong(_cursorIndexOfName);
        }
        final int _tmpDisplayIndex;
        _tmpDisplayIndex = _cursor.getInt(_cursorIndexOfDisplayIndex);
        final double _tmpMinQuantity;
        _tmpMinQuantity = _cursor.getDouble(_cursorIndexOfMinQuantity);
        final double _tmpMaxQuantity;
        _tmpMaxQuantity = _cursor.getDouble(_cursorIndexOfMaxQuantity);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        // The constructor takes no deleted flag, so _del is applied afterwards through setDeleted;
        // the WHERE clause keeps it false for every returned group.
        _item = new MenuItemGroup(_tmpId,_tmpMenuItemId,_tmpName,_tmpDisplayIndex,_tmpMinQuantity,_tmpMaxQuantity,_tmpImage);
        final boolean _tmpDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp != 0;
        _item.setDeleted(_tmpDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getMenuItemId(final long itemId) {
    // Maps a group item to its menu item via the item's group. The LEFT JOIN still yields a row
    // when the group is missing, with a NULL menuItemId.
    final String _sql = "SELECT MIG.menuItemId FROM MenuItemGroupItem MIGI LEFT JOIN MenuItemGroup MIG ON MIG.id = MIGI.groupId WHERE MIGI.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final long _result;
      // An item id with no row returns 0L.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getMenuItemIdByGroupId(final long groupId) {
    // Same 0L fallback when the group id matches no row; deleted groups are not filtered out here.
    final String _sql = "SELECT MIG.menuItemId FROM MenuItemGroup MIG WHERE MIG.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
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
      _statement.release();
    }
  }

  @Override
  public long rawGetQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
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
  public boolean rawGetQueryBool(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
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

  @Override
  public void setDisplayIndex(final long id, final int index) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetDisplayIndex.acquire();
    int _argIndex = 1;
    // index is bound first and id second, matching SET displayIndex = ? WHERE id = ?.
    _stmt.bindLong(_argIndex, index);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetDisplayIndex.release(_stmt);
    }
  }

  @Override
  public void setImage(final long id, final String image) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetImage.acquire();
    int _argIndex = 1;
    // A null image clears the column to SQL NULL.
    if (image == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, image);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetImage.release(_stmt);
    }
  }

  @Override
  public void setItemsOrder(final List<Long> ordered) {
    __db.beginTransaction();
    try {
      MenuItemGroupItemDao.DefaultImpls.setItemsOrder(MenuItemGroupItemDao_Impl.this, ordered);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setMain(final long id, final boolean main) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetMain.acquire();
    int _argIndex = 1;
    // true is stored as 1 and false as 0, the same encoding the insert adapters use for
    // mainProduct.
    final int _tmp = main ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetMain.release(_stmt);
    }
  }

  @Override
  public void setQuantity(final long id, final double quantity) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetQuantity.acquire();
    int _argIndex = 1;
    // quantity is bound as a double, so a fractional amount such as 0.5 is stored unchanged.
    _stmt.bindDouble(_argIndex, quantity);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetQuantity.release(_stmt);
    }
  }

  @Override
  public void updateItemPrice(final long groupId, final double price) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemPrice.acquire();
    int _argIndex = 1;
    // price is bound first and groupId second; the second value is compared with MenuItem.id.
    _stmt.bindDouble(_argIndex, price);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, groupId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateItemPrice.release(_stmt);
    }
  }

  @Override
  public void updateMain(final long id, final boolean main) {
    // Wraps the default body in one transaction so all of its writes commit or roll back together.
    __db.beginTransaction();
    try {
      MenuItemGroupItemDao.DefaultImpls.updateMain(MenuItemGroupItemDao_Impl.this, id, main);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePrice(final long groupItemId) {
    // Same single-transaction wrapping for the default price update body.
    __db.beginTransaction();
    try {
      MenuItemGroupItemDao.DefaultImpls.updatePrice(MenuItemGroupItemDao_Impl.this, groupItemId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateQuantity(final long id, final double quantity) {
    // Same single-transaction wrapping for the default quantity update body.
    __db.beginTransaction();
    try {
      MenuItemGroupItemDao.DefaultImpls.updateQuantity(MenuItemGroupItemDao_Impl.this, id, quantity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final MenuItemGroupItem element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The OR ABORT insert returns the new rowid; a duplicate id throws, so
      // setTransactionSuccessful is skipped and the transaction rolls back.
      final long _result = __insertionAdapterOfMenuItemGroupItem_1.insertAndReturnId(element);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertOrIgnore(final List<? extends MenuItemGroupItem> elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR IGNORE, an element whose id already exists is skipped and its slot in the returned
      // array holds -1. The array has one entry per element, in input order.
      long[] _result = __insertionAdapterOfMenuItemGroupItem.insertAndReturnIdsArray(elements);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final MenuItemGroupItem element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // OR REPLACE returns the rowid of the written row; an existing row with the same id is
      // removed first, so none of its old column values survive.
      final long _result = __insertionAdapterOfMenuItemGroupItem_2.insertAndReturnId(element);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final List<? extends MenuItemGroupItem> elements) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple sums the rows changed per element; elements with unknown ids add 0, so the
      // total can be less than the list size.
      _total +=__updateAdapterOfMenuItemGroupItem.handleMultiple(elements);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrIgnore(final MenuItemGroupItem element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns -1 when the id already exists and the insert is ignored.
      final long _result = __insertionAdapterOfMenuItemGroupItem.insertAndReturnId(element);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertOrReplace(final List<? extends MenuItemGroupItem> elements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as the single-element overload but returns one rowid per element as a List, in input
      // order.
      List<Long> _result = __insertionAdapterOfMenuItemGroupItem_2.insertAndReturnIdsList(elements);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrIgnore(final MenuItemGroupItem element) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows changed: 0 when no row has the element's id or when a conflict
      // is ignored.
      final int _total = __updateAdapterOfMenuItemGroupItem.handle(element);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
}
