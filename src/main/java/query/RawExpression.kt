package query

import db.schema.DatabaseBase

class RawExpression(val query: String) : Expression {
    override fun build(provider: DatabaseBase): String {
        val str: String = query

        // Subqueries are wrapped in parentheses
        val res = if (str.trim().startsWith("SELECT", false)) {
            "($str)"
        } else str
        return res
    }

    override fun replace(regex: Regex, replacement: String): Expression {
        return super.replace(regex, replacement)
    }

}
