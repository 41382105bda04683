/*
 * Implements StockTypeDao on a Room database by turning StockType objects into rows of the
 * StockType table and back. Writes go through insert, update and single-column statements that are
 * defined once in init and reused, and each write runs in its own transaction, which rolls back
 * unless the statement finishes. Deletion is soft: it sets the _del flag. The three StockType read
 * queries all filter on _del = 0, so deleted rows stay in the table but disappear from getById,
 * getByIdSingle and the restaurant LiveData list. The raw-query helpers run SQL built by the
 * caller and read only the first column of the first row.
 */
package mk.ebar.management.data.model

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.EmptyResultSetException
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
import java.util.concurrent.Callable

/**
 * Rows store each boolean as the integer 1 or 0 and store uom as its enum ordinal. On read, uom is
 * turned back into an enum by EnumConverters.intToUnitOfMeasure.
 */
@Suppress("unused", "unchecked_cast", "LocalVariableName")
public class StockTypeDao_Impl(
  __db: RoomDatabase,
) : StockTypeDao {
  /**
   * Every statement and query in this class runs against this database, which also owns the
   * transactions and the invalidation tracker used by the LiveData query.
   */
  private val __db: RoomDatabase

  /**
   * INSERT OR IGNORE adapter used by both insertOrIgnore overloads: a row whose id already exists
   * is skipped, and the id returned for that entity is -1.
   */
  private val __insertionAdapterOfStockType: EntityInsertionAdapter<StockType>

  /**
   * INSERT OR ABORT adapter used by insert: an id clash throws a constraint exception and leaves
   * the existing row untouched.
   */
  private val __insertionAdapterOfStockType_1: EntityInsertionAdapter<StockType>

  /**
   * INSERT OR REPLACE adapter used by insertOrReplace: an existing row with the same id is deleted
   * and the new values are written. Replacing with isDeleted false therefore brings a soft-deleted
   * row back.
   */
  private val __insertionAdapterOfStockType_2: EntityInsertionAdapter<StockType>

  /**
   * Full-row update keyed on id. Because of OR IGNORE, a constraint conflict skips the row, which
   * then counts as zero changed rows.
   */
  private val __updateAdapterOfStockType: EntityDeletionOrUpdateAdapter<StockType>

  /**
   * Shared statements work in pairs: acquire hands out the compiled statement, or a new one if it
   * is already in use, and release must follow so the next caller can reuse it.
   */
  private val __preparedStmtOfDelete: SharedSQLiteStatement

  private val __preparedStmtOfSetName: SharedSQLiteStatement

  private val __preparedStmtOfSetTaxType: SharedSQLiteStatement

  private val __preparedStmtOfSetUoM: SharedSQLiteStatement

  private val __preparedStmtOfSetAllergen: SharedSQLiteStatement

  private val __preparedStmtOfSetIngredient: SharedSQLiteStatement

  /**
   * Only the SQL text and the bind logic are set here; each statement is compiled when it is first
   * acquired.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfStockType = object : EntityInsertionAdapter<StockType>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `StockType` (`id`,`restaurantId`,`taxTypeId`,`name`,`uom`,`sellPrice`,`allergen`,`ingredient`,`_del`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Binds the nine values in the order of the column list. For example, an entity with
      // allergen true, ingredient false and not deleted binds 1, 0 and 0 at positions 7, 8 and 9.
      protected override fun bind(statement: SupportSQLiteStatement, entity: StockType) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.restaurantId)
        statement.bindLong(3, entity.taxTypeId)
        // name is bound with bindLong, matching the getLong calls that read it back in the queries
        // below.
        statement.bindLong(4, entity.name)
        // The ordinal depends on the declaration order of the UnitOfMeasure constants, so
        // reordering them changes what every stored number means.
        statement.bindLong(5, entity.uom.ordinal.toLong())
        statement.bindDouble(6, entity.sellPrice)
        val _tmp: Int = if (entity.allergen) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        val _tmp_1: Int = if (entity.ingredient) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isDeleted) 1 else 0
        statement.bindLong(9, _tmp_2.toLong())
      }
    }
    this.__insertionAdapterOfStockType_1 = object : EntityInsertionAdapter<StockType>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `StockType` (`id`,`restaurantId`,`taxTypeId`,`name`,`uom`,`sellPrice`,`allergen`,`ingredient`,`_del`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Binding is identical to the IGNORE adapter; only the conflict clause in the SQL differs.
      protected override fun bind(statement: SupportSQLiteStatement, entity: StockType) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.restaurantId)
        statement.bindLong(3, entity.taxTypeId)
        statement.bindLong(4, entity.name)
        statement.bindLong(5, entity.uom.ordinal.toLong())
        statement.bindDouble(6, entity.sellPrice)
        val _tmp: Int = if (entity.allergen) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        val _tmp_1: Int = if (entity.ingredient) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isDeleted) 1 else 0
        statement.bindLong(9, _tmp_2.toLong())
      }
    }
    this.__insertionAdapterOfStockType_2 = object : EntityInsertionAdapter<StockType>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `StockType` (`id`,`restaurantId`,`taxTypeId`,`name`,`uom`,`sellPrice`,`allergen`,`ingredient`,`_del`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Binding is identical to the other adapters; only REPLACE in the SQL changes the outcome.
      protected override fun bind(statement: SupportSQLiteStatement, entity: StockType) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.restaurantId)
        statement.bindLong(3, entity.taxTypeId)
        statement.bindLong(4, entity.name)
        statement.bindLong(5, entity.uom.ordinal.toLong())
        statement.bindDouble(6, entity.sellPrice)
        val _tmp: Int = if (entity.allergen) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        val _tmp_1: Int = if (entity.ingredient) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isDeleted) 1 else 0
        statement.bindLong(9, _tmp_2.toLong())
      }
    }
    this.__updateAdapterOfStockType = object : EntityDeletionOrUpdateAdapter<StockType>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR IGNORE `StockType` SET `id` = ?,`restaurantId` = ?,`taxTypeId` = ?,`name` = ?,`uom` = ?,`sellPrice` = ?,`allergen` = ?,`ingredient` = ?,`_del` = ? WHERE `id` = ?"

      // Positions 1 to 9 set the columns and position 10 fills the WHERE clause, both from
      // entity.id, so an update never moves a row to a new id. An entity whose id matches no row
      // changes nothing.
      protected override fun bind(statement: SupportSQLiteStatement, entity: StockType) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.restaurantId)
        statement.bindLong(3, entity.taxTypeId)
        statement.bindLong(4, entity.name)
        statement.bindLong(5, entity.uom.ordinal.toLong())
        statement.bindDouble(6, entity.sellPrice)
        val _tmp: Int = if (entity.allergen) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        val _tmp_1: Int = if (entity.ingredient) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isDeleted) 1 else 0
        statement.bindLong(9, _tmp_2.toLong())
        statement.bindLong(10, entity.id)
      }
    }
    this.__preparedStmtOfDelete = object : SharedSQLiteStatement(__db) {
      // The row is kept and only the flag flips, so its id stays taken and a later insert with the
      // same id still clashes.
      public override fun createQuery(): String = "UPDATE StockType SET _del = 1 WHERE id = ?"
    }
    this.__preparedStmtOfSetName = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "UPDATE StockType SET name = ? WHERE id = ?"
    }
    this.__preparedStmtOfSetTaxType = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "UPDATE StockType SET taxTypeId = ? WHERE id = ?"
    }
    this.__preparedStmtOfSetUoM = object : SharedSQLiteStatement(__db) {
      // Stores whatever Int setUoM receives, with no enum conversion.
      public override fun createQuery(): String = "UPDATE StockType SET uom = ? WHERE id = ?"
    }
    this.__preparedStmtOfSetAllergen = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "UPDATE StockType SET allergen = ? WHERE id = ?"
    }
    this.__preparedStmtOfSetIngredient = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "UPDATE StockType SET ingredient = ? WHERE id = ?"
    }
  }

  /**
   * Marks the row with this id as deleted. An unknown id updates zero rows and raises no error.
   */
  public override fun delete(id: Long) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction()
    // The statement is acquired before the try and released in the outer finally, so it returns to
    // the pool even when execution or commit throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDelete.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, id)
    try {
      // If setTransactionSuccessful is not reached, endTransaction rolls the update back. A
      // transaction that is already open simply nests this one.
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt)
    }
  }

  /**
   * Returns the first live row with this id, or null when the id is missing or soft-deleted. Since
   * the SQL requires _del = 0, the isDeleted value read back is always false.
   */
  public override fun getById(id: Long): StockType? {
    val _sql: String = "SELECT * FROM StockType WHERE id = ? AND _del = 0 LIMIT 1"
    // Pooled query object with one bind slot; it is handed back by release in the finally block.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      // Column indexes are looked up by name, so the mapping does not depend on the column order
      // of SELECT *. A missing column throws instead of reading the wrong data.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfRestaurantId: Int = getColumnIndexOrThrow(_cursor, "restaurantId")
      val _cursorIndexOfTaxTypeId: Int = getColumnIndexOrThrow(_cursor, "taxTypeId")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfUom: Int = getColumnIndexOrThrow(_cursor, "uom")
      val _cursorIndexOfSellPrice: Int = getColumnIndexOrThrow(_cursor, "sellPrice")
      val _cursorIndexOfAllergen: Int = getColumnIndexOrThrow(_cursor, "allergen")
      val _cursorIndexOfIngredient: Int = getColumnIndexOrThrow(_cursor, "ingredient")
      val _cursorIndexOfIsDeleted: Int = getColumnIndexOrThrow(_cursor, "_del")
      val _result: StockType?
      if (_cursor.moveToFirst()) {
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpRestaurantId: Long
        _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId)
        val _tmpTaxTypeId: Long
        _tmpTaxTypeId = _cursor.getLong(_cursorIndexOfTaxTypeId)
        val _tmpName: Long
        _tmpName = _cursor.getLong(_cursorIndexOfName)
        val _tmpUom: UnitOfMeasure
        val _tmp: Int = _cursor.getInt(_cursorIndexOfUom)
        // The stored integer becomes a UnitOfMeasure through EnumConverters, not through a direct
        // ordinal lookup here.
        _tmpUom = EnumConverters.intToUnitOfMeasure(_tmp)
        val _tmpSellPrice: Double
        _tmpSellPrice = _cursor.getDouble(_cursorIndexOfSellPrice)
        val _tmpAllergen: Boolean
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfAllergen)
        _tmpAllergen = _tmp_1 != 0
        val _tmpIngredient: Boolean
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfIngredient)
        _tmpIngredient = _tmp_2 != 0
        // isDeleted is not a constructor parameter, so it is assigned after the object is built.
        _result = StockType(_tmpId,_tmpRestaurantId,_tmpTaxTypeId,_tmpName,_tmpUom,_tmpSellPrice,_tmpAllergen,_tmpIngredient)
        val _tmpIsDeleted: Boolean
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted)
        _tmpIsDeleted = _tmp_3 != 0
        _result.isDeleted = _tmpIsDeleted
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Runs the same query as getById, but RxRoom defers the read until subscription. An absent or
   * soft-deleted row makes the Single fail with EmptyResultSetException instead of emitting null.
   */
  public override fun getByIdSingle(id: Long): Single<StockType> {
    val _sql: String = "SELECT * FROM StockType WHERE id = ? AND _del = 0 LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    return RxRoom.createSingle(object : Callable<StockType> {
      // The statement stays bound for the Callable's whole lifetime so that every subscription can
      // rerun the query. It is released only when the Callable is finalized.
      public fun finalize() {
        _statement.release()
      }

      public override fun call(): StockType {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfRestaurantId: Int = getColumnIndexOrThrow(_cursor, "restaurantId")
          val _cursorIndexOfTaxTypeId: Int = getColumnIndexOrThrow(_cursor, "taxTypeId")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfUom: Int = getColumnIndexOrThrow(_cursor, "uom")
          val _cursorIndexOfSellPrice: Int = getColumnIndexOrThrow(_cursor, "sellPrice")
          val _cursorIndexOfAllergen: Int = getColumnIndexOrThrow(_cursor, "allergen")
          val _cursorIndexOfIngredient: Int = getColumnIndexOrThrow(_cursor, "ingredient")
          val _cursorIndexOfIsDeleted: Int = getColumnIndexOrThrow(_cursor, "_del")
          val _result: StockType?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpRestaurantId: Long
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId)
            val _tmpTaxTypeId: Long
            _tmpTaxTypeId = _cursor.getLong(_cursorIndexOfTaxTypeId)
            val _tmpName: Long
            _tmpName = _cursor.getLong(_cursorIndexOfName)
            val _tmpUom: UnitOfMeasure
            val _tmp: Int = _cursor.getInt(_cursorIndexOfUom)
            _tmpUom = EnumConverters.intToUnitOfMeasure(_tmp)
            val _tmpSellPrice: Double
            _tmpSellPrice = _cursor.getDouble(_cursorIndexOfSellPrice)
            val _tmpAllergen: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfAllergen)
            _tmpAllergen = _tmp_1 != 0
            val _tmpIngredient: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfIngredient)
            _tmpIngredient = _tmp_2 != 0
            _result = StockType(_tmpId,_tmpRestaurantId,_tmpTaxTypeId,_tmpName,_tmpUom,_tmpSellPrice,_tmpAllergen,_tmpIngredient)
            val _tmpIsDeleted: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted)
            _tmpIsDeleted = _tmp_3 != 0
            _result.isDeleted = _tmpIsDeleted
          } else {
            _result = null
          }
          // A Single cannot emit null, so an empty result becomes an error that carries the SQL
          // text.
          if (_result == null) {
            throw EmptyResultSetException("Query returned empty result set: " + _statement.sql)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Returns a live list of a restaurant's non-deleted stock types, ordered numerically by the name
   * column. Room reruns call whenever the StockType table is invalidated, for example after delete
   * or any setter here.
   */
  public override fun getByRestaurantIdLiveData(id: Long): LiveData<List<StockType>> {
    val _sql: String = "SELECT * FROM StockType WHERE restaurantId = ? AND _del = 0 ORDER BY name"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    // The table-name array decides which writes trigger a reload. The false argument means the
    // query is not wrapped in a transaction.
    return __db.invalidationTracker.createLiveData(arrayOf("StockType"), false, object :
        Callable<List<StockType>?> {
      public fun finalize() {
        _statement.release()
      }

      public override fun call(): List<StockType> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfRestaurantId: Int = getColumnIndexOrThrow(_cursor, "restaurantId")
          val _cursorIndexOfTaxTypeId: Int = getColumnIndexOrThrow(_cursor, "taxTypeId")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfUom: Int = getColumnIndexOrThrow(_cursor, "uom")
          val _cursorIndexOfSellPrice: Int = getColumnIndexOrThrow(_cursor, "sellPrice")
          val _cursorIndexOfAllergen: Int = getColumnIndexOrThrow(_cursor, "allergen")
          val _cursorIndexOfIngredient: Int = getColumnIndexOrThrow(_cursor, "ingredient")
          val _cursorIndexOfIsDeleted: Int = getColumnIndexOrThrow(_cursor, "_del")
          // Capacity is preset to the row count. An empty result yields an empty list, never null.
          val _result: MutableList<StockType> = ArrayList<StockType>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: StockType
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpRestaurantId: Long
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId)
            val _tmpTaxTypeId: Long
            _tmpTaxTypeId = _cursor.getLong(_cursorIndexOfTaxTypeId)
            val _tmpName: Long
            _tmpName = _cursor.getLong(_cursorIndexOfName)
            val _tmpUom: UnitOfMeasure
            val _tmp: Int = _cursor.getInt(_cursorIndexOfUom)
            _tmpUom = EnumConverters.intToUnitOfMeasure(_tmp)
            val _tmpSellPrice: Double
            _tmpSellPrice = _cursor.getDouble(_cursorIndexOfSellPrice)
            val _tmpAllergen: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfAllergen)
            _tmpAllergen = _tmp_1 != 0
            val _tmpIngredient: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfIngredient)
            _tmpIngredient = _tmp_2 != 0
            _item = StockType(_tmpId,_tmpRestaurantId,_tmpTaxTypeId,_tmpName,_tmpUom,_tmpSellPrice,_tmpAllergen,_tmpIngredient)
            val _tmpIsDeleted: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted)
            _tmpIsDeleted = _tmp_3 != 0
            _item.isDeleted = _tmpIsDeleted
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Runs SQLite's changes(), which counts the rows touched by the latest INSERT, UPDATE or DELETE
   * on the connection that runs this query. Returns 0 if the cursor has no row.
   */
  public override fun getChanges(): Int {
    val _sql: String = "SELECT changes()"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      val _result: Int
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0)
      } else {
        _result = 0
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Runs a query built by the caller and returns column 0 of its first row as a Long, or 0 when
   * there are no rows. Any further rows and columns are ignored.
   */
  public override fun rawGetQuery(query: SupportSQLiteQuery): Long {
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, query, false)
    try {
      val _result: Long
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0)
      } else {
        _result = 0L
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * Any nonzero integer in column 0 counts as true. No rows gives false, so "no match" and "false"
   * look the same to the caller.
   */
  public override fun rawGetQueryBool(query: SupportSQLiteQuery): Boolean {
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, query, false)
    try {
      val _result: Boolean
      if (_cursor.moveToFirst()) {
        val _tmp: Int
        _tmp = _cursor.getInt(0)
        _result = _tmp != 0
      } else {
        _result = false
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * Returns column 0 of the first row as text, or null when the query yields no row.
   */
  public override fun rawGetQueryString(query: SupportSQLiteQuery): String? {
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, query, false)
    try {
      val _result: String?
      if (_cursor.moveToFirst()) {
        _result = _cursor.getString(0)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * Runs the caller's statement through a read cursor like the getters above and returns column 0
   * of the first row as an Int, or 0 when nothing comes back.
   */
  public override fun rawSetQuery(query: SupportSQLiteQuery): Int {
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, query, false)
    try {
      val _result: Int
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0)
      } else {
        _result = 0
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * The flag is bound as 1 or 0 in slot 1 and the id in slot 2, matching the order of the ? marks
   * in the SET and WHERE clauses. The WHERE has no _del test, so soft-deleted rows are updated
   * too.
   */
  public override fun setAllergen(id: Long, allergen: Boolean) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfSetAllergen.acquire()
    var _argIndex: Int = 1
    val _tmp: Int = if (allergen) 1 else 0
    _stmt.bindLong(_argIndex, _tmp.toLong())
    _argIndex = 2
    _stmt.bindLong(_argIndex, id)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfSetAllergen.release(_stmt)
    }
  }

  /**
   * Works like setAllergen: 1 or 0 goes in slot 1 and the id in slot 2. Rows that are already
   * soft-deleted are changed as well.
   */
  public override fun setIngredient(id: Long, ingredient: Boolean) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfSetIngredient.acquire()
    var _argIndex: Int = 1
    val _tmp: Int = if (ingredient) 1 else 0
    _stmt.bindLong(_argIndex, _tmp.toLong())
    _argIndex = 2
    _stmt.bindLong(_argIndex, id)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfSetIngredient.release(_stmt)
    }
  }

  /**
   * Writes the Long name value. Because the LiveData list orders by this column, the change can
   * also move the row within that list.
   */
  public override fun setName(id: Long, name: Long) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfSetName.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, name)
    _argIndex = 2
    _stmt.bindLong(_argIndex, id)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfSetName.release(_stmt)
    }
  }

  /**
   * Points the row at another taxTypeId inside its own transaction. An id that matches no row
   * changes nothing.
   */
  public override fun setTaxType(id: Long, taxTypeId: Long) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfSetTaxType.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, taxTypeId)
    _argIndex = 2
    _stmt.bindLong(_argIndex, id)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfSetTaxType.release(_stmt)
    }
  }

  /**
   * Writes uom exactly as given, with no conversion. The insert and update adapters store the enum
   * ordinal, so passing 2 matches what they write for the third declared UnitOfMeasure constant.
   */
  public override fun setUoM(id: Long, uom: Int): Unit {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfSetUoM.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, uom.toLong())
    _argIndex = 2
    _stmt.bindLong(_argIndex, id)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfSetUoM.release(_stmt)
    }
  }

  /**
   * Returns the new row id. A duplicate id throws, the transaction rolls back and the table is
   * left unchanged.
   */
  public override fun insert(entity: StockType): Long {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Long = __insertionAdapterOfStockType_1.insertAndReturnId(entity)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Ids come back in list order, with -1 for each entity skipped as a duplicate. All the inserts
   * share one transaction.
   */
  public override fun insertOrIgnore(entities: List<StockType>): LongArray {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: LongArray = __insertionAdapterOfStockType.insertAndReturnIdsArray(entities)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns -1 when a row with this id already exists; that row is left as it was.
   */
  public override fun insertOrIgnore(entity: StockType): Long {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Long = __insertionAdapterOfStockType.insertAndReturnId(entity)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns the id of the row written. The whole old row is replaced, including its _del flag.
   */
  public override fun insertOrReplace(entity: StockType): Long {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Long = __insertionAdapterOfStockType_2.insertAndReturnId(entity)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * The whole list runs in one transaction, so a failure part way through rolls back every earlier
   * replacement.
   */
  public override fun insertOrReplace(entities: List<StockType>): List<Long> {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: List<Long> =
          __insertionAdapterOfStockType_2.insertAndReturnIdsList(entities)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns 1 if the row with the entity's id was changed, and 0 if no row matched or a conflict
   * was ignored.
   */
  public override fun updateOrIgnore(entity: StockType): Int {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _total: Int = __updateAdapterOfStockType.handle(entity)
      __db.setTransactionSuccessful()
      return _total
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns the sum of changed rows across the list. For example, three entities with one unknown
   * id return 2.
   */
  public override fun updateOrIgnore(entities: List<StockType>): Int {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _total: Int = __updateAdapterOfStockType.handleMultiple(entities)
      __db.setTransactionSuccessful()
      return _total
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Reports no type converter classes for this DAO, because uom is converted by calling
   * EnumConverters directly.
   */
  public companion object {
    @JvmStatic
    @Suppress("RemoveExplicitTypeArguments")
    public fun getRequiredConverters(): List<Class<*>> = emptyList<Class<*>>()
  }
}
