package query

import mk.ebar.management.data.model.TaxType
import db.schema.TableColumn

/**
 * kind picks the branch: 0 quotes a column name, 1 maps a flag to "1" or "0"; other kinds were
 * library helpers' own and nothing here creates them. The argument must match the kind or the cast throws.
 */
class MixedFunction(val kind: Int) : (Any) -> Any {
    fun quoteColumnName(it: TableColumn): String {
        return "`${it.name}`"
    }
    fun activeFlag(it: TaxType): String {
        // The flag is written as an SQL integer: active true gives "1".
        return if (it.active) "1" else "0"
    }

    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> quoteColumnName(p1 as TableColumn)
            1 -> activeFlag(p1 as TaxType)
            else -> throw IllegalArgumentException("kind")
        }
    }
}
