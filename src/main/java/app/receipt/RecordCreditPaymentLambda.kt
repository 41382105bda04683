package app.receipt

import app.util2.launchOnIoNamed
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.data.model.identification.UserIdProgramType
import mk.ebar.management.rfid.reader.getLong
import pos.ui.RfidCardDialog

/**
 * A card held to the credit card dialog pays the receipt from its credit: a CREDITS payment of the
 * receipt's total on the card's identification, which settling the receipt charges to the card.
 */
class RecordCreditPaymentLambda(
    private val presenter: ReceiptViewModel,
    private val receipt: Receipt,
    private val employee: RestaurantEmployee?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : (RfidCardDialog, ByteArray) -> Unit {
    override fun invoke(dialog: RfidCardDialog, tagId: ByteArray) {
        launchOnIoNamed("recordCreditPayment") {
            val database = presenter.database
            val card = database.identificationDao().getIdentificationsByRfid(tagId.getLong(), UserIdProgramType.CREDIT).firstOrNull()
                ?: return@launchOnIoNamed dialog.done("Корисникот не е пронајден")
            presenter.recordCreditPayment(receipt, employee?.employeeId ?: 0L, card.id)
            dialog.done(null)
            withContext(Dispatchers.Main) { dialog.dismiss() }
        }
    }
}
