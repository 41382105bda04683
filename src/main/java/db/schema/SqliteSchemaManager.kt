package db.schema

import app.db.jdbc.DbAccessor
import app.logging.LoggerFactory
import app.sync.schema.DatabaseEntity
import app.database.AndroidSqliteConnection
import query.ColumnSpec
import query.DatabaseDialect
import query.TriggerBuilder
import query.TriggerEvent
import query.toSqlLiteral
import query.wrapField

open class SqliteSchemaManager(private val db: AndroidSqliteConnection) : DatabaseBase(161) {

    override val rowIdColumn = "ROWID"
    private val triggerPrefix = "sync"
    override val driverType = DatabaseDialect.SQLITE
    /**
     * Both expressions are evaluated by SQLite when a column DEFAULT fires, not in Kotlin, so each
     * inserted row gets the database clock at insert time.
     */
    override val nowMicrosExpr = "CAST((julianday('now') - 2440587.5)*86400000000 AS INTEGER)"
    override val nowMillisExpr = "CAST((julianday('now') - 2440587.5)*86400000 AS INTEGER)"
    override val systemTables = listOf("sqlite_sequence", "android_metadata", "room_master_table")

    // ── DatabaseBase hooks ──────────────────────────────────────────────────────

    override fun getDatabase(): DbAccessor = db
    override suspend fun getTableRowIds(): Map<String, Int> = readTableRowIds()
    override suspend fun readColumns(tableName: String): List<TableColumn> = readColumnsAndForeignKeys(tableName)

    /**
     * The base hook always passes ifNotExists = true, so creating an existing table is a no-op
     * rather than an error.
     */
    override suspend fun createTable(table: Table) = createTable(table, true)

    override suspend fun renameTable(oldName: String, newName: String) {
        db.execute("ALTER TABLE `$oldName` RENAME TO `$newName`;")
    }

    /**
     * Mutates its input: each column's id becomes its position in name order, and the table gets
     * an id if it still has -1. Indexes are created only after the table statement has run.
     */
    suspend fun createTable(table: Table, ifNotExists: Boolean) {
        val buf = StringBuilder()
        buf.append("CREATE TABLE ")
        if (ifNotExists) buf.append("IF NOT EXISTS ")
        buf.append("`${table.name}` (")

        // Columns are emitted in name order, so ids follow that order too; columns b and a get a =
        // 0 and b = 1.
        table.columns.sortedBy { it.name }.forEachIndexed { index, col ->
            col.id = index
            if (index > 0) buf.append(",")

            val sb = StringBuilder()
            sb.append("`${col.name}` ${col.type.name}")

            if (!col.nullable) sb.append(" NOT NULL")

            when (val defaultValue = col.defaultValue) {
                null -> Unit
                DEFAULT_NOW -> sb.append(" DEFAULT ($nowMicrosExpr)")
                DEFAULT_NOW_MILLIS -> sb.append(" DEFAULT ($nowMillisExpr)")
                else -> sb.append(" DEFAULT ${defaultValue.toSqlLiteral(this)}")
            }

            buf.append(sb.toString())
        }

        // Only columns with primaryKey > 0 form the key, ordered by that value; pk 2 on a and pk 1
        // on b gives PRIMARY KEY(`b`,`a`).
        val pkCols = table.columns.filter { it.primaryKey > 0 }.sortedBy { it.primaryKey }
        if (pkCols.isNotEmpty())
            buf.append(", PRIMARY KEY${pkCols.joinToString(",", "(", ")") { it.name.wrapField("`") }}")

        // Columns sharing a foreignKey id become one composite FOREIGN KEY clause. Each group must
        // name exactly one target table, otherwise an exception stops the build before anything is
        // executed.
        val fkCols = table.columns.filter { it.foreignKey != null }.sortedBy { it.name }
        fkCols.groupBy { it.foreignKey?.id }.forEach { (_, cols) ->
            val toTables = cols.mapNotNull { it.foreignKey?.toTable }.distinct()
            when {
                toTables.isEmpty() ->
                    throw Exception("Foreign key ${table.name}(${cols.joinToString { it.name }}) have no table")
                toTables.size > 1 ->
                    throw Exception("Foreign key ${table.name}(${cols.joinToString { it.name }}) have multiple tables $toTables")
                else -> {
                    buf.append(", FOREIGN KEY ")
                    buf.append(cols.joinToString(",", "(", ")") { it.name })
                    buf.append(" REFERENCES `${toTables.first()}`")
                    // Referenced column names come from foreignKey.name, falling back to the local
                    // column name. The ON UPDATE and ON DELETE actions below are taken from the
                    // group's first column only.
                    buf.append(cols.joinToString(",", "(", ")") { it.foreignKey?.name ?: it.name })
                    buf.append(" ON UPDATE ${cols.first().foreignKey?.onUpdate?.sql}")
                    buf.append(" ON DELETE ${cols.first().foreignKey?.onDelete?.sql}")
                }
            }
        }

        db.execute(buf.append(")").toString())

        // Newly created tables get an id assigned by the config store
        if (table.id == -1) {
            // The lambda reads the new table's rowid from sqlite_master; it runs after the CREATE
            // above, so the row exists.
            table.id = configStore.nextTableId(table.name) {
                db.queryInt("SELECT rowid FROM sqlite_master WHERE type = 'table' AND name = '${table.name}'")
            }
        }

        table.indexes.forEach { index -> createIndex(table.name, index) }
    }

    suspend fun enableForeignKeys() {
        db.execute("PRAGMA foreign_keys = ON")
    }

    private suspend fun readColumnsAndForeignKeys(tableName: String): List<TableColumn> {
        // Column type is mapped through columnType's affinity rules; notnull is "1" for NOT NULL
        // columns. The cid is kept as the id unless it is missing.
        val cols: List<TableColumn> = db.executeWith("SELECT cid, name, pk, `notnull`, type, dflt_value FROM pragma_table_info('$tableName')") { rows ->
            rows.map { row ->
                TableColumn(
                    name = row.getStringByName("name") ?: "",
                    type = columnType(row.getStringByName("type").toString().uppercase()),
                    nullable = row.getStringByName("notnull") != "1",
                    primaryKey = row.getStringByName("pk")?.toInt() ?: 0
                ).apply { id = row.getStringByName("cid")?.toInt() ?: id }
            }
        }

        cols.forEachIndexed { _, column ->
            column.id = configStore.findColumnIndex(tableName, column.name) { column.id }
            db.executeWith("SELECT `table`, `to`, `id`, `on_update`, `on_delete` FROM pragma_foreign_key_list('$tableName') WHERE `from` = '${column.name}'") { rows ->
                rows.forEach { row ->
                    column.foreignKey = ForeignKey(
                        name = row.getStringByName("to") ?: "",
                        toDb = "default",
                        toTable = row.getStringByName("table") ?: "",
                        onUpdate = ForeignKeyAction.parse(row.getStringByName("on_update")),
                        onDelete = ForeignKeyAction.parse(row.getStringByName("on_delete")),
                        id = row.getStringByName("id")?.toInt() ?: 0
                    )
                }
            }
        }
        return cols
    }

    /**
     * The column type of a declared type by SQLite's affinity rules (INT, VARCHAR(20), no type at
     * all); the NUMERIC affinity of BOOLEAN and the like reads as INTEGER.
     */
    private fun columnType(declared: String): SqliteType = when {
        "INT" in declared -> SqliteType.INTEGER
        "CHAR" in declared || "CLOB" in declared || "TEXT" in declared -> SqliteType.TEXT
        "BLOB" in declared || declared.isEmpty() -> SqliteType.BLOB
        "REAL" in declared || "FLOA" in declared || "DOUB" in declared -> SqliteType.REAL
        else -> SqliteType.INTEGER
    }

    /**
     * Every table in sqlite_master is mapped to configStore.nextTableId, with its SQLite rowid as
     * the supplied value; a missing name becomes the empty key.
     */
    private suspend fun readTableRowIds(): Map<String, Int> {
        val rowIds: Map<String, Int> = db.executeWith("SELECT rowid, name FROM sqlite_master WHERE type = 'table'") { rows ->
            rows.associate { row -> (row.getStringByName("name") ?: "") to (row.getStringByName("rowid")?.toInt() ?: 0) }
        }
        return rowIds.mapValues { entry ->
            configStore.nextTableId(entry.key) { entry.value }
        }
    }

    override suspend fun dropIndex(name: String) {
        db.execute("DROP INDEX IF EXISTS `$name`")
    }

    /**
     * Returns false without executing anything when a trigger with the computed name is already in
     * sqlite_master, and true after the CREATE succeeds.
     */
    override suspend fun createTrigger(trigger: TriggerBuilder, clazz: ColumnSpec): Boolean {
        val cName = when (clazz) {
            ColumnSpec.CLASS -> triggerPrefix
            ColumnSpec.TRACKING -> "support"
        }
        val tag = trigger.tag?.let { "_$it" } ?: ""
        // For CLASS, table orders, column status, no tag and UPDATE, this yields
        // sync_orders_status_on_UPDATE; with tag x and no column, sync_orders_on_x_UPDATE.
        var triggerName = if (trigger.column != null)
            "${cName}_${trigger.table}_${trigger.column}_on$tag" + "_" + trigger.event.name
        else
            "${cName}_${trigger.table}_on$tag" + "_" + trigger.event.name

        // Repeated names within one pass get a numeric suffix
        val sameName = triggerNameCounts[triggerName] ?: 0
        // The count is bumped before the existence check, so even a skipped trigger advances it.
        // The second request for sync_orders_status_on_UPDATE becomes
        // sync_orders_status_on_UPDATE_1.
        triggerNameCounts[triggerName] = sameName + 1
        if (sameName > 0) triggerName += "_$sameName"

        val alreadyExists = (getTriggerNames()).contains(triggerName)
        if (alreadyExists) return false

        // Only UPDATE triggers on a named column get the WHEN guard, so they fire only when that
        // column's value really changes.
        val notOldCol = if (trigger.event == TriggerEvent.UPDATE) trigger.column else null
        val wrapped = StringBuilder("CREATE TRIGGER")
        if (trigger.ifNotExist) wrapped.append(" IF NOT EXISTS")
        wrapped.append(" $triggerName ${trigger.type.name} ${trigger.event.name}")
        if (trigger.event == TriggerEvent.UPDATE && trigger.column != null)
            wrapped.append(" OF `${trigger.column}`")
        wrapped.append(" ON `${trigger.table}`")
        if (trigger.forEachRow) wrapped.append(" FOR EACH ROW")
        if (notOldCol != null)
            // COALESCE maps NULL to a marker string because NULL <> x yields NULL, which would
            // make a change to or from NULL not fire the trigger.
            wrapped.append(" WHEN COALESCE(OLD.`$notOldCol`, '<<null>>') <> COALESCE(NEW.`$notOldCol`, '<<null>>')\n")
        wrapped.append(" BEGIN\n")
        trigger.statements.forEach { wrapped.appendLine("$it;") }
        wrapped.append("END;")

        try {
            db.execute(wrapped.toString())
        } catch (e: Exception) {
            // The failing SQL text is logged before the exception is rethrown to the caller.
            LoggerFactory.getLogger().info(logTag) { wrapped.toString() }
            throw e
        }
        return true
    }

    /**
     * Safe to call repeatedly: the column is added only when table_info shows no _del. SQLite
     * needs a non-NULL default to add a NOT NULL column to existing rows, hence DEFAULT 0.
     */
    override suspend fun addDeletedColumnIfMissing(table: DatabaseEntity) {
        val tableName = table.tableName
        val exist = db.queryInt("SELECT COUNT(*) FROM pragma_table_info('$tableName') WHERE name = '_del'")
        if (exist > 0) return
        db.execute("ALTER TABLE `$tableName` ADD COLUMN _del INTEGER NOT NULL DEFAULT 0")
    }

    suspend fun getTriggerNames(): List<String> =
        db.executeWith("SELECT name FROM sqlite_master WHERE type = 'trigger'") { rows ->
            rows.map { row -> row.getStringByName("name") ?: "" }
        }

    suspend fun dropTriggers(triggers: ArrayList<String>): Boolean {
        val statements = triggers.map { "DROP TRIGGER IF EXISTS $it" }
        val response = db.executeBatch(statements)
        // Reports true whenever the batch returned any result entry, not per trigger.
        return response.isNotEmpty()
    }

    suspend fun dropAllTriggers() {
        // Resetting the counts makes trigger names start again without numeric suffixes after the
        // drop.
        triggerNameCounts.clear()
        // Only triggers beginning with the sync prefix, "tracking" or "support" are dropped.
        val triggers: List<String> = db.executeWith("SELECT name FROM sqlite_master WHERE type = 'trigger' AND (name LIKE '$triggerPrefix%' OR name LIKE 'tracking%' OR name LIKE 'support%')") { rows ->
            rows.map { row -> row.getStringByName("name") ?: "" }
        }
        db.executeBatch(triggers.map { "DROP TRIGGER IF EXISTS $it" })
    }

    /**
     * Matches on the exact table name in sqlite_master, so views and indexes never count as
     * tables.
     */
    suspend fun tableExists(name: String): Boolean =
        db.queryBoolean("SELECT count(*) > 0 FROM sqlite_master WHERE type='table' AND name='$name';")

    /**
     * The IntArray is whatever executeBatch reports for each DROP, in the order of the given
     * names.
     */
    override suspend fun dropTables(tables: List<String>): IntArray =
        db.executeBatch(tables.map { "DROP TABLE IF EXISTS `$it`" })
}
