package query

import db.schema.DatabaseBase
import java.util.Date

/** The SQL dialect a DatabaseBase speaks. */
enum class DatabaseDialect {
    SQLITE,
    MYSQL
}

/** The statement a trigger fires on. */
enum class TriggerEvent {
    INSERT,
    UPDATE,
    DELETE
}

/** When a trigger fires, relative to its statement. */
enum class TriggerType {
    BEFORE,
    AFTER
}

/** The row lock a SELECT takes. */
enum class LockMode(val sql: String) {
    NONE(""),
    FOR_UPDATE("FOR UPDATE")
}

/** What an INSERT does with a row whose key is taken (SQLite's OR clause; UPDATE is an upsert). */
enum class ConflictStrategy(val sql: String) {
    NONE(""),
    ABORT("OR ABORT"),
    FAIL("OR FAIL"),
    IGNORE("OR IGNORE"),
    REPLACE("OR REPLACE"),
    UPDATE("")
}

typealias TriggerBuilder = SQLTriggerBuilder

/** What a SELECT is built from: SelectQuery is a SelectionSet. */
typealias BaseOrderRow = SelectionSet

/** Backtick-quotes an identifier ("a`b" becomes "`a``b`"). */
fun quoteIdentifier(name: String): String = "`" + name.replace("`", "``") + "`"

/** The name quoted, unless it already is (a qualified `T`.`c`). */
@JvmName("quoteIdentifierOf")
fun String.quoteIdentifier(): String = quoted()

fun String.quoted(): String = if (startsWith("`")) this else quoteIdentifier(this)

/** A value as an SQL literal: NULL, numbers as they are, booleans as 1/0, text quoted, blobs as X'..'. */
fun Any?.toSqlLiteral(provider: DatabaseBase): String = when (this) {
    null -> "NULL"
    is Boolean -> if (this) "1" else "0"
    is Number -> toString()
    is Date -> time.toString()
    is ByteArray -> joinToString("", "X'", "'") { "%02x".format(it) }
    is Enum<*> -> "'" + name + "'"
    is Expression -> build(provider)
    else -> "'" + toString().replace("'", "''") + "'"
}

@JvmName("literalOf")
fun toSqlLiteral(value: Any?, provider: DatabaseBase): String = value.toSqlLiteral(provider)

/** A constant in a query, rendered as a literal. */
class ValueExpression(val value: Any?) : Expression {
    override fun build(provider: DatabaseBase): String = value.toSqlLiteral(provider)
}

/** A table of a FROM list, with its alias if it has one. */
data class TableName(val name: String, val alias: String? = null) {
    val unquotedName: String get() = name.trim('`')
    val unquotedAlias: String? get() = alias?.trim('`')
    val unquotedAliasOrName: String get() = unquotedAlias ?: unquotedName
}

/** The WHERE part of a query: conditions joined with AND. */
abstract class ConditionBuilder<T : ConditionBuilder<T>> {
    abstract fun getConditions(): List<Expression>

    abstract fun setConditions(conditions: java.util.ArrayList<Expression>)

    @Suppress("UNCHECKED_CAST")
    fun addConditions(vararg conditions: Expression): T {
        setConditions(ArrayList(getConditions() + conditions))
        return this as T
    }

    fun where(condition: Expression): T = addConditions(condition)

    fun where(condition: String): T = addConditions(RawExpression(condition))

    /** column = value; a plain column name is quoted, a qualified or quoted one is kept. */
    fun whereEquals(value: Any?, column: String): T {
        val name = if (column.contains('`') || column.contains('.')) column else quoteIdentifier(column)
        return addConditions(if (value == null) RawExpression("$name IS NULL") else BinaryExpression(name, "=", value))
    }

    fun whereIn(values: Collection<*>, column: String): T =
        addConditions(RawExpression(column.quoted() + " IN (" + values.joinToString { it.toSqlLiteral(DatabaseBase.DEFAULT) } + ")"))

    open fun build(provider: DatabaseBase): String = getConditions().joinToString(" AND ") { it.build(provider) }

    fun whereRaw(condition: String): T = addConditions(RawExpression(condition))

    fun whereAll(conditions: List<String>): T = addConditions(*conditions.map { RawExpression(it) }.toTypedArray())

    fun whereGreaterThan(value: Any?, column: String): T = addConditions(BinaryExpression(column.quoted(), ">", value ?: "NULL"))

    fun whereLessThan(column: String, value: Any?): T = addConditions(BinaryExpression(column.quoted(), "<", value ?: "NULL"))

    fun whereBetween(column: String, from: Any, to: Any): T =
        addConditions(RawExpression(column.quoted() + " BETWEEN " + from.toSqlLiteral(DatabaseBase.DEFAULT) + " AND " + to.toSqlLiteral(DatabaseBase.DEFAULT)))
}

/** Words that are quoted when a selection is exactly one of them. */
val keywords: List<String> get() = JoinParser.keywords

/** Which kind of trigger a schema creates: the sync engine's own or a tracking helper. */
enum class ColumnSpec { CLASS, TRACKING }

/** The text between two [quote]s: "a".wrapField("`") gives "`a`". */
fun String.wrapField(quote: String): String = quote + this + quote

/** Expressions joined into one text with SQLite's || operator. */
class ConcatenatedExpression(val parts: MutableList<Expression> = ArrayList()) : Expression {
    override fun build(provider: DatabaseBase): String = parts.joinToString(" || ") { it.build(provider) }
}
