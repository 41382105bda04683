/*
 * Gathers receipt change events as ReceiptLog entries in call order.
 */
package mk.ebar.management.data.model

class ReceiptTracking {
    private val tracking = mutableListOf<ReceiptLog>()

    fun add(
        event: ReceiptEventType,
        sourceId: Long,
        oldValue: String,
        newValue: String,
        employeeId: Long? = null
    ) {
        // restaurantId and role are fixed, and a null employeeId is stored as 0.
        tracking.add(
            ReceiptLog(
                restaurantId = 0L,
                employeeId = employeeId ?: 0,
                role = Role.NONE,
                event = event,
                sourceId = sourceId,
                oldValue = oldValue,
                newValue = newValue
            )
        )
    }

    /**
     * Returns the internal list itself, so later add calls show up in it.
     */
    fun build(): List<ReceiptLog> {
        return tracking
    }
}
