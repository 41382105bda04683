package app.graph.path

import query.BinaryExpression
import query.ConditionBuilder
import query.quoteIdentifier

class ColumnCondition(val lowerBound: Any, val upperBound: Any? = null) : SqlCondition {
    /**
     * With no upper bound the condition is open-ended: column >= lowerBound.
     */
    override fun applyTo(sqlBuilder: ConditionBuilder<*>, column: String) {
        when (upperBound) {
            null -> {
                sqlBuilder.addConditions(BinaryExpression(column.quoteIdentifier(), ">=", lowerBound))
            }
            else -> {
                sqlBuilder.whereBetween(column, lowerBound, upperBound)
            }
        }
    }
}

/** A condition on one column that a query builder takes. */
interface SqlCondition {
    fun applyTo(sqlBuilder: ConditionBuilder<*>, column: String)
}

/** The query helpers callers name SqlJoinBuilder. */
object SqlJoinBuilder {
    @JvmStatic
    fun reverseAll(path: List<RelationPath>): List<RelationPath> = path.reverseAll()

    @JvmStatic
    fun joins(path: List<RelationPath>): ArrayList<RelationPath> = ArrayList(path)

    /** The rows reached by [path] from the context row [channelId], with [columns] selected. */
    @JvmStatic
    fun select(path: ArrayList<RelationPath>, db: app.database.SqliteQueryAdapter, channelId: Long?, columns: List<String>, range: ColumnCondition?): query.SelectQuery =
        buildUpdateQuery(path, db, channelId, columns, range)
}
