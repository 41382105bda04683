package app.pos.ui

import mk.ebar.management.data.model.Pos

/**
 * Two-argument callbacks chosen by [kind]: 0 joins two lists (second before first),
 * any other value compares two POS entries by id and localized name.
 */
@Suppress("UNCHECKED_CAST")
class PosListMerger(private val kind: Int) : (Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?): Any = when (kind) {
        // Null lists count as empty. For example, first [a] and second [b] give [b, a].
        0 -> ((second as List<Any?>?) ?: emptyList()) + ((first as List<Any?>?) ?: emptyList())
        else -> {
            // Gives true when both id and localized name are equal, including when both entries
            // are null.
            val pos = first as Pos?
            val other = second as Pos?
            pos?.id == other?.id && pos?.localizedName == other?.localizedName
        }
    }
}
