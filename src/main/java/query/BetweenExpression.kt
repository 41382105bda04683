/*
 * Renders a SQL BETWEEN range test where both bounds go through toSqlLiteral with the given
 * provider, so literal formatting depends on that database.
 */
package query

import db.schema.DatabaseBase

class BetweenExpression constructor(val op: String, val arg1: Comparable<*>, val arg2: Comparable<*>) :
    Expression {
    override fun build(provider: DatabaseBase): String {
        val startValue = arg1.toSqlLiteral(provider)
        val endValue = arg2.toSqlLiteral(provider)
        return "$op BETWEEN $startValue AND $endValue"
    }

    override fun replace(regex: Regex, replacement: String): Expression {
        return super.replace(regex, replacement)
    }
}
