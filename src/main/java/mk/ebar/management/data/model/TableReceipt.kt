/*
 * Describes a table's open receipts and assigned staff for display, parsing the comma-separated id
 * strings once at construction and deriving times, counts and state flags from them. Both colour
 * methods share one priority order: unsent items, then no receipts, web orders, QR orders,
 * assigned staff names, and finally the row's age against a 100-second threshold. They differ only
 * when staff names are present.
 */
package mk.ebar.management.data.model

import android.content.Context
import mk.ebar.management.data.AppLocale as App
import app.util2.AppUtils
import java.text.SimpleDateFormat

data class TableReceipt(
    val tableId: Long,
    val tableName: String,
    val tableGroup: String,
    val tableFloor: String,
    val totalPrice: Double?,
    val created: Long,
    val employeeNames: String?,
    val employees: String?,
    val receipts: String?,
    val reservations: Int = 0,
    val webOrders: Int = 0,
    val qrOrders: Int = 0,
    val notSent: Int = 0,
    val checkIn: Long = 0L,
) : UniqueItem {
    companion object {
        /**
         * One formatter serves every instance and uses the app locale from the moment the class is
         * first loaded.
         */
        val timeFormat = SimpleDateFormat("HH:mm", App.locale)
    }

    override val itemIdCode: Long get() = tableId

    var isStaff: Boolean = tableName == "STAFF"

    /**
     * A checkIn of 0 or less means there is no check-in, so this gives an empty string.
     */
    val checkInTime: String get() = if (checkIn > 0L) timeFormat.format(checkIn) else ""
    val employeeIds: List<Long> = employees?.split(",")?.mapNotNull { it.toLongOrNull() }.orEmpty()
    val receiptIds: List<Long> = receipts?.split(",")?.mapNotNull { it.toLongOrNull() }.orEmpty()
    val totalPriceDisplay: String get() =  totalPrice?.toDisplayPrice() ?: ""

    // With several employees only their first names are shown
    val employeesDisplayText: String
        get() = employeeNames?.let {
            if (employeeIds.size != 1) {
                it.split(",").joinToString(separator = ", ") { name -> name.split(" ").first() }
            } else {
                it
            }
        } ?: ""
    val receiptCount: Int = receiptIds.size

    /**
     * With no receipts the result is false. If the viewer's id is among the table's ids, the table
     * is dark only when no names are listed and the row is over 100 seconds old. With receipts,
     * any other viewer, including a null profile, always gets true.
     */
    fun isDark(employeeProfile: EmployeeProfile?): Boolean {
        return if(receiptIds.isEmpty()) {
            false
        } else if(employeeProfile?.employee?.employeeId in employeeIds){
            val now = AppUtils.nowMillis()
            employeeNames.isNullOrEmpty() &&
                    (now - created) > 100_000L
        } else {
            true
        }
    }

    /**
     * Applies the same test as isDark's own-table branch regardless of viewer, so receipts
     * present, no names and a creation 150,000 ms ago give true.
     */
    val isWarning: Boolean
        get() {
            return if(receiptIds.isEmpty()) {
                false
            } else {
                val now = AppUtils.nowMillis()
              employeeNames.isNullOrEmpty() &&
                        (now - created) > 100_000L
            }
        }

    // Returns a colour; the values below are colour resource ids
    fun viewColorEmployee(context: Context, employeeProfile: EmployeeProfile?): Int {
        // Unsent items override every other state, even a table without receipts.
        val color =
            if(notSent > 0) {
                2131101144
            } else {
                if(receiptIds.isEmpty()) {
                    2131101141
                } else if(webOrders > 0){
                    2131101145
                } else if(qrOrders > 0){
                    2131101143
                } else if (!employeeNames.isNullOrEmpty()){
                    if(employeeProfile?.employee?.employeeId in employeeIds) {
                        2131101139
                    } else {
                        employeeProfile?.employee?.role
                        2131101140
                    }
                } else {
                    // When there are receipts but no names, a row up to 100,000 ms old gets the
                    // own-table colour, and an older one gets the unsent colour.
                    val now = AppUtils.nowMillis()
                    if((now - created) <= 100_000L) {
                        2131101139
                    } else {
                        2131101144
                    }
                }
            }
        return context.getColor(color)
    }

    // Returns a colour; the values below are colour resource ids
    fun viewColorCustomer(context: Context, employeeProfile: EmployeeProfile?): Int {

        val color =
            if(notSent > 0) {
                2131101144
            } else {
                if(receiptIds.isEmpty()) {
                    2131101141
                } else if(webOrders > 0){
                    2131101145
                } else if(qrOrders > 0){
                    2131101143
                } else if (!employeeNames.isNullOrEmpty()){
                    if(employeeProfile?.employee?.employeeId in employeeIds) {
                        2131101139
                    } else if (employeeProfile?.employee?.role.isAtLeast(Role.SHIFT_MANAGER)) {
                        2131101139
                    } else if(employeeProfile?.employee?.role != null) {
                        2131101142
                    } else {
                        2131101140
                    }
                } else {
                    val now = AppUtils.nowMillis()
                    if((now - created) <= 100_000L) {
                        2131101139
                    } else {
                        2131101144
                    }
                }
            }
        return context.getColor(color)
    }
}
