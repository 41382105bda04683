/*
 * Contract for SQL fragments rendered against a DatabaseBase; replace wraps any expression in a
 * ReplaceExpression.
 */
package query

import db.schema.DatabaseBase

sealed interface Expression {
    fun build(provider: DatabaseBase): String
    fun replace(search: Regex, patch: String): Expression {
        return ReplaceExpression(this, search, patch)
    }
}
