/*
 * Emits a SQL fragment verbatim, except that text starting with SELECT after trimming, matched
 * case-sensitively, is parenthesized as a subquery.
 */
package query

import db.schema.DatabaseBase

class RawExpression(val query: String) : Expression {
    override fun build(provider: DatabaseBase): String {
        // Subqueries are wrapped in parentheses
        return if (query.trim().startsWith("SELECT", false)) {
            "($query)"
        } else query
    }

    override fun replace(regex: Regex, replacement: String): Expression {
        return super.replace(regex, replacement)
    }

}
