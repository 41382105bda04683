/*
 * Maps an AppMessage to its toString text when caseIndex is 0; any other caseIndex throws
 * IllegalArgumentException.
 */
package app.orders

import mk.ebar.management.data.model.AppMessage

class MessageStringMapper(private val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (caseIndex) {
            0 -> (p1 as AppMessage).toString()
            else -> throw IllegalArgumentException("kind")
        }
}
