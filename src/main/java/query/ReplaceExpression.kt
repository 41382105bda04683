/*
 * Wraps another expression and post-processes its built SQL by replacing every match of search
 * with patch.
 */
package query

import db.schema.DatabaseBase

class ReplaceExpression constructor(val delegate: Expression, val search: Regex, val patch: String) :
    Expression {
    override fun build(provider: DatabaseBase): String {
        val from = delegate.build(provider)
        return search.replace(from, patch)
    }

    override fun replace(regex: Regex, replacement: String): Expression {
        return super.replace(regex, replacement)
    }
}
