/*
 * Takes the card dialog and a typed amount, converts the amount to whole hundredths, and sets a
 * new UpdateRfidVerifier on the dialog's verifier. That verifier carries an
 * IdentificationVerifyLambda, which runs the recharge once a card is identified.
 */
package app.employees.ui

import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.data.model.identification.IdentificationUserIdProgram
import mk.ebar.management.rfid.reader.UpdateRfidVerifier
import kotlin.math.roundToInt

class RfidAmountHandler(
  private val verifierId: Long,
  private val userIdProgram: IdentificationUserIdProgram,
  private val employee: RestaurantEmployee,
  private val fragment: IdentificationDialogFragment,
  private val programId: Long
) : Function2<RfidCardDialog, Double, Unit> {

  /**
   * roundToInt rounds to the nearest hundredth, so 12.5 becomes 1250 hundredths.
   */
  override fun invoke(dialog: RfidCardDialog, amount: Double) {
    // For example, 3.456 times 100 is 345.6, which roundToInt turns into 346, while 2.004 gives
    // 200.4 and becomes 200.
    val user = userIdProgram.id
    // the amount is passed on in hundredths
    dialog.verifier.setValue(
      UpdateRfidVerifier(
        verifierId, user, IdentificationVerifyLambda(
          employee,
          dialog, userIdProgram, fragment, programId, (amount * 100).roundToInt()
        )
      )
    )
  }
}
