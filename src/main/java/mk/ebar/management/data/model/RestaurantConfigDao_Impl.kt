package mk.ebar.management.data.model

import E0.d_2
import E0.e_2
import E0.m_2
import E0.r_2
import G0.b_2
import G0.c_2
import J0.f_2
import J0.g_2
import android.database.Cursor
import androidx.lifecycle.LiveData
import java.util.concurrent.Callable

/**
 * Every adapter binds id, restaurantId, config, value in its SQL column order. The four adapters
 * differ only in their conflict clause.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class RestaurantConfigDao_Impl(
  __db: m_2,
) : RestaurantConfigDao {
  private val db: m_2

  /**
   * Used by insertOrIgnore. A row whose id already exists is skipped, not written.
   */
  private val __insertAdapterOfRestaurantConfig: e_2<RestaurantConfig>

  /**
   * Used by insert. ABORT makes a key conflict throw instead of skipping or replacing.
   */
  private val __insertAdapterOfRestaurantConfig_1: e_2<RestaurantConfig>

  /**
   * Used by insertOrReplace. REPLACE deletes the row holding the same id, then inserts this one.
   */
  private val __insertAdapterOfRestaurantConfig_2: e_2<RestaurantConfig>

  private val __updateAdapterOfRestaurantConfig: d_2<RestaurantConfig>

  init {
    this.db = __db
    this.__insertAdapterOfRestaurantConfig = object : e_2<RestaurantConfig>(__db) {
      public override fun createQuery(): String = "INSERT OR IGNORE INTO `RestaurantConfig` (`id`,`restaurantId`,`config`,`value`) VALUES (?,?,?,?)"

      public override fun bind(statement: g_2, entity: RestaurantConfig) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.restaurantId)
        val _tmp: RestaurantConfigType = entity.config
        // The enum is stored by its name. Renaming a RestaurantConfigType constant makes existing
        // rows read back as NULL.
        statement.bindString(3, _tmp.name)
        statement.bindDouble(4, entity.value)
      }
    }
    this.__insertAdapterOfRestaurantConfig_1 = object : e_2<RestaurantConfig>(__db) {
      public override fun createQuery(): String = "INSERT OR ABORT INTO `RestaurantConfig` (`id`,`restaurantId`,`config`,`value`) VALUES (?,?,?,?)"

      public override fun bind(statement: g_2, entity: RestaurantConfig) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.restaurantId)
        val _tmp: RestaurantConfigType = entity.config
        statement.bindString(3, _tmp.name)
        statement.bindDouble(4, entity.value)
      }
    }
    this.__insertAdapterOfRestaurantConfig_2 = object : e_2<RestaurantConfig>(__db) {
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `RestaurantConfig` (`id`,`restaurantId`,`config`,`value`) VALUES (?,?,?,?)"

      public override fun bind(statement: g_2, entity: RestaurantConfig) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.restaurantId)
        val _tmp: RestaurantConfigType = entity.config
        statement.bindString(3, _tmp.name)
        statement.bindDouble(4, entity.value)
      }
    }
    this.__updateAdapterOfRestaurantConfig = object : d_2<RestaurantConfig>(__db) {
      // IGNORE skips a row whose change would break a constraint, rather than failing the call.
      public override fun createQuery(): String = "UPDATE OR IGNORE `RestaurantConfig` SET `id` = ?,`restaurantId` = ?,`config` = ?,`value` = ? WHERE `id` = ?"

      public override fun bind(statement: g_2, entity: RestaurantConfig) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.restaurantId)
        val _tmp: RestaurantConfigType = entity.config
        statement.bindString(3, _tmp.name)
        statement.bindDouble(4, entity.value)
        // Parameter 5 is the WHERE key. SET id writes back the same value, so an update never
        // moves a row to another id.
        statement.bindLong(5, entity.id)
      }
    }
  }

  public override fun get(restaurantId: Long, config: RestaurantConfigType): RestaurantConfig? {
    val _sql: String = "SELECT * FROM RestaurantConfig WHERE restaurantId = ? AND config = ?"
    val _statement: r_2 = r_2.a(2, _sql)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, restaurantId)
    _argIndex = 2
    _statement.bindString(_argIndex, config.name)
    // Guards against running inside a suspending transaction
    db.b()
    val _cursor: Cursor = c_2.a(db, _statement, false)
    try {
      val _cursorIndexOfId: Int = b_2.b(_cursor, "id")
      val _cursorIndexOfRestaurantId: Int = b_2.b(_cursor, "restaurantId")
      val _cursorIndexOfConfig: Int = b_2.b(_cursor, "config")
      val _cursorIndexOfValue: Int = b_2.b(_cursor, "value")
      val _result: RestaurantConfig?
      if (_cursor.moveToFirst()) {
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpRestaurantId: Long
        _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId)
        var _tmpConfig: RestaurantConfigType
        val _tmp_1: String
        _tmp_1 = _cursor.getString(_cursorIndexOfConfig)
        // Unknown stored names fall back to NULL
        try {
          _tmpConfig = RestaurantConfigType.valueOf(_tmp_1)
        } catch (_tmpEx: Exception) {
          _tmpConfig = RestaurantConfigType.NULL
        }
        val _tmpValue: Double
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue)
        _result = RestaurantConfig(_tmpId,_tmpRestaurantId,_tmpConfig,_tmpValue)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  public override fun getByRestaurantId(restaurantId: Long): List<RestaurantConfig> {
    val _sql: String = "SELECT * FROM RestaurantConfig WHERE restaurantId = ?"
    val _statement: r_2 = r_2.a(1, _sql)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, restaurantId)
    db.b()
    val _cursor: Cursor = c_2.a(db, _statement, false)
    try {
      val _cursorIndexOfId: Int = b_2.b(_cursor, "id")
      val _cursorIndexOfRestaurantId: Int = b_2.b(_cursor, "restaurantId")
      val _cursorIndexOfConfig: Int = b_2.b(_cursor, "config")
      val _cursorIndexOfValue: Int = b_2.b(_cursor, "value")
      // Sized to the row count. An unknown restaurantId yields an empty list, never null.
      val _result: MutableList<RestaurantConfig> = ArrayList<RestaurantConfig>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: RestaurantConfig
        val _tmpId: Long
        _tmpId = _cursor.getLong(_cursorIndexOfId)
        val _tmpRestaurantId: Long
        _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId)
        var _tmpConfig: RestaurantConfigType
        val _tmp: String
        _tmp = _cursor.getString(_cursorIndexOfConfig)
        try {
          _tmpConfig = RestaurantConfigType.valueOf(_tmp)
        } catch (_tmpEx: Exception) {
          _tmpConfig = RestaurantConfigType.NULL
        }
        val _tmpValue: Double
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue)
        _item = RestaurantConfig(_tmpId,_tmpRestaurantId,_tmpConfig,_tmpValue)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  public override fun getByPosIdLiveData(posId: Long): LiveData<List<RestaurantConfig>> {
    // The WHERE on P.id drops config rows that have no matching Pos, so this LEFT JOIN acts as an
    // inner join.
    val _sql: String = "SELECT RC.* FROM RestaurantConfig RC LEFT JOIN Pos P ON P.restaurantId = RC.restaurantId WHERE P.id = ?"
    val _statement: r_2 = r_2.a(1, _sql)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, posId)
    // Re-runs the query whenever RestaurantConfig or Pos changes
    return db.e.b(arrayOf<String>("RestaurantConfig", "Pos"), false, object : Callable<List<RestaurantConfig>?> {
      // The statement is reused for every re-run and released only when this callable is
      // collected. Each run closes its own cursor.
      public fun finalize() {
        _statement.release()
      }

      public override fun call(): List<RestaurantConfig>? {
        val _cursor: Cursor = c_2.a(db, _statement, false)
        try {
          val _cursorIndexOfId: Int = b_2.b(_cursor, "id")
          val _cursorIndexOfRestaurantId: Int = b_2.b(_cursor, "restaurantId")
          val _cursorIndexOfConfig: Int = b_2.b(_cursor, "config")
          val _cursorIndexOfValue: Int = b_2.b(_cursor, "value")
          val _result: MutableList<RestaurantConfig> = ArrayList<RestaurantConfig>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: RestaurantConfig
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpRestaurantId: Long
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId)
            var _tmpConfig: RestaurantConfigType
            val _tmp: String
            _tmp = _cursor.getString(_cursorIndexOfConfig)
            try {
              _tmpConfig = RestaurantConfigType.valueOf(_tmp)
            } catch (_tmpEx: Exception) {
              _tmpConfig = RestaurantConfigType.NULL
            }
            val _tmpValue: Double
            _tmpValue = _cursor.getDouble(_cursorIndexOfValue)
            _item = RestaurantConfig(_tmpId,_tmpRestaurantId,_tmpConfig,_tmpValue)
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
   * The query belongs to the caller and is not released here, unlike the statements built inside
   * this class.
   */
  public override fun rawGetQuery(query: f_2): Long {
    db.b()
    val _cursor: Cursor = c_2.a(db, query, false)
    try {
      val _result: Long
      // Reads column 0 of the first row. No rows and a stored 0 both return 0.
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

  public override fun rawGetQueryString(query: f_2): String? {
    db.b()
    val _cursor: Cursor = c_2.a(db, query, false)
    try {
      val _result: String?
      if (_cursor.moveToFirst()) {
        val _tmp: String?
        _tmp = _cursor.getString(0)
        _result = _tmp
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
    }
  }

  /**
   * Returns column 0 of the first row as Int, or 0 when the query yields no rows.
   */
  public override fun rawSetQuery(query: f_2): Int {
    db.b()
    val _cursor: Cursor = c_2.a(db, query, false)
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

  public override fun rawGetQueryBool(query: f_2): Boolean {
    db.b()
    val _cursor: Cursor = c_2.a(db, query, false)
    try {
      val _result: Boolean
      if (_cursor.moveToFirst()) {
        val _tmp: Int
        _tmp = _cursor.getInt(0)
        // Any non-zero value counts as true. No rows gives false.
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
   * The row with the same id is replaced, not merged, so columns not set on config are lost.
   */
  public override fun insertOrReplace(config: RestaurantConfig): Long {
    db.b()
    // c() opens the transaction, n() marks it successful, l() ends it
    db.c()
    try {
      val _tmpResult: Long = __insertAdapterOfRestaurantConfig_2.insertAndReturnId(config)
      db.n()
      return _tmpResult
    } finally {
      db.l()
    }
  }

  public override fun insertOrIgnore(config: RestaurantConfig): Long {
    db.b()
    db.c()
    try {
      val _tmpResult: Long = __insertAdapterOfRestaurantConfig.insertAndReturnId(config)
      db.n()
      return _tmpResult
    } finally {
      db.l()
    }
  }

  public override fun updateOrIgnore(config: RestaurantConfig): Int {
    db.b()
    db.c()
    try {
      var _total: Int = 0
      // Counts only rows actually updated. Missing or ignored ids add nothing.
      _total += __updateAdapterOfRestaurantConfig.handle(config)
      db.n()
      return _total
    } finally {
      db.l()
    }
  }

  public override fun insert(config: RestaurantConfig): Long {
    db.b()
    db.c()
    try {
      // On a duplicate id the ABORT insert throws before n(), so the transaction ends without
      // committing.
      val _tmpResult: Long = __insertAdapterOfRestaurantConfig_1.insertAndReturnId(config)
      db.n()
      return _tmpResult
    } finally {
      db.l()
    }
  }

  /**
   * The whole list goes in one transaction, so an exception on any row leaves none of them
   * written.
   */
  public override fun insertOrReplace(config: List<RestaurantConfig>): List<Long> {
    db.b()
    db.c()
    try {
      val _tmpResult: List<Long> = __insertAdapterOfRestaurantConfig_2.insertAndReturnIdsList(config)
      db.n()
      return _tmpResult
    } finally {
      db.l()
    }
  }

  public override fun insertOrIgnore(config: List<RestaurantConfig>): LongArray {
    db.b()
    db.c()
    try {
      val _tmpResult: LongArray = __insertAdapterOfRestaurantConfig.insertAndReturnIdsArray(config)
      db.n()
      return _tmpResult
    } finally {
      db.l()
    }
  }

  public override fun updateOrIgnore(config: List<RestaurantConfig>): Int {
    db.b()
    db.c()
    try {
      var _total: Int = 0
      _total += __updateAdapterOfRestaurantConfig.handleMultiple(config)
      db.n()
      return _total
    } finally {
      db.l()
    }
  }

  public override fun getChanges(): Int {
    // changes() counts rows touched by the most recent INSERT, UPDATE or DELETE on this
    // connection. Call it right after the write it should measure.
    val _sql: String = "SELECT changes()"
    val _statement: r_2 = r_2.a(0, _sql)
    db.b()
    val _cursor: Cursor = c_2.a(db, _statement, false)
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
      _statement.release()
    }
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
