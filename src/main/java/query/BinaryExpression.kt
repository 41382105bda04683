/*
 * Renders op1, the operator and op2 as SQL text, with op2 converted by toSqlLiteral; a null
 * operator is printed as null.
 */
package query

import db.schema.DatabaseBase

class BinaryExpression(val op1: String, val operator: String?, val op2: Any) : Expression {
    override fun build(provider: DatabaseBase): String {
        return "$op1 " + operator + " " + op2.toSqlLiteral(provider)
    }
}
