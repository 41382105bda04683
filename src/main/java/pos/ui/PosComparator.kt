/*
 * Two-argument checks chosen by kind: kind 0 counts two Pos values as equal when id and
 * localizedName both match, so two nulls match; any other kind only casts and returns Unit.
 */
package pos.ui

import mk.ebar.management.data.model.Pos

class PosComparator(private val kind: Int) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val old = p1 as Pos?
                val new = p2 as Pos?
                return (old?.id == new?.id && old?.localizedName == new?.localizedName)
            }
            else -> {
                p1 as Int
                p2 as String
                return Unit
            }
        }
    }
}
