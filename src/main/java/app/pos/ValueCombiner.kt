/*
 * A two-argument function chosen by mode. Mode 0 deep-copies the second argument as a department,
 * and null stays null. Other modes join coroutine context elements into a comma-separated string.
 */
package app.pos

import kotlin.coroutines.CoroutineContext
import mk.ebar.management.data.model.ProductionDepartment

class ValueCombiner(val mode: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        first: Any?,
        second: Any?
    ): Any? {
        return when (mode) {
            0 -> (second as ProductionDepartment?)?.deepCopy()
            else -> {
                val acc = first as String
                val element = second as CoroutineContext.Element
                // The first element gets no leading separator: "" with A gives "A", then adding B
                // gives "A, B".
                if (acc.length == 0) element.toString() else "$acc, $element"
            }
        }
    }
}
