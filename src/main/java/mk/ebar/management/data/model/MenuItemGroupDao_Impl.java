/*
 * Reads and writes MenuItemGroup rows in SQLite through Room, and also updates the price of a
 * MenuItem and runs caller-built queries. The constructor prepares three insert adapters, one per
 * conflict policy (ignore, abort, replace), one update adapter and seven reusable single-statement
 * updates. The write methods run their statement between beginTransaction and endTransaction, so a
 * thrown exception rolls the change back. Deletion is soft: a flag column _del is set to 1, and
 * the list queries here skip flagged groups. Reads that return MenuItemGroupWithItems scan the
 * group rows twice: first to collect ids, then, after fetchRelationshipGroupItems has loaded the
 * MenuItemGroupItem rows for those ids in batched IN queries, to pair each group with its items.
 */
package mk.ebar.management.data.model;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import mk.ebar.management.data.AppDatabase;


/**
 * Implements MenuItemGroupDao against the RoomDatabase given to the constructor. Every field is
 * final and set in that constructor, so the statements can be reused across calls without being
 * rebuilt.
 */
public final class MenuItemGroupDao_Impl implements MenuItemGroupDao {
  /**
   * Database that every statement, transaction and cursor in this class goes through. The static
   * getDb also returns it.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter using INSERT OR IGNORE: a row whose id already exists is skipped instead of
   * raising an error. Both insertOrIgnore overloads use it.
   */
  private final EntityInsertionAdapter<MenuItemGroup> __insertionAdapterOfMenuItemGroup;

  /**
   * Insert adapter using INSERT OR ABORT: a conflicting id throws, and the surrounding transaction
   * is rolled back. Only insert uses it.
   */
  private final EntityInsertionAdapter<MenuItemGroup> __insertionAdapterOfMenuItemGroup_1;

  /**
   * Insert adapter using INSERT OR REPLACE: SQLite deletes the conflicting row and writes the new
   * one in its place. Both insertOrReplace overloads use it.
   */
  private final EntityInsertionAdapter<MenuItemGroup> __insertionAdapterOfMenuItemGroup_2;

  /**
   * Update adapter that rewrites all eight columns of the row matched by the entity's id, and
   * skips the row if the change would violate a constraint.
   */
  private final androidx.room.EntityDeletionOrUpdateAdapter<MenuItemGroup> __updateAdapterOfMenuItemGroup;

  /**
   * Reusable statement that writes a price into the MenuItem table, not MenuItemGroup. Its
   * parameters are the price first, then the menu item id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateItemPrice;

  /**
   * Reusable statement that changes minQuantity, but only on a group that is not soft-deleted.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetMinQuantity;

  /**
   * Reusable statement that changes maxQuantity, but only on a group that is not soft-deleted.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetMaxQuantity;

  /**
   * Reusable soft-delete statement: it sets the flag and leaves the row in the table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reusable statement that sets name. Unlike the quantity setters, it also matches soft-deleted
   * rows.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetName;

  /**
   * Reusable statement that sets image. It matches any row with the id, deleted or not.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetImage;

  /**
   * Reusable statement that sets displayIndex. It matches any row with the id, deleted or not.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetDisplayIndex;

  /**
   * Builds every adapter and statement up front. No SQL is compiled or run here: Room compiles
   * each query when its statement is first acquired.
   */
  public MenuItemGroupDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMenuItemGroup = new EntityInsertionAdapter<MenuItemGroup>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 8 follow the column list, so bind below must fill them in exactly this
        // order.
        return "INSERT OR IGNORE INTO `MenuItemGroup` (`id`,`menuItemId`,`name`,`displayIndex`,`minQuantity`,`maxQuantity`,`image`,`_del`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final MenuItemGroup entity) {
        // The id is bound as given. With OR IGNORE, an id already present turns the whole insert
        // into a no-op.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getMenuItemId());
        // name is a nullable Long. The null branch is needed because bindLong takes a primitive
        // and unboxing null would throw.
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getName());
        }
        statement.bindLong(4, entity.getDisplayIndex());
        // Both quantities are bound as doubles and stored as REAL, so fractional amounts such as
        // 0.5 are kept.
        statement.bindDouble(5, entity.getMinQuantity());
        statement.bindDouble(6, entity.getMaxQuantity());
        // A null image is stored as SQL NULL. Any other value is stored as text.
        if (entity.getImage() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getImage());
        }
        // SQLite has no boolean type, so the deleted flag is written as 1 or 0. That matches the
        // _del = 0 filters used by the queries below.
        final int _tmp = entity.isDeleted() ? 1 : 0;
        statement.bindLong(8, _tmp);
      }
    };
    this.__insertionAdapterOfMenuItemGroup_1 = new EntityInsertionAdapter<MenuItemGroup>(__db) {
      @Override
      public String createQuery() {
        // Same column list and binding order as the OR IGNORE adapter; only the conflict clause
        // differs.
        return "INSERT OR ABORT INTO `MenuItemGroup` (`id`,`menuItemId`,`name`,`displayIndex`,`minQuantity`,`maxQuantity`,`image`,`_del`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final MenuItemGroup entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getMenuItemId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getName());
        }
        statement.bindLong(4, entity.getDisplayIndex());
        statement.bindDouble(5, entity.getMinQuantity());
        statement.bindDouble(6, entity.getMaxQuantity());
        if (entity.getImage() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getImage());
        }
        final int _tmp = entity.isDeleted() ? 1 : 0;
        statement.bindLong(8, _tmp);
      }
    };
    this.__insertionAdapterOfMenuItemGroup_2 = new EntityInsertionAdapter<MenuItemGroup>(__db) {
      @Override
      public String createQuery() {
        // REPLACE removes any existing row with this id before inserting. The id is kept, but
        // every column takes the entity's values, with nothing merged from the old row.
        return "INSERT OR REPLACE INTO `MenuItemGroup` (`id`,`menuItemId`,`name`,`displayIndex`,`minQuantity`,`maxQuantity`,`image`,`_del`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final MenuItemGroup entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getMenuItemId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getName());
        }
        statement.bindLong(4, entity.getDisplayIndex());
        statement.bindDouble(5, entity.getMinQuantity());
        statement.bindDouble(6, entity.getMaxQuantity());
        if (entity.getImage() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getImage());
        }
        final int _tmp = entity.isDeleted() ? 1 : 0;
        statement.bindLong(8, _tmp);
      }
    };
    this.__updateAdapterOfMenuItemGroup = new androidx.room.EntityDeletionOrUpdateAdapter<MenuItemGroup>(__db) {
      @Override
      public String createQuery() {
        // The SET list uses placeholders 1 to 8 in the same order as the inserts. Placeholder 9
        // selects the row to change.
        return "UPDATE OR IGNORE `MenuItemGroup` SET `id` = ?,`menuItemId` = ?,`name` = ?,`displayIndex` = ?,`minQuantity` = ?,`maxQuantity` = ?,`image` = ?,`_del` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final MenuItemGroup entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getMenuItemId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getName());
        }
        statement.bindLong(4, entity.getDisplayIndex());
        statement.bindDouble(5, entity.getMinQuantity());
        statement.bindDouble(6, entity.getMaxQuantity());
        if (entity.getImage() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getImage());
        }
        final int _tmp = entity.isDeleted() ? 1 : 0;
        statement.bindLong(8, _tmp);
        // The row is found by the entity's current id, bound again as parameter 9. Since id is
        // also in the SET list, it is rewritten with the same value.
        statement.bindLong(9, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateItemPrice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Targets MenuItem keyed by MenuItem.id, so this DAO can change the price of a menu item
        // directly.
        final String _query = "UPDATE MenuItem SET price = ? WHERE MenuItem.id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetMinQuantity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The _del = 0 condition leaves soft-deleted groups untouched; for them
        // executeUpdateDelete changes zero rows.
        final String _query = "UPDATE MenuItemGroup SET minQuantity = ? WHERE id = ? AND _del = 0";
        return _query;
      }
    };
    this.__preparedStmtOfSetMaxQuantity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same rule as the minQuantity statement: a soft-deleted group is not changed.
        final String _query = "UPDATE MenuItemGroup SET maxQuantity = ? WHERE id = ? AND _del = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Soft delete: the group row stays in the database and the list queries in this class stop
        // returning it. Its MenuItemGroupItem rows are not modified by this statement.
        final String _query = "UPDATE MenuItemGroup SET _del = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No _del filter, so a soft-deleted group can still be renamed.
        final String _query = "UPDATE MenuItemGroup SET name = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetImage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MenuItemGroup SET image = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetDisplayIndex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the one row. Other groups of the same menu item keep their indexes, so this
        // statement alone does not keep indexes unique.
        final String _query = "UPDATE MenuItemGroup SET displayIndex = ? WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Writes a price into the MenuItem row with the given id. Parameters are bound before the
   * transaction starts. The outer finally hands the statement back even if the update throws, and
   * endTransaction without setTransactionSuccessful rolls the change back.
   */
  @Override
  public void updateItemPrice(final long id, final double price) {
    // Room's check that this blocking call is not made from a coroutine context inherited from a
    // suspending transaction; it throws in that case.
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement, or a new one if another caller is using it.
    // Each acquire must be paired with release, which the outer finally guarantees.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemPrice.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, price);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // The count of changed rows is discarded, so an id that matches nothing passes silently.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateItemPrice.release(_stmt);
    }
  }

  /**
   * Sets minQuantity of one group that is not soft-deleted. The changed-row count is not returned,
   * so a missing or deleted id gives no error.
   */
  @Override
  public void setMinQuantity(final long id, final double minQuantity) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetMinQuantity.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, minQuantity);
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
      __preparedStmtOfSetMinQuantity.release(_stmt);
    }
  }

  /**
   * Sets maxQuantity of one group that is not soft-deleted. As with setMinQuantity, no row count
   * is returned.
   */
  @Override
  public void setMaxQuantity(final long id, final double maxQuantity) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetMaxQuantity.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, maxQuantity);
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
      __preparedStmtOfSetMaxQuantity.release(_stmt);
    }
  }

  /**
   * Marks the group with this id as deleted. Repeating the call is harmless, because the flag is
   * just set to 1 again.
   */
  @Override
  public void delete(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Sets or clears name for the row with this id. Passing null writes SQL NULL through bindNull.
   */
  @Override
  public void setName(final long id, final Long name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetName.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, name);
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
      __preparedStmtOfSetName.release(_stmt);
    }
  }

  /**
   * Sets or clears the image text of the row with this id. A null image stores SQL NULL.
   */
  @Override
  public void setImage(final long id, final String image) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetImage.acquire();
    int _argIndex = 1;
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

  /**
   * Stores a new displayIndex for one row; the int is widened to long for binding.
   */
  @Override
  public void setDisplayIndex(final long id, final int displayIndex) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetDisplayIndex.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, displayIndex);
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

  /**
   * Inserts with OR ABORT and returns the new row id. An existing id raises a constraint
   * exception, and the transaction ends without being marked successful, so nothing is written.
   */
  @Override
  public long insert(final MenuItemGroup menuItemGroup) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMenuItemGroup_1.insertAndReturnId(menuItemGroup);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the interface's default implementation with this DAO and the given database inside one
   * transaction on __db. If it throws, endTransaction rolls back whatever it wrote through __db.
   * Unlike the simple methods, it makes no assertNotSuspendingTransaction call.
   */
  @Override
  public List<MenuItemGroupWithItems> getMenuItemOptions(final AppDatabase udb,
      final long menuItemId, final boolean getProductPrice) {
    __db.beginTransaction();
    try {
      List<MenuItemGroupWithItems> _result = MenuItemGroupDao.DefaultImpls.getMenuItemOptions(MenuItemGroupDao_Impl.this, udb, menuItemId, getProductPrice);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Delegates reordering to the interface default inside one transaction. If it throws partway
   * through the list, none of the changes it made through __db are kept.
   */
  @Override
  public void setItemsOrder(final List<Long> ids) {
    __db.beginTransaction();
    try {
      MenuItemGroupDao.DefaultImpls.setItemsOrder(MenuItemGroupDao_Impl.this, ids);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the default implementation's combined steps in one transaction, so the stored minQuantity
   * and whatever else that method writes through __db commit together or not at all.
   */
  @Override
  public void setMinQuantityAndUpdatePrice(final long id, final double minQuantity) {
    __db.beginTransaction();
    try {
      MenuItemGroupDao.DefaultImpls.setMinQuantityAndUpdatePrice(MenuItemGroupDao_Impl.this, id, minQuantity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The maxQuantity counterpart of setMinQuantityAndUpdatePrice, wrapped in a single transaction
   * in the same way.
   */
  @Override
  public void setMaxQuantityAndUpdatePrice(final long id, final double maxQuantity) {
    __db.beginTransaction();
    try {
      MenuItemGroupDao.DefaultImpls.setMaxQuantityAndUpdatePrice(MenuItemGroupDao_Impl.this, id, maxQuantity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Delegates to the interface default for the given menu item inside one transaction, so its
   * reads and writes through __db see and leave one consistent state.
   */
  @Override
  public void updatePrice(final long menuItemId) {
    __db.beginTransaction();
    try {
      MenuItemGroupDao.DefaultImpls.updatePrice(MenuItemGroupDao_Impl.this, menuItemId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts every entity with OR IGNORE in one transaction. The array has one entry per list
   * element, in list order. An entry is -1 where a conflict skipped that row, and the row id
   * otherwise.
   */
  @Override
  public long[] insertOrIgnore(final List<? extends MenuItemGroup> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfMenuItemGroup.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates every entity by id in one transaction and returns the total number of rows changed. An
   * entity whose id matches no row, or whose update hits a constraint, adds 0.
   */
  @Override
  public int updateOrIgnore(final List<? extends MenuItemGroup> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfMenuItemGroup.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-entity form of insertOrIgnore. It returns -1 when a row with the same key already
   * exists and is left as it was.
   */
  @Override
  public long insertOrIgnore(final MenuItemGroup menuItemGroup) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMenuItemGroup.insertAndReturnId(menuItemGroup);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the row id of the written row. An existing row with this id is replaced, not merged,
   * so afterwards its columns are exactly those of the entity.
   */
  @Override
  public long insertOrReplace(final MenuItemGroup menuItemGroup) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMenuItemGroup_2.insertAndReturnId(menuItemGroup);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of insertOrReplace. The ids come back as a List<Long> in input order, and all rows
   * commit in one transaction.
   */
  @Override
  public List<Long> insertOrReplace(final List<? extends MenuItemGroup> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfMenuItemGroup_2.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The update matches on the primary key, so the result is 1 when the row changed and 0 when no
   * row has this id or the update was ignored.
   */
  @Override
  public int updateOrIgnore(final MenuItemGroup menuItemGroup) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfMenuItemGroup.handle(menuItemGroup);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Lists the products of one group, cheapest first. Each entry gives the item's mainProduct flag,
   * its quantity and the product's price. Items or products flagged deleted are left out.
   */
  @Override
  public List<MenuItemGroupItemProduct> getMenuItemGroupProducts(final long groupId) {
    // The three selected columns come back at positions 0, 1 and 2, which the loop reads directly
    // instead of looking them up by name.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT mainProduct, quantity, price FROM MenuItemGroupItem MIGI LEFT JOIN Product P ON MIGI.productId = P.id WHERE MIGI._del = 0 AND P._del = 0 AND MIGI.groupId = ? ORDER BY P.price", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<MenuItemGroupItemProduct> _result = new ArrayList<MenuItemGroupItemProduct>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final boolean _tmpMainProduct;
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // mainProduct is stored as an integer; any non-zero value reads as true.
        _tmpMainProduct = _tmp != 0;
        final double _tmpQuantity;
        _tmpQuantity = _cursor.getDouble(1);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(2);
        final MenuItemGroupItemProduct _item = new MenuItemGroupItemProduct(_tmpMainProduct,_tmpQuantity,_tmpPrice);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the groups of a menu item that are not soft-deleted, ordered by displayIndex, without
   * their items.
   */
  @Override
  public List<MenuItemGroup> getMenuItemGroups(final long menuItemId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM MenuItemGroup WHERE menuItemId = ? AND _del = 0 ORDER BY displayIndex", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, menuItemId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // With SELECT *, column order comes from the table, so each index is looked up by name. A
      // missing column throws here instead of silently reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMenuItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItemId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDisplayIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "displayIndex");
      final int _cursorIndexOfMinQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "minQuantity");
      final int _cursorIndexOfMaxQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQuantity");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
      final List<MenuItemGroup> _result = new ArrayList<MenuItemGroup>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MenuItemGroup _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpMenuItemId;
        _tmpMenuItemId = _cursor.getLong(_cursorIndexOfMenuItemId);
        final Long _tmpName;
        // isNull is checked first so that a NULL name stays null instead of being read as a
        // number.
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
        // The constructor takes seven values, and the deleted flag is set afterwards. Because of
        // the _del = 0 filter, it is always false for these rows.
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

  /**
   * Returns the same groups as getMenuItemGroups, each paired with its MenuItemGroupItem rows.
   * There is no ORDER BY, so group order is whatever SQLite returns. The group query, the item
   * queries and the assembly run in one transaction, so groups and items come from the same state.
   */
  @Override
  public List<MenuItemGroupWithItems> getByMenuItemId(final long menuItemId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM MenuItemGroup WHERE menuItemId = ? AND _del = 0", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, menuItemId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfMenuItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItemId");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfDisplayIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "displayIndex");
        final int _cursorIndexOfMinQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "minQuantity");
        final int _cursorIndexOfMaxQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQuantity");
        final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
        final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
        // Maps each group id to the list that will receive its items. LongSparseArray keeps its
        // long keys sorted without boxing them.
        final androidx.collection.LongSparseArray<ArrayList<MenuItemGroupItem>> _collectionMenuItems = new androidx.collection.LongSparseArray<ArrayList<MenuItemGroupItem>>();
        while (_cursor.moveToNext()) {
          final long _key;
          _key = _cursor.getLong(_cursorIndexOfId);
          // Keeps exactly one list per id, even if an id showed up on more than one row.
          if (!_collectionMenuItems.containsKey(_key)) {
            _collectionMenuItems.put(_key, new ArrayList<MenuItemGroupItem>());
          }
        }
        // Rewinds to before the first row so the second loop can walk the same cursor again.
        _cursor.moveToPosition(-1);
        // Fills every list in the map before any group object is built. For example, groups 5 and
        // 7 lead to one query with IN (?,?), and each item row is appended to the list for 5 or
        // for 7 according to its groupId.
        fetchRelationshipGroupItems(_collectionMenuItems);
        final List<MenuItemGroupWithItems> _result = new ArrayList<MenuItemGroupWithItems>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final MenuItemGroupWithItems _item;
          final MenuItemGroup _tmpMenuItemGroup;
          final MenuItemGroup _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpMenuItemId;
          _tmpMenuItemId = _cursor.getLong(_cursorIndexOfMenuItemId);
          final Long _tmpName;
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
          _item_1 = new MenuItemGroup(_tmpId,_tmpMenuItemId,_tmpName,_tmpDisplayIndex,_tmpMinQuantity,_tmpMaxQuantity,_tmpImage);
          final boolean _tmpDeleted;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfDeleted);
          _tmpDeleted = _tmp != 0;
          _item_1.setDeleted(_tmpDeleted);
          _tmpMenuItemGroup = _item_1;
          final ArrayList<MenuItemGroupItem> _tmpItemsCollection;
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          // Not null here, because the first pass created an entry for every id on the cursor. A
          // group with no items gets an empty list.
          _tmpItemsCollection = _collectionMenuItems.get(_tmpKey);
          _item = new MenuItemGroupWithItems(_tmpMenuItemGroup,_tmpItemsCollection);
          _result.add(_item);
        }
        // Marked successful only after every row has been assembled. An exception while reading
        // leaves the transaction to be ended as failed.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the menu item id that owns a group, or 0 if no row has that id. There is no _del
   * filter, so soft-deleted groups are found as well.
   */
  @Override
  public long getMenuItemId(final long id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT menuItemId FROM MenuItemGroup WHERE id = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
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
      _statement.release();
    }
  }

  /**
   * Runs a query built by the caller and returns column 0 of the first row as a long, or 0 when
   * there are no rows. The query object belongs to the caller, so it is not released here.
   */
  @Override
  public long rawGetQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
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

  /**
   * Same as rawGetQuery, but reads column 0 as a string and returns null when there are no rows.
   */
  @Override
  public String rawGetQueryString(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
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

  /**
   * Reads column 0 of the first row as an integer and treats any non-zero value as true. No rows
   * gives false.
   */
  @Override
  public boolean rawGetQueryBool(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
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
   * Runs the caller's query through a cursor and returns column 0 of the first row as an int, or 0
   * when nothing is returned.
   */
  @Override
  public int rawSetQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false);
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

  /**
   * Asks SQLite how many rows the most recent INSERT, UPDATE or DELETE on this connection changed.
   * The value only describes the statement that ran just before on the same connection. The query
   * takes no parameters.
   */
  @Override
  public int getChanges() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT changes()", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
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
      _statement.release();
    }
  }

  /**
   * Returns the largest displayIndex among the groups of a menu item that are not soft-deleted.
   * For example, groups at indexes 0, 1 and 4 give 4, and a deleted group at 9 is ignored.
   */
  @Override
  public int getHighestDisplayIndex(final long menuItemId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT MAX(displayIndex) FROM MenuItemGroup WHERE menuItemId = ? AND _del = 0", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, menuItemId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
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
      _statement.release();
    }
  }

  /**
   * Returns a LiveData that reruns the getByMenuItemId query, ordered here by displayIndex,
   * whenever a write invalidates MenuItemGroup or MenuItemGroupItem. The statement is acquired and
   * bound once here and reused for every rerun.
   */
  @Override
  public LiveData<List<MenuItemGroupWithItems>> getByMenuItemIdLiveData(
      final long menuItemId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM MenuItemGroup WHERE menuItemId = ? AND _del = 0 ORDER BY displayIndex", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, menuItemId);
    // Both tables are named so that edits to items, not only to groups, refresh the result.
    // Passing true makes Room run the callable on its transaction executor, matching the begin and
    // end calls inside it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MenuItemGroupItem","MenuItemGroup"}, true, new Callable<List<MenuItemGroupWithItems>>() {
      @Override
      public List<MenuItemGroupWithItems> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMenuItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItemId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDisplayIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "displayIndex");
            final int _cursorIndexOfMinQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "minQuantity");
            final int _cursorIndexOfMaxQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "maxQuantity");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "_del");
            final androidx.collection.LongSparseArray<ArrayList<MenuItemGroupItem>> _collectionMenuItems = new androidx.collection.LongSparseArray<ArrayList<MenuItemGroupItem>>();
            while (_cursor.moveToNext()) {
              final long _key;
              _key = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionMenuItems.containsKey(_key)) {
                _collectionMenuItems.put(_key, new ArrayList<MenuItemGroupItem>());
              }
            }
            // Rewinds so the same cursor can be walked a second time to build the result objects.
            _cursor.moveToPosition(-1);
            // Loads all items for the collected group ids before any group is assembled, exactly
            // as in getByMenuItemId.
            fetchRelationshipGroupItems(_collectionMenuItems);
            final List<MenuItemGroupWithItems> _result = new ArrayList<MenuItemGroupWithItems>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final MenuItemGroupWithItems _item;
              final MenuItemGroup _tmpMenuItemGroup;
              final MenuItemGroup _item_1;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpMenuItemId;
              _tmpMenuItemId = _cursor.getLong(_cursorIndexOfMenuItemId);
              final Long _tmpName;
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
              _item_1 = new MenuItemGroup(_tmpId,_tmpMenuItemId,_tmpName,_tmpDisplayIndex,_tmpMinQuantity,_tmpMaxQuantity,_tmpImage);
              final boolean _tmpDeleted;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp != 0;
              _item_1.setDeleted(_tmpDeleted);
              _tmpMenuItemGroup = _item_1;
              final ArrayList<MenuItemGroupItem> _tmpItemsCollection;
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfId);
              // Each id has an entry from the first pass, so a group without items gets an empty
              // list, never null.
              _tmpItemsCollection = _collectionMenuItems.get(_tmpKey);
              _item = new MenuItemGroupWithItems(_tmpMenuItemGroup,_tmpItemsCollection);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed here. The statement stays bound to menuItemId for the next
            // rerun.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the pooled statement when the callable is garbage collected. call cannot release
      // it, because every rerun needs it again.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Fills each list in _map with the MenuItemGroupItem rows whose groupId equals that list's key.
   * Items are not filtered on _del here, so soft-deleted items are included with their deleted
   * flag set. Their order within a list is whatever SQLite returns.
   */
  private void fetchRelationshipGroupItems(
      final androidx.collection.LongSparseArray<ArrayList<MenuItemGroupItem>> _map) {
    // No group ids means there is nothing to look up, and every list stays as it is.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: process them in chunks of 999 bind parameters
    if (_map.size() > 999) {
      // For example, with 2500 ids the loop calls this method with 999 ids, then 999 more, then
      // the remaining 502. The inner map holds the same list objects as _map, so the rows land in
      // the caller's lists.
      final androidx.collection.LongSparseArray<ArrayList<MenuItemGroupItem>> _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<MenuItemGroupItem>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fetchRelationshipGroupItems(_tmpInnerMap);
          // clear drops only the inner map's references. The lists themselves are still held by
          // _map and keep their items.
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk. This is skipped when the count is an exact multiple of 999.
      if (_tmpIndex > 0) {
        fetchRelationshipGroupItems(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`productId`,`groupId`,`displayIndex`,`mainProduct`,`quantity`,`image`,`_del` FROM `MenuItemGroupItem` WHERE `groupId` IN (");
    final int _inputSize = _map.size();
    // Appends one placeholder per key, separated by commas; for example, three keys give IN
    // (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in the map's sorted order. The order has no effect on which rows IN matches.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // Finds the key column by name. If it is missing, the method returns and leaves every list
      // unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "groupId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The other columns use fixed positions that match the explicit SELECT list built above.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfProductId = 1;
      final int _cursorIndexOfGroupId = 2;
      final int _cursorIndexOfDisplayIndex = 3;
      final int _cursorIndexOfMainProduct = 4;
      final int _cursorIndexOfQuantity = 5;
      final int _cursorIndexOfImage = 6;
      final int _cursorIndexOfDeleted = 7;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Attaches the row to the list for its groupId. A groupId that is not a key in _map is
        // skipped.
        final ArrayList<MenuItemGroupItem> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final MenuItemGroupItem _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpProductId;
          _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
          final long _tmpGroupId;
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
          final int _tmpDisplayIndex;
          _tmpDisplayIndex = _cursor.getInt(_cursorIndexOfDisplayIndex);
          final boolean _tmpMainProduct;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfMainProduct);
          _tmpMainProduct = _tmp != 0;
          final double _tmpQuantity;
          _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
          final String _tmpImage;
          if (_cursor.isNull(_cursorIndexOfImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
          }
          _item_1 = new MenuItemGroupItem(_tmpId,_tmpProductId,_tmpGroupId,_tmpDisplayIndex,_tmpMainProduct,_tmpQuantity,_tmpImage);
          final boolean _tmpDeleted;
          final int _tmp_1;
          // The deleted flag is read into the object rather than used to drop the row.
          _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
          _tmpDeleted = _tmp_1 != 0;
          _item_1.setDeleted(_tmpDeleted);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Static entry point that runs fetchRelationshipGroupItems for the given DAO and returns
   * Kotlin's Unit, for callers that expect a function with a value.
   */
  public static Unit fetchGroupItemsViaLambda(MenuItemGroupDao_Impl menuItemGroupDao_Impl,
      androidx.collection.LongSparseArray<ArrayList<MenuItemGroupItem>> map) {
    return menuItemGroupDao_Impl.fetchRelationshipGroupItemsLambda(map);
  }

  /**
   * Runs the batched item fetch and returns Unit.INSTANCE so it fits a Kotlin function returning
   * Unit.
   */
  private Unit fetchRelationshipGroupItemsLambda(
      androidx.collection.LongSparseArray<ArrayList<MenuItemGroupItem>> _map) {
    fetchRelationshipGroupItems(_map);
    return Unit.INSTANCE;
  }

  /**
   * Gives static callers the private database handle of a DAO instance.
   */
  public static RoomDatabase getDb(MenuItemGroupDao_Impl menuItemGroupDao_Impl) {
    return menuItemGroupDao_Impl.__db;
  }

  /**
   * Same batched fetch as fetchGroupItemsViaLambda, but returns nothing.
   */
  public static void fetchGroupItems(MenuItemGroupDao_Impl menuItemGroupDao_Impl,
      androidx.collection.LongSparseArray<ArrayList<MenuItemGroupItem>> map) {
    menuItemGroupDao_Impl.fetchRelationshipGroupItems(map);
  }

  /**
   * Returns an empty list because this DAO needs no Room type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
