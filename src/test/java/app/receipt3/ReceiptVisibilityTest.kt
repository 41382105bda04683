/*
 * This plain JUnit test, with no Robolectric runner, builds three open receipts: one owned by
 * employee 7, one by employee 8, and one with no owner. It passes them through
 * EmployeeReceiptFilter with an employee's profile, a shift manager's profile, and null.
 */
package app.receipt3

import mk.ebar.management.data.model.CustomerReceipt
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Profile
import mk.ebar.management.data.model.ReceiptStatus
import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.data.model.Role
import org.junit.Assert.assertEquals
import org.junit.Test

/** A table's receipts (ReceiptViewModel3.filteredReceipts): a waiter sees their own, a shift manager all. */
class ReceiptVisibilityTest {
    /**
     * The id fills both the Int and the Long field; the other values are zeros or nulls that the
     * filter does not use here.
     */
    private fun receipt(id: Long, employeeId: Long?) =
        CustomerReceipt(id.toInt(), id, 1L, employeeId, null, ReceiptStatus.OPEN, 0L, 0.0, 0, 0, 0, 0, 0, null, null)

    private fun profile(employeeId: Long, role: Role) =
        EmployeeProfile(RestaurantEmployee(1L, employeeId, role, "en"), Profile(employeeId, "E$employeeId", null))

    @Test
    fun waiterSeesOwnReceiptsShiftManagerSeesAll() {
        val receipts = listOf(receipt(1, 7L), receipt(2, 8L), receipt(3, null))
        val filter = EmployeeReceiptFilter()
        // Employee 7 gets only receipt 1; the unowned receipt 3 is left out too.
        assertEquals(listOf(1L), (filter(receipts, profile(7L, Role.EMPLOYEE)) as List<*>).map { (it as CustomerReceipt).id })
        // For a shift manager the list comes back equal to the input.
        assertEquals(receipts, filter(receipts, profile(9L, Role.SHIFT_MANAGER)))
        // Nobody signed in: nothing shows.
        assertEquals(emptyList<Any>(), filter(receipts, null))
    }
}
