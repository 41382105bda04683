/*
 * Writes one receipt audit row. It reads the employee id, restaurant id and role from the
 * profile's employee and the admin flag from its profile, then stores them with the event type,
 * the receipt id and two text values.
 */
package app.pos

import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.ReceiptEventType
import mk.ebar.management.data.model.ReceiptLog

class InsertReceiptLogCoroutine(
    private val repo: RestaurantSyncController,
    private val profile: EmployeeProfile,
    private val eventType: ReceiptEventType,
    private val receiptId: Long,
    private val comment: String,
    private val note: String
) {
    suspend fun execute(): Unit {
        val receiptLogDao = repo.components.database.receiptLogDao()
        val employeeId = profile.employee.employeeId
        val restaurantId = profile.employee.restaurantId
        val isAdmin = profile.profile.isAdmin
        val role = profile.employee.role
        // The comment argument is stored as oldValue and note as newValue, and the receipt id goes
        // into sourceId.
        receiptLogDao.insert(
            ReceiptLog(
                restaurantId = restaurantId,
                employeeId = employeeId,
                role = role,
                admin = isAdmin,
                event = eventType,
                sourceId = receiptId,
                oldValue = comment,
                newValue = note
            )
        )
    }
}
