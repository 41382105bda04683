/*
 * Callback that opens an employee picker for the restaurant and hands it an
 * identification-creating action built from the chosen employee and a fresh fragment view model.
 */
package app.employees.ui

import android.content.Context
import app.pos.ui.EmployeePickerDialog
import mk.ebar.management.data.model.EmployeeProfile

class EmployeeSyncLambda(
  private val fragment: IdentificationDialogFragment,
  private val context: Context, private val restaurantId: Long, private val userId: Long
) : (EmployeeProfile) -> Unit {

  override fun invoke(employee: EmployeeProfile) {
    EmployeePickerDialog(
      context,
      restaurantId, CreateEmployeeIdentificationAction(
        employee.employee, context, fragment.createViewModel(), userId, restaurantId
      )
    )
  }
}
