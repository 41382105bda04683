/*
 * Implements TranslationDao on a RoomDatabase for the `Translation` table, which has an id, a key,
 * a type and one text column per language. Four statement adapters are built once in init and all
 * bind the same 16 columns in one order. The type is stored as its enum ordinal. Write methods
 * wrap one adapter call in a transaction. Read methods run fixed SQL or a query the caller passes
 * in, then read the first cell or map whole rows, and the LiveData variants re-run when
 * `Translation` changes. getOrCreate and getTranslation run the interface's own bodies inside a
 * transaction.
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
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import io.reactivex.Single
import java.util.concurrent.Callable

/**
 * Every method runs against the one database passed in here, so an instance must not outlive it.
 */
class TranslationDao_Impl(
  __db: RoomDatabase,
) : TranslationDao {
  /**
   * Shared by all methods for transactions, queries and invalidation tracking.
   */
  private val __db: RoomDatabase

  /**
   * Used by both insertOrIgnore overloads. On a conflict the row is skipped instead of raising an
   * error.
   */
  private val __insertionAdapterOfTranslation: EntityInsertionAdapter<Translation>

  /**
   * Used only by insert. A conflict aborts the statement with an exception.
   */
  private val __insertionAdapterOfTranslation_1: EntityInsertionAdapter<Translation>

  /**
   * Used by both insertOrReplace overloads. A conflicting row is deleted and the new one is
   * written in its place.
   */
  private val __insertionAdapterOfTranslation_2: EntityInsertionAdapter<Translation>

  /**
   * Used by both updateOrIgnore overloads. It matches rows by id.
   */
  private val __updateAdapterOfTranslation: EntityDeletionOrUpdateAdapter<Translation>

  init {
    this.__db = __db
    this.__insertionAdapterOfTranslation = object : EntityInsertionAdapter<Translation>(__db) {
      // The column list and the bind indices 1 to 16 must stay in the same order. Otherwise values
      // land in the wrong columns.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `Translation` (`id`,`key`,`type`,`mk`,`en`,`sq`,`pl`,`de`,`el`,`nl`,`tr`,`es`,`fr`,`hu`,`ro`,`ja`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: Translation) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.key)
        val tmp: TranslationType = entity.type
        // The type is stored as its ordinal, so APP is 0 and MENU is 1. Reordering or inserting
        // TranslationType entries changes how existing rows read back.
        statement.bindLong(3, tmp.ordinal.toLong())
        // Every language column is bound with bindString, so each field must hold a non-null
        // string.
        statement.bindString(4, entity.mk)
        statement.bindString(5, entity.en)
        statement.bindString(6, entity.sq)
        statement.bindString(7, entity.pl)
        statement.bindString(8, entity.de)
        statement.bindString(9, entity.el)
        statement.bindString(10, entity.nl)
        statement.bindString(11, entity.tr)
        statement.bindString(12, entity.es)
        statement.bindString(13, entity.fr)
        statement.bindString(14, entity.hu)
        statement.bindString(15, entity.ro)
        statement.bindString(16, entity.ja)
      }
    }
    this.__insertionAdapterOfTranslation_1 = object : EntityInsertionAdapter<Translation>(__db) {
      // With ABORT, a duplicate id throws. The surrounding transaction in insert then rolls back.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `Translation` (`id`,`key`,`type`,`mk`,`en`,`sq`,`pl`,`de`,`el`,`nl`,`tr`,`es`,`fr`,`hu`,`ro`,`ja`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: Translation) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.key)
        val tmp: TranslationType = entity.type
        statement.bindLong(3, tmp.ordinal.toLong())
        statement.bindString(4, entity.mk)
        statement.bindString(5, entity.en)
        statement.bindString(6, entity.sq)
        statement.bindString(7, entity.pl)
        statement.bindString(8, entity.de)
        statement.bindString(9, entity.el)
        statement.bindString(10, entity.nl)
        statement.bindString(11, entity.tr)
        statement.bindString(12, entity.es)
        statement.bindString(13, entity.fr)
        statement.bindString(14, entity.hu)
        statement.bindString(15, entity.ro)
        statement.bindString(16, entity.ja)
      }
    }
    this.__insertionAdapterOfTranslation_2 = object : EntityInsertionAdapter<Translation>(__db) {
      // With REPLACE, an existing row with the same id is removed before the new one is written.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Translation` (`id`,`key`,`type`,`mk`,`en`,`sq`,`pl`,`de`,`el`,`nl`,`tr`,`es`,`fr`,`hu`,`ro`,`ja`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: Translation) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.key)
        val tmp: TranslationType = entity.type
        statement.bindLong(3, tmp.ordinal.toLong())
        statement.bindString(4, entity.mk)
        statement.bindString(5, entity.en)
        statement.bindString(6, entity.sq)
        statement.bindString(7, entity.pl)
        statement.bindString(8, entity.de)
        statement.bindString(9, entity.el)
        statement.bindString(10, entity.nl)
        statement.bindString(11, entity.tr)
        statement.bindString(12, entity.es)
        statement.bindString(13, entity.fr)
        statement.bindString(14, entity.hu)
        statement.bindString(15, entity.ro)
        statement.bindString(16, entity.ja)
      }
    }
    this.__updateAdapterOfTranslation = object : EntityDeletionOrUpdateAdapter<Translation>(__db) {
      // Parameters 1 to 16 set the new values and parameter 17 selects the row. A row whose update
      // hits a constraint is silently skipped.
      protected override fun createQuery(): String = "UPDATE OR IGNORE `Translation` SET `id` = ?,`key` = ?,`type` = ?,`mk` = ?,`en` = ?,`sq` = ?,`pl` = ?,`de` = ?,`el` = ?,`nl` = ?,`tr` = ?,`es` = ?,`fr` = ?,`hu` = ?,`ro` = ?,`ja` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: Translation) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.key)
        val tmp: TranslationType = entity.type
        statement.bindLong(3, tmp.ordinal.toLong())
        statement.bindString(4, entity.mk)
        statement.bindString(5, entity.en)
        statement.bindString(6, entity.sq)
        statement.bindString(7, entity.pl)
        statement.bindString(8, entity.de)
        statement.bindString(9, entity.el)
        statement.bindString(10, entity.nl)
        statement.bindString(11, entity.tr)
        statement.bindString(12, entity.es)
        statement.bindString(13, entity.fr)
        statement.bindString(14, entity.hu)
        statement.bindString(15, entity.ro)
        statement.bindString(16, entity.ja)
        // The id is bound a second time for the WHERE clause. Because the same entity.id also sets
        // column 1, this update can never move a row to a new id.
        statement.bindLong(17, entity.id)
      }
    }
  }

  /**
   * Returns the new row id. The insert is skipped when the id already exists, so the caller should
   * not assume a fresh row was written.
   */
  public override fun insertOrIgnore(entity: Translation): Long {
    __db.assertNotSuspendingTransaction()
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the work back. This pattern repeats in every write method below.
    __db.beginTransaction()
    try {
      val _result: Long = __insertionAdapterOfTranslation.insertAndReturnId(entity)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Unlike insertOrIgnore, a duplicate id surfaces here as a thrown constraint error.
   */
  public override fun insert(entity: Translation): Long {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Long = __insertionAdapterOfTranslation_1.insertAndReturnId(entity)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns the row id of the written row, whether it was new or replaced an older one.
   */
  public override fun insertOrReplace(entity: Translation): Long {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: Long = __insertionAdapterOfTranslation_2.insertAndReturnId(entity)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns how many rows were updated. This is 0 when no row has entity.id or the update was
   * ignored.
   */
  public override fun updateOrIgnore(entity: Translation): Int {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _total: Int = __updateAdapterOfTranslation.handle(entity)
      __db.setTransactionSuccessful()
      return _total
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * All entities go through one transaction. An exception on any of them rolls back the whole
   * list, and the returned ids follow the list order.
   */
  public override fun insertOrIgnore(entities: List<Translation>): LongArray {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: LongArray = __insertionAdapterOfTranslation.insertAndReturnIdsArray(entities)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Same as the array overload but with REPLACE semantics, and the ids are returned as a List.
   */
  public override fun insertOrReplace(entities: List<Translation>): List<Long> {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _result: List<Long> = __insertionAdapterOfTranslation_2.insertAndReturnIdsList(entities)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * handleMultiple adds up the per-entity counts. For example, three entities of which two exist
   * give 2.
   */
  public override fun updateOrIgnore(entities: List<Translation>): Int {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      val _total: Int = __updateAdapterOfTranslation.handleMultiple(entities)
      __db.setTransactionSuccessful()
      return _total
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Reports SQLite's changes() for the most recent write on the connection that runs this query.
   * It returns 0 if the cursor has no row.
   */
  public override fun getChanges(): Int {
    val _sql: String = "SELECT changes()"
    // The statement comes from a shared pool with no arguments. Releasing it in finally returns it
    // to the pool, so it must not be used after that.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursorIndexOfChanges: Cursor = query(__db, _statement, false)
    try {
      if (_cursorIndexOfChanges.moveToFirst()) {
        val _result: Int = _cursorIndexOfChanges.getInt(0)
        return _result
      } else {
        return 0
      }
    } finally {
      _cursorIndexOfChanges.close()
      _statement.release()
    }
  }

  /**
   * Reads the first column of the first row as an int. Any non-zero value becomes true, for
   * example a count of 3, while 0 or no rows gives false.
   */
  public override fun rawGetQueryBool(query: SupportSQLiteQuery): Boolean {
    __db.assertNotSuspendingTransaction()
    val _cursorIndexOfChanges: Cursor = query(__db, query, false)
    try {
      val _result: Boolean
      if (_cursorIndexOfChanges.moveToFirst()) {
        val _tmp: Int = _cursorIndexOfChanges.getInt(0)
        _result = _tmp != 0
      } else {
        _result = false
      }
      return _result
    } finally {
      _cursorIndexOfChanges.close()
    }
  }

  /**
   * Returns the first cell as a Long, or 0 when the query yields no rows.
   */
  public override fun rawGetQuery(query: SupportSQLiteQuery): Long {
    __db.assertNotSuspendingTransaction()
    val _cursorIndexOfChanges: Cursor = query(__db, query, false)
    try {
      if (_cursorIndexOfChanges.moveToFirst()) {
        val _result: Long = _cursorIndexOfChanges.getLong(0)
        return _result
      } else {
        return 0L
      }
    } finally {
      _cursorIndexOfChanges.close()
    }
  }

  /**
   * Returns null when the query yields no rows, so callers must handle null.
   */
  public override fun rawGetQueryString(query: SupportSQLiteQuery): String? {
    __db.assertNotSuspendingTransaction()
    val _cursorIndexOfChanges: Cursor = query(__db, query, false)
    try {
      val _result: String?
      if (_cursorIndexOfChanges.moveToFirst()) {
        _result = _cursorIndexOfChanges.getString(0)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursorIndexOfChanges.close()
    }
  }

  /**
   * Runs the caller's statement through the query path. It returns the first cell of the first row
   * as an Int, or 0 when there is no row.
   */
  public override fun rawSetQuery(query: SupportSQLiteQuery): Int {
    __db.assertNotSuspendingTransaction()
    val _cursorIndexOfChanges: Cursor = query(__db, query, false)
    try {
      val _result: Int
      if (_cursorIndexOfChanges.moveToFirst()) {
        _result = _cursorIndexOfChanges.getInt(0)
      } else {
        _result = 0
      }
      return _result
    } finally {
      _cursorIndexOfChanges.close()
    }
  }

  /**
   * Maps each row to IdLocalized using columns named exactly "id" and "name". The caller's SQL
   * must alias its columns to these names.
   */
  public override fun getLocalizedById(sql: SupportSQLiteQuery): List<IdLocalized> {
    __db.assertNotSuspendingTransaction()
    val _cursorIndexOfChanges: Cursor = query(__db, sql, false)
    try {
      // getColumnIndex returns -1 for a missing column, and the loop then falls back to defaults
      // instead of throwing.
      val _cursorIndexOfId: Int = getColumnIndex(_cursorIndexOfChanges, "id")
      val _cursorIndexOfNameLocal: Int = getColumnIndex(_cursorIndexOfChanges, "name")
      // Presized to the row count so the list does not grow while rows are added.
      val _result: ArrayList<IdLocalized> = ArrayList<IdLocalized>(_cursorIndexOfChanges.getCount())
      while (_cursorIndexOfChanges.moveToNext()) {
        val _item: IdLocalized
        val _tmpId: Long
        if (_cursorIndexOfId == -1) {
          _tmpId = 0L
        } else {
          _tmpId = _cursorIndexOfChanges.getLong(_cursorIndexOfId)
        }
        var _tmpNameLocal: String? = null
        if (_cursorIndexOfNameLocal != -1) {
          _tmpNameLocal = _cursorIndexOfChanges.getString(_cursorIndexOfNameLocal)
        }
        // A missing or NULL name becomes "". For example, a row (5, NULL) yields IdLocalized(5,
        // "").
        _item = IdLocalized(_tmpId,_tmpNameLocal ?: "")
        _result.add(_item)
      }
      return _result
    } finally {
      _cursorIndexOfChanges.close()
    }
  }

  /**
   * The query runs only when the Single is subscribed. Each subscription re-runs the query.
   */
  public override fun getLocalizedByIdSingle(sql: SupportSQLiteQuery): Single<String> {
    return RxRoom.createSingle(object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(__db, sql, false)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null
            } else {
              _result = _cursor.getString(0)
            }
          } else {
            _result = null
          }
          // An empty result and a NULL first cell both end as this error on the Single, so
          // subscribers cannot tell them apart.
          if (_result == null) {
            throw EmptyResultSetException("Query returned empty result set: " +
                sql.sql)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Re-runs the query whenever the `Translation` table is invalidated. Changes to other tables
   * read by the caller's SQL do not trigger a refresh.
   */
  public override fun getLocalizedByIdLiveData(sql: SupportSQLiteQuery): LiveData<String> {
    return __db.invalidationTracker.createLiveData(arrayOf<String>("Translation"), false,
        object : Callable<String?> {
      public override fun call(): String? {
        val _cursor: Cursor = query(__db, sql, false)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null
            } else {
              _result = _cursor.getString(0)
            }
          } else {
            _result = null
          }
          // Here no rows or NULL produce a null value instead of an error, unlike the Single
          // variant.
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Emits the row with this id, or null when there is none. It emits again after every change to
   * `Translation`.
   */
  public override fun getByIdLiveData(id: Long): LiveData<Translation> {
    val _sql: String = "SELECT * FROM Translation WHERE id = ?"
    // The statement is acquired and bound once here, then reused on every re-run of call(). That
    // is why it is not released after each query.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindLong(1, id)
    return __db.invalidationTracker.createLiveData(arrayOf<String>("Translation"), false,
        object : Callable<Translation?> {
      public override fun call(): Translation? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // getColumnIndexOrThrow throws if a column is missing, so the table schema must contain
          // all 16 columns.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfKey: Int = getColumnIndexOrThrow(_cursor, "key")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfMk: Int = getColumnIndexOrThrow(_cursor, "mk")
          val _cursorIndexOfEn: Int = getColumnIndexOrThrow(_cursor, "en")
          val _cursorIndexOfSq: Int = getColumnIndexOrThrow(_cursor, "sq")
          val _cursorIndexOfPl: Int = getColumnIndexOrThrow(_cursor, "pl")
          val _cursorIndexOfDe: Int = getColumnIndexOrThrow(_cursor, "de")
          val _cursorIndexOfEl: Int = getColumnIndexOrThrow(_cursor, "el")
          val _cursorIndexOfNl: Int = getColumnIndexOrThrow(_cursor, "nl")
          val _cursorIndexOfTr: Int = getColumnIndexOrThrow(_cursor, "tr")
          val _cursorIndexOfEs: Int = getColumnIndexOrThrow(_cursor, "es")
          val _cursorIndexOfFr: Int = getColumnIndexOrThrow(_cursor, "fr")
          val _cursorIndexOfHu: Int = getColumnIndexOrThrow(_cursor, "hu")
          val _cursorIndexOfRo: Int = getColumnIndexOrThrow(_cursor, "ro")
          val _cursorIndexOfJa: Int = getColumnIndexOrThrow(_cursor, "ja")
          val _result: Translation?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpKey: String
            _tmpKey = _cursor.getString(_cursorIndexOfKey)
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfType)
            // An ordinal outside the enum falls back to APP. For example, a stored 7 reads as APP.
            val _tmpType_1: TranslationType? = TranslationType.entries.getOrNull(_tmp)
            val _tmpType_2: TranslationType
            if (_tmpType_1 == null) {
              _tmpType_2 = TranslationType.APP
            } else {
              _tmpType_2 = _tmpType_1
            }
            val _tmpMk: String
            _tmpMk = _cursor.getString(_cursorIndexOfMk)
            val _tmpEn: String
            _tmpEn = _cursor.getString(_cursorIndexOfEn)
            val _tmpSq: String
            _tmpSq = _cursor.getString(_cursorIndexOfSq)
            val _tmpPl: String
            _tmpPl = _cursor.getString(_cursorIndexOfPl)
            val _tmpDe: String
            _tmpDe = _cursor.getString(_cursorIndexOfDe)
            val _tmpEl: String
            _tmpEl = _cursor.getString(_cursorIndexOfEl)
            val _tmpNl: String
            _tmpNl = _cursor.getString(_cursorIndexOfNl)
            val _tmpTr: String
            _tmpTr = _cursor.getString(_cursorIndexOfTr)
            val _tmpEs: String
            _tmpEs = _cursor.getString(_cursorIndexOfEs)
            val _tmpFr: String
            _tmpFr = _cursor.getString(_cursorIndexOfFr)
            val _tmpHu: String
            _tmpHu = _cursor.getString(_cursorIndexOfHu)
            val _tmpRo: String
            _tmpRo = _cursor.getString(_cursorIndexOfRo)
            val _tmpJa: String
            _tmpJa = _cursor.getString(_cursorIndexOfJa)
            _result = Translation(_tmpId, _tmpKey, _tmpType_2, _tmpMk, _tmpEn, _tmpSq, _tmpPl, _tmpDe, _tmpEl, _tmpNl, _tmpTr, _tmpEs, _tmpFr, _tmpHu, _tmpRo, _tmpJa)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Returns the pooled statement only when the callable object is garbage-collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Binds the same pattern to both mk and en, so a row matches if either language matches. The
   * caller supplies any % or _ wildcards, for example "%cola%".
   */
  public override fun find(name: String): List<Translation> {
    val _sql: String = "SELECT * FROM Translation WHERE mk LIKE ? OR en LIKE ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    _statement.bindString(1, name)
    _statement.bindString(2, name)
    __db.assertNotSuspendingTransaction()
    val _cursorIndexOfChanges: Cursor = query(__db, _statement, false)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursorIndexOfChanges, "id")
      val _cursorIndexOfKey: Int = getColumnIndexOrThrow(_cursorIndexOfChanges, "key")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursorIndexOfChanges, "type")
      val _cursorIndexOfMk: Int = getColumnIndexOrThrow(_cursorIndexOfChanges, "mk")
      val _cursorIndexOfEn: Int = getColumnIndexOrThrow(_cursorIndexOfChanges, "en")
      val _cursorIndexOfSq: Int = getColumnIndexOrThrow(_cursorIndexOfChanges, "sq")
      val _cursorIndexOfPl: Int = getColumnIndexOrThrow(_cursorIndexOfChanges, "pl")
      val _cursorIndexOfDe: Int = getColumnIndexOrThrow(_cursorIndexOfChanges, "de")
      val _cursorIndexOfEl: Int = getColumnIndexOrThrow(_cursorIndexOfChanges, "el")
      val _cursorIndexOfNl: Int = getColumnIndexOrThrow(_cursorIndexOfChanges, "nl")
      val _cursorIndexOfTr: Int = getColumnIndexOrThrow(_cursorIndexOfChanges, "tr")
      val _cursorIndexOfEs: Int = getColumnIndexOrThrow(_cursorIndexOfChanges, "es")
      val _cursorIndexOfFr: Int = getColumnIndexOrThrow(_cursorIndexOfChanges, "fr")
      val _cursorIndexOfHu: Int = getColumnIndexOrThrow(_cursorIndexOfChanges, "hu")
      val _cursorIndexOfRo: Int = getColumnIndexOrThrow(_cursorIndexOfChanges, "ro")
      val _cursorIndexOfJa: Int = getColumnIndexOrThrow(_cursorIndexOfChanges, "ja")
      val _result: ArrayList<Translation> = ArrayList<Translation>(_cursorIndexOfChanges.getCount())
      while (_cursorIndexOfChanges.moveToNext()) {
        val _item: Translation
        val _tmpId: Long
        _tmpId = _cursorIndexOfChanges.getLong(_cursorIndexOfId)
        val _tmpKey: String
        _tmpKey = _cursorIndexOfChanges.getString(_cursorIndexOfKey)
        val _tmp: Int
        _tmp = _cursorIndexOfChanges.getInt(_cursorIndexOfType)
        val _tmpType_1: TranslationType? = TranslationType.entries.getOrNull(_tmp)
        val _tmpType_2: TranslationType
        if (_tmpType_1 == null) {
          _tmpType_2 = TranslationType.APP
        } else {
          _tmpType_2 = _tmpType_1
        }
        val _tmpMk: String
        _tmpMk = _cursorIndexOfChanges.getString(_cursorIndexOfMk)
        val _tmpEn: String
        _tmpEn = _cursorIndexOfChanges.getString(_cursorIndexOfEn)
        val _tmpSq: String
        _tmpSq = _cursorIndexOfChanges.getString(_cursorIndexOfSq)
        val _tmpPl: String
        _tmpPl = _cursorIndexOfChanges.getString(_cursorIndexOfPl)
        val _tmpDe: String
        _tmpDe = _cursorIndexOfChanges.getString(_cursorIndexOfDe)
        val _tmpEl: String
        _tmpEl = _cursorIndexOfChanges.getString(_cursorIndexOfEl)
        val _tmpNl: String
        _tmpNl = _cursorIndexOfChanges.getString(_cursorIndexOfNl)
        val _tmpTr: String
        _tmpTr = _cursorIndexOfChanges.getString(_cursorIndexOfTr)
        val _tmpEs: String
        _tmpEs = _cursorIndexOfChanges.getString(_cursorIndexOfEs)
        val _tmpFr: String
        _tmpFr = _cursorIndexOfChanges.getString(_cursorIndexOfFr)
        val _tmpHu: String
        _tmpHu = _cursorIndexOfChanges.getString(_cursorIndexOfHu)
        val _tmpRo: String
        _tmpRo = _cursorIndexOfChanges.getString(_cursorIndexOfRo)
        val _tmpJa: String
        _tmpJa = _cursorIndexOfChanges.getString(_cursorIndexOfJa)
        _item = Translation(_tmpId, _tmpKey, _tmpType_2, _tmpMk, _tmpEn, _tmpSq, _tmpPl, _tmpDe, _tmpEl, _tmpNl, _tmpTr, _tmpEs, _tmpFr, _tmpHu, _tmpRo, _tmpJa)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursorIndexOfChanges.close()
      _statement.release()
    }
  }

  /**
   * Runs the interface's default getOrCreate inside one transaction, so all its database work
   * commits or rolls back together. Unlike the methods above, there is no suspending-transaction
   * check here.
   */
  public override fun getOrCreate(text: String): Long {
    __db.beginTransaction()
    try {
      val _result: Long = super@TranslationDao_Impl.getOrCreate(text)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Wraps the interface's default lookup for one id in a transaction. The string comes straight
   * from that body.
   */
  public override fun getTranslation(lang: String, id: Long): String {
    __db.beginTransaction()
    try {
      val _result: String = super@TranslationDao_Impl.getTranslation(lang, id)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Wraps the interface's default lookup for a list of ids in one transaction, so all ids are read
   * together.
   */
  public override fun getTranslation(lang: String, ids: List<Long>): List<IdLocalized> {
    __db.beginTransaction()
    try {
      val _result: List<IdLocalized> = super@TranslationDao_Impl.getTranslation(lang, ids)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Reports that no type converter classes are needed, because the enum is converted inline
   * through its ordinal.
   */
  public companion object {
    @JvmStatic
    public val requiredConverters: List<Class<*>>
      get() = emptyList()
  }
}
