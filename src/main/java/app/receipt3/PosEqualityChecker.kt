/*
 * Two Pos values are equal when both id and localizedName match; two nulls count as equal.
 */
package app.receipt3

import mk.ebar.management.data.model.Pos

class PosEqualityChecker : (Pos?, Pos?) -> Boolean {
    override operator fun invoke(o1: Pos?, o2: Pos?): Boolean {
        return o1?.id == o2?.id && o1?.localizedName == o2?.localizedName
    }
}
