/*
 * Maps UserPosSettlement rows to and from SQLite through Room's adapter and query helpers. Writes
 * go through one of four adapters built once in init, chosen by conflict policy, and each write
 * method wraps its adapter call in a transaction on the shared db. Reads bind their arguments into
 * a RoomSQLiteQuery, find cursor columns by name and rebuild UserPosSettlement objects, decoding
 * the type column from its ordinal. The two list queries return LiveData that re-runs its SELECT
 * whenever UserPosSettlement or Profile changes. The raw helpers return the first column of the
 * first row of a caller-built query.
 */
package mk.ebar.management.data.model

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

/**
 * Takes the RoomDatabase that owns every statement below; each blocking method checks with
 * assertNotMainThread that it is not called on the main thread, while the LiveData queries run
 * their reads through the invalidation tracker instead.
 */
@Suppress("unused", "SpellCheckingInspection")
class UserPosSettlementDao_Impl(private val db: RoomDatabase) : UserPosSettlementDao {
    /**
     * Insert adapter using INSERT OR IGNORE: a row whose id already exists is skipped rather than
     * raising an error. Both insertOrIgnore overloads use it.
     */
    private val insertionAdapterOfUserPosSettlement: EntityInsertionAdapter<UserPosSettlement>

    /**
     * Insert adapter using INSERT OR ABORT, used only by insert; a constraint conflict throws and
     * aborts the statement.
     */
    private val insertionAdapterOfUserPosSettlementAbort: EntityInsertionAdapter<UserPosSettlement>

    /**
     * Insert adapter using INSERT OR REPLACE, used by both insertOrReplace overloads; a
     * conflicting row is deleted and the new one is written in its place.
     */
    private val insertionAdapterOfUserPosSettlementReplace: EntityInsertionAdapter<UserPosSettlement>

    /**
     * Update adapter matched on id with UPDATE OR IGNORE, used by both updateOrIgnore overloads.
     */
    private val updateAdapterOfUserPosSettlement: EntityDeletionOrUpdateAdapter<UserPosSettlement>

    /**
     * Reusable DELETE-by-id statement; each use must acquire it and release it afterwards, as
     * delete does.
     */
    private val preparedStmtOfDelete: SharedSQLiteStatement

    /**
     * Builds every adapter once per DAO instance, each tied to db and taking its SQL from its own
     * createQuery.
     */
    init {
        this.insertionAdapterOfUserPosSettlement = object :
            EntityInsertionAdapter<UserPosSettlement>(db) {
            public override fun createQuery(): String =
                "INSERT OR IGNORE INTO `UserPosSettlement` (`id`,`userId`,`posId`,`type`,`amount`,`time`,`creatorId`,`comment`,`created`) VALUES (?,?,?,?,?,?,?,?,?)"

            // Binds the nine placeholders with 1-based indices in the same order as the column
            // list above, so changing the column order in the SQL means changing these indices
            // too. Nullable userId and comment are bound as SQL NULL, not as 0 or empty text.
            public override fun bind(statement: SupportSQLiteStatement, entity: UserPosSettlement) {
                statement.bindLong(1, entity.id)
                if (entity.userId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, entity.userId)
                }
                statement.bindLong(3, entity.posId)
                // The enum is stored as its ordinal, so reordering SettlementType entries or
                // inserting new ones changes how rows already stored are read back.
                statement.bindLong(4, entity.type.ordinal.toLong())
                statement.bindDouble(5, entity.amount)
                statement.bindLong(6, entity.time)
                statement.bindLong(7, entity.creatorId)
                if (entity.comment == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, entity.comment)
                }
                statement.bindLong(9, entity.created)
            }
        }
        // Binds exactly like the IGNORE adapter; only the conflict clause in the SQL differs.
        this.insertionAdapterOfUserPosSettlementAbort = object :
            EntityInsertionAdapter<UserPosSettlement>(db) {
            public override fun createQuery(): String =
                "INSERT OR ABORT INTO `UserPosSettlement` (`id`,`userId`,`posId`,`type`,`amount`,`time`,`creatorId`,`comment`,`created`) VALUES (?,?,?,?,?,?,?,?,?)"

            public override fun bind(statement: SupportSQLiteStatement, entity: UserPosSettlement) {
                statement.bindLong(1, entity.id)
                if (entity.userId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, entity.userId)
                }
                statement.bindLong(3, entity.posId)
                statement.bindLong(4, entity.type.ordinal.toLong())
                statement.bindDouble(5, entity.amount)
                statement.bindLong(6, entity.time)
                statement.bindLong(7, entity.creatorId)
                if (entity.comment == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, entity.comment)
                }
                statement.bindLong(9, entity.created)
            }
        }
        // Binds exactly like the other insert adapters; only the REPLACE conflict clause differs.
        this.insertionAdapterOfUserPosSettlementReplace = object :
            EntityInsertionAdapter<UserPosSettlement>(db) {
            public override fun createQuery(): String =
                "INSERT OR REPLACE INTO `UserPosSettlement` (`id`,`userId`,`posId`,`type`,`amount`,`time`,`creatorId`,`comment`,`created`) VALUES (?,?,?,?,?,?,?,?,?)"

            public override fun bind(statement: SupportSQLiteStatement, entity: UserPosSettlement) {
                statement.bindLong(1, entity.id)
                if (entity.userId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, entity.userId)
                }
                statement.bindLong(3, entity.posId)
                statement.bindLong(4, entity.type.ordinal.toLong())
                statement.bindDouble(5, entity.amount)
                statement.bindLong(6, entity.time)
                statement.bindLong(7, entity.creatorId)
                if (entity.comment == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, entity.comment)
                }
                statement.bindLong(9, entity.created)
            }
        }
        this.updateAdapterOfUserPosSettlement = object :
            EntityDeletionOrUpdateAdapter<UserPosSettlement>(db) {
            public override fun createQuery(): String =
                "UPDATE OR IGNORE `UserPosSettlement` SET `id` = ?,`userId` = ?,`posId` = ?,`type` = ?,`amount` = ?,`time` = ?,`creatorId` = ?,`comment` = ?,`created` = ? WHERE `id` = ?"

            // Placeholder 1 sets id to entity.id and placeholder 10 matches WHERE id against the
            // same value, so an update never changes a row's id, and an entity whose id matches no
            // row updates nothing.
            public override fun bind(statement: SupportSQLiteStatement, entity: UserPosSettlement) {
                statement.bindLong(1, entity.id)
                if (entity.userId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, entity.userId)
                }
                statement.bindLong(3, entity.posId)
                statement.bindLong(4, entity.type.ordinal.toLong())
                statement.bindDouble(5, entity.amount)
                statement.bindLong(6, entity.time)
                statement.bindLong(7, entity.creatorId)
                if (entity.comment == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, entity.comment)
                }
                statement.bindLong(9, entity.created)
                statement.bindLong(10, entity.id)
            }
        }
        this.preparedStmtOfDelete = object : SharedSQLiteStatement(db) {
            public override fun createQuery(): String = "DELETE FROM UserPosSettlement WHERE id = ?"
        }
    }

    /**
     * Removes at most one row by id; an id that matches no row is not an error.
     */
    public override fun delete(id: Long) {
        db.assertNotMainThread()
        // The statement is bound before the transaction starts and released in the outer finally,
        // so it goes back to the shared statement even if the delete throws.
        val _stmt: SupportSQLiteStatement = preparedStmtOfDelete.acquire()
        _stmt.bindLong(1, id)
        try {
            db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                // Marking success before endTransaction makes it commit; if executeUpdateDelete
                // throws, this line is skipped and endTransaction rolls back.
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            preparedStmtOfDelete.release(_stmt)
        }
    }

    /**
     * Returns the row with the given id, or null when none exists.
     */
    public override fun getById(id: Long): UserPosSettlement? {
        val _sql: String = "SELECT * FROM UserPosSettlement WHERE id = ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, id)
        db.assertNotMainThread()
        val _cursor: Cursor = query(db, _statement, false)
        try {
            // Columns are located by name, so the column order of SELECT * does not matter, but a
            // missing column makes getColumnIndexOrThrow throw.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
            val _columnIndexOfPosId: Int = getColumnIndexOrThrow(_cursor, "posId")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_cursor, "amount")
            val _columnIndexOfTime: Int = getColumnIndexOrThrow(_cursor, "time")
            val _columnIndexOfCreatorId: Int = getColumnIndexOrThrow(_cursor, "creatorId")
            val _columnIndexOfComment: Int = getColumnIndexOrThrow(_cursor, "comment")
            val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_cursor, "created")
            val _result: UserPosSettlement?
            if (_cursor.moveToFirst()) {
                val _tmpId: Long
                _tmpId = _cursor.getLong(_columnIndexOfId)
                val _tmpUserId: Long?
                if (_cursor.isNull(_columnIndexOfUserId)) {
                    _tmpUserId = null
                } else {
                    _tmpUserId = _cursor.getLong(_columnIndexOfUserId)
                }
                val _tmpPosId: Long
                _tmpPosId = _cursor.getLong(_columnIndexOfPosId)
                // The type is stored as its ordinal; unknown ordinals fall back to CASH_REVENUE
                val _tmpType: SettlementType
                _tmpType = SettlementType.entries.getOrNull(_cursor.getInt(_columnIndexOfType))
                    ?: SettlementType.CASH_REVENUE
                val _tmpAmount: Double
                _tmpAmount = _cursor.getDouble(_columnIndexOfAmount)
                val _tmpTime: Long
                _tmpTime = _cursor.getLong(_columnIndexOfTime)
                val _tmpCreatorId: Long
                _tmpCreatorId = _cursor.getLong(_columnIndexOfCreatorId)
                val _tmpComment: String?
                if (_cursor.isNull(_columnIndexOfComment)) {
                    _tmpComment = null
                } else {
                    _tmpComment = _cursor.getString(_columnIndexOfComment)
                }
                val _tmpCreated: Long
                _tmpCreated = _cursor.getLong(_columnIndexOfCreated)
                // Arguments are passed by name, so reordering UserPosSettlement's constructor
                // parameters does not break this mapping.
                _result = UserPosSettlement(
                    id = _tmpId,
                    userId = _tmpUserId,
                    posId = _tmpPosId,
                    type = _tmpType,
                    amount = _tmpAmount,
                    time = _tmpTime,
                    creatorId = _tmpCreatorId,
                    comment = _tmpComment,
                    created = _tmpCreated
                )
            } else {
                _result = null
            }
            return _result
        } finally {
            // Both the cursor and the pooled query are freed here, whether the read succeeds or
            // throws.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Lists the settlements of one posId whose time lies between startTime and endTime, with both
     * ends included by BETWEEN. For example, with startTime 100 and endTime 200, rows at time 100
     * and at time 200 are both returned. Each item carries the employee and creator names taken
     * from Profile.
     */
    public override fun getByPosId(
        posId: Long,
        startTime: Long,
        endTime: Long,
    ): LiveData<List<EmployeeSettlementItem>> {
        // The LEFT JOINs keep settlements that have no matching Profile or a null userId, giving
        // them a null name. If Profile holds several rows with one userId, the settlement appears
        // once per match. Ordering by created and then by id keeps the order stable when created
        // values tie.
        val _sql: String =
            "SELECT UPS.*, E.name employee, C.name creator FROM UserPosSettlement UPS LEFT JOIN Profile E ON UPS.userId = E.userId LEFT JOIN Profile C ON UPS.creatorId = C.userId WHERE UPS.posId = ? AND UPS.time BETWEEN ? AND ? ORDER BY UPS.created, UPS.id"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, posId)
        _argIndex = 2
        _statement.bindLong(_argIndex, startTime)
        _argIndex = 3
        _statement.bindLong(_argIndex, endTime)
        // The LiveData watches both UserPosSettlement and Profile, so a change to either table
        // re-runs call; false means the read is not wrapped in a transaction.
        return db.invalidationTracker.createLiveData(
            arrayOf<String>("UserPosSettlement", "Profile"),
            false,
            object : Callable<List<EmployeeSettlementItem>?> {
                // Runs each time the LiveData is active and a watched table has changed; an empty
                // result gives an empty list, never null.
                public override fun call(): List<EmployeeSettlementItem> {
                    val _cursor: Cursor = query(db, _statement, false)
                    try {
                        val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
                        val _columnIndexOfPosId: Int = getColumnIndexOrThrow(_cursor, "posId")
                        val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_cursor, "amount")
                        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_cursor, "time")
                        val _columnIndexOfCreatorId: Int = getColumnIndexOrThrow(_cursor, "creatorId")
                        val _columnIndexOfComment: Int = getColumnIndexOrThrow(_cursor, "comment")
                        val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_cursor, "created")
                        // The SQL aliases employee and creator must keep these exact names, or
                        // getColumnIndexOrThrow fails on every run.
                        val _columnIndexOfEmployee: Int = getColumnIndexOrThrow(_cursor, "employee")
                        val _columnIndexOfCreator: Int = getColumnIndexOrThrow(_cursor, "creator")
                        // Sized from the cursor's row count so the list does not need to grow
                        // while filling.
                        val _result: MutableList<EmployeeSettlementItem> = ArrayList(_cursor.count)
                        while (_cursor.moveToNext()) {
                            val _tmpEmployee: String?
                            if (_cursor.isNull(_columnIndexOfEmployee)) {
                                _tmpEmployee = null
                            } else {
                                _tmpEmployee = _cursor.getString(_columnIndexOfEmployee)
                            }
                            val _tmpCreator: String?
                            if (_cursor.isNull(_columnIndexOfCreator)) {
                                _tmpCreator = null
                            } else {
                                _tmpCreator = _cursor.getString(_columnIndexOfCreator)
                            }
                            val _tmpSettlement: UserPosSettlement
                            val _tmpId: Long
                            _tmpId = _cursor.getLong(_columnIndexOfId)
                            val _tmpUserId: Long?
                            if (_cursor.isNull(_columnIndexOfUserId)) {
                                _tmpUserId = null
                            } else {
                                _tmpUserId = _cursor.getLong(_columnIndexOfUserId)
                            }
                            val _tmpPosId: Long
                            _tmpPosId = _cursor.getLong(_columnIndexOfPosId)
                            val _tmpType: SettlementType
                            // Must stay in step with the ordinal decoding in getById, or the same
                            // row would read differently in the two queries.
                            _tmpType = SettlementType.entries.getOrNull(_cursor.getInt(_columnIndexOfType))
                                ?: SettlementType.CASH_REVENUE
                            val _tmpAmount: Double
                            _tmpAmount = _cursor.getDouble(_columnIndexOfAmount)
                            val _tmpTime: Long
                            _tmpTime = _cursor.getLong(_columnIndexOfTime)
                            val _tmpCreatorId: Long
                            _tmpCreatorId = _cursor.getLong(_columnIndexOfCreatorId)
                            val _tmpComment: String?
                            if (_cursor.isNull(_columnIndexOfComment)) {
                                _tmpComment = null
                            } else {
                                _tmpComment = _cursor.getString(_columnIndexOfComment)
                            }
                            val _tmpCreated: Long
                            _tmpCreated = _cursor.getLong(_columnIndexOfCreated)
                            _tmpSettlement = UserPosSettlement(
                                id = _tmpId,
                                userId = _tmpUserId,
                                posId = _tmpPosId,
                                type = _tmpType,
                                amount = _tmpAmount,
                                time = _tmpTime,
                                creatorId = _tmpCreatorId,
                                comment = _tmpComment,
                                created = _tmpCreated
                            )
                            // Wraps the settlement with the two joined names, either of which may
                            // be null.
                            val _item = EmployeeSettlementItem(
                                ups = _tmpSettlement,
                                employee = _tmpEmployee,
                                creator = _tmpCreator
                            )
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        _cursor.close()
                    }
                }

                // The bound query is reused on every re-run of call, so it is released only when
                // this Callable is garbage-collected, not after each read.
                protected fun finalize() {
                    _statement.release()
                }
            }
        )
    }

    /**
     * Works like getByPosId but also filters to one userId. Rows whose userId is null never match,
     * because NULL = ? is never true in SQL.
     */
    public override fun getByPosIdForEmployee(
        posId: Long,
        userId: Long,
        startTime: Long,
        endTime: Long,
    ): LiveData<List<EmployeeSettlementItem>> {
        val _sql: String =
            "SELECT UPS.*, E.name employee, C.name creator FROM UserPosSettlement UPS LEFT JOIN Profile E ON UPS.userId = E.userId LEFT JOIN Profile C ON UPS.creatorId = C.userId WHERE UPS.posId = ? AND UPS.userId = ? AND UPS.time BETWEEN ? AND ? ORDER BY UPS.created, UPS.id"
        // Four arguments, bound in placeholder order: posId, userId, startTime, endTime.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, posId)
        _argIndex = 2
        _statement.bindLong(_argIndex, userId)
        _argIndex = 3
        _statement.bindLong(_argIndex, startTime)
        _argIndex = 4
        _statement.bindLong(_argIndex, endTime)
        return db.invalidationTracker.createLiveData(
            arrayOf<String>("UserPosSettlement", "Profile"),
            false,
            object : Callable<List<EmployeeSettlementItem>?> {
                public override fun call(): List<EmployeeSettlementItem> {
                    val _cursor: Cursor = query(db, _statement, false)
                    try {
                        val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
                        val _columnIndexOfPosId: Int = getColumnIndexOrThrow(_cursor, "posId")
                        val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_cursor, "amount")
                        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_cursor, "time")
                        val _columnIndexOfCreatorId: Int = getColumnIndexOrThrow(_cursor, "creatorId")
                        val _columnIndexOfComment: Int = getColumnIndexOrThrow(_cursor, "comment")
                        val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_cursor, "created")
                        val _columnIndexOfEmployee: Int = getColumnIndexOrThrow(_cursor, "employee")
                        val _columnIndexOfCreator: Int = getColumnIndexOrThrow(_cursor, "creator")
                        val _result: MutableList<EmployeeSettlementItem> = ArrayList(_cursor.count)
                        while (_cursor.moveToNext()) {
                            val _tmpEmployee: String?
                            if (_cursor.isNull(_columnIndexOfEmployee)) {
                                _tmpEmployee = null
                            } else {
                                _tmpEmployee = _cursor.getString(_columnIndexOfEmployee)
                            }
                            val _tmpCreator: String?
                            if (_cursor.isNull(_columnIndexOfCreator)) {
                                _tmpCreator = null
                            } else {
                                _tmpCreator = _cursor.getString(_columnIndexOfCreator)
                            }
                            val _tmpSettlement: UserPosSettlement
                            val _tmpId: Long
                            _tmpId = _cursor.getLong(_columnIndexOfId)
                            val _tmpUserId: Long?
                            if (_cursor.isNull(_columnIndexOfUserId)) {
                                _tmpUserId = null
                            } else {
                                _tmpUserId = _cursor.getLong(_columnIndexOfUserId)
                            }
                            val _tmpPosId: Long
                            _tmpPosId = _cursor.getLong(_columnIndexOfPosId)
                            val _tmpType: SettlementType
                            _tmpType = SettlementType.entries.getOrNull(_cursor.getInt(_columnIndexOfType))
                                ?: SettlementType.CASH_REVENUE
                            val _tmpAmount: Double
                            _tmpAmount = _cursor.getDouble(_columnIndexOfAmount)
                            val _tmpTime: Long
                            _tmpTime = _cursor.getLong(_columnIndexOfTime)
                            val _tmpCreatorId: Long
                            _tmpCreatorId = _cursor.getLong(_columnIndexOfCreatorId)
                            val _tmpComment: String?
                            if (_cursor.isNull(_columnIndexOfComment)) {
                                _tmpComment = null
                            } else {
                                _tmpComment = _cursor.getString(_columnIndexOfComment)
                            }
                            val _tmpCreated: Long
                            _tmpCreated = _cursor.getLong(_columnIndexOfCreated)
                            _tmpSettlement = UserPosSettlement(
                                id = _tmpId,
                                userId = _tmpUserId,
                                posId = _tmpPosId,
                                type = _tmpType,
                                amount = _tmpAmount,
                                time = _tmpTime,
                                creatorId = _tmpCreatorId,
                                comment = _tmpComment,
                                created = _tmpCreated
                            )
                            val _item = EmployeeSettlementItem(
                                ups = _tmpSettlement,
                                employee = _tmpEmployee,
                                creator = _tmpCreator
                            )
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        _cursor.close()
                    }
                }

                protected fun finalize() {
                    _statement.release()
                }
            }
        )
    }

    /**
     * Returns SQLite's changes(), the number of rows changed by the most recent INSERT, UPDATE or
     * DELETE on this connection, or 0 if the query returns no row.
     */
    public override fun getChanges(): Int {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT changes()", 0)
        db.assertNotMainThread()
        val _cursor: Cursor = query(db, _statement, false)
        try {
            return if (_cursor.moveToFirst()) {
                _cursor.getInt(0)
            } else {
                0
            }
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Returns column 0 of the first row as a Long. An empty result also gives 0L, the same as a
     * stored 0, so a caller cannot tell the two apart.
     */
    public override fun rawGetQuery(query: SupportSQLiteQuery): Long {
        db.assertNotMainThread()
        val _cursor: Cursor = androidx.room.util.query(db, query, false)
        try {
            return if (_cursor.moveToFirst()) {
                _cursor.getLong(0)
            } else {
                0L
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * True only when there is a first row and its column 0 is non-zero. For example, a row holding
     * 2 gives true, a row holding 0 gives false, and no row gives false.
     */
    public override fun rawGetQueryBool(query: SupportSQLiteQuery): Boolean {
        db.assertNotMainThread()
        val _cursor: Cursor = androidx.room.util.query(db, query, false)
        try {
            val _result: Boolean
            _result = _cursor.moveToFirst() && _cursor.getInt(0) != 0
            return _result
        } finally {
            _cursor.close()
        }
    }

    /**
     * Returns column 0 of the first row as text, or null when the query returns no rows.
     */
    public override fun rawGetQueryString(query: SupportSQLiteQuery): String? {
        db.assertNotMainThread()
        val _cursor: Cursor = androidx.room.util.query(db, query, false)
        try {
            return if (_cursor.moveToFirst()) {
                _cursor.getString(0)
            } else {
                null
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Runs the query through a cursor and returns column 0 of the first row as an Int, or 0 when
     * no row comes back.
     */
    public override fun rawSetQuery(query: SupportSQLiteQuery): Int {
        db.assertNotMainThread()
        val _cursor: Cursor = androidx.room.util.query(db, query, false)
        try {
            return if (_cursor.moveToFirst()) {
                _cursor.getInt(0)
            } else {
                0
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Inserts with ABORT, so a duplicate id throws, setTransactionSuccessful is skipped and the
     * transaction rolls back; on success it returns the new row id.
     */
    public override fun insert(item: UserPosSettlement): Long {
        db.assertNotMainThread()
        db.beginTransaction()
        try {
            val _result: Long = insertionAdapterOfUserPosSettlementAbort.insertAndReturnId(item)
            db.setTransactionSuccessful()
            return _result
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Inserts the whole list in one transaction and returns one row id per item, in input order.
     * Items skipped by IGNORE get -1, and an empty list returns an empty array.
     */
    public override fun insertOrIgnore(items: List<UserPosSettlement>): LongArray {
        db.assertNotMainThread()
        db.beginTransaction()
        try {
            val _result: LongArray =
                insertionAdapterOfUserPosSettlement.insertAndReturnIdsArray(items)
            db.setTransactionSuccessful()
            return _result
        } finally {
            db.endTransaction()
        }
    }

    /**
     * With REPLACE, an existing row with the same id is deleted and this one inserted, so no
     * column of the old row survives; returns the row id written.
     */
    public override fun insertOrReplace(item: UserPosSettlement): Long {
        db.assertNotMainThread()
        db.beginTransaction()
        try {
            val _result: Long = insertionAdapterOfUserPosSettlementReplace.insertAndReturnId(item)
            db.setTransactionSuccessful()
            return _result
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Updates each item by id inside one transaction and returns the total number of rows changed.
     * For example, three items where one id is not in the table return 2.
     */
    public override fun updateOrIgnore(items: List<UserPosSettlement>): Int {
        db.assertNotMainThread()
        db.beginTransaction()
        try {
            val _result: Int = updateAdapterOfUserPosSettlement.handleMultiple(items)
            db.setTransactionSuccessful()
            return _result
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Single-item form of the list insertOrIgnore; returns -1 when the id already exists and the
     * insert is skipped.
     */
    public override fun insertOrIgnore(item: UserPosSettlement): Long {
        db.assertNotMainThread()
        db.beginTransaction()
        try {
            val _result: Long = insertionAdapterOfUserPosSettlement.insertAndReturnId(item)
            db.setTransactionSuccessful()
            return _result
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Replaces each item in one transaction and returns the row ids as a List in input order; a
     * failure part way through rolls back the whole list.
     */
    public override fun insertOrReplace(items: List<UserPosSettlement>): List<Long> {
        db.assertNotMainThread()
        db.beginTransaction()
        try {
            val _result: List<Long> =
                insertionAdapterOfUserPosSettlementReplace.insertAndReturnIdsList(items)
            db.setTransactionSuccessful()
            return _result
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Returns 1 when the row with item.id was updated, and 0 when no row matched or the update was
     * ignored.
     */
    public override fun updateOrIgnore(item: UserPosSettlement): Int {
        db.assertNotMainThread()
        db.beginTransaction()
        try {
            val _result: Int = updateAdapterOfUserPosSettlement.handle(item)
            db.setTransactionSuccessful()
            return _result
        } finally {
            db.endTransaction()
        }
    }

    public companion object {
        /**
         * Reports no type converters, since SettlementType is mapped to and from its ordinal
         * inline in this class.
         */
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
