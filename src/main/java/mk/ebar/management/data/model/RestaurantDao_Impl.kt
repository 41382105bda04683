/*
 * Implements RestaurantDao on a Room database by turning Restaurant rows into objects and back.
 * The init block builds three insertion adapters and one update adapter once. Each uses its own
 * SQL conflict strategy, and all four bind the same 18 columns in the same order; the write
 * methods wrap them in a transaction. Reads come in three shapes. Blocking calls run their query
 * once and release the pooled statement at once. LiveData queries rerun whenever a listed table
 * changes and hold their statement until the callable is collected. The two Single queries built
 * here fail with EmptyResultSetException when no row matches. The raw* helpers run caller-built
 * queries and read only the first column of the first row.
 */
package mk.ebar.management.data.model

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.EmptyResultSetException
import app.database.EnumConverters
import io.reactivex.Single
import java.util.concurrent.Callable
import mk.ebar.management.data.AppDatabase
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

/**
 * Every query and write goes through __db, and the adapters below capture it at construction, so
 * one instance serves exactly one database.
 */
public class RestaurantDao_Impl(private val __db: RoomDatabase) : RestaurantDao {
  /**
   * Binds a Restaurant with INSERT OR IGNORE and backs both insertOrIgnore overloads. A clash with
   * an existing key or unique constraint skips the row instead of failing.
   */
  private val __insertionAdapterOfRestaurant: EntityInsertionAdapter<Restaurant>

  /**
   * INSERT OR ABORT adapter behind insert. A constraint clash throws, and the surrounding
   * transaction then ends without being marked successful, so nothing from that call is kept.
   */
  private val __insertionAdapterOfRestaurant_1: EntityInsertionAdapter<Restaurant>

  /**
   * INSERT OR REPLACE adapter behind both insertOrReplace overloads. On a clash SQLite removes the
   * old row and inserts the new one, so the stored values become those of the incoming object.
   */
  private val __insertionAdapterOfRestaurant_2: EntityInsertionAdapter<Restaurant>

  /**
   * UPDATE OR IGNORE adapter behind both updateOrIgnore overloads. It finds the existing row by id
   * and rewrites every column.
   */
  private val __updateAdapterOfRestaurant: EntityDeletionOrUpdateAdapter<Restaurant>

  init {
    // The placeholder order in the SQL must match the bind indices below one for one. Adding or
    // reordering a column means changing the query text and every bind call in all four adapters
    // together.
    this.__insertionAdapterOfRestaurant = object : EntityInsertionAdapter<Restaurant>(__db) {
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `Restaurant` (`id`,`name`,`address`,`imageLogo`,`imageLogoBg`,`phone`,`website`,`workingHours`,`city`,`active`,`subscription`,`locationLat`,`locationLng`,`locationRadius`,`version`,`currency`,`lang`,`legalInfo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills the 18 placeholders from one Restaurant; the adapter calls it once per entity before
      // executing its statement.
      public override fun bind(statement: SupportSQLiteStatement, value: Restaurant) {
        statement.bindLong(1, value.id)
        // name is bound as an integer, and every reader below reads it back with getLong, so both
        // sides must change together if its type changes.
        statement.bindLong(2, value.name)
        statement.bindString(3, value.address)
        statement.bindString(4, value.imageLogo)
        statement.bindString(5, value.imageLogoBg)
        // phone, website, workingHours and legalInfo are the nullable columns, and each gets an
        // explicit bindNull because SQLite's bindString rejects null. The remaining string columns
        // are bound without a check and rely on being non-null.
        if (value.phone == null) {
          statement.bindNull(6)
        }
        else {
          statement.bindString(6, value.phone)
        }
        if (value.website == null) {
          statement.bindNull(7)
        }
        else {
          statement.bindString(7, value.website)
        }
        if (value.workingHours == null) {
          statement.bindNull(8)
        }
        else {
          statement.bindString(8, value.workingHours)
        }
        statement.bindLong(9, value.city)
        // Booleans are stored as 1 or 0. Readers treat any non-zero value as true, so a stored 2
        // would also read as true.
        val _tmp: Int = if (value.active) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        // The subscription enum is stored by its constant name. Renaming a constant changes what
        // new rows hold, while existing rows keep the old text.
        val _tmp_1: String = value.subscription.name
        statement.bindString(11, _tmp_1)
        statement.bindDouble(12, value.locationLat)
        statement.bindDouble(13, value.locationLng)
        statement.bindDouble(14, value.locationRadius)
        // version is an Int widened to Long for binding; readers take it back with getInt.
        statement.bindLong(15, value.version.toLong())
        statement.bindString(16, value.currency)
        statement.bindString(17, value.lang)
        if (value.legalInfo == null) {
          statement.bindNull(18)
        }
        else {
          statement.bindString(18, value.legalInfo)
        }
      }
    }
    // Same bind layout as the ignore adapter; only the conflict clause in the SQL differs.
    this.__insertionAdapterOfRestaurant_1 = object : EntityInsertionAdapter<Restaurant>(__db) {
      public override fun createQuery(): String =
          "INSERT OR ABORT INTO `Restaurant` (`id`,`name`,`address`,`imageLogo`,`imageLogoBg`,`phone`,`website`,`workingHours`,`city`,`active`,`subscription`,`locationLat`,`locationLng`,`locationRadius`,`version`,`currency`,`lang`,`legalInfo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, value: Restaurant) {
        statement.bindLong(1, value.id)
        statement.bindLong(2, value.name)
        statement.bindString(3, value.address)
        statement.bindString(4, value.imageLogo)
        statement.bindString(5, value.imageLogoBg)
        if (value.phone == null) {
          statement.bindNull(6)
        }
        else {
          statement.bindString(6, value.phone)
        }
        if (value.website == null) {
          statement.bindNull(7)
        }
        else {
          statement.bindString(7, value.website)
        }
        if (value.workingHours == null) {
          statement.bindNull(8)
        }
        else {
          statement.bindString(8, value.workingHours)
        }
        statement.bindLong(9, value.city)
        val _tmp: Int = if (value.active) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        val _tmp_1: String = value.subscription.name
        statement.bindString(11, _tmp_1)
        statement.bindDouble(12, value.locationLat)
        statement.bindDouble(13, value.locationLng)
        statement.bindDouble(14, value.locationRadius)
        statement.bindLong(15, value.version.toLong())
        statement.bindString(16, value.currency)
        statement.bindString(17, value.lang)
        if (value.legalInfo == null) {
          statement.bindNull(18)
        }
        else {
          statement.bindString(18, value.legalInfo)
        }
      }
    }
    // Same bind layout again, so on a key clash the incoming values fully take the place of the
    // stored row.
    this.__insertionAdapterOfRestaurant_2 = object : EntityInsertionAdapter<Restaurant>(__db) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Restaurant` (`id`,`name`,`address`,`imageLogo`,`imageLogoBg`,`phone`,`website`,`workingHours`,`city`,`active`,`subscription`,`locationLat`,`locationLng`,`locationRadius`,`version`,`currency`,`lang`,`legalInfo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, value: Restaurant) {
        statement.bindLong(1, value.id)
        statement.bindLong(2, value.name)
        statement.bindString(3, value.address)
        statement.bindString(4, value.imageLogo)
        statement.bindString(5, value.imageLogoBg)
        if (value.phone == null) {
          statement.bindNull(6)
        }
        else {
          statement.bindString(6, value.phone)
        }
        if (value.website == null) {
          statement.bindNull(7)
        }
        else {
          statement.bindString(7, value.website)
        }
        if (value.workingHours == null) {
          statement.bindNull(8)
        }
        else {
          statement.bindString(8, value.workingHours)
        }
        statement.bindLong(9, value.city)
        val _tmp: Int = if (value.active) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        val _tmp_1: String = value.subscription.name
        statement.bindString(11, _tmp_1)
        statement.bindDouble(12, value.locationLat)
        statement.bindDouble(13, value.locationLng)
        statement.bindDouble(14, value.locationRadius)
        statement.bindLong(15, value.version.toLong())
        statement.bindString(16, value.currency)
        statement.bindString(17, value.lang)
        if (value.legalInfo == null) {
          statement.bindNull(18)
        }
        else {
          statement.bindString(18, value.legalInfo)
        }
      }
    }
    // The SET list reuses indices 1 to 18 in the same order as the inserts, and a 19th placeholder
    // in the WHERE clause selects the row to change.
    this.__updateAdapterOfRestaurant = object : EntityDeletionOrUpdateAdapter<Restaurant>(__db) {
      public override fun createQuery(): String =
          "UPDATE OR IGNORE `Restaurant` SET `id` = ?,`name` = ?,`address` = ?,`imageLogo` = ?,`imageLogoBg` = ?,`phone` = ?,`website` = ?,`workingHours` = ?,`city` = ?,`active` = ?,`subscription` = ?,`locationLat` = ?,`locationLng` = ?,`locationRadius` = ?,`version` = ?,`currency` = ?,`lang` = ?,`legalInfo` = ? WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, value: Restaurant) {
        statement.bindLong(1, value.id)
        statement.bindLong(2, value.name)
        statement.bindString(3, value.address)
        statement.bindString(4, value.imageLogo)
        statement.bindString(5, value.imageLogoBg)
        if (value.phone == null) {
          statement.bindNull(6)
        }
        else {
          statement.bindString(6, value.phone)
        }
        if (value.website == null) {
          statement.bindNull(7)
        }
        else {
          statement.bindString(7, value.website)
        }
        if (value.workingHours == null) {
          statement.bindNull(8)
        }
        else {
          statement.bindString(8, value.workingHours)
        }
        statement.bindLong(9, value.city)
        val _tmp: Int = if (value.active) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        val _tmp_1: String = value.subscription.name
        statement.bindString(11, _tmp_1)
        statement.bindDouble(12, value.locationLat)
        statement.bindDouble(13, value.locationLng)
        statement.bindDouble(14, value.locationRadius)
        statement.bindLong(15, value.version.toLong())
        statement.bindString(16, value.currency)
        statement.bindString(17, value.lang)
        if (value.legalInfo == null) {
          statement.bindNull(18)
        }
        else {
          statement.bindString(18, value.legalInfo)
        }
        // Index 19 feeds WHERE id = ?. Because id is also written at index 1 with the same value,
        // the row keeps its id. For example, updating a Restaurant with id 7 binds 7 at both 1 and
        // 19.
        statement.bindLong(19, value.id)
      }
    }
  }

  /**
   * Blocking lookup of one restaurant by id; it returns null when no row matches.
   */
  public override fun getById(restaurantId: Long): Restaurant? {
    val _sql: String = "SELECT * FROM Restaurant WHERE id = ?"
    // acquire takes a statement from Room's shared pool sized for one argument. It must be
    // released exactly once, which the finally block below does.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, restaurantId)
    // Throws when the current thread is inside a suspending transaction, because this blocking
    // call would run outside that transaction's context.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      // Columns are located by name, not position, so the column order of SELECT * does not
      // matter. A missing column makes getColumnIndexOrThrow throw before any row is read.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
      val _cursorIndexOfImageLogo: Int = getColumnIndexOrThrow(_cursor, "imageLogo")
      val _cursorIndexOfImageLogoBg: Int = getColumnIndexOrThrow(_cursor, "imageLogoBg")
      val _cursorIndexOfPhone: Int = getColumnIndexOrThrow(_cursor, "phone")
      val _cursorIndexOfWebsite: Int = getColumnIndexOrThrow(_cursor, "website")
      val _cursorIndexOfWorkingHours: Int = getColumnIndexOrThrow(_cursor, "workingHours")
      val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "city")
      val _cursorIndexOfActive: Int = getColumnIndexOrThrow(_cursor, "active")
      val _cursorIndexOfSubscription: Int = getColumnIndexOrThrow(_cursor, "subscription")
      val _cursorIndexOfLocationLat: Int = getColumnIndexOrThrow(_cursor, "locationLat")
      val _cursorIndexOfLocationLng: Int = getColumnIndexOrThrow(_cursor, "locationLng")
      val _cursorIndexOfLocationRadius: Int = getColumnIndexOrThrow(_cursor, "locationRadius")
      val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
      val _cursorIndexOfCurrency: Int = getColumnIndexOrThrow(_cursor, "currency")
      val _cursorIndexOfLang: Int = getColumnIndexOrThrow(_cursor, "lang")
      val _cursorIndexOfLegalInfo: Int = getColumnIndexOrThrow(_cursor, "legalInfo")
      val _result: Restaurant?
      if (_cursor.moveToFirst()) {
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpName: Long
        _tmpName = _cursor.getLong(_cursorIndexOfName)
        val _tmpAddress: String
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
        val _tmpImageLogo: String
        _tmpImageLogo = _cursor.getString(_cursorIndexOfImageLogo)
        val _tmpImageLogoBg: String
        _tmpImageLogoBg = _cursor.getString(_cursorIndexOfImageLogoBg)
        // Each nullable column is checked with isNull first, mirroring the bindNull calls on the
        // write side, so a stored NULL comes back as null.
        val _tmpPhone: String?
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone)
        }
        val _tmpWebsite: String?
        if (_cursor.isNull(_cursorIndexOfWebsite)) {
          _tmpWebsite = null
        } else {
          _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite)
        }
        val _tmpWorkingHours: String?
        if (_cursor.isNull(_cursorIndexOfWorkingHours)) {
          _tmpWorkingHours = null
        } else {
          _tmpWorkingHours = _cursor.getString(_cursorIndexOfWorkingHours)
        }
        val _tmpCity: Long
        _tmpCity = _cursor.getLong(_cursorIndexOfCity)
        val _tmpActive: Boolean
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfActive)
        // Mirrors the 1/0 encoding on write: zero is false and anything else is true.
        _tmpActive = _tmp != 0
        val _tmpSubscription: Subscription
        val _tmp_1: String?
        _tmp_1 = _cursor.getString(_cursorIndexOfSubscription)
        // The stored enum name is turned back into a Subscription by EnumConverters. The raw text
        // is read as nullable and handed over unchanged.
        _tmpSubscription = EnumConverters.stringToSubscription(_tmp_1)
        val _tmpLocationLat: Double
        _tmpLocationLat = _cursor.getDouble(_cursorIndexOfLocationLat)
        val _tmpLocationLng: Double
        _tmpLocationLng = _cursor.getDouble(_cursorIndexOfLocationLng)
        val _tmpLocationRadius: Double
        _tmpLocationRadius = _cursor.getDouble(_cursorIndexOfLocationRadius)
        val _tmpVersion: Int
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion)
        val _tmpCurrency: String
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency)
        val _tmpLang: String
        _tmpLang = _cursor.getString(_cursorIndexOfLang)
        val _tmpLegalInfo: String?
        if (_cursor.isNull(_cursorIndexOfLegalInfo)) {
          _tmpLegalInfo = null
        } else {
          _tmpLegalInfo = _cursor.getString(_cursorIndexOfLegalInfo)
        }
        // Constructor arguments are positional and must follow the parameter order of the
        // Restaurant constructor.
        _result = Restaurant(_tmpId,_tmpName,_tmpAddress,_tmpImageLogo,_tmpImageLogoBg,_tmpPhone,_tmpWebsite,_tmpWorkingHours,_tmpCity,_tmpActive,_tmpSubscription,_tmpLocationLat,_tmpLocationLng,_tmpLocationRadius,_tmpVersion,_tmpCurrency,_tmpLang,_tmpLegalInfo)
      } else {
        _result = null
      }
      return _result
    } finally {
      // Both cursor and statement are released here because this statement serves a single
      // execution; the LiveData variants keep theirs.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Observable lookup by id. The callable runs when the LiveData becomes active and again each
   * time the Restaurant table is invalidated, and it emits null while no row matches.
   */
  public override fun getByIdLiveData(restaurantId: Long): LiveData<Restaurant> {
    val _sql: String = "SELECT * FROM Restaurant WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, restaurantId)
    // Only Restaurant is listed, so changes in other tables do not trigger a reload. The false
    // argument means the query is not wrapped in a transaction.
    return __db.invalidationTracker.createLiveData(arrayOf("Restaurant"), false,
        object : Callable<Restaurant?> {
      // The bound statement is reused on every rerun, so it cannot be released after one query. It
      // goes back to the pool only when this callable is garbage-collected.
      protected fun finalize() {
        _statement.release()
      }

      // Runs on Room's query executor, not the caller's thread, with the statement still bound to
      // the restaurantId passed in.
      public override fun call(): Restaurant? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
          val _cursorIndexOfImageLogo: Int = getColumnIndexOrThrow(_cursor, "imageLogo")
          val _cursorIndexOfImageLogoBg: Int = getColumnIndexOrThrow(_cursor, "imageLogoBg")
          val _cursorIndexOfPhone: Int = getColumnIndexOrThrow(_cursor, "phone")
          val _cursorIndexOfWebsite: Int = getColumnIndexOrThrow(_cursor, "website")
          val _cursorIndexOfWorkingHours: Int = getColumnIndexOrThrow(_cursor, "workingHours")
          val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "city")
          val _cursorIndexOfActive: Int = getColumnIndexOrThrow(_cursor, "active")
          val _cursorIndexOfSubscription: Int = getColumnIndexOrThrow(_cursor, "subscription")
          val _cursorIndexOfLocationLat: Int = getColumnIndexOrThrow(_cursor, "locationLat")
          val _cursorIndexOfLocationLng: Int = getColumnIndexOrThrow(_cursor, "locationLng")
          val _cursorIndexOfLocationRadius: Int = getColumnIndexOrThrow(_cursor, "locationRadius")
          val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
          val _cursorIndexOfCurrency: Int = getColumnIndexOrThrow(_cursor, "currency")
          val _cursorIndexOfLang: Int = getColumnIndexOrThrow(_cursor, "lang")
          val _cursorIndexOfLegalInfo: Int = getColumnIndexOrThrow(_cursor, "legalInfo")
          val _result: Restaurant?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpName: Long
            _tmpName = _cursor.getLong(_cursorIndexOfName)
            val _tmpAddress: String
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            val _tmpImageLogo: String
            _tmpImageLogo = _cursor.getString(_cursorIndexOfImageLogo)
            val _tmpImageLogoBg: String
            _tmpImageLogoBg = _cursor.getString(_cursorIndexOfImageLogoBg)
            val _tmpPhone: String?
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone)
            }
            val _tmpWebsite: String?
            if (_cursor.isNull(_cursorIndexOfWebsite)) {
              _tmpWebsite = null
            } else {
              _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite)
            }
            val _tmpWorkingHours: String?
            if (_cursor.isNull(_cursorIndexOfWorkingHours)) {
              _tmpWorkingHours = null
            } else {
              _tmpWorkingHours = _cursor.getString(_cursorIndexOfWorkingHours)
            }
            val _tmpCity: Long
            _tmpCity = _cursor.getLong(_cursorIndexOfCity)
            val _tmpActive: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfActive)
            _tmpActive = _tmp != 0
            val _tmpSubscription: Subscription
            val _tmp_1: String?
            _tmp_1 = _cursor.getString(_cursorIndexOfSubscription)
            _tmpSubscription = EnumConverters.stringToSubscription(_tmp_1)
            val _tmpLocationLat: Double
            _tmpLocationLat = _cursor.getDouble(_cursorIndexOfLocationLat)
            val _tmpLocationLng: Double
            _tmpLocationLng = _cursor.getDouble(_cursorIndexOfLocationLng)
            val _tmpLocationRadius: Double
            _tmpLocationRadius = _cursor.getDouble(_cursorIndexOfLocationRadius)
            val _tmpVersion: Int
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion)
            val _tmpCurrency: String
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency)
            val _tmpLang: String
            _tmpLang = _cursor.getString(_cursorIndexOfLang)
            val _tmpLegalInfo: String?
            if (_cursor.isNull(_cursorIndexOfLegalInfo)) {
              _tmpLegalInfo = null
            } else {
              _tmpLegalInfo = _cursor.getString(_cursorIndexOfLegalInfo)
            }
            _result = Restaurant(_tmpId,_tmpName,_tmpAddress,_tmpImageLogo,_tmpImageLogoBg,_tmpPhone,_tmpWebsite,_tmpWorkingHours,_tmpCity,_tmpActive,_tmpSubscription,_tmpLocationLat,_tmpLocationLng,_tmpLocationRadius,_tmpVersion,_tmpCurrency,_tmpLang,_tmpLegalInfo)
          } else {
            _result = null
          }
          return _result
        } finally {
          // Only the cursor is closed here; releasing the statement is left to finalize.
          _cursor.close()
        }
      }
    })
  }

  /**
   * Lists the restaurants linked to an employee, reduced to id, name, address and the two image
   * columns, as a live list.
   */
  public override fun getUserRestaurantsInfoLiveData(employeeId: Long):
      LiveData<List<RestaurantInfo>> {
    // The inner query picks the RestaurantEmployee rows for the employee and joins each to its
    // Restaurant. The outer SELECT narrows the columns to the five that RestaurantInfo is built
    // from. An employee linked to three restaurants yields three rows.
    val _sql: String = "SELECT `id`, `name`, `address`, `imageLogo`, `imageLogoBg` FROM (SELECT R.* FROM RestaurantEmployee RE LEFT JOIN Restaurant R ON RE.restaurantId = R.id WHERE RE.employeeId = ?)"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, employeeId)
    // Both joined tables are watched, so adding or removing an employee link reloads the list just
    // as a restaurant edit does.
    return __db.invalidationTracker.createLiveData(arrayOf("RestaurantEmployee",
        "Restaurant"), false, object : Callable<List<RestaurantInfo>?> {
      protected fun finalize() {
        _statement.release()
      }

      // Each reload builds a new list that takes the place of the previous one as a whole.
      public override fun call(): List<RestaurantInfo> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
          val _cursorIndexOfImageLogo: Int = getColumnIndexOrThrow(_cursor, "imageLogo")
          val _cursorIndexOfImageLogoBg: Int = getColumnIndexOrThrow(_cursor, "imageLogoBg")
          // The list is presized to the cursor's row count. An employee with no links gives an
          // empty list, not null.
          val _result: MutableList<RestaurantInfo> = ArrayList<RestaurantInfo>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: RestaurantInfo
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpName: Long
            _tmpName = _cursor.getLong(_cursorIndexOfName)
            val _tmpAddress: String
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            val _tmpImageLogo: String
            _tmpImageLogo = _cursor.getString(_cursorIndexOfImageLogo)
            val _tmpImageLogoBg: String
            _tmpImageLogoBg = _cursor.getString(_cursorIndexOfImageLogoBg)
            // RestaurantInfo takes two more arguments that this query has no columns for; they are
            // filled with null.
            _item = RestaurantInfo(_tmpId,_tmpName,_tmpAddress,_tmpImageLogo,_tmpImageLogoBg,
                null, null)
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
   * Delegates to the interface's default body with the given AppDatabase, adding no SQL or
   * transaction at this level.
   */
  public override fun getUserRestaurantsLiveData(database: AppDatabase, employeeId: Long):
      LiveData<List<RestaurantInfo>> = super<RestaurantDao>.getUserRestaurantsLiveData(database, employeeId)

  /**
   * Finds the restaurant that owns a POS through Pos.restaurantId and reruns when Restaurant or
   * Pos changes.
   */
  public override fun getByPosIdLiveData(posId: Long): LiveData<Restaurant> {
    // The INNER JOIN drops the row when the POS has no matching restaurant, so an unknown or
    // orphaned POS id emits null.
    val _sql: String = "SELECT * FROM Restaurant INNER JOIN Pos ON Pos.restaurantId = Restaurant.id WHERE Pos.id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, posId)
    // Pos is watched alongside Restaurant because moving a POS to another restaurant changes the
    // answer without touching Restaurant.
    return __db.invalidationTracker.createLiveData(arrayOf("Restaurant", "Pos"), false,
        object : Callable<Restaurant?> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): Restaurant? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
          val _cursorIndexOfImageLogo: Int = getColumnIndexOrThrow(_cursor, "imageLogo")
          val _cursorIndexOfImageLogoBg: Int = getColumnIndexOrThrow(_cursor, "imageLogoBg")
          val _cursorIndexOfPhone: Int = getColumnIndexOrThrow(_cursor, "phone")
          val _cursorIndexOfWebsite: Int = getColumnIndexOrThrow(_cursor, "website")
          val _cursorIndexOfWorkingHours: Int = getColumnIndexOrThrow(_cursor, "workingHours")
          val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "city")
          val _cursorIndexOfActive: Int = getColumnIndexOrThrow(_cursor, "active")
          val _cursorIndexOfSubscription: Int = getColumnIndexOrThrow(_cursor, "subscription")
          val _cursorIndexOfLocationLat: Int = getColumnIndexOrThrow(_cursor, "locationLat")
          val _cursorIndexOfLocationLng: Int = getColumnIndexOrThrow(_cursor, "locationLng")
          val _cursorIndexOfLocationRadius: Int = getColumnIndexOrThrow(_cursor, "locationRadius")
          val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
          val _cursorIndexOfCurrency: Int = getColumnIndexOrThrow(_cursor, "currency")
          val _cursorIndexOfLang: Int = getColumnIndexOrThrow(_cursor, "lang")
          val _cursorIndexOfLegalInfo: Int = getColumnIndexOrThrow(_cursor, "legalInfo")
          val _result: Restaurant?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpName: Long
            _tmpName = _cursor.getLong(_cursorIndexOfName)
            val _tmpAddress: String
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            val _tmpImageLogo: String
            _tmpImageLogo = _cursor.getString(_cursorIndexOfImageLogo)
            val _tmpImageLogoBg: String
            _tmpImageLogoBg = _cursor.getString(_cursorIndexOfImageLogoBg)
            val _tmpPhone: String?
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone)
            }
            val _tmpWebsite: String?
            if (_cursor.isNull(_cursorIndexOfWebsite)) {
              _tmpWebsite = null
            } else {
              _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite)
            }
            val _tmpWorkingHours: String?
            if (_cursor.isNull(_cursorIndexOfWorkingHours)) {
              _tmpWorkingHours = null
            } else {
              _tmpWorkingHours = _cursor.getString(_cursorIndexOfWorkingHours)
            }
            val _tmpCity: Long
            _tmpCity = _cursor.getLong(_cursorIndexOfCity)
            val _tmpActive: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfActive)
            _tmpActive = _tmp != 0
            val _tmpSubscription: Subscription
            val _tmp_1: String?
            _tmp_1 = _cursor.getString(_cursorIndexOfSubscription)
            _tmpSubscription = EnumConverters.stringToSubscription(_tmp_1)
            val _tmpLocationLat: Double
            _tmpLocationLat = _cursor.getDouble(_cursorIndexOfLocationLat)
            val _tmpLocationLng: Double
            _tmpLocationLng = _cursor.getDouble(_cursorIndexOfLocationLng)
            val _tmpLocationRadius: Double
            _tmpLocationRadius = _cursor.getDouble(_cursorIndexOfLocationRadius)
            val _tmpVersion: Int
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion)
            val _tmpCurrency: String
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency)
            val _tmpLang: String
            _tmpLang = _cursor.getString(_cursorIndexOfLang)
            val _tmpLegalInfo: String?
            if (_cursor.isNull(_cursorIndexOfLegalInfo)) {
              _tmpLegalInfo = null
            } else {
              _tmpLegalInfo = _cursor.getString(_cursorIndexOfLegalInfo)
            }
            _result = Restaurant(_tmpId,_tmpName,_tmpAddress,_tmpImageLogo,_tmpImageLogoBg,_tmpPhone,_tmpWebsite,_tmpWorkingHours,_tmpCity,_tmpActive,_tmpSubscription,_tmpLocationLat,_tmpLocationLng,_tmpLocationRadius,_tmpVersion,_tmpCurrency,_tmpLang,_tmpLegalInfo)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Fiscal printer URLs of the POS entries assigned to one device, as a live list.
   */
  public override fun getActiveFiscalPrintersForDeviceLiveData(deviceUuid: String):
      LiveData<List<String>> {
    // LENGTH(...) > 0 excludes empty URLs. It also excludes NULL ones, because LENGTH(NULL) is
    // NULL and the comparison then fails. Two POS rows sharing a URL give it twice, since nothing
    // here removes duplicates.
    val _sql: String = "SELECT fiscalPrinterUrl FROM Pos WHERE deviceUUID = ? AND LENGTH(fiscalPrinterUrl) > 0"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, deviceUuid)
    return __db.invalidationTracker.createLiveData(arrayOf("Pos"), false,
        object : Callable<List<String>?> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<String> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _result: MutableList<String> = ArrayList<String>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: String
            // The result has a single column, so it is read by position 0.
            _item = _cursor.getString(0)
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
   * Ticket printer URLs from both the POS and the warehouse entries assigned to one device.
   */
  public override fun getActiveTicketPrintersForDeviceLiveData(deviceUuid: String):
      LiveData<List<String>> {
    // UNION removes duplicates across both halves, unlike UNION ALL. If a POS and a warehouse on
    // the device share a URL, that URL appears once. Empty and NULL URLs are filtered as in the
    // fiscal query.
    val _sql: String = "SELECT printerUrl FROM Pos WHERE deviceUUID = ? AND LENGTH(printerUrl) > 0 UNION SELECT printerUrl FROM Warehouse WHERE deviceUUID = ? AND LENGTH(printerUrl) > 0"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, deviceUuid)
    // The device id appears twice in the SQL, once per SELECT, so it is bound at index 1 and again
    // at 2; the acquire call above reserves both slots.
    _argIndex = 2
    _statement.bindString(_argIndex, deviceUuid)
    // Watches Pos and Warehouse, the two tables the UNION reads.
    return __db.invalidationTracker.createLiveData(arrayOf("Pos", "Warehouse"), false,
        object : Callable<List<String>?> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<String> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _result: MutableList<String> = ArrayList<String>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: String
            _item = _cursor.getString(0)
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
   * Ids of every warehouse row assigned to the device. Unlike the printer queries there is no URL
   * filter, so any warehouse on the device counts.
   */
  public override fun getActiveLanServicesLiveData(deviceUuid: String):
      LiveData<List<Long>> {
    val _sql: String = "SELECT id FROM Warehouse WHERE deviceUUID = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, deviceUuid)
    return __db.invalidationTracker.createLiveData(arrayOf("Warehouse"), false,
        object : Callable<List<Long>?> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<Long> {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _result: MutableList<Long> = ArrayList<Long>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: Long
            // Read with getLong at position 0. The list keeps cursor order, which this SQL does
            // not fix with ORDER BY.
            _item = _cursor.getLong(0)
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
   * One-shot lookup as an RxJava Single. The query runs when the Single is subscribed, not when
   * this method is called, and the Single errors instead of emitting null when no row matches.
   */
  public override fun getByIdSingle(restaurantId: Long): Single<Restaurant> {
    val _sql: String = "SELECT * FROM Restaurant WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, restaurantId)
    // RxRoom.createSingle runs the callable for each subscriber. The bound statement is shared
    // across those runs and released only in finalize.
    return RxRoom.createSingle(object : Callable<Restaurant> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): Restaurant {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
          val _cursorIndexOfImageLogo: Int = getColumnIndexOrThrow(_cursor, "imageLogo")
          val _cursorIndexOfImageLogoBg: Int = getColumnIndexOrThrow(_cursor, "imageLogoBg")
          val _cursorIndexOfPhone: Int = getColumnIndexOrThrow(_cursor, "phone")
          val _cursorIndexOfWebsite: Int = getColumnIndexOrThrow(_cursor, "website")
          val _cursorIndexOfWorkingHours: Int = getColumnIndexOrThrow(_cursor, "workingHours")
          val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "city")
          val _cursorIndexOfActive: Int = getColumnIndexOrThrow(_cursor, "active")
          val _cursorIndexOfSubscription: Int = getColumnIndexOrThrow(_cursor, "subscription")
          val _cursorIndexOfLocationLat: Int = getColumnIndexOrThrow(_cursor, "locationLat")
          val _cursorIndexOfLocationLng: Int = getColumnIndexOrThrow(_cursor, "locationLng")
          val _cursorIndexOfLocationRadius: Int = getColumnIndexOrThrow(_cursor, "locationRadius")
          val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
          val _cursorIndexOfCurrency: Int = getColumnIndexOrThrow(_cursor, "currency")
          val _cursorIndexOfLang: Int = getColumnIndexOrThrow(_cursor, "lang")
          val _cursorIndexOfLegalInfo: Int = getColumnIndexOrThrow(_cursor, "legalInfo")
          val _result: Restaurant?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpName: Long
            _tmpName = _cursor.getLong(_cursorIndexOfName)
            val _tmpAddress: String
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            val _tmpImageLogo: String
            _tmpImageLogo = _cursor.getString(_cursorIndexOfImageLogo)
            val _tmpImageLogoBg: String
            _tmpImageLogoBg = _cursor.getString(_cursorIndexOfImageLogoBg)
            val _tmpPhone: String?
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone)
            }
            val _tmpWebsite: String?
            if (_cursor.isNull(_cursorIndexOfWebsite)) {
              _tmpWebsite = null
            } else {
              _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite)
            }
            val _tmpWorkingHours: String?
            if (_cursor.isNull(_cursorIndexOfWorkingHours)) {
              _tmpWorkingHours = null
            } else {
              _tmpWorkingHours = _cursor.getString(_cursorIndexOfWorkingHours)
            }
            val _tmpCity: Long
            _tmpCity = _cursor.getLong(_cursorIndexOfCity)
            val _tmpActive: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfActive)
            _tmpActive = _tmp != 0
            val _tmpSubscription: Subscription
            val _tmp_1: String?
            _tmp_1 = _cursor.getString(_cursorIndexOfSubscription)
            _tmpSubscription = EnumConverters.stringToSubscription(_tmp_1)
            val _tmpLocationLat: Double
            _tmpLocationLat = _cursor.getDouble(_cursorIndexOfLocationLat)
            val _tmpLocationLng: Double
            _tmpLocationLng = _cursor.getDouble(_cursorIndexOfLocationLng)
            val _tmpLocationRadius: Double
            _tmpLocationRadius = _cursor.getDouble(_cursorIndexOfLocationRadius)
            val _tmpVersion: Int
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion)
            val _tmpCurrency: String
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency)
            val _tmpLang: String
            _tmpLang = _cursor.getString(_cursorIndexOfLang)
            val _tmpLegalInfo: String?
            if (_cursor.isNull(_cursorIndexOfLegalInfo)) {
              _tmpLegalInfo = null
            } else {
              _tmpLegalInfo = _cursor.getString(_cursorIndexOfLegalInfo)
            }
            _result = Restaurant(_tmpId,_tmpName,_tmpAddress,_tmpImageLogo,_tmpImageLogoBg,_tmpPhone,_tmpWebsite,_tmpWorkingHours,_tmpCity,_tmpActive,_tmpSubscription,_tmpLocationLat,_tmpLocationLng,_tmpLocationRadius,_tmpVersion,_tmpCurrency,_tmpLang,_tmpLegalInfo)
          } else {
            _result = null
          }
          // A Single cannot carry null, so an empty result becomes an EmptyResultSetException that
          // carries the SQL text and is delivered to onError. For example, getByIdSingle(999) with
          // no such row fails instead of succeeding.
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
   * Single form of the POS lookup. It uses the same INNER JOIN, so an orphaned POS is reported as
   * an error rather than null.
   */
  public override fun getByPosIdSingle(posId: Long): Single<Restaurant> {
    val _sql: String = "SELECT * FROM Restaurant INNER JOIN Pos ON Pos.restaurantId = Restaurant.id WHERE Pos.id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, posId)
    return RxRoom.createSingle(object : Callable<Restaurant> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): Restaurant {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
          val _cursorIndexOfImageLogo: Int = getColumnIndexOrThrow(_cursor, "imageLogo")
          val _cursorIndexOfImageLogoBg: Int = getColumnIndexOrThrow(_cursor, "imageLogoBg")
          val _cursorIndexOfPhone: Int = getColumnIndexOrThrow(_cursor, "phone")
          val _cursorIndexOfWebsite: Int = getColumnIndexOrThrow(_cursor, "website")
          val _cursorIndexOfWorkingHours: Int = getColumnIndexOrThrow(_cursor, "workingHours")
          val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "city")
          val _cursorIndexOfActive: Int = getColumnIndexOrThrow(_cursor, "active")
          val _cursorIndexOfSubscription: Int = getColumnIndexOrThrow(_cursor, "subscription")
          val _cursorIndexOfLocationLat: Int = getColumnIndexOrThrow(_cursor, "locationLat")
          val _cursorIndexOfLocationLng: Int = getColumnIndexOrThrow(_cursor, "locationLng")
          val _cursorIndexOfLocationRadius: Int = getColumnIndexOrThrow(_cursor, "locationRadius")
          val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursor, "version")
          val _cursorIndexOfCurrency: Int = getColumnIndexOrThrow(_cursor, "currency")
          val _cursorIndexOfLang: Int = getColumnIndexOrThrow(_cursor, "lang")
          val _cursorIndexOfLegalInfo: Int = getColumnIndexOrThrow(_cursor, "legalInfo")
          val _result: Restaurant?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpName: Long
            _tmpName = _cursor.getLong(_cursorIndexOfName)
            val _tmpAddress: String
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress)
            val _tmpImageLogo: String
            _tmpImageLogo = _cursor.getString(_cursorIndexOfImageLogo)
            val _tmpImageLogoBg: String
            _tmpImageLogoBg = _cursor.getString(_cursorIndexOfImageLogoBg)
            val _tmpPhone: String?
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone)
            }
            val _tmpWebsite: String?
            if (_cursor.isNull(_cursorIndexOfWebsite)) {
              _tmpWebsite = null
            } else {
              _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite)
            }
            val _tmpWorkingHours: String?
            if (_cursor.isNull(_cursorIndexOfWorkingHours)) {
              _tmpWorkingHours = null
            } else {
              _tmpWorkingHours = _cursor.getString(_cursorIndexOfWorkingHours)
            }
            val _tmpCity: Long
            _tmpCity = _cursor.getLong(_cursorIndexOfCity)
            val _tmpActive: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfActive)
            _tmpActive = _tmp != 0
            val _tmpSubscription: Subscription
            val _tmp_1: String?
            _tmp_1 = _cursor.getString(_cursorIndexOfSubscription)
            _tmpSubscription = EnumConverters.stringToSubscription(_tmp_1)
            val _tmpLocationLat: Double
            _tmpLocationLat = _cursor.getDouble(_cursorIndexOfLocationLat)
            val _tmpLocationLng: Double
            _tmpLocationLng = _cursor.getDouble(_cursorIndexOfLocationLng)
            val _tmpLocationRadius: Double
            _tmpLocationRadius = _cursor.getDouble(_cursorIndexOfLocationRadius)
            val _tmpVersion: Int
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion)
            val _tmpCurrency: String
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency)
            val _tmpLang: String
            _tmpLang = _cursor.getString(_cursorIndexOfLang)
            val _tmpLegalInfo: String?
            if (_cursor.isNull(_cursorIndexOfLegalInfo)) {
              _tmpLegalInfo = null
            } else {
              _tmpLegalInfo = _cursor.getString(_cursorIndexOfLegalInfo)
            }
            _result = Restaurant(_tmpId,_tmpName,_tmpAddress,_tmpImageLogo,_tmpImageLogoBg,_tmpPhone,_tmpWebsite,_tmpWorkingHours,_tmpCity,_tmpActive,_tmpSubscription,_tmpLocationLat,_tmpLocationLng,_tmpLocationRadius,_tmpVersion,_tmpCurrency,_tmpLang,_tmpLegalInfo)
          } else {
            _result = null
          }
          // Same empty-result rule as getByIdSingle: no joined row means onError.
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
   * Commissioner data for a receipt: the id and name of the restaurant referenced by the receipt's
   * commissionerId, plus the discount that commissioner has at the restaurant owning the receipt's
   * table.
   */
  public override fun getByReceiptIdLiveData(receiptId: Long):
      LiveData<ReceiptCommissioner?> {
    // The joins run from Receipt to Restaurant by commissionerId, then Receipt to RestaurantTable
    // to Pos to find the owning restaurant. Commissioner is then matched on both commissionerId
    // and that restaurantId. LEFT JOINs keep the receipt row when a later link is missing. The
    // final WHERE drops it when commissionerId matches no restaurant, and the LiveData then emits
    // null.
    val _sql: String = "SELECT Restaurant.id, Restaurant.name, C.discount FROM Receipt R LEFT JOIN Restaurant ON R.commissionerId = Restaurant.id LEFT JOIN RestaurantTable RT ON RT.id = R.tableId LEFT JOIN Pos P ON P.id = RT.posId LEFT JOIN Commissioner C ON C.commissionerId = R.commissionerId AND C.restaurantId = P.restaurantId WHERE R.id = ? AND Restaurant.id IS NOT NULL"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, receiptId)
    // All five joined tables are watched, since a change along any link of the chain can alter the
    // result.
    return __db.invalidationTracker.createLiveData(arrayOf("Receipt", "Restaurant",
        "RestaurantTable", "Pos", "Commissioner"), false, object : Callable<ReceiptCommissioner?>
        {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): ReceiptCommissioner? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _result: ReceiptCommissioner?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(0)
            val _tmpName: Long
            _tmpName = _cursor.getLong(1)
            val _tmpDiscount: Double
            _tmpDiscount = _cursor.getDouble(2)
            _result = ReceiptCommissioner(_tmpId,_tmpName,_tmpDiscount)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Returns the new row id, or -1 when SQLite ignored the insert because of a conflict.
   */
  public override fun insertOrIgnore(restaurant: Restaurant): Long {
    // Every write below follows the same shape: begin, run the adapter, mark the transaction
    // successful, and end it in finally. An exception therefore leaves the transaction unmarked,
    // and it is rolled back.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Long = __insertionAdapterOfRestaurant.insertAndReturnId(restaurant)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Batch form that inserts all rows in one transaction. The array holds one id per input in the
   * same order, with -1 for each ignored row; an empty list gives an empty array.
   */
  public override fun insertOrIgnore(restaurants: List<Restaurant>): LongArray {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // A conflict on one element only skips that element; the rest of the batch still commits.
      val _result: LongArray = __insertionAdapterOfRestaurant.insertAndReturnIdsArray(restaurants)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Plain insert with ABORT. A conflicting key throws a constraint exception to the caller and
   * rolls the transaction back.
   */
  public override fun insert(restaurant: Restaurant): Long {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Long = __insertionAdapterOfRestaurant_1.insertAndReturnId(restaurant)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Upsert by replacement; returns the row id of the row now holding the data.
   */
  public override fun insertOrReplace(restaurant: Restaurant): Long {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Long = __insertionAdapterOfRestaurant_2.insertAndReturnId(restaurant)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * The list form returns ids as a List in input order, and the whole batch commits or none of it
   * does.
   */
  public override fun insertOrReplace(restaurants: List<Restaurant>): List<Long> {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: List<Long> = __insertionAdapterOfRestaurant_2.insertAndReturnIdsList(restaurants)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns how many rows the update changed. It is 0 when no row has this id or when a constraint
   * conflict made SQLite skip the row.
   */
  public override fun updateOrIgnore(restaurant: Restaurant): Int {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _total: Int = __updateAdapterOfRestaurant.handle(restaurant)
      __db.setTransactionSuccessful()
      return _total
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * handleMultiple runs the update for each element and returns the sum. For three restaurants
   * where one id is absent, the result is 2.
   */
  public override fun updateOrIgnore(restaurants: List<Restaurant>): Int {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _total: Int = __updateAdapterOfRestaurant.handleMultiple(restaurants)
      __db.setTransactionSuccessful()
      return _total
    } finally {
      __db.endTransaction()
    }
  }

  // Runs the interface's default implementation inside a transaction.
  public override fun insertOrUpdate(restaurant: Restaurant) {
    // Opened here so that every write the default body makes commits together.
    __db.beginTransaction()
    try {
      // If the default body throws, setTransactionSuccessful is skipped and endTransaction rolls
      // back all its writes. DAO calls made inside it open nested transactions that join this one.
      super<RestaurantDao>.insertOrUpdate(restaurant)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Reads SQLite's changes(), the number of rows changed by the most recent INSERT, UPDATE or
   * DELETE on the connection that runs this query.
   */
  public override fun getChanges(): Int {
    val _sql: String = "SELECT changes()"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      val _result: Int
      if (_cursor.moveToFirst()) {
        val _tmp: Int
        _tmp = _cursor.getInt(0)
        _result = _tmp
      } else {
        // Fallback for an empty cursor. SELECT changes() returns one row, so the value normally
        // comes from the branch above.
        _result = 0
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Runs a caller-built query and returns the first column of its first row as a Long, or 0 when
   * there are no rows. No table is observed, and binding the query's arguments is up to the
   * caller.
   */
  public override fun rawGetQuery(query: SupportSQLiteQuery): Long {
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, query, false)
    try {
      val _result: Long
      if (_cursor.moveToFirst()) {
        val _tmp: Long
        _tmp = _cursor.getLong(0)
        _result = _tmp
      } else {
        _result = 0
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * Same pattern read as a Boolean, where non-zero is true and an empty result is false. For
   * example, a SELECT COUNT(*) that yields 3 returns true.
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
   * Runs the given statement through a cursor and returns the first column of the first row as an
   * Int. A statement that yields no rows reports 0.
   */
  public override fun rawSetQuery(query: SupportSQLiteQuery): Int {
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, query, false)
    try {
      val _result: Int
      if (_cursor.moveToFirst()) {
        val _tmp: Int
        _tmp = _cursor.getInt(0)
        _result = _tmp
      } else {
        _result = 0
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * Returns the first column of the first row as text, or null when the query yields no rows.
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
   * Live count of Restaurant rows with this id, reloaded on any Restaurant change; a value above 0
   * means the id is present.
   */
  public override fun restaurantExistsLiveData(restaurantId: Long): LiveData<Int> {
    // COUNT(*) returns exactly one row even when nothing matches, so a missing restaurant emits 0
    // rather than null.
    val _sql: String = "SELECT COUNT(*) FROM Restaurant WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, restaurantId)
    return __db.invalidationTracker.createLiveData(arrayOf("Restaurant"), false,
        object : Callable<Int?> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): Int? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _result: Int?
          if (_cursor.moveToFirst()) {
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Reports the type converter classes that must be supplied for this DAO; the list is empty.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }

  /**
   * Delegates to restaurantMenuDao of the same database. The cast requires __db to be an
   * AppDatabase and throws ClassCastException otherwise.
   */
  public override fun getRestaurantIdSingle(menuId: Long): Single<Long> = (__db as AppDatabase).restaurantMenuDao().getRestaurantIdSingle(menuId)
}
