/*
 * Implements MenuItemDao on a Room database. It maps MenuItem, MenuItemGroup,
 * MenuItemGroupItemProduct, StockType and Translation rows to objects, and writes MenuItem rows
 * back through prepared SQLite statements. Typed writes go through one of three insert adapters
 * (ignore, abort or replace on conflict), one update adapter, or a shared single-column UPDATE
 * statement, and each opens its own transaction on the same RoomDatabase. Reads either run at once
 * on the calling thread, return LiveData that re-queries when its listed tables change, or return
 * an RxJava Single that queries when subscribed. Deletion sets the _del flag instead of removing
 * rows; most list queries filter that flag, but getById, getHighestCode and both stock type
 * queries do not.
 */
package mk.ebar.management.data.model

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import app.database.EnumConverters
import io.reactivex.Single
import java.util.Collections
import java.util.concurrent.Callable

/**
 * All statements, adapters and queries here are bound to the single RoomDatabase passed in. Every
 * transaction, every invalidation-tracker observer and every cursor comes from that instance, so a
 * MenuItemDao_Impl must not be shared across databases. The object itself holds no row data; its
 * only state is the database and the reusable statement wrappers built in init.
 */
class MenuItemDao_Impl(
    __db: RoomDatabase,
) : MenuItemDao {
    /**
     * Database used for every query, transaction and invalidation-tracker registration below. It
     * is assigned first in init because each adapter and statement constructor receives it.
     */
    private val __db: RoomDatabase

    /**
     * Adapter for INSERT OR IGNORE. A row whose key already exists is skipped without error. Used
     * by both insertOrIgnore overloads.
     */
    private val __insertionAdapterOfMenuItem: EntityInsertionAdapter<MenuItem>

    /**
     * Adapter for INSERT OR ABORT. A key conflict throws and the enclosing transaction is rolled
     * back. Used only by insert.
     */
    private val __insertionAdapterOfMenuItem_1: EntityInsertionAdapter<MenuItem>

    /**
     * Adapter for INSERT OR REPLACE. A conflicting row is deleted and the new values are inserted
     * in its place. Used by both insertOrReplace overloads.
     */
    private val __insertionAdapterOfMenuItem_2: EntityInsertionAdapter<MenuItem>

    /**
     * Adapter for UPDATE OR IGNORE keyed on id. It writes all sixteen columns from the entity, so
     * every field of the passed MenuItem overwrites the stored row.
     */
    private val __updateAdapterOfMenuItem: EntityDeletionOrUpdateAdapter<MenuItem>

    /**
     * Reusable statement for setting only the price column by id. Each SharedSQLiteStatement hands
     * out a compiled statement through acquire(), and it must be given back through release()
     * after use.
     */
    private val __preparedStmtOfUpdateItemPrice: SharedSQLiteStatement

    /**
     * Reusable statement that marks a row as deleted by setting _del to 1. The row stays in the
     * table.
     */
    private val __preparedStmtOfDelete: SharedSQLiteStatement

    /**
     * Reusable statement for the active flag, bound as 1 or 0.
     */
    private val __preparedStmtOfSetActive: SharedSQLiteStatement

    /**
     * Reusable statement for the webOrder flag, bound as 1 or 0.
     */
    private val __preparedStmtOfSetWebOrderEnabled: SharedSQLiteStatement

    /**
     * Reusable statement that stores a new value in the name column, which holds a Long id, not
     * text.
     */
    private val __preparedStmtOfSetName: SharedSQLiteStatement

    /**
     * Reusable statement that stores a new descriptionId.
     */
    private val __preparedStmtOfSetDescription: SharedSQLiteStatement

    /**
     * Reusable statement that replaces the image string.
     */
    private val __preparedStmtOfSetImage: SharedSQLiteStatement

    /**
     * Reusable statement that writes the discount column directly. It is used by
     * setDiscountInternal, not by setDiscount.
     */
    private val __preparedStmtOfSetDiscountInternal: SharedSQLiteStatement

    /**
     * Reusable statement that writes one row's displayIndex.
     */
    private val __preparedStmtOfSetDisplayIndex: SharedSQLiteStatement

    /**
     * Reusable statement that moves an item to another category by changing menuCategoryId.
     */
    private val __preparedStmtOfSetCategory: SharedSQLiteStatement
    /**
     * Builds every adapter and statement wrapper once, up front. The wrappers only hold SQL text
     * and the database at this point; each statement is compiled by its own wrapper when first
     * used.
     */
    init {
        // Must come first: every object created below is constructed with this database.
        this.__db = __db
        this.__insertionAdapterOfMenuItem =
            object : EntityInsertionAdapter<MenuItem>(__db) {
                // The column list fixes the placeholder positions that bind() fills. Adding or
                // reordering a column means changing this string and all four bind bodies
                // together, or values land in the wrong columns.
                override fun createQuery(): String =
                    "INSERT OR IGNORE INTO `MenuItem` (`id`,`menuCategoryId`,`name`,`displayIndex`,`descriptionId`,`image`,`price`,`code`,`discount`,`active`,`webOrder`,`printable`,`offer`,`video`,`bulk`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

                // Fills placeholders 1 through 16 in the same order as the column list above. The
                // same mapping is repeated in the ABORT, REPLACE and UPDATE adapters, so those
                // must stay identical.
                override fun bind(statement: SupportSQLiteStatement, entity: MenuItem) {
                    statement.bindLong(1, entity.id)
                    statement.bindLong(2, entity.menuCategoryId)
                    statement.bindLong(3, entity.name)
                    statement.bindLong(4, entity.displayIndex.toLong())
                    statement.bindLong(5, entity.descriptionId)
                    statement.bindString(6, entity.image)
                    statement.bindDouble(7, entity.price)
                    statement.bindLong(8, entity.code.toLong())
                    statement.bindDouble(9, entity.discount)
                    // SQLite has no boolean type, so flags are stored as integers: true becomes 1
                    // and false becomes 0. The read paths turn any nonzero value back into true.
                    val _tmp: Int = if (entity.active) 1 else 0
                    statement.bindLong(10, _tmp.toLong())
                    val _tmp_1: Int = if (entity.webOrder) 1 else 0
                    statement.bindLong(11, _tmp_1.toLong())
                    // printable goes through EnumConverters in both directions:
                    // menuItemPrintDisplayToInt here and intToMenuItemPrintDisplay on read. The
                    // stored number is whatever that converter defines.
                    statement.bindLong(12,
                        EnumConverters.menuItemPrintDisplayToInt(entity.printable).toLong())
                    // offer is written as its enum ordinal, but every read decodes it through
                    // EnumConverters.intToMenuItemOffer. Reordering MenuItemOffer entries or
                    // changing that converter changes what stored numbers mean.
                    statement.bindLong(13, entity.offer.ordinal.toLong())
                    statement.bindString(14, entity.video)
                    statement.bindDouble(15, entity.bulk)
                    // isDeleted is not a constructor argument on read. It is bound here as 1 or 0
                    // in _del and reassigned after construction in every reader.
                    val _tmp_2: Int = if (entity.isDeleted) 1 else 0
                    statement.bindLong(16, _tmp_2.toLong())
                }
            }
        this.__insertionAdapterOfMenuItem_1 =
            object : EntityInsertionAdapter<MenuItem>(__db) {
                // Same columns and binding as the IGNORE adapter. Only the conflict clause
                // differs: a duplicate key raises an exception instead of being skipped.
                override fun createQuery(): String =
                    "INSERT OR ABORT INTO `MenuItem` (`id`,`menuCategoryId`,`name`,`displayIndex`,`descriptionId`,`image`,`price`,`code`,`discount`,`active`,`webOrder`,`printable`,`offer`,`video`,`bulk`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

                override fun bind(statement: SupportSQLiteStatement, entity: MenuItem) {
                    statement.bindLong(1, entity.id)
                    statement.bindLong(2, entity.menuCategoryId)
                    statement.bindLong(3, entity.name)
                    statement.bindLong(4, entity.displayIndex.toLong())
                    statement.bindLong(5, entity.descriptionId)
                    statement.bindString(6, entity.image)
                    statement.bindDouble(7, entity.price)
                    statement.bindLong(8, entity.code.toLong())
                    statement.bindDouble(9, entity.discount)
                    val _tmp: Int = if (entity.active) 1 else 0
                    statement.bindLong(10, _tmp.toLong())
                    val _tmp_1: Int = if (entity.webOrder) 1 else 0
                    statement.bindLong(11, _tmp_1.toLong())
                    statement.bindLong(12,
                        EnumConverters.menuItemPrintDisplayToInt(entity.printable).toLong())
                    statement.bindLong(13, entity.offer.ordinal.toLong())
                    statement.bindString(14, entity.video)
                    statement.bindDouble(15, entity.bulk)
                    val _tmp_2: Int = if (entity.isDeleted) 1 else 0
                    statement.bindLong(16, _tmp_2.toLong())
                }
            }
        this.__insertionAdapterOfMenuItem_2 =
            object : EntityInsertionAdapter<MenuItem>(__db) {
                // With OR REPLACE, a conflicting row is deleted before the insert, so any column
                // not carried in the entity is not preserved from the old row. The returned row id
                // is that of the newly inserted row.
                override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `MenuItem` (`id`,`menuCategoryId`,`name`,`displayIndex`,`descriptionId`,`image`,`price`,`code`,`discount`,`active`,`webOrder`,`printable`,`offer`,`video`,`bulk`,`_del`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

                override fun bind(statement: SupportSQLiteStatement, entity: MenuItem) {
                    statement.bindLong(1, entity.id)
                    statement.bindLong(2, entity.menuCategoryId)
                    statement.bindLong(3, entity.name)
                    statement.bindLong(4, entity.displayIndex.toLong())
                    statement.bindLong(5, entity.descriptionId)
                    statement.bindString(6, entity.image)
                    statement.bindDouble(7, entity.price)
                    statement.bindLong(8, entity.code.toLong())
                    statement.bindDouble(9, entity.discount)
                    val _tmp: Int = if (entity.active) 1 else 0
                    statement.bindLong(10, _tmp.toLong())
                    val _tmp_1: Int = if (entity.webOrder) 1 else 0
                    statement.bindLong(11, _tmp_1.toLong())
                    statement.bindLong(12,
                        EnumConverters.menuItemPrintDisplayToInt(entity.printable).toLong())
                    statement.bindLong(13, entity.offer.ordinal.toLong())
                    statement.bindString(14, entity.video)
                    statement.bindDouble(15, entity.bulk)
                    val _tmp_2: Int = if (entity.isDeleted) 1 else 0
                    statement.bindLong(16, _tmp_2.toLong())
                }
            }
        this.__updateAdapterOfMenuItem = object : EntityDeletionOrUpdateAdapter<MenuItem>(__db) {
            // Sets every column, including id to its own value, and matches on the old id in the
            // WHERE clause. OR IGNORE means a constraint conflict leaves the row untouched and
            // counts as zero changes.
            override fun createQuery(): String = "UPDATE OR IGNORE `MenuItem` SET `id` = ?,`menuCategoryId` = ?,`name` = ?,`displayIndex` = ?,`descriptionId` = ?,`image` = ?,`price` = ?,`code` = ?,`discount` = ?,`active` = ?,`webOrder` = ?,`printable` = ?,`offer` = ?,`video` = ?,`bulk` = ?,`_del` = ? WHERE `id` = ?"

            // Placeholders 1 to 16 are the SET values in column order. Placeholder 17 is the WHERE
            // id, so the entity's id both selects the row and is written back unchanged.
            override fun bind(statement: SupportSQLiteStatement, entity: MenuItem) {
                statement.bindLong(1, entity.id)
                statement.bindLong(2, entity.menuCategoryId)
                statement.bindLong(3, entity.name)
                statement.bindLong(4, entity.displayIndex.toLong())
                statement.bindLong(5, entity.descriptionId)
                statement.bindString(6, entity.image)
                statement.bindDouble(7, entity.price)
                statement.bindLong(8, entity.code.toLong())
                statement.bindDouble(9, entity.discount)
                val _tmp: Int = if (entity.active) 1 else 0
                statement.bindLong(10, _tmp.toLong())
                val _tmp_1: Int = if (entity.webOrder) 1 else 0
                statement.bindLong(11, _tmp_1.toLong())
                statement.bindLong(12,
                    EnumConverters.menuItemPrintDisplayToInt(entity.printable).toLong())
                statement.bindLong(13, entity.offer.ordinal.toLong())
                statement.bindString(14, entity.video)
                statement.bindDouble(15, entity.bulk)
                val _tmp_2: Int = if (entity.isDeleted) 1 else 0
                statement.bindLong(16, _tmp_2.toLong())
                // Binds the WHERE clause's id. Without this, the statement would run with an
                // unbound key and match no row.
                statement.bindLong(17, entity.id)
            }
        }
        // Each wrapper below only supplies its SQL. The setter methods bind arguments in
        // placeholder order: the new value first and the id second, because the SET placeholder
        // comes before the WHERE placeholder.
        this.__preparedStmtOfUpdateItemPrice = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "UPDATE MenuItem SET price = ? WHERE MenuItem.id = ?"
        }
        this.__preparedStmtOfDelete = object : SharedSQLiteStatement(__db) {
            // Soft delete. Readers that filter on _del = 0 stop returning the row, while getById
            // still finds it with isDeleted set to true.
            override fun createQuery(): String = "UPDATE MenuItem SET _del = 1 WHERE id = ?"
        }
        this.__preparedStmtOfSetActive = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "UPDATE MenuItem SET active = ? WHERE id = ?"
        }
        this.__preparedStmtOfSetWebOrderEnabled = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "UPDATE MenuItem SET webOrder = ? WHERE id = ?"
        }
        this.__preparedStmtOfSetName = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "UPDATE MenuItem SET name = ? WHERE id = ?"
        }
        this.__preparedStmtOfSetDescription = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "UPDATE MenuItem SET descriptionId = ? WHERE id = ?"
        }
        this.__preparedStmtOfSetImage = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "UPDATE MenuItem SET image = ? WHERE id = ?"
        }
        this.__preparedStmtOfSetDiscountInternal = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "UPDATE MenuItem SET discount = ? WHERE id = ?"
        }
        this.__preparedStmtOfSetDisplayIndex = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "UPDATE MenuItem SET displayIndex = ? WHERE id = ?"
        }
        this.__preparedStmtOfSetCategory = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String = "UPDATE MenuItem SET menuCategoryId = ? WHERE id = ?"
        }
    }

    /**
     * Marks one item deleted. An id that matches no row changes nothing and raises no error.
     */
    override fun delete(id: Long) {
        // Room throws here if called inside a suspending (coroutine) transaction, because this
        // blocking call would run on a thread that does not own that transaction.
        this.__db.assertNotSuspendingTransaction()
        // Takes the shared compiled statement. It is returned in the outer finally, so it goes
        // back even if binding or execution throws.
        val _stmt: SupportSQLiteStatement = this.__preparedStmtOfDelete.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // The outer try releases the statement and the inner try ends the transaction. This
        // nesting ends the transaction before the statement is released, in both the success and
        // failure cases.
        try {
            this.__db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                // Marking success before endTransaction is what commits. If executeUpdateDelete
                // throws, this line is skipped and endTransaction rolls the change back.
                this.__db.setTransactionSuccessful()
            } finally { this.__db.endTransaction() }
        } finally { this.__preparedStmtOfDelete.release(_stmt) }
    }

    /**
     * Returns up to ten active, non-deleted items for one POS, ranked by sales among orders
     * created in the inclusive range from..to. The LiveData re-runs whenever any of the six joined
     * tables changes.
     */
    override fun getBestSellingMenuItemsLiveData(
        posId: Long,
        from: Long,
        to: Long,
    ): LiveData<List<MenuItem>> {
        // The WHERE clause tests MI, RT and PM columns, so rows where a LEFT JOIN found no match
        // fail the test; the query behaves like inner joins. Rank is SUM(quantity) over all of the
        // item's orders times the count of orders with status 4. Example: orders with quantities
        // 2, 1, 3 and statuses 4, 1, 4 give 6 × 2 = 12, ahead of a single status-4 order of
        // quantity 5, which scores 5. Items with no status-4 order score 0 and sort last.
        val _sql: String =
            "SELECT MI.* FROM `Order` O LEFT JOIN MenuItem MI ON MI.id = O.menuItemId LEFT JOIN Receipt R ON O.receiptId = R.id LEFT JOIN RestaurantTable RT ON RT.id = R.tableId LEFT JOIN MenuCategory MC ON MC.id = MI.menuCategoryId LEFT JOIN PosMenu PM ON PM.menuId = MC.menuId WHERE MI.active = 1 AND MI._del = 0 AND O.created BETWEEN ? AND ? AND RT.posId = ? AND PM.posId = ? GROUP BY MI.id ORDER BY SUM(O.quantity) * SUM(O.status = 4) DESC LIMIT 10"
        // Takes a pooled query object with four argument slots. Slot numbers match the ? marks
        // left to right in the SQL.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
        var _argIndex: Int = 1
        // Binding order follows the SQL: from and to go to the BETWEEN bounds, and posId fills
        // both RT.posId and PM.posId. That is why posId is bound twice.
        _statement.bindLong(_argIndex, from)
        _argIndex = 2
        _statement.bindLong(_argIndex, to)
        _argIndex = 3
        _statement.bindLong(_argIndex, posId)
        _argIndex = 4
        _statement.bindLong(_argIndex, posId)
        // Registers an observer on these six tables. Any write to one of them makes an active
        // LiveData run call() again on a background executor. The false argument says the query is
        // not run inside a transaction.
        return this.__db.invalidationTracker.createLiveData(arrayOf<String>("Order", "MenuItem",
            "Receipt", "RestaurantTable", "MenuCategory", "PosMenu"), false,
            object : Callable<List<MenuItem>?> {
                // The bound query is kept for the LiveData's whole lifetime, because call() may
                // run many times. It is returned to the pool only when this Callable is garbage
                // collected.
                protected fun finalize() { _statement.release() }

                // Runs the bound query and builds a fresh list on each invalidation. The cursor is
                // closed in finally, but the query itself is not released here.
                override fun call(): MutableList<MenuItem> {
                    // Uses the DAO's database; the false argument means no cancellation signal is
                    // attached.
                    val __cursor: Cursor = query(__db, _statement, false)
                    try {
                        // Column positions are looked up by name once per run, not per row. A
                        // missing column throws IllegalArgumentException before any row is read.
                        val _columnIndexOfId: Int = getColumnIndexOrThrow(__cursor, "id")
                        val _columnIndexOfMenuCategoryId: Int =
                            getColumnIndexOrThrow(__cursor, "menuCategoryId")
                        val _columnIndexOfName: Int = getColumnIndexOrThrow(__cursor, "name")
                        val _columnIndexOfDisplayIndex: Int =
                            getColumnIndexOrThrow(__cursor, "displayIndex")
                        val _columnIndexOfDescriptionId: Int =
                            getColumnIndexOrThrow(__cursor, "descriptionId")
                        val _columnIndexOfImage: Int = getColumnIndexOrThrow(__cursor, "image")
                        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(__cursor, "price")
                        val _columnIndexOfCode: Int = getColumnIndexOrThrow(__cursor, "code")
                        val _columnIndexOfDiscount: Int = getColumnIndexOrThrow(__cursor, "discount")
                        val _columnIndexOfActive: Int = getColumnIndexOrThrow(__cursor, "active")
                        val _columnIndexOfWebOrder: Int = getColumnIndexOrThrow(__cursor, "webOrder")
                        val _columnIndexOfPrintable: Int = getColumnIndexOrThrow(__cursor, "printable")
                        val _columnIndexOfOffer: Int = getColumnIndexOrThrow(__cursor, "offer")
                        val _columnIndexOfVideo: Int = getColumnIndexOrThrow(__cursor, "video")
                        val _columnIndexOfBulk: Int = getColumnIndexOrThrow(__cursor, "bulk")
                        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(__cursor, "_del")
                        // Presizes the list to the row count. An empty result yields an empty
                        // list, never null.
                        val _result: MutableList<MenuItem> =
                            ArrayList(__cursor.getCount())
                        while (__cursor.moveToNext()) {
                            val _item: MenuItem
                            val _tmpId: Long = __cursor.getLong(_columnIndexOfId)
                            val _tmpMenuCategoryId: Long =
                                __cursor.getLong(_columnIndexOfMenuCategoryId)
                            val _tmpName: Long = __cursor.getLong(_columnIndexOfName)
                            val _tmpDisplayIndex: Int =
                                __cursor.getInt(_columnIndexOfDisplayIndex)
                            val _tmpDescriptionId: Long =
                                __cursor.getLong(_columnIndexOfDescriptionId)
                            val _tmpImage: String = __cursor.getString(_columnIndexOfImage)
                            val _tmpPrice: Double = __cursor.getDouble(_columnIndexOfPrice)
                            val _tmpCode: Int = __cursor.getInt(_columnIndexOfCode)
                            val _tmpDiscount: Double = __cursor.getDouble(_columnIndexOfDiscount)
                            val _tmpActive: Boolean =
                                __cursor.getInt(_columnIndexOfActive) != 0
                            val _tmpWebOrder: Boolean =
                                __cursor.getInt(_columnIndexOfWebOrder) != 0
                            val _tmpPrintable: MenuItemPrintDisplay =
                                EnumConverters.intToMenuItemPrintDisplay(__cursor.getInt(_columnIndexOfPrintable))
                            val _tmpOffer: MenuItemOffer =
                                EnumConverters.intToMenuItemOffer(__cursor.getInt(_columnIndexOfOffer))
                            val _tmpVideo: String = __cursor.getString(_columnIndexOfVideo)
                            val _tmpBulk: Double = __cursor.getDouble(_columnIndexOfBulk)
                            // Builds the item from the fifteen constructor fields in declaration
                            // order. The deletion flag is not among them and is copied afterwards.
                            _item =
                                MenuItem(_tmpId, _tmpMenuCategoryId, _tmpName, _tmpDisplayIndex,
                                    _tmpDescriptionId, _tmpImage, _tmpPrice, _tmpCode, _tmpDiscount,
                                    _tmpActive, _tmpWebOrder, _tmpPrintable, _tmpOffer, _tmpVideo,
                                    _tmpBulk)
                            val _tmpIsDeleted: Boolean
                            val _tmp_firstDeleted: Int = __cursor.getInt(_columnIndexOfIsDeleted)
                            _tmpIsDeleted = _tmp_firstDeleted != 0
                            // Carries the stored _del flag onto the object. The query filters _del
                            // = 0, so here it is always false.
                            _item.isDeleted = _tmpIsDeleted
                            _result.add(_item)
                        }
                        return _result
                    } finally { __cursor.close() }
                }
            })
    }

    /**
     * Same ranking query and bindings as getBestSellingMenuItemsLiveData, delivered once as an
     * RxJava Single instead of being observed.
     */
    override fun getBestSellingMenuItemsSingle(
        posId: Long,
        from: Long,
        to: Long,
    ): Single<List<MenuItem>> {
        val _sql: String =
            "SELECT MI.* FROM `Order` O LEFT JOIN MenuItem MI ON MI.id = O.menuItemId LEFT JOIN Receipt R ON O.receiptId = R.id LEFT JOIN RestaurantTable RT ON RT.id = R.tableId LEFT JOIN MenuCategory MC ON MC.id = MI.menuCategoryId LEFT JOIN PosMenu PM ON PM.menuId = MC.menuId WHERE MI.active = 1 AND MI._del = 0 AND O.created BETWEEN ? AND ? AND RT.posId = ? AND PM.posId = ? GROUP BY MI.id ORDER BY SUM(O.quantity) * SUM(O.status = 4) DESC LIMIT 10"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, from)
        _argIndex = 2
        _statement.bindLong(_argIndex, to)
        _argIndex = 3
        _statement.bindLong(_argIndex, posId)
        _argIndex = 4
        _statement.bindLong(_argIndex, posId)
        // RxRoom.createSingle runs call() when the Single is subscribed. A thrown exception is
        // delivered as onError. The table list is not watched, so later changes are not emitted.
        return RxRoom.createSingle(object : Callable<List<MenuItem>> {
            // The bound query is kept for as long as the Callable lives so that each new
            // subscription can re-run it. It is released only at garbage collection.
            protected fun finalize() { _statement.release() }

            override fun call(): MutableList<MenuItem> {
                // The cursor is opened on whatever thread subscribes, so the caller picks the
                // scheduler. Subscribing on the main thread runs the query there.
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    var _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    var _columnIndexOfMenuCategoryId: Int =
                        getColumnIndexOrThrow(_cursor, "menuCategoryId")
                    var _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor,
                        "name")
                    var _columnIndexOfDisplayIndex: Int =
                        getColumnIndexOrThrow(_cursor, "displayIndex")
                    var _columnIndexOfDescriptionId: Int =
                        getColumnIndexOrThrow(_cursor, "descriptionId")
                    var _columnIndexOfImage: Int = getColumnIndexOrThrow(_cursor,
                        "image")
                    var _columnIndexOfPrice: Int = getColumnIndexOrThrow(_cursor,
                        "price")
                    var _columnIndexOfCode: Int = getColumnIndexOrThrow(_cursor,
                        "code")
                    var _columnIndexOfDiscount: Int = getColumnIndexOrThrow(_cursor,
                        "discount")
                    var _columnIndexOfActive: Int = getColumnIndexOrThrow(_cursor,
                        "active")
                    var _columnIndexOfWebOrder: Int = getColumnIndexOrThrow(_cursor,
                        "webOrder")
                    var _columnIndexOfPrintable: Int = getColumnIndexOrThrow(_cursor,
                        "printable")
                    var _columnIndexOfOffer: Int = getColumnIndexOrThrow(_cursor,
                        "offer")
                    var _columnIndexOfVideo: Int = getColumnIndexOrThrow(_cursor,
                        "video")
                    var _columnIndexOfBulk: Int = getColumnIndexOrThrow(_cursor,
                        "bulk")
                    var _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_cursor,
                        "_del")
                    // Rows are mapped exactly as in the LiveData variant. Keep both mappers in
                    // step with the column list used by the insert adapters.
                    val _result: MutableList<MenuItem> = ArrayList(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: MenuItem
                        var _tmpId: Long
                        _tmpId = _cursor.getLong(_columnIndexOfId)
                        var _tmpMenuCategoryId: Long
                        _tmpMenuCategoryId = _cursor.getLong(_columnIndexOfMenuCategoryId)
                        var _tmpName: Long
                        _tmpName = _cursor.getLong(_columnIndexOfName)
                        var _tmpDisplayIndex: Int
                        _tmpDisplayIndex = _cursor.getInt(_columnIndexOfDisplayIndex)
                        var _tmpDescriptionId: Long
                        _tmpDescriptionId = _cursor.getLong(_columnIndexOfDescriptionId)
                        var _tmpImage: String
                        _tmpImage = _cursor.getString(_columnIndexOfImage)
                        var _tmpPrice: Double
                        _tmpPrice = _cursor.getDouble(_columnIndexOfPrice)
                        var _tmpCode: Int
                        _tmpCode = _cursor.getInt(_columnIndexOfCode)
                        var _tmpDiscount: Double
                        _tmpDiscount = _cursor.getDouble(_columnIndexOfDiscount)
                        var _tmpActive: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_columnIndexOfActive)
                        _tmpActive = _tmp != 0
                        var _tmpWebOrder: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_columnIndexOfWebOrder)
                        _tmpWebOrder = _tmp_1 != 0
                        var _tmpPrintable: MenuItemPrintDisplay
                        _tmpPrintable = EnumConverters.intToMenuItemPrintDisplay(_cursor.getInt(_columnIndexOfPrintable))
                        var _tmpOffer: MenuItemOffer
                        _tmpOffer = EnumConverters.intToMenuItemOffer(_cursor.getInt(_columnIndexOfOffer))
                        var _tmpVideo: String
                        _tmpVideo = _cursor.getString(_columnIndexOfVideo)
                        var _tmpBulk: Double
                        _tmpBulk = _cursor.getDouble(_columnIndexOfBulk)
                        _item = MenuItem(_tmpId, _tmpMenuCategoryId, _tmpName, _tmpDisplayIndex,
                            _tmpDescriptionId, _tmpImage, _tmpPrice, _tmpCode, _tmpDiscount, _tmpActive,
                            _tmpWebOrder, _tmpPrintable, _tmpOffer, _tmpVideo, _tmpBulk)
                        val _tmpIsDeleted: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_columnIndexOfIsDeleted)
                        _tmpIsDeleted = _tmp_2 != 0
                        _item.isDeleted = _tmpIsDeleted
                        _result.add(_item)
                    }
                    return _result
                } finally { _cursor.close() }
            }
        })
    }

    /**
     * Lists one category's items that are not soft-deleted, ordered by displayIndex ascending.
     * Inactive items are included here, unlike the POS queries, because only _del is filtered.
     */
    override fun getByCategoryIdLiveData(categoryId: Long): LiveData<List<MenuItem>> {
        val _sql: String =
            "SELECT MI.* FROM MenuItem MI WHERE menuCategoryId = ? AND MI._del = 0 ORDER BY MI.displayIndex"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, categoryId)
        // Only MenuItem is observed, so moving an item into or out of the category through
        // setCategory re-runs this query. Changes to other tables do not.
        return this.__db.invalidationTracker.createLiveData(arrayOf<String>("MenuItem"), false,
            object : Callable<List<MenuItem>?> {
                // Released at garbage collection rather than after each call, so re-queries on
                // invalidation can reuse the bound categoryId.
                protected fun finalize() { _statement.release() }

                override fun call(): MutableList<MenuItem> {
                    val __cursor: Cursor = query(__db, _statement, false)
                    try {
                        val _columnIndexOfId: Int = getColumnIndexOrThrow(__cursor, "id")
                        val _columnIndexOfMenuCategoryId: Int =
                            getColumnIndexOrThrow(__cursor, "menuCategoryId")
                        val _columnIndexOfName: Int = getColumnIndexOrThrow(__cursor, "name")
                        val _columnIndexOfDisplayIndex: Int =
                            getColumnIndexOrThrow(__cursor, "displayIndex")
                        val _columnIndexOfDescriptionId: Int =
                            getColumnIndexOrThrow(__cursor, "descriptionId")
                        val _columnIndexOfImage: Int = getColumnIndexOrThrow(__cursor, "image")
                        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(__cursor, "price")
                        val _columnIndexOfCode: Int = getColumnIndexOrThrow(__cursor, "code")
                        val _columnIndexOfDiscount: Int = getColumnIndexOrThrow(__cursor, "discount")
                        val _columnIndexOfActive: Int = getColumnIndexOrThrow(__cursor, "active")
                        val _columnIndexOfWebOrder: Int = getColumnIndexOrThrow(__cursor, "webOrder")
                        val _columnIndexOfPrintable: Int = getColumnIndexOrThrow(__cursor, "printable")
                        val _columnIndexOfOffer: Int = getColumnIndexOrThrow(__cursor, "offer")
                        val _columnIndexOfVideo: Int = getColumnIndexOrThrow(__cursor, "video")
                        val _columnIndexOfBulk: Int = getColumnIndexOrThrow(__cursor, "bulk")
                        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(__cursor, "_del")
                        val _result: MutableList<MenuItem> =
                            ArrayList(__cursor.getCount())
                        while (__cursor.moveToNext()) {
                            val _item: MenuItem
                            val _tmpId: Long = __cursor.getLong(_columnIndexOfId)
                            val _tmpMenuCategoryId: Long =
                                __cursor.getLong(_columnIndexOfMenuCategoryId)
                            val _tmpName: Long = __cursor.getLong(_columnIndexOfName)
                            val _tmpDisplayIndex: Int =
                                __cursor.getInt(_columnIndexOfDisplayIndex)
                            val _tmpDescriptionId: Long =
                                __cursor.getLong(_columnIndexOfDescriptionId)
                            val _tmpImage: String = __cursor.getString(_columnIndexOfImage)
                            val _tmpPrice: Double = __cursor.getDouble(_columnIndexOfPrice)
                            val _tmpCode: Int = __cursor.getInt(_columnIndexOfCode)
                            val _tmpDiscount: Double = __cursor.getDouble(_columnIndexOfDiscount)
                            val _tmpActive: Boolean =
                                __cursor.getInt(_columnIndexOfActive) != 0
                            val _tmpWebOrder: Boolean =
                                __cursor.getInt(_columnIndexOfWebOrder) != 0
                            val _tmpPrintable: MenuItemPrintDisplay =
                                EnumConverters.intToMenuItemPrintDisplay(__cursor.getInt(_columnIndexOfPrintable))
                            val _tmpOffer: MenuItemOffer =
                                EnumConverters.intToMenuItemOffer(__cursor.getInt(_columnIndexOfOffer))
                            val _tmpVideo: String = __cursor.getString(_columnIndexOfVideo)
                            val _tmpBulk: Double = __cursor.getDouble(_columnIndexOfBulk)
                            _item =
                                MenuItem(_tmpId, _tmpMenuCategoryId, _tmpName, _tmpDisplayIndex,
                                    _tmpDescriptionId, _tmpImage, _tmpPrice, _tmpCode, _tmpDiscount,
                                    _tmpActive, _tmpWebOrder, _tmpPrintable, _tmpOffer, _tmpVideo,
                                    _tmpBulk)
                            val _tmpIsDeleted: Boolean
                            val _tmp_firstDeleted: Int = __cursor.getInt(_columnIndexOfIsDeleted)
                            _tmpIsDeleted = _tmp_firstDeleted != 0
                            _item.isDeleted = _tmpIsDeleted
                            _result.add(_item)
                        }
                        return _result
                    } finally { __cursor.close() }
                }
            })
    }

    /**
     * Looks up one item by id with no _del filter, so a soft-deleted item is still returned, with
     * isDeleted true. Returns null only when no row has that id.
     */
    override fun getById(itemId: Long): MenuItem? {
        val _sql: String = "SELECT * FROM MenuItem WHERE id = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, itemId)
        // Runs synchronously on the caller's thread; Room rejects the call from inside a
        // suspending transaction.
        this.__db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false)
        try {
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _columnIndexOfMenuCategoryId: Int = getColumnIndexOrThrow(_cursor, "menuCategoryId")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _columnIndexOfDisplayIndex: Int = getColumnIndexOrThrow(_cursor, "displayIndex")
            val _columnIndexOfDescriptionId: Int = getColumnIndexOrThrow(_cursor, "descriptionId")
            val _columnIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "image")
            val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_cursor, "price")
            val _columnIndexOfCode: Int = getColumnIndexOrThrow(_cursor, "code")
            val _columnIndexOfDiscount: Int = getColumnIndexOrThrow(_cursor, "discount")
            val _columnIndexOfActive: Int = getColumnIndexOrThrow(_cursor, "active")
            val _columnIndexOfWebOrder: Int = getColumnIndexOrThrow(_cursor, "webOrder")
            val _columnIndexOfPrintable: Int = getColumnIndexOrThrow(_cursor, "printable")
            val _columnIndexOfOffer: Int = getColumnIndexOrThrow(_cursor, "offer")
            val _columnIndexOfVideo: Int = getColumnIndexOrThrow(_cursor, "video")
            val _columnIndexOfBulk: Int = getColumnIndexOrThrow(_cursor, "bulk")
            val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_cursor, "_del")
            val _result: MenuItem?
            if (_cursor.moveToFirst()) {
                val _tmpId: Long
                _tmpId = _cursor.getLong(_columnIndexOfId)
                val _tmpMenuCategoryId: Long
                _tmpMenuCategoryId = _cursor.getLong(_columnIndexOfMenuCategoryId)
                val _tmpName: Long
                _tmpName = _cursor.getLong(_columnIndexOfName)
                val _tmpDisplayIndex: Int
                _tmpDisplayIndex = _cursor.getInt(_columnIndexOfDisplayIndex)
                val _tmpDescriptionId: Long
                _tmpDescriptionId = _cursor.getLong(_columnIndexOfDescriptionId)
                val _tmpImage: String
                _tmpImage = _cursor.getString(_columnIndexOfImage)
                val _tmpPrice: Double
                _tmpPrice = _cursor.getDouble(_columnIndexOfPrice)
                val _tmpCode: Int
                _tmpCode = _cursor.getInt(_columnIndexOfCode)
                val _tmpDiscount: Double
                _tmpDiscount = _cursor.getDouble(_columnIndexOfDiscount)
                val _tmpActive: Boolean
                val _tmp: Int
                _tmp = _cursor.getInt(_columnIndexOfActive)
                _tmpActive = _tmp != 0
                val _tmpWebOrder: Boolean
                val _tmp_1: Int
                _tmp_1 = _cursor.getInt(_columnIndexOfWebOrder)
                _tmpWebOrder = _tmp_1 != 0
                val _tmpPrintable: MenuItemPrintDisplay
                _tmpPrintable = EnumConverters.intToMenuItemPrintDisplay(_cursor.getInt(_columnIndexOfPrintable))
                val _tmpOffer: MenuItemOffer
                _tmpOffer = EnumConverters.intToMenuItemOffer(_cursor.getInt(_columnIndexOfOffer))
                val _tmpVideo: String
                _tmpVideo = _cursor.getString(_columnIndexOfVideo)
                val _tmpBulk: Double
                _tmpBulk = _cursor.getDouble(_columnIndexOfBulk)
                _result = MenuItem(_tmpId, _tmpMenuCategoryId, _tmpName, _tmpDisplayIndex,
                    _tmpDescriptionId, _tmpImage, _tmpPrice, _tmpCode, _tmpDiscount, _tmpActive,
                    _tmpWebOrder, _tmpPrintable, _tmpOffer, _tmpVideo, _tmpBulk)
                val _tmpIsDeleted: Boolean
                val _tmp_2: Int
                _tmp_2 = _cursor.getInt(_columnIndexOfIsDeleted)
                _tmpIsDeleted = _tmp_2 != 0
                // The flag is read from the row, so it can be true here, unlike the _del-filtered
                // lists.
                _result.isDeleted = _tmpIsDeleted
            } else { _result = null }
            return _result
        } finally { _cursor.close(); _statement.release() }
    }

    /**
     * Returns SQLite's changes() count for the connection running this SELECT: the number of rows
     * changed by the most recent INSERT, UPDATE or DELETE on that connection. 0 is returned if no
     * row comes back.
     */
    override fun getChanges(): Int {
        val _sql: String = "SELECT changes()"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        this.__db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false)
        try {
            val _result: Int
            if (_cursor.moveToFirst()) {
                val _tmp: Int
                _tmp = _cursor.getInt(0)
                _result = _tmp
            } else { _result = 0 }
            return _result
        } finally { _cursor.close(); _statement.release() }
    }

    /**
     * Returns the active, non-deleted items in non-deleted categories of every menu linked to the
     * POS. The list is ordered by menu position, then category position, then item position. The
     * query runs at once on the caller's thread.
     */
    override fun getForPosId(posId: Long): MutableList<MenuItem> {
        // Example: if POS 7 has menu A at PosMenu.displayIndex 0 and menu B at 1, all of A's items
        // come before B's. Within A, items are ordered by their category's displayIndex, then
        // their own. GROUP BY MI.id keeps one row per item even when several PosMenu rows for the
        // POS point at the same menu.
        val _sql: String =
            "SELECT MI.* FROM PosMenu PM INNER JOIN MenuCategory MC ON MC.menuId = PM.menuId INNER JOIN MenuItem MI ON MI.menuCategoryId = MC.id WHERE PM.posId = ? AND MI.active = 1 AND MI._del = 0 AND MC._del = 0 GROUP BY MI.id ORDER BY PM.displayIndex, MC.displayIndex, MI.displayIndex"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, posId)
        // Synchronous read; the assertion blocks use inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false)
        try {
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _columnIndexOfMenuCategoryId: Int = getColumnIndexOrThrow(_cursor, "menuCategoryId")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _columnIndexOfDisplayIndex: Int = getColumnIndexOrThrow(_cursor, "displayIndex")
            val _columnIndexOfDescriptionId: Int = getColumnIndexOrThrow(_cursor, "descriptionId")
            val _columnIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "image")
            val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_cursor, "price")
            val _columnIndexOfCode: Int = getColumnIndexOrThrow(_cursor, "code")
            val _columnIndexOfDiscount: Int = getColumnIndexOrThrow(_cursor, "discount")
            val _columnIndexOfActive: Int = getColumnIndexOrThrow(_cursor, "active")
            val _columnIndexOfWebOrder: Int = getColumnIndexOrThrow(_cursor, "webOrder")
            val _columnIndexOfPrintable: Int = getColumnIndexOrThrow(_cursor, "printable")
            val _columnIndexOfOffer: Int = getColumnIndexOrThrow(_cursor, "offer")
            val _columnIndexOfVideo: Int = getColumnIndexOrThrow(_cursor, "video")
            val _columnIndexOfBulk: Int = getColumnIndexOrThrow(_cursor, "bulk")
            val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_cursor, "_del")
            // An empty list is returned when the POS has no linked menus or none of their items
            // qualify.
            val _result: MutableList<MenuItem> = ArrayList(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: MenuItem
                val _tmpId: Long
                _tmpId = _cursor.getLong(_columnIndexOfId)
                val _tmpMenuCategoryId: Long
                _tmpMenuCategoryId = _cursor.getLong(_columnIndexOfMenuCategoryId)
                val _tmpName: Long
                _tmpName = _cursor.getLong(_columnIndexOfName)
                val _tmpDisplayIndex: Int
                _tmpDisplayIndex = _cursor.getInt(_columnIndexOfDisplayIndex)
                val _tmpDescriptionId: Long
                _tmpDescriptionId = _cursor.getLong(_columnIndexOfDescriptionId)
                val _tmpImage: String
                _tmpImage = _cursor.getString(_columnIndexOfImage)
                val _tmpPrice: Double
                _tmpPrice = _cursor.getDouble(_columnIndexOfPrice)
                val _tmpCode: Int
                _tmpCode = _cursor.getInt(_columnIndexOfCode)
                val _tmpDiscount: Double
                _tmpDiscount = _cursor.getDouble(_columnIndexOfDiscount)
                val _tmpActive: Boolean
                val _tmp: Int
                _tmp = _cursor.getInt(_columnIndexOfActive)
                _tmpActive = _tmp != 0
                val _tmpWebOrder: Boolean
                val _tmp_1: Int
                _tmp_1 = _cursor.getInt(_columnIndexOfWebOrder)
                _tmpWebOrder = _tmp_1 != 0
                val _tmpPrintable: MenuItemPrintDisplay
                _tmpPrintable = EnumConverters.intToMenuItemPrintDisplay(_cursor.getInt(_columnIndexOfPrintable))
                val _tmpOffer: MenuItemOffer
                _tmpOffer = EnumConverters.intToMenuItemOffer(_cursor.getInt(_columnIndexOfOffer))
                val _tmpVideo: String
                _tmpVideo = _cursor.getString(_columnIndexOfVideo)
                val _tmpBulk: Double
                _tmpBulk = _cursor.getDouble(_columnIndexOfBulk)
                _item = MenuItem(_tmpId, _tmpMenuCategoryId, _tmpName, _tmpDisplayIndex,
                    _tmpDescriptionId, _tmpImage, _tmpPrice, _tmpCode, _tmpDiscount, _tmpActive,
                    _tmpWebOrder, _tmpPrintable, _tmpOffer, _tmpVideo, _tmpBulk)
                val _tmpIsDeleted: Boolean
                val _tmp_2: Int
                _tmp_2 = _cursor.getInt(_columnIndexOfIsDeleted)
                _tmpIsDeleted = _tmp_2 != 0
                _item.isDeleted = _tmpIsDeleted
                _result.add(_item)
            }
            return _result
        } finally { _cursor.close(); _statement.release() }
    }

    /**
     * Observable form of getForPosId with the same SQL and ordering. It re-runs when PosMenu,
     * MenuCategory or MenuItem changes, so relinking menus or deleting categories updates
     * observers.
     */
    override fun getForPosIdLiveData(posId: Long): LiveData<List<MenuItem>> {
        val _sql: String =
            "SELECT MI.* FROM PosMenu PM INNER JOIN MenuCategory MC ON MC.menuId = PM.menuId INNER JOIN MenuItem MI ON MI.menuCategoryId = MC.id WHERE PM.posId = ? AND MI.active = 1 AND MI._del = 0 AND MC._del = 0 GROUP BY MI.id ORDER BY PM.displayIndex, MC.displayIndex, MI.displayIndex"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, posId)
        return this.__db.invalidationTracker.createLiveData(arrayOf<String>("PosMenu",
            "MenuCategory", "MenuItem"), false, object : Callable<List<MenuItem>?> {
            // Holds the bound posId for repeated re-queries and returns the query to the pool only
            // when the Callable is collected.
            protected fun finalize() { _statement.release() }

            override fun call(): MutableList<MenuItem> {
                val __cursor: Cursor = query(__db, _statement, false)
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(__cursor, "id")
                    val _columnIndexOfMenuCategoryId: Int = getColumnIndexOrThrow(__cursor, "menuCategoryId")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(__cursor, "name")
                    val _columnIndexOfDisplayIndex: Int = getColumnIndexOrThrow(__cursor, "displayIndex")
                    val _columnIndexOfDescriptionId: Int = getColumnIndexOrThrow(__cursor, "descriptionId")
                    val _columnIndexOfImage: Int = getColumnIndexOrThrow(__cursor, "image")
                    val _columnIndexOfPrice: Int = getColumnIndexOrThrow(__cursor, "price")
                    val _columnIndexOfCode: Int = getColumnIndexOrThrow(__cursor, "code")
                    val _columnIndexOfDiscount: Int = getColumnIndexOrThrow(__cursor, "discount")
                    val _columnIndexOfActive: Int = getColumnIndexOrThrow(__cursor, "active")
                    val _columnIndexOfWebOrder: Int = getColumnIndexOrThrow(__cursor, "webOrder")
                    val _columnIndexOfPrintable: Int = getColumnIndexOrThrow(__cursor, "printable")
                    val _columnIndexOfOffer: Int = getColumnIndexOrThrow(__cursor, "offer")
                    val _columnIndexOfVideo: Int = getColumnIndexOrThrow(__cursor, "video")
                    val _columnIndexOfBulk: Int = getColumnIndexOrThrow(__cursor, "bulk")
                    val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(__cursor, "_del")
                    val _result: MutableList<MenuItem> = ArrayList(__cursor.getCount())
                    while (__cursor.moveToNext()) {
                        val _item: MenuItem
                        val _tmpId: Long = __cursor.getLong(_columnIndexOfId)
                        val _tmpMenuCategoryId: Long =
                            __cursor.getLong(_columnIndexOfMenuCategoryId)
                        val _tmpName: Long = __cursor.getLong(_columnIndexOfName)
                        val _tmpDisplayIndex: Int = __cursor.getInt(_columnIndexOfDisplayIndex)
                        val _tmpDescriptionId: Long = __cursor.getLong(_columnIndexOfDescriptionId)
                        val _tmpImage: String = __cursor.getString(_columnIndexOfImage)
                        val _tmpPrice: Double = __cursor.getDouble(_columnIndexOfPrice)
                        val _tmpCode: Int = __cursor.getInt(_columnIndexOfCode)
                        val _tmpDiscount: Double = __cursor.getDouble(_columnIndexOfDiscount)
                        val _tmpActive: Boolean = __cursor.getInt(_columnIndexOfActive) != 0
                        val _tmpWebOrder: Boolean = __cursor.getInt(_columnIndexOfWebOrder) != 0
                        val _tmpPrintable: MenuItemPrintDisplay =
                            EnumConverters.intToMenuItemPrintDisplay(__cursor.getInt(_columnIndexOfPrintable))
                        val _tmpOffer: MenuItemOffer =
                            EnumConverters.intToMenuItemOffer(__cursor.getInt(_columnIndexOfOffer))
                        val _tmpVideo: String = __cursor.getString(_columnIndexOfVideo)
                        val _tmpBulk: Double = __cursor.getDouble(_columnIndexOfBulk)
                        _item =
                            MenuItem(_tmpId, _tmpMenuCategoryId, _tmpName, _tmpDisplayIndex,
                                _tmpDescriptionId, _tmpImage, _tmpPrice, _tmpCode, _tmpDiscount,
                                _tmpActive, _tmpWebOrder, _tmpPrintable, _tmpOffer, _tmpVideo,
                                _tmpBulk)
                        val _tmpIsDeleted: Boolean
                        // Within this mapper this is the deletion column, read after the
                        // constructor call just as in the others. The query's _del = 0 filter
                        // makes it false.
                        val _tmp: Int = __cursor.getInt(_columnIndexOfIsDeleted)
                        _tmpIsDeleted = _tmp != 0
                        _item.isDeleted = _tmpIsDeleted
                        _result.add(_item)
                    }
                    return _result
                } finally { __cursor.close() }
            }
        })
    }

    /**
     * Returns the largest code across all MenuItem rows, soft-deleted ones included, so codes held
     * by deleted items are counted too.
     */
    override fun getHighestCode(): Int {
        val _sql: String = "SELECT MAX(code) FROM MenuItem"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        this.__db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false)
        try {
            val _result: Int
            // MAX always yields exactly one row, so the else branch is reached only if the cursor
            // has no row at all.
            if (_cursor.moveToFirst()) {
                val _tmp: Int
                _tmp = _cursor.getInt(0)
                _result = _tmp
            } else { _result = 0 }
            return _result
        } finally { _cursor.close(); _statement.release() }
    }

    /**
     * Largest displayIndex among the category's non-deleted items. Deleted items' indexes are
     * ignored.
     */
    override fun getHighestDisplayIndex(categoryId: Long): Int {
        val _sql: String =
            "SELECT MAX(displayIndex) FROM MenuItem WHERE menuCategoryId = ? AND _del = 0"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, categoryId)
        this.__db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false)
        try {
            val _result: Int
            if (_cursor.moveToFirst()) {
                val _tmp: Int
                _tmp = _cursor.getInt(0)
                _result = _tmp
            } else { _result = 0 }
            return _result
        } finally { _cursor.close(); _statement.release() }
    }

    /**
     * Lists each group item's mainProduct flag, quantity and price, ordered by product price
     * ascending. P._del = 0 in the WHERE clause drops group items whose product is missing or
     * deleted, despite the LEFT JOIN.
     */
    override fun getMenuItemGroupProducts(groupId: Long): MutableList<MenuItemGroupItemProduct> {
        val _sql: String =
            "SELECT mainProduct, quantity, price FROM MenuItemGroupItem MIGI LEFT JOIN Product P ON MIGI.productId = P.id WHERE MIGI._del = 0 AND P._del = 0 AND MIGI.groupId = ? ORDER BY P.price"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, groupId)
        this.__db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false)
        try {
            // No column lookup is done by name; values are read by position. Their positions must
            // match the SELECT list order: mainProduct, quantity, price.
            val _result: MutableList<MenuItemGroupItemProduct> = ArrayList(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: MenuItemGroupItemProduct
                val _tmpMainProduct: Boolean
                val _tmp: Int
                // Position 0 is mainProduct, stored as an integer flag; any nonzero value means
                // true.
                _tmp = _cursor.getInt(0)
                _tmpMainProduct = _tmp != 0
                val _tmpQuantity: Double
                // Position 1 is quantity and position 2 is price, both read as doubles.
                _tmpQuantity = _cursor.getDouble(1)
                val _tmpPrice: Double
                _tmpPrice = _cursor.getDouble(2)
                _item = MenuItemGroupItemProduct(_tmpMainProduct, _tmpQuantity, _tmpPrice)
                _result.add(_item)
            }
            return _result
        } finally { _cursor.close(); _statement.release() }
    }

    /**
     * Returns the item's non-deleted groups ordered by displayIndex, read synchronously.
     */
    override fun getMenuItemGroups(menuItemId: Long): MutableList<MenuItemGroup> {
        val _sql: String =
            "SELECT * FROM MenuItemGroup WHERE menuItemId = ? AND _del = 0 ORDER BY displayIndex"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, menuItemId)
        this.__db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false)
        try {
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _columnIndexOfMenuItemId: Int = getColumnIndexOrThrow(_cursor, "menuItemId")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _columnIndexOfDisplayIndex: Int = getColumnIndexOrThrow(_cursor, "displayIndex")
            val _columnIndexOfMinQuantity: Int = getColumnIndexOrThrow(_cursor, "minQuantity")
            val _columnIndexOfMaxQuantity: Int = getColumnIndexOrThrow(_cursor, "maxQuantity")
            val _columnIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "image")
            val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_cursor, "_del")
            val _result: MutableList<MenuItemGroup> = ArrayList(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: MenuItemGroup
                val _tmpId: Long
                _tmpId = _cursor.getLong(_columnIndexOfId)
                val _tmpMenuItemId: Long
                _tmpMenuItemId = _cursor.getLong(_columnIndexOfMenuItemId)
                // name is nullable for groups, so null is checked before reading. getLong is not
                // used on a NULL cell here.
                val _tmpName: Long?
                if (_cursor.isNull(_columnIndexOfName)) {
                    _tmpName = null
                } else { _tmpName = _cursor.getLong(_columnIndexOfName) }
                val _tmpDisplayIndex: Int
                _tmpDisplayIndex = _cursor.getInt(_columnIndexOfDisplayIndex)
                val _tmpMinQuantity: Double
                _tmpMinQuantity = _cursor.getDouble(_columnIndexOfMinQuantity)
                val _tmpMaxQuantity: Double
                _tmpMaxQuantity = _cursor.getDouble(_columnIndexOfMaxQuantity)
                // image is also nullable and kept as null instead of an empty string.
                val _tmpImage: String?
                if (_cursor.isNull(_columnIndexOfImage)) {
                    _tmpImage = null
                } else { _tmpImage = _cursor.getString(_columnIndexOfImage) }
                _item = MenuItemGroup(_tmpId, _tmpMenuItemId, _tmpName, _tmpDisplayIndex,
                    _tmpMinQuantity, _tmpMaxQuantity, _tmpImage)
                val _tmpIsDeleted: Boolean
                val _tmp: Int
                _tmp = _cursor.getInt(_columnIndexOfIsDeleted)
                _tmpIsDeleted = _tmp != 0
                // Taken from the row, but the query filters _del = 0, so it is false.
                _item.isDeleted = _tmpIsDeleted
                _result.add(_item)
            }
            return _result
        } finally { _cursor.close(); _statement.release() }
    }

    /**
     * Resolves the Translation row that MenuItem.name points to. Because of the LEFT JOIN, a row
     * comes back whenever the item exists, even if no Translation matches. The result is null only
     * when no MenuItem has this id.
     */
    override fun getNameById(menuItemId: Long): Translation? {
        val _sql: String =
            "SELECT T.* FROM MenuItem MI LEFT JOIN Translation T ON MI.name = T.id WHERE MI.id = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, menuItemId)
        this.__db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false)
        try {
            // Looked up by name in T.*, one index per language column. Adding a language to
            // Translation means adding a lookup here and an argument to the constructor call
            // below.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _columnIndexOfKey: Int = getColumnIndexOrThrow(_cursor, "key")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _columnIndexOfMk: Int = getColumnIndexOrThrow(_cursor, "mk")
            val _columnIndexOfEn: Int = getColumnIndexOrThrow(_cursor, "en")
            val _columnIndexOfSq: Int = getColumnIndexOrThrow(_cursor, "sq")
            val _columnIndexOfPl: Int = getColumnIndexOrThrow(_cursor, "pl")
            val _columnIndexOfDe: Int = getColumnIndexOrThrow(_cursor, "de")
            val _columnIndexOfEl: Int = getColumnIndexOrThrow(_cursor, "el")
            val _columnIndexOfNl: Int = getColumnIndexOrThrow(_cursor, "nl")
            val _columnIndexOfTr: Int = getColumnIndexOrThrow(_cursor, "tr")
            val _columnIndexOfEs: Int = getColumnIndexOrThrow(_cursor, "es")
            val _columnIndexOfFr: Int = getColumnIndexOrThrow(_cursor, "fr")
            val _columnIndexOfHu: Int = getColumnIndexOrThrow(_cursor, "hu")
            val _columnIndexOfRo: Int = getColumnIndexOrThrow(_cursor, "ro")
            val _columnIndexOfJa: Int = getColumnIndexOrThrow(_cursor, "ja")
            val _result: Translation?
            if (_cursor.moveToFirst()) {
                val _tmpId: Long
                _tmpId = _cursor.getLong(_columnIndexOfId)
                val _tmpKey: String
                _tmpKey = _cursor.getString(_columnIndexOfKey)
                val _tmpType: TranslationType
                // An ordinal outside the known entries falls back to APP
                _tmpType = TranslationType.entries.getOrNull(_cursor.getInt(_columnIndexOfType))
                    ?: TranslationType.APP
                val _tmpMk: String
                _tmpMk = _cursor.getString(_columnIndexOfMk)
                val _tmpEn: String
                _tmpEn = _cursor.getString(_columnIndexOfEn)
                val _tmpSq: String
                _tmpSq = _cursor.getString(_columnIndexOfSq)
                val _tmpPl: String
                _tmpPl = _cursor.getString(_columnIndexOfPl)
                val _tmpDe: String
                _tmpDe = _cursor.getString(_columnIndexOfDe)
                val _tmpEl: String
                _tmpEl = _cursor.getString(_columnIndexOfEl)
                val _tmpNl: String
                _tmpNl = _cursor.getString(_columnIndexOfNl)
                val _tmpTr: String
                _tmpTr = _cursor.getString(_columnIndexOfTr)
                val _tmpEs: String
                _tmpEs = _cursor.getString(_columnIndexOfEs)
                val _tmpFr: String
                _tmpFr = _cursor.getString(_columnIndexOfFr)
                val _tmpHu: String
                _tmpHu = _cursor.getString(_columnIndexOfHu)
                val _tmpRo: String
                _tmpRo = _cursor.getString(_columnIndexOfRo)
                val _tmpJa: String
                _tmpJa = _cursor.getString(_columnIndexOfJa)
                // Arguments follow the Translation constructor order: id, key, type, then the
                // fourteen language strings in the order read above.
                _result = Translation(_tmpId, _tmpKey, _tmpType, _tmpMk, _tmpEn, _tmpSq, _tmpPl,
                    _tmpDe, _tmpEl, _tmpNl, _tmpTr, _tmpEs, _tmpFr, _tmpHu, _tmpRo, _tmpJa)
            } else { _result = null }
            return _result
        } finally { _cursor.close(); _statement.release() }
    }

    /**
     * Collects the distinct stock types used by products in any of the item's groups. The path
     * runs from ProductItem to StockType and from the group item to its group. The WHERE on
     * MIG.menuItemId keeps only matched chains. No _del filter is applied to groups, group items
     * or stock types.
     */
    override fun getStockTypesInItem(menuItemId: Long): MutableList<StockType> {
        val _sql: String =
            "SELECT ST.* FROM ProductItem PI LEFT JOIN StockType ST ON ST.id = PI.stockTypeId LEFT JOIN MenuItemGroupItem MIGI ON MIGI.productId = PI.productId LEFT JOIN MenuItemGroup MIG ON MIG.id = MIGI.groupId WHERE MIG.menuItemId = ? GROUP BY ST.id"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, menuItemId)
        this.__db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false)
        try {
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _columnIndexOfRestaurantId: Int = getColumnIndexOrThrow(_cursor, "restaurantId")
            val _columnIndexOfTaxTypeId: Int = getColumnIndexOrThrow(_cursor, "taxTypeId")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _columnIndexOfUom: Int = getColumnIndexOrThrow(_cursor, "uom")
            val _columnIndexOfSellPrice: Int = getColumnIndexOrThrow(_cursor, "sellPrice")
            val _columnIndexOfAllergen: Int = getColumnIndexOrThrow(_cursor, "allergen")
            val _columnIndexOfIngredient: Int = getColumnIndexOrThrow(_cursor, "ingredient")
            val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_cursor, "_del")
            val _result: MutableList<StockType> = ArrayList(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: StockType
                val _tmpId: Long
                _tmpId = _cursor.getLong(_columnIndexOfId)
                val _tmpRestaurantId: Long
                _tmpRestaurantId = _cursor.getLong(_columnIndexOfRestaurantId)
                val _tmpTaxTypeId: Long
                _tmpTaxTypeId = _cursor.getLong(_columnIndexOfTaxTypeId)
                val _tmpName: Long
                _tmpName = _cursor.getLong(_columnIndexOfName)
                val _tmpUom: UnitOfMeasure
                // uom is decoded through EnumConverters.intToUnitOfMeasure, so the stored number's
                // meaning is defined by that converter.
                _tmpUom = EnumConverters.intToUnitOfMeasure(_cursor.getInt(_columnIndexOfUom))
                val _tmpSellPrice: Double
                _tmpSellPrice = _cursor.getDouble(_columnIndexOfSellPrice)
                val _tmpAllergen: Boolean
                val _tmp: Int
                _tmp = _cursor.getInt(_columnIndexOfAllergen)
                _tmpAllergen = _tmp != 0
                val _tmpIngredient: Boolean
                val _tmp_1: Int
                _tmp_1 = _cursor.getInt(_columnIndexOfIngredient)
                _tmpIngredient = _tmp_1 != 0
                _item = StockType(_tmpId, _tmpRestaurantId, _tmpTaxTypeId, _tmpName, _tmpUom,
                    _tmpSellPrice, _tmpAllergen, _tmpIngredient)
                val _tmpIsDeleted: Boolean
                val _tmp_2: Int
                _tmp_2 = _cursor.getInt(_columnIndexOfIsDeleted)
                _tmpIsDeleted = _tmp_2 != 0
                // Taken from the row and not filtered, so deleted stock types can appear here with
                // isDeleted true.
                _item.isDeleted = _tmpIsDeleted
                _result.add(_item)
            }
            return _result
        } finally { _cursor.close(); _statement.release() }
    }

    /**
     * Same query and mapping as getStockTypesInItem, delivered as an RxJava Single. It queries
     * once per subscription and does not watch for table changes.
     */
    override fun getStockTypesInItemSingle(menuItemId: Long): Single<List<StockType>> {
        val _sql: String =
            "SELECT ST.* FROM ProductItem PI LEFT JOIN StockType ST ON ST.id = PI.stockTypeId LEFT JOIN MenuItemGroupItem MIGI ON MIGI.productId = PI.productId LEFT JOIN MenuItemGroup MIG ON MIG.id = MIGI.groupId WHERE MIG.menuItemId = ? GROUP BY ST.id"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, menuItemId)
        return RxRoom.createSingle(object : Callable<List<StockType>> {
            // Keeps the bound menuItemId until garbage collection so that repeat subscriptions can
            // re-run it.
            protected fun finalize() { _statement.release() }

            override fun call(): MutableList<StockType> {
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    var _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    var _columnIndexOfRestaurantId: Int =
                        getColumnIndexOrThrow(_cursor, "restaurantId")
                    var _columnIndexOfTaxTypeId: Int =
                        getColumnIndexOrThrow(_cursor, "taxTypeId")
                    var _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor,
                        "name")
                    var _columnIndexOfUom: Int = getColumnIndexOrThrow(_cursor, "uom")
                    var _columnIndexOfSellPrice: Int = getColumnIndexOrThrow(_cursor,
                        "sellPrice")
                    var _columnIndexOfAllergen: Int = getColumnIndexOrThrow(_cursor,
                        "allergen")
                    var _columnIndexOfIngredient: Int = getColumnIndexOrThrow(_cursor,
                        "ingredient")
                    var _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_cursor,
                        "_del")
                    val _result: MutableList<StockType> = ArrayList(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: StockType
                        var _tmpId: Long
                        _tmpId = _cursor.getLong(_columnIndexOfId)
                        var _tmpRestaurantId: Long
                        _tmpRestaurantId = _cursor.getLong(_columnIndexOfRestaurantId)
                        var _tmpTaxTypeId: Long
                        _tmpTaxTypeId = _cursor.getLong(_columnIndexOfTaxTypeId)
                        var _tmpName: Long
                        _tmpName = _cursor.getLong(_columnIndexOfName)
                        var _tmpUom: UnitOfMeasure
                        _tmpUom = EnumConverters.intToUnitOfMeasure(_cursor.getInt(_columnIndexOfUom))
                        var _tmpSellPrice: Double
                        _tmpSellPrice = _cursor.getDouble(_columnIndexOfSellPrice)
                        var _tmpAllergen: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_columnIndexOfAllergen)
                        _tmpAllergen = _tmp != 0
                        var _tmpIngredient: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_columnIndexOfIngredient)
                        _tmpIngredient = _tmp_1 != 0
                        _item = StockType(_tmpId, _tmpRestaurantId, _tmpTaxTypeId, _tmpName, _tmpUom,
                            _tmpSellPrice, _tmpAllergen, _tmpIngredient)
                        val _tmpIsDeleted: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_columnIndexOfIsDeleted)
                        _tmpIsDeleted = _tmp_2 != 0
                        _item.isDeleted = _tmpIsDeleted
                        _result.add(_item)
                    }
                    return _result
                } finally { _cursor.close() }
            }
        })
    }

    /**
     * Runs a caller-built query and returns the first column of the first row as a Long, or 0 when
     * no row comes back. The cursor is closed here, but the query object stays owned by the
     * caller.
     */
    override fun rawGetQuery(query: SupportSQLiteQuery): Long {
        this.__db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, query, false)
        try {
            val _result: Long
            if (_cursor.moveToFirst()) {
                val _tmp: Long
                _tmp = _cursor.getLong(0)
                _result = _tmp
            } else { _result = 0L }
            return _result
        } finally { _cursor.close() }
    }

    /**
     * Same flow as rawGetQuery, but the first column is read as an Int: any nonzero value is true,
     * and no row gives false.
     */
    override fun rawGetQueryBool(query: SupportSQLiteQuery): Boolean {
        this.__db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, query, false)
        try {
            val _result: Boolean
            if (_cursor.moveToFirst()) {
                val _tmp: Int
                _tmp = _cursor.getInt(0)
                _result = _tmp != 0
            } else { _result = false }
            return _result
        } finally { _cursor.close() }
    }

    /**
     * Returns the first column of the first row as text, or null when the query returns no rows.
     */
    override fun rawGetQueryString(query: SupportSQLiteQuery): String? {
        this.__db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, query, false)
        try {
            val _result: String?
            if (_cursor.moveToFirst()) {
                val _tmp: String?
                _tmp = _cursor.getString(0)
                _result = _tmp
            } else { _result = null }
            return _result
        } finally { _cursor.close() }
    }

    /**
     * Runs the supplied query through a cursor like the other raw readers, not through
     * executeUpdateDelete. The result is the first column of the first row as an Int, or 0 when
     * the query yields no row.
     */
    override fun rawSetQuery(query: SupportSQLiteQuery): Int {
        this.__db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, query, false)
        try {
            val _result: Int
            if (_cursor.moveToFirst()) {
                val _tmp: Int
                _tmp = _cursor.getInt(0)
                _result = _tmp
            } else { _result = 0 }
            return _result
        } finally { _cursor.close() }
    }

    /**
     * Writes 1 or 0 into active for one id. setActive(5, false), for example, binds 0 then 5. The
     * change is committed in its own transaction and reaches observers of MenuItem.
     */
    override fun setActive(id: Long, active: Boolean) {
        this.__db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = this.__preparedStmtOfSetActive.acquire()
        var _argIndex: Int = 1
        val _tmp: Int = if (active) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, id)
        try {
            this.__db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                this.__db.setTransactionSuccessful()
            } finally { this.__db.endTransaction() }
        } finally { this.__preparedStmtOfSetActive.release(_stmt) }
    }

    /**
     * Points the item at another category. Both the new and the old category's
     * getByCategoryIdLiveData observers re-run, because they watch MenuItem.
     */
    override fun setCategory(id: Long, categoryId: Long) {
        this.__db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = this.__preparedStmtOfSetCategory.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, categoryId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, id)
        try {
            this.__db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                this.__db.setTransactionSuccessful()
            } finally { this.__db.endTransaction() }
        } finally { this.__preparedStmtOfSetCategory.release(_stmt) }
    }

    /**
     * Stores a new descriptionId: the new value is bound first, the item id second.
     */
    override fun setDescription(id: Long, descriptionId: Long) {
        this.__db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = this.__preparedStmtOfSetDescription.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, descriptionId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, id)
        try {
            this.__db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                this.__db.setTransactionSuccessful()
            } finally { this.__db.endTransaction() }
        } finally { this.__preparedStmtOfSetDescription.release(_stmt) }
    }

    /**
     * Calls the MenuItemDao interface's own setDiscount body inside one transaction. Everything it
     * writes commits together or rolls back together if it throws.
     */
    public override fun setDiscount(id: Long, discount: Double) {
        // Unlike the single-statement setters, this does not call assertNotSuspendingTransaction
        // before opening the transaction.
        this.__db.beginTransaction()
        try {
            super@MenuItemDao_Impl.setDiscount(id, discount)
            this.__db.setTransactionSuccessful()
        } finally { this.__db.endTransaction() }
    }

    /**
     * Writes the discount column for one id as a double, with no further calculation.
     */
    override fun setDiscountInternal(id: Long, discount: Double) {
        this.__db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = this.__preparedStmtOfSetDiscountInternal.acquire()
        var _argIndex: Int = 1
        _stmt.bindDouble(_argIndex, discount)
        _argIndex = 2
        _stmt.bindLong(_argIndex, id)
        try {
            this.__db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                this.__db.setTransactionSuccessful()
            } finally { this.__db.endTransaction() }
        } finally { this.__preparedStmtOfSetDiscountInternal.release(_stmt) }
    }

    /**
     * Sets one row's displayIndex; the Int is widened to Long for binding.
     */
    override fun setDisplayIndex(id: Long, displayIndex: Int) {
        this.__db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = this.__preparedStmtOfSetDisplayIndex.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, displayIndex.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, id)
        try {
            this.__db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                this.__db.setTransactionSuccessful()
            } finally { this.__db.endTransaction() }
        } finally { this.__preparedStmtOfSetDisplayIndex.release(_stmt) }
    }

    /**
     * Replaces the image string for one id. The value is bound with bindString.
     */
    override fun setImage(id: Long, image: String) {
        this.__db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = this.__preparedStmtOfSetImage.acquire()
        var _argIndex: Int = 1
        _stmt.bindString(_argIndex, image)
        _argIndex = 2
        _stmt.bindLong(_argIndex, id)
        try {
            this.__db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                this.__db.setTransactionSuccessful()
            } finally { this.__db.endTransaction() }
        } finally { this.__preparedStmtOfSetImage.release(_stmt) }
    }

    /**
     * Runs the interface's own setItemsOrder for the given list of ids inside a single
     * transaction. Its writes commit as one unit, so a failure part-way leaves the earlier order
     * in place.
     */
    public override fun setItemsOrder(items: List<Long>) {
        this.__db.beginTransaction()
        try {
            super@MenuItemDao_Impl.setItemsOrder(items)
            this.__db.setTransactionSuccessful()
        } finally { this.__db.endTransaction() }
    }

    /**
     * Stores a new name id, which getNameById then resolves through Translation.
     */
    override fun setName(id: Long, nameId: Long) {
        this.__db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = this.__preparedStmtOfSetName.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, nameId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, id)
        try {
            this.__db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                this.__db.setTransactionSuccessful()
            } finally { this.__db.endTransaction() }
        } finally { this.__preparedStmtOfSetName.release(_stmt) }
    }

    /**
     * Writes 1 or 0 into webOrder for one id, in its own transaction.
     */
    override fun setWebOrderEnabled(id: Long, enabled: Boolean) {
        this.__db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = this.__preparedStmtOfSetWebOrderEnabled.acquire()
        var _argIndex: Int = 1
        val _tmp: Int = if (enabled) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, id)
        try {
            this.__db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                this.__db.setTransactionSuccessful()
            } finally { this.__db.endTransaction() }
        } finally { this.__preparedStmtOfSetWebOrderEnabled.release(_stmt) }
    }

    /**
     * Sets the stored price of one item directly. It is separate from updatePrice, which delegates
     * to the interface.
     */
    override fun updateItemPrice(id: Long, price: Double) {
        this.__db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = this.__preparedStmtOfUpdateItemPrice.acquire()
        var _argIndex: Int = 1
        _stmt.bindDouble(_argIndex, price)
        _argIndex = 2
        _stmt.bindLong(_argIndex, id)
        try {
            this.__db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                this.__db.setTransactionSuccessful()
            } finally { this.__db.endTransaction() }
        } finally { this.__preparedStmtOfUpdateItemPrice.release(_stmt) }
    }

    /**
     * Delegates to the interface's own updatePrice body for this id and wraps it in one
     * transaction. Any reads and writes it performs then see a single consistent state.
     */
    public override fun updatePrice(id: Long) {
        this.__db.beginTransaction()
        try {
            super@MenuItemDao_Impl.updatePrice(id)
            this.__db.setTransactionSuccessful()
        } finally { this.__db.endTransaction() }
    }

    /**
     * Inserts one item with OR ABORT and returns its row id. A duplicate key throws, and the
     * transaction ends without committing.
     */
    override fun insert(menuCategory: MenuItem): Long {
        this.__db.assertNotSuspendingTransaction()
        this.__db.beginTransaction()
        try {
            val _result: Long =
                this.__insertionAdapterOfMenuItem_1.insertAndReturnId(menuCategory)
            this.__db.setTransactionSuccessful()
            return _result
        } finally { this.__db.endTransaction() }
    }

    /**
     * Inserts each item with OR IGNORE in one transaction and returns one id per input, in input
     * order. Where a row was skipped as a duplicate, the platform's insert call reports -1.
     */
    override fun insertOrIgnore(menuItems: List<MenuItem>): LongArray {
        this.__db.assertNotSuspendingTransaction()
        this.__db.beginTransaction()
        try {
            val _result: LongArray =
                this.__insertionAdapterOfMenuItem.insertAndReturnIdsArray(menuItems)
            this.__db.setTransactionSuccessful()
            return _result
        } finally { this.__db.endTransaction() }
    }

    /**
     * Inserts or replaces one item and returns the row id of the inserted row.
     */
    override fun insertOrReplace(menuCategory: MenuItem): Long {
        this.__db.assertNotSuspendingTransaction()
        this.__db.beginTransaction()
        try {
            val _result: Long =
                this.__insertionAdapterOfMenuItem_2.insertAndReturnId(menuCategory)
            this.__db.setTransactionSuccessful()
            return _result
        } finally { this.__db.endTransaction() }
    }

    /**
     * Updates each item by id in one transaction and returns the total number of rows changed.
     * Items whose id matches nothing, or whose update is ignored on conflict, add 0.
     */
    override fun updateOrIgnore(menuItems: List<MenuItem>): Int {
        this.__db.assertNotSuspendingTransaction()
        this.__db.beginTransaction()
        try {
            val _total: Int = this.__updateAdapterOfMenuItem.handleMultiple(menuItems)
            this.__db.setTransactionSuccessful()
            return _total
        } finally { this.__db.endTransaction() }
    }

    /**
     * Single-item form of insertOrIgnore: returns the new row id, or -1 from the platform's insert
     * call when the row was skipped.
     */
    override fun insertOrIgnore(menuItem: MenuItem): Long {
        this.__db.assertNotSuspendingTransaction()
        this.__db.beginTransaction()
        try {
            val _result: Long = this.__insertionAdapterOfMenuItem.insertAndReturnId(menuItem)
            this.__db.setTransactionSuccessful()
            return _result
        } finally { this.__db.endTransaction() }
    }

    /**
     * Replaces or inserts every item in one transaction and returns the row ids as a List, in
     * input order.
     */
    override fun insertOrReplace(menuItems: List<MenuItem>): List<Long> {
        this.__db.assertNotSuspendingTransaction()
        this.__db.beginTransaction()
        try {
            val _result: List<Long> =
                this.__insertionAdapterOfMenuItem_2.insertAndReturnIdsList(menuItems)
            this.__db.setTransactionSuccessful()
            return _result
        } finally { this.__db.endTransaction() }
    }

    /**
     * Updates one item by id and returns 1 if a row changed, 0 otherwise.
     */
    override fun updateOrIgnore(menuItem: MenuItem): Int {
        this.__db.assertNotSuspendingTransaction()
        this.__db.beginTransaction()
        try {
            val _total: Int = this.__updateAdapterOfMenuItem.handle(menuItem)
            this.__db.setTransactionSuccessful()
            return _total
        } finally { this.__db.endTransaction() }
    }

    /**
     * Reports the type converter classes this DAO needs supplied from outside. The list is empty
     * because EnumConverters is called directly, not registered as a converter.
     */
    companion object {
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = Collections.emptyList()
    }
}
