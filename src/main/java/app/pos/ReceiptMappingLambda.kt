/*
 * Converts model values for display, with kind choosing the cast and the conversion: an order's
 * comment, a coloured HTML stock name, per-customer items, or table groups.
 */
package app.pos

class ReceiptMappingLambda(private val kind: Int) : Function1<Any, Any?> {
    override fun invoke(value: Any): Any? {
        // A value of the wrong type for the kind throws ClassCastException, and any kind above 2
        // means table employees.
        return when (kind) {
            0 -> invoke((value as mk.ebar.management.data.model.Order))
            1 -> invoke((value as mk.ebar.management.data.model.StockType))
            2 -> invoke((value as List<mk.ebar.management.data.model.ReceiptData>))
            else -> invoke((value as List<mk.ebar.management.data.model.TableEmployees>))
        }
    }

    private fun invoke(order: mk.ebar.management.data.model.Order): Any? {
        return order.comment
    }

    private fun invoke(stockType: mk.ebar.management.data.model.StockType): Any {
        return if (stockType.allergen)
            "<b><font color='#AA6666'>" + stockType.localizedName + "</font></b>"
        else
            "<b><font color='#888888'>" + stockType.localizedName + "</font></b>"
    }

    private fun invoke(data: List<mk.ebar.management.data.model.ReceiptData>): Any {
        // Keeps each customer id's first entry, then drops null ids, so ids 7, null, 7, 9 give
        // items 7 and 9.
        return data.distinctBy { it.customerId }.mapNotNull {
            it.customerId?.let { id ->
                app.receipt2.ReceiptItem(
                    id,
                    it.customer ?: "-",
                )
            }
        }
    }

    /**
     * Both list overloads erase to the same JVM signature, so this one needs a distinct JVM name.
     */
    @JvmName("invokeTableEmployees")
    private fun invoke(unsortedGroups: List<mk.ebar.management.data.model.TableEmployees>): Any {
        val groups = LinkedHashMap<String, ArrayList<mk.ebar.management.data.model.TableEmployees>>()
        for (value in unsortedGroups) {
            // Floor 2 and group "bar" give the key "2 / BAR", and the map keeps groups in
            // first-seen order.
            val key = "${value.floor} / ${value.group.uppercase(java.util.Locale.ROOT)}"
            groups.getOrPut(key) { arrayListOf() }.add(value)
        }

        return groups.map { app.tables2.TablesGroup(it.key, it.value) }
    }
}
