/*
 * Turns values into display text: kind 0 gives a ProductionDepartment's localized name, while
 * other kinds bold a String after a middle dot.
 */
package app.printing

import mk.ebar.management.data.model.ProductionDepartment

class MappingFunction(private val kind: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> (it as ProductionDepartment).localizedName
            else -> "\u00b7 <b>" + (it as String) + "</b>"
        }
    }
}
