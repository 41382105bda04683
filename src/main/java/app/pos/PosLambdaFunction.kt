/*
 * Acts as one of several functions chosen by kind: 0 lists a Pos's enabled receipt order types, 1
 * tests its argument for null, and other kinds return Unit.
 */
package app.pos

import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.ReceiptOrderType

class PosLambdaFunction(val kind: Int): (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                (o as Pos).let { activePos ->
                    mutableListOf<ReceiptOrderType>().apply {
                        // The list keeps the order of these checks, so a Pos with in-restaurant
                        // and catering enabled yields [IN_RESTAURANT, CATERING].
                        if (activePos.irOrderType) add(ReceiptOrderType.IN_RESTAURANT)
                        if (activePos.taOrderType) add(ReceiptOrderType.TAKE_AWAY)
                        if (activePos.ctOrderType) add(ReceiptOrderType.CATERING)
                    }
                }
            }
            1 -> {
                o == null
            }
        else -> {
            Unit
        }
        }
    }

}
