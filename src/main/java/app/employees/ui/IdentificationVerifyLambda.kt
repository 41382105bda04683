/*
 * Runs when a card identification is read. It starts a recharge coroutine tied to the dialog's
 * lifecycle that credits the amount for this employee, program and card id. On success
 * ProfileLocaleLambda kind 0 closes the dialog and opens receipts, and on failure PosActionLambda
 * kind 1 handles the error.
 */
package app.employees.ui

import app.pos.ui.PosActionLambda
import app.util2.AppUtils
import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.data.model.identification.Identification
import mk.ebar.management.data.model.identification.IdentificationUserIdProgram

class IdentificationVerifyLambda(
  private val employee: RestaurantEmployee,
  private val dialog: RfidCardDialog,
  private val userIdProgram: IdentificationUserIdProgram,
  private val fragment: IdentificationDialogFragment,
  private val customerProgramId: Long,
  private val amount: Int
) : Function1<Identification, Unit> {

  override fun invoke(id: Identification) {
    // customerProgramId carries the restaurant id (IdentificationDialogFragment hands it down).
    val job = AppUtils.asyncInLifecycleAuto(dialog) {
      // The active POS id is read inside the block, so it is the value when the job runs, not when
      // the card was read.
      RechargeCreditCoroutine(
        dialog, dialog.scope.manager.activePosId,
        userIdProgram, employee.employeeId, fragment, customerProgramId, amount, id.id
      ).run()
    }
    // ProfileLocaleLambda kind 0 casts the result to a Pair of a Number and a nullable Long, so
    // the coroutine must yield that shape.
    job.onSuccess = { ProfileLocaleLambda(dialog, fragment, 0)(it) }
    job.onError = { PosActionLambda(fragment, 1)(it) }
    job.start()
  }
}
