/*
 * Wraps a constant value as an Expression that is rendered by toSqlLiteral.
 */
package query

import db.schema.DatabaseBase

class Literal(val value: Any) : Expression {
    override fun build(provider: DatabaseBase): String {
        return value.toSqlLiteral(provider)
    }
}
