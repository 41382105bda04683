/*
 * Collects the settings and body statements of an SQL trigger definition.
 */
package query

data class SQLTriggerBuilder(
    val table: String,
    val event: TriggerEvent,
    val type: TriggerType,
    val column: String? = null,
    val sqlWhen: String? = null,
    val forEachRow: Boolean = true,
    val ifNotExist: Boolean = true,
    val statements: MutableList<String> = ArrayList(),
    val tag: String? = null
) {
    val name: String get() = tag ?: "${table}_${event.name}"
    val tableName: String get() = table

    fun addStatement(s: String) {
        // Trims the text and drops trailing semicolons, so "DELETE FROM t;; " is stored as "DELETE
        // FROM t".
        statements += s.trim().dropLastWhile { it in ";" }
    }
}
