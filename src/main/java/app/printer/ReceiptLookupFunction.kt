/*
 * Picks one of five conversions by kind: a string as is, a backtick-quoted string, a Pos's
 * localized name, a formatted cash-in amount, or, for any other kind, adding a UserPosSettlement
 * table with Pos and Restaurant patterns to a query builder.
 */
package app.printer

import app.graph.path.RelationPatternList as ColumnList
import app.graph.path.TableRelationPattern as ColumnRef
import app.query.graph.QueryBuilder
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.toDisplayPrice

class ReceiptLookupFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> return value as String
            1 -> return "`${value as String}`"
            2 -> return (value as Pos).localizedName
            3 -> {
                // A null state or cashIn gives "".
                return (value as FiscalCashState?)?.cashIn?.toDisplayPrice() ?: ""
            }
            else -> {
                val queryBuilder = value as QueryBuilder
                val quoted = queryBuilder.addTable("UserPosSettlement")
                val columns = ColumnList()
                columns.add(ColumnRef("Pos", null))
                columns.add(ColumnRef("Restaurant", null))
                quoted.clauses.add(columns)
                return Unit
            }
        }
    }
}
