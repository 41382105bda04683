package db.schema

import query.BinaryExpression
import query.ChangeSet
import query.ConflictStrategy
import query.SelectQuery
import query.quoteIdentifier

/**
 * Manages internal schema configuration stored in the database.
 *
 * Uses a dedicated `_ConfigInt` table to persist
 * integer-valued settings like:
 *  - `tables_next_key` — the next available table schema key
 *  - `table_key_{name}` — per-table key mapping
 *  - `table_key_{name}_next_col_key` — per-table column key sequence
 *  - `table_key_{name}_col_{colName}` — per-column key mapping
 *  - `sync_ctx_{provider}_scope_{scopeKey}_id` — sync context IDs
 *  - `sync_scopes_next_id` — the next available sync scope ID
 */
class ConfigStore(private val driver: DatabaseBase) {
    private var initialized = false

    companion object {
        val intTable = Table(
            name = "_ConfigInt",
            columns = listOf(
                TableColumn("key", ColumnType.TEXT, primaryKey = 1),
                TableColumn("value", ColumnType.INTEGER)
            )
        )
    }

    // ────────────────────────────────────────────────────────────────────
    // ConfigInt table operations
    // ────────────────────────────────────────────────────────────────────

    /** Read an integer value by key, or null if not found. */
    suspend fun readValue(key: String): Int? {
        // The flag is set before creating the table, so creation is attempted once per instance.
        if (!initialized) { initialized = true; DatabaseBase.createTable(driver, intTable) }
        val accessor = driver.accessor()
        val sql = SelectQuery("value", intTable.name).whereEquals(key, "key").buildSql(driver)
        return accessor.executeWith(sql) { rows -> rows.firstOrNull()?.getInt(0) }
    }

    /** Check whether any row in ConfigInt matches the given LIKE pattern and value. */
    suspend fun hasColumnValue(pattern: String, value: Int, excluded: String? = null): Boolean {
        if (!initialized) { initialized = true; DatabaseBase.createTable(driver, intTable) }
        val query = SelectQuery("COUNT(*)", intTable.name)
            .addConditions(BinaryExpression(quoteIdentifier("key"), "LIKE", pattern))
            .whereEquals(value, "value")
        // Keys that also match the GLOB pattern [excluded] are not counted.
        excluded?.let { query.addConditions(BinaryExpression(quoteIdentifier("key"), "NOT GLOB", it)) }
        val sql = query.buildSql(driver)
        val accessor = driver.accessor()
        val count = accessor.count(sql)
        return count > 0
    }

    /** Store an integer value by key (replaces if present). */
    suspend fun putValue(key: String, value: Int) {
        // With `key` as primary key, REPLACE overwrites an existing value.
        val cs = ChangeSet(intTable.name, listOf("key", "value"), ConflictStrategy.REPLACE)
        cs.addValues(listOf(key, value))
        driver.upsert(cs, useTransaction = false)
    }

    // ────────────────────────────────────────────────────────────────────
    // High-level operations
    // ────────────────────────────────────────────────────────────────────

    /**
     * Resolve the next available column key for a table, with collision avoidance.
     *
     * If a column's preferred key ([providedColumnKey]) is already taken by another column,
     * allocate the next available key from the per-table `next_col_key` counter.
     * Tables whose name starts with `_` always get key 0 when no mapping exists yet.
     *
     * @param tableName         The table name.
     * @param columnName        The column name.
     * @param providedColumnKey The desired key, or null to use the next available.
     * @return                  The final column key to use.
     */
    suspend fun findColumnIndex(
        tableName: String,
        columnName: String,
        providedColumnKey: suspend () -> Int?
    ): Int {
        // Names are lowercased, so the stored keys ignore case.
        val lower = tableName.lowercase()
        val colNameLower = columnName.lowercase()
        val columnKeyDb = "table_key_${lower}_col_${colNameLower}"
        // A stored mapping always wins, so a column keeps its key on every later call.
        readValue(columnKeyDb)?.let { return it }

        // Underscore tables get 0 when unmapped, and nothing is stored for them.
        if (tableName.startsWith("_")) {
            return 0
        }

        val nextColKey = readValue("table_key_${lower}_next_col_key") ?: 0
        val finalKey = providedColumnKey() ?: -1

        // A preferred key is adopted only if it is non-negative and no column of this table
        // already maps to that value. Null is turned into -1, so it always falls through to the
        // counter.
        if (finalKey > -1 && !hasColumnValue("table_key_${lower}_col_%", finalKey)) {
            // Move the counter past an adopted key so later allocations never hand it out again.
            // For example, with the counter at 3, a preferred key of 7 sets the counter to 8,
            // while a preferred key of 1 leaves it at 3.
            if (finalKey >= nextColKey) {
                putValue("table_key_${lower}_next_col_key", finalKey + 1)
            }
            putValue(columnKeyDb, finalKey)
            return finalKey
        }

        // The counter stores the next free key and the old value is returned. With no counter yet,
        // the column gets 0 and the counter becomes 1.
        putValue("table_key_${lower}_next_col_key", nextColKey + 1)
        putValue(columnKeyDb, nextColKey)
        return nextColKey
    }

    /** Get a value by key, or initialize it with the given default. */
    suspend fun getOrInsert(key: String, default: () -> Int): Int {
        readValue(key)?.let { return it }
        // The default is computed only when the key is absent.
        val value = default()
        val cs = ChangeSet(intTable.name, listOf("key", "value"), ConflictStrategy.REPLACE)
        cs.addValues(listOf(key, value))
        driver.upsert(cs, useTransaction = false)
        return value
    }

    /** Allocate the next sync scope ID for a (provider, scope_key) pair. */
    suspend fun nextSyncId(provider: String, scopeKey: String): Int {
        val pLower = provider.lowercase()
        val sLower = scopeKey.lowercase()
        val syncCtxKey = "sync_ctx_${pLower}_scope_${sLower}_id"
        readValue(syncCtxKey)?.let { return it }

        val nextScopeKey = "sync_scopes_next_id"
        val numScopes = readValue(nextScopeKey) ?: 0
        // IDs start at 0. The counter holds how many scopes have been allocated, so the first
        // scope gets 0 and the counter becomes 1.
        val nScopKey = numScopes + 1
        putValue(nextScopeKey, nScopKey)
        putValue(syncCtxKey, numScopes)
        return numScopes
    }

    /**
     * Allocate the next table ID (key) for a table name by first checking the configuration value
     * for the table key, and returning it if it exists, otherwise checking the cached table value,
     * and finally generating the next value if needed.
     *
     * @param tableName  The table name used to identify the table key
     * @param cachedKey  Lambda returning the cached key value, or null if no key found.
     * @return The unique id assigned to the table
     */
    suspend fun nextTableId(tableName: String, cachedKey: suspend () -> Int?): Int {
        val nameLower = tableName.lowercase()
        val userTableKey = "table_key_${nameLower}"

        readValue(userTableKey)?.let { return it }

        val nextKeyLock = readValue("tables_next_key") ?: 0
        val finalSchemaKey = cachedKey() ?: -1

        // This follows the same adoption rule as columns, but the check covers every key starting
        // with `table_key_` but a column's mapping or counter (`_col_`).
        if (finalSchemaKey > -1 && !hasColumnValue("table_key_%", finalSchemaKey, "table_key_*_col_*")) {
            if (finalSchemaKey >= nextKeyLock) {
                putValue("tables_next_key", finalSchemaKey + 1)
            }
            putValue(userTableKey, finalSchemaKey)
            return finalSchemaKey
        }

        putValue("tables_next_key", nextKeyLock + 1)
        putValue(userTableKey, nextKeyLock)
        return nextKeyLock
    }

    /** The stored value of [key], or [default] when there is none. */
    suspend fun getInt(key: String, default: () -> Int): Int = readValue(key) ?: default()

    suspend fun putInt(key: String, value: Int) = putValue(key, value)
}
