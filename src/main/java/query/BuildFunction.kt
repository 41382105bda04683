/*
 * Adapts Expression.build into a function value bound to one provider.
 */
package query

import db.schema.DatabaseBase

class BuildFunction(val provider: DatabaseBase) : (Expression) -> String {
    override fun invoke(p1: Expression): String {
        return p1.build(provider)
    }
}
