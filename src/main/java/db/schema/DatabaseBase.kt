package db.schema

import app.db.jdbc.DbAccessor
import app.sync.schema.DatabaseEntity
import app.sync.schema.Relation
import app.sync.schema.SchemaRegistry
import app.sync.schema.TableColumnMapping
import query.ChangeSet
import query.ColumnSpec
import query.TriggerBuilder
import query.DatabaseDialect

/**
 * A database as the sync engine's schema code sees it: its dialect, the SQL it writes for the
 * current time, the connection the statements run on, and the schema operations a dialect
 * implements (SqliteSchemaManager on the device).
 */
abstract class DatabaseBase(val version: Int) {
    open val rowIdColumn: String = "rowid"
    open val driverType: DatabaseDialect = DatabaseDialect.SQLITE
    open val nowMicrosExpr: String = "CAST((julianday('now') - 2440587.5)*86400000000 AS INTEGER)"
    open val nowMillisExpr: String = "CAST((julianday('now') - 2440587.5)*86400000 AS INTEGER)"
    open val systemTables: List<String> = emptyList()
    open val logTag: String = "db"

    /** How often each trigger name was handed out in this pass (names get a numeric suffix). */
    val triggerNameCounts = HashMap<String, Int>()

    abstract fun getDatabase(): DbAccessor

    fun accessor(): DbAccessor = getDatabase()

    open suspend fun getTableRowIds(): Map<String, Int> = emptyMap()

    open suspend fun readColumns(tableName: String): List<TableColumn> = emptyList()

    abstract suspend fun createTable(table: Table)

    abstract suspend fun renameTable(oldName: String, newName: String)

    abstract suspend fun dropIndex(name: String)

    abstract suspend fun dropTables(tables: List<String>): IntArray

    open suspend fun createTrigger(trigger: TriggerBuilder, clazz: ColumnSpec): Boolean = false

    open suspend fun addDeletedColumnIfMissing(table: DatabaseEntity) = Unit

    /** Inserts the rows of [record]; the first row written comes back as column to value. */
    open suspend fun insertRecords(record: ChangeSet, something: Boolean): Map<String, String>? {
        getDatabase().execute(record.toSql(this))
        return null
    }

    suspend fun upsert(record: ChangeSet, useTransaction: Boolean) = insertRecords(record, useTransaction)

    /** Inserts [record] and gives the rowid of the last row written, or null when none was. */
    open suspend fun insert(record: ChangeSet, notify: Boolean = true): Long? {
        getDatabase().execute(record.toSql(this))
        return getDatabase().count("SELECT changes()").takeIf { it > 0 }?.let { getDatabase().count("SELECT last_insert_rowid()") }
    }

    var debugTag: String = "db"

    @get:JvmName("databaseAccessor")
    val database: DbAccessor get() = getDatabase()

    /** The alias the primary key is selected under in full loads. */
    val idAlias: String get() = "_rowId"

    suspend fun buildTriggerSql(trigger: TriggerBuilder, context: Any?): Boolean = createTrigger(trigger, ColumnSpec.CLASS)

    suspend fun runTriggers(triggers: List<TriggerBuilder>, context: Any?): Boolean = triggers.all { createTrigger(it, ColumnSpec.CLASS) }

    /** The connection the sync engine's statements run on. */
    open val connection: DbAccessor get() = getDatabase()
    open val driver: DbAccessor get() = getDatabase()
    open val queries: DbAccessor get() = getDatabase()

    val rowIdName: String get() = rowIdColumn
    val dbVersion: Int get() = version

    /** SQL for the current time in milliseconds, as triggers write it. */
    val nowExpression: String get() = nowMillisExpr

    /** SQL for the local time a change row is written (its updated column), as the triggers write it. */
    open val modifierExpression: String get() = nowMillisExpr

    /** Sync tables (change log, device sync state) start with this. */
    val tablePrefix: String get() = "_"

    suspend fun queryTime(): Long = getDatabase().count("SELECT $nowMillisExpr")

    suspend fun now(): Long = queryTime()

    suspend fun currentTime(): Long = queryTime()

    private val configStoreLazy = lazy { ConfigStore(this) }
    val configStore: ConfigStore get() = configStoreLazy.value
    fun configStore(): ConfigStore = configStoreLazy.value

    open suspend fun createIndex(table: String, index: TableIndex) {
        val name = index.name ?: (listOf(table) + index.columns).joinToString("_", "idx_")
        getDatabase().execute("CREATE ${if (index.unique) "UNIQUE " else ""}INDEX IF NOT EXISTS `$name` ON `$table` (${index.columns.joinToString { "`$it`" }})")
    }

    /** Copies the values of [from] into [column] where it has none (a renamed column). */
    suspend fun migrateColumn(table: Table, column: TableColumn, from: String) {
        createTable(table)
        readColumns(table.name).firstOrNull { it.name == from } ?: return
        getDatabase().execute("UPDATE `${table.name}` SET `${column.name}` = `$from` WHERE `${column.name}` IS NULL")
    }

    /** Drops the sync triggers so that they are built again for the new schema. */
    open suspend fun prepareUpgrade() = Unit

    open suspend fun startTracking() = Unit

    open suspend fun createChangeTriggers(entity: DatabaseEntity) = Unit

    open suspend fun tableNames(): List<String> = getTableRowIds().keys.toList()

    suspend fun deleteTables(tables: List<String>) = dropTables(tables)

    /**
     * The sync schema of [tables]: each table gets its id from the config store, its columns their
     * ids (global id = table id * 100 + column id + 1), the entity that id times 100 (the field its
     * insert marker is recorded under, -that for a delete), and foreign keys between the tables
     * become relations.
     */
    suspend fun loadSchema(tables: List<String>, excluded: List<String>): SchemaRegistry {
        val rowIds = getTableRowIds()
        val entities = LinkedHashMap<String, DatabaseEntity>()
        val fields = LinkedHashMap<Int, TableColumnMapping>()
        val columnsByTable = HashMap<String, List<TableColumn>>()
        for (name in tables) {
            if (name in excluded) continue
            val tableId = rowIds[name] ?: configStore.nextTableId(name) { null }
            val columns = readColumns(name)
            columnsByTable[name] = columns
            val mappings = LinkedHashMap<String, TableColumnMapping>()
            for (c in columns) {
                val m = TableColumnMapping(name, c.name, tableId, c.id, c.nullable, c.type, c.defaultValue, c.autoIncrement, c.primaryKey > 0, c.foreignKey, c.size)
                mappings[c.name] = m
                fields[m.globalId] = m
            }
            val keys = columns.filter { it.primaryKey > 0 }.sortedBy { it.primaryKey }.mapTo(ArrayList()) { it.name }
            entities[name] = DatabaseEntity(name, tableId * 100, keys, mappings, rowIdColumn)
        }
        for ((name, entity) in entities) {
            entity.relations = columnsByTable[name].orEmpty().filter { it.foreignKey != null }
                .groupBy { it.foreignKey!!.id }
                .mapNotNull { (_, cols) ->
                    val target = entities[cols.first().foreignKey!!.toTable] ?: return@mapNotNull null
                    Relation(entity, target, cols.map { it.name }, cols.map { it.foreignKey!!.toColumn })
                }
        }
        for (entity in entities.values) {
            entity.relationsCache = entities.values.flatMap { other -> other.relations.filter { it.to == entity } }
        }
        return SchemaRegistry(entities, fields)
    }

    companion object {
        /** Default values that stand for "the time of the insert" in a column definition. */
        const val DEFAULT_NOW = "<now>"
        const val DEFAULT_NOW_MILLIS = "<now_millis>"

        @JvmField
        val currentTime: Any = DEFAULT_NOW
        @JvmField
        val nowMicrosDefault: Any = DEFAULT_NOW
        @JvmField
        val nowMillisDefault: Any = DEFAULT_NOW_MILLIS

        /** The dialect queries render with when no database is at hand (toString). */
        @JvmField
        val DEFAULT: DatabaseBase = object : DatabaseBase(0) {
            override fun getDatabase(): DbAccessor = throw UnsupportedOperationException("no connection")
            override suspend fun createTable(table: Table) = Unit
            override suspend fun renameTable(oldName: String, newName: String) = Unit
            override suspend fun dropIndex(name: String) = Unit
            override suspend fun dropTables(tables: List<String>): IntArray = IntArray(0)
        }

        @JvmField
        val defaultDB: DatabaseBase = DEFAULT

        suspend fun createTable(driver: DatabaseBase, table: Table) = driver.createTable(table)
    }
}
