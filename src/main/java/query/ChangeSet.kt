package query

import db.schema.DatabaseBase

/**
 * An INSERT of rows into [table]: each row is a selection of values (or expressions, sub-queries
 * among them). Several rows, or rows that are not plain values, are written as a UNION of SELECTs.
 * With the UPDATE strategy a row whose [keys] (its primary key, by default the first column) are taken
 * is updated instead.
 */
class ChangeSet(
    val table: String,
    val columns: List<String>,
    val conflictStrategy: ConflictStrategy = ConflictStrategy.NONE,
    val keys: List<String> = columns.take(1)
) {
    enum class Kind { NONE, COMPOUND }

    enum class Compound { NONE, UNION }

    var compound = Compound.NONE

    /** The rows, one selection each. */
    val values = ArrayList<SelectionSet>()

    val selections: List<SelectionSet> get() = values

    val kind: Kind get() = if (compound != Compound.NONE || values.any { !it.isPlain() }) Kind.COMPOUND else Kind.NONE

    fun addRow(row: List<Any?>) {
        values += SelectQuery(row.map {
            when (it) {
                is Expression -> it
                is SelectionSet -> SubQueryExpression(it)
                else -> ValueExpression(it)
            }
        })
    }

    fun add(row: List<Any?>) = addRow(row)

    fun add(row: Array<Any?>) = addRow(row.toList())

    fun addValues(row: List<Any?>) = addRow(row)

    fun build(provider: DatabaseBase): String = toSql(provider)

    fun toSql(provider: DatabaseBase): String {
        val sql = StringBuilder("INSERT ")
        if (conflictStrategy != ConflictStrategy.UPDATE && conflictStrategy.sql.isNotEmpty()) sql.append(conflictStrategy.sql).append(' ')
        sql.append("INTO ").append(table.quoted()).append(columns.joinToString(", ", " (", ")") { it.quoted() })
        if (kind == Kind.COMPOUND) {
            sql.append(' ').append(values.joinToString(" UNION ALL ") { "SELECT " + it.buildReduced(provider) })
        } else {
            sql.append(" VALUES ").append(values.joinToString(", ") { row -> row.getValues().joinToString(", ", "(", ")") { it.build(provider) } })
        }
        if (conflictStrategy == ConflictStrategy.UPDATE) {
            sql.append(" ON CONFLICT").append(keys.joinToString(", ", " (", ")") { it.quoted() }).append(" DO UPDATE SET ").append(columns.joinToString(", ") { "${it.quoted()} = excluded.${it.quoted()}" })
        }
        return sql.toString()
    }

    override fun toString(): String = toSql(DatabaseBase.DEFAULT)
}

typealias InsertQuery = ChangeSet

/** A query used as a value: written in parentheses. */
class SubQueryExpression(val query: SelectionSet) : Expression {
    override fun build(provider: DatabaseBase): String = "(" + query.build(provider) + ")"
}

/** The table name of a FROM entry or a change set, without quotes. */
fun String.toTableName(): String = trim().trim('`')

/** A DELETE FROM [table] with the conditions added to it. */
class DeleteQuery(val table: String) : ConditionBuilder<DeleteQuery>() {
    private var conditions = ArrayList<Expression>()

    override fun getConditions(): List<Expression> = conditions

    override fun setConditions(conditions: java.util.ArrayList<Expression>) {
        this.conditions = conditions
    }

    fun addWhereEquals(value: Any?, column: String) = whereEquals(value, column)

    override fun build(provider: DatabaseBase): String =
        "DELETE FROM " + table.quoted() + if (conditions.isEmpty()) "" else " WHERE " + super.build(provider)
}

/** An UPDATE of [table]: the columns to set with their values, and the rows' conditions. */
class SqlUpdateBuilder(val table: String) : ConditionBuilder<SqlUpdateBuilder>() {
    private var conditions = ArrayList<Expression>()
    val columns = ArrayList<Pair<String, Any?>>()

    override fun getConditions(): List<Expression> = conditions

    override fun setConditions(conditions: java.util.ArrayList<Expression>) {
        this.conditions = conditions
    }

    fun addRawConditions(vararg conditions: String) = addConditions(*conditions.map { RawExpression(it) }.toTypedArray())

    fun addWhereEquals(value: Any?, column: String) = whereEquals(value, column)

    override fun build(provider: DatabaseBase): String =
        "UPDATE " + table.quoted() + " SET " + columns.joinToString(", ") { (name, value) -> name.quoted() + " = " + value.toSqlLiteral(provider) } +
            if (conditions.isEmpty()) "" else " WHERE " + super.build(provider)
}
