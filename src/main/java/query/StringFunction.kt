package query

import mk.ebar.management.data.model.Pos
import java.util.Locale

/**
 * kind 0 quotes listed keywords, 1 and 2 were library helpers' own (nothing here creates them),
 * and any other value maps a Pos list to names.
 */
class StringFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> quoteKeyword(p1 as String)
            1, 2 -> throw IllegalArgumentException("kind")
            else -> {
                localizedNames(p1 as List<Pos>)
            }
        }
    }

    private fun localizedNames(list: List<Pos>): Any {
        // Keeps list order and size, so an empty list gives an empty list.
        return list.map { it -> it.localizedName }
    }

    private fun quoteKeyword(it: String): Any {
        // Uses a case-insensitive match under Locale.ROOT with the spelling kept, so "Order" gives
        // "`Order`". Other words pass through unchanged.
        return when (it.lowercase(Locale.ROOT)) {
            "join",
            "order",
            "group",
            "right",
            "left",
            "where" -> {
                "`$it`"
            }
            else -> it
        }
    }
}
