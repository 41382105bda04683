/*
 * Identification list callbacks for one receipt screen. A loyalty user click applies a customer
 * discount (legal entity when a commissioner id is present, individual otherwise) and then may
 * save a commissioner; a credit user click checks the balance and opens the user ID program in USE
 * mode. Balance text and colour compare the user's amount with the receipt total. The view model
 * is fetched through fragment.createViewModel() on each use, and SetCreditInvoiceTypeAction
 * switches the receipt to CREDIT and returns its orders.
 */
package app.receipt

import android.content.Context
import android.view.View
import android.widget.Toast
import app.employees.ui.IdentificationListView
import app.employees.ui.UserIdentificationView
import app.pos.ApplyCustomerDiscountAction
import app.pos.ReceiptCustomerDiscountUpdate
import app.ui.ItemEventListener
import app.util2.AppUtils
import mk.ebar.management.R
import kotlin.math.abs
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.ReceiptEventType
import mk.ebar.management.data.model.ReceiptInvoiceType
import mk.ebar.management.data.model.ReceiptOrder
import mk.ebar.management.data.model.identification.EmployeeUser
import mk.ebar.management.data.model.identification.IdentificationUserIdProgram
import mk.ebar.management.data.model.identification.UserIdProgram
import mk.ebar.management.data.model.identification.UserIdProgramAccessType

class ReceiptUserIdHandler(
    val fragment: ReceiptDetailFragment,
    val receipt: Receipt,
) : IdentificationListView {

    override fun onUserIdProgramClick(view: View, userIdProgram: UserIdProgram) {
    }

    override fun onLoyaltyUserClick(
        view: View,
        identificationUserIdProgram: IdentificationUserIdProgram
    ) {
        // The live receipt from the view model shadows the constructor one here; with no receipt
        // or POS loaded the click does nothing, not even closing the dialog.
        val receipt = fragment.createViewModel().receiptLive.value ?: return
        val pos = fragment.createViewModel().receiptManager.pos.value ?: return
        val restaurantId = pos.restaurantId
        fragment.dialog?.dismiss()

        // The program's default discount never lowers the current one: default 10 on a receipt at
        // 15 gives 15, default 20 gives 20, no default keeps 15.
        val discount = identificationUserIdProgram.userIdProgram.getDefaultConfigDiscount()?.let {
            if (it < receipt.discount) receipt.discount else it
        } ?: receipt.discount
        val job = identificationUserIdProgram.commissionerId?.let { id ->
            AppUtils.launchOnIoNamed(
                "setReceiptLegalEntityCustomer") {
                ReceiptCustomerDiscountUpdate(
                    fragment.createViewModel().receiptManager,
                    receipt,
                    id,
                    identificationUserIdProgram.userId,
                    discount
                )()
            }
        } ?: run {
            // Without a commissioner or a user id the method returns here, so no discount job
            // starts and no commissioner is saved.
            val id = identificationUserIdProgram.userId ?: return
            AppUtils.launchOnIoNamed(
                "setReceiptIndividualCustomerDiscount") {
                ApplyCustomerDiscountAction(
                    fragment.createViewModel().receiptManager,
                    receipt.id,
                    id,
                    discount,
                    receipt.customerId,
                    receipt.discount
                ).run()
            }
        }

        // Falls back to the receipt's existing commissioner when the program has none.
        val commissionerId = identificationUserIdProgram.commissionerId ?: receipt.commissionerId
        if (commissionerId != null) {
            AppUtils.launchInScope(fragment.createViewModel()) {
                // Waits for the discount job so the commissioner is saved after the discount
                // write; if the fragment has lost its context by then, nothing is saved.
                job.join()
                val context = fragment.context ?: return@launchInScope
                fragment.createViewModel().saveCommissioner(context, restaurantId, receipt.id, commissionerId)
            }
        }
    }

    override fun onLoyaltyUserEditClick(
        view: View,
        identificationUserIdProgram: IdentificationUserIdProgram
    ): Boolean {
        return false
    }

    override fun getCreditItemInfo(
        context: Context,
        identificationUserIdProgram: IdentificationUserIdProgram
    ): String {
        // Uses the constructor receipt's total: amount 500 against total 650 gives -150, shown as
        // a bold shortfall of 150; amount 800 gives 150 remaining.
        return (identificationUserIdProgram.amountPrice - receipt.totalPrice).let {
            if (it < 0) {
                "Недостасува<br/><b>${AppUtils.formatCurrencyMkd(abs(it))}</b>"
            } else {
                "Останува<br />${AppUtils.formatCurrencyMkd(it)}"
            }
        }
    }

    override fun getColor(
        context: Context,
        identificationUserIdProgram: IdentificationUserIdProgram
    ): Int {
        // Same comparison as getCreditItemInfo, so red marks exactly the entries shown as a
        // shortfall.
        val color = if (identificationUserIdProgram.amountPrice - receipt.totalPrice < 0) {
            R.color.red
        } else {
            R.color.primary_100
        }
        return context.getColor(color)
    }

    override fun getDatabase(): AppDatabase {
        return fragment.createViewModel().database
    }

    override fun onEmployeeClick(
        view: View,
        employeeUser: EmployeeUser
    ) {
    }


    override fun onCreditUserClick(
        view: View,
        identificationUserIdProgram: IdentificationUserIdProgram
    ) {
        // Rejects users whose amount is below the receipt total with a short toast.
        if (identificationUserIdProgram.amountPrice - receipt.totalPrice < 0) {
            Toast.makeText(view.context, "Немате доволно кредити", Toast.LENGTH_SHORT).show()
            return
        }
        // Needs loaded orders, a selected table and an attached activity; any missing one ends the
        // click silently.
        val orders = fragment.createViewModel().receiptOrders.value ?: return
        val table = fragment.createViewModel().selectedTable.value ?: return
        val parentActivity = fragment.activity ?: return
        fragment.createViewModel()
            .showUserIdProgram(
                parentActivity,
                ReceiptEmployeeLambda(this, orders, view, parentActivity, table, identificationUserIdProgram),
                mode = UserIdProgramAccessType.USE,
            )
    }

    override fun onItemClick(view: View, item: mk.ebar.management.data.model.UniqueItem) {
        ItemEventListener.DefaultItemEvents.onItemClick(view, item)
    }

    override fun onEmployeeEditClick(
        view: View,
        item: EmployeeUser
    ): Boolean {
        return false
    }

    override fun onAddLoyaltyUserClick(view: View, userIdProgram: UserIdProgram) {
    }

    override fun release() {
    }

    class SetCreditInvoiceTypeAction(private val owner: ReceiptUserIdHandler) {
        suspend operator fun invoke(): List<ReceiptOrder> {
            val receipt = owner.receipt
            // The change is logged with the old and new invoice type before the DAO update.
            owner.fragment.createViewModel().receiptManager.logReceiptEnums(ReceiptEventType.RECEIPT_INVOICE_TYPE,
                receipt.id, receipt.invoiceType, ReceiptInvoiceType.CREDIT)
            owner.getDatabase().receiptDao().setInvoiceType(receipt.id, ReceiptInvoiceType.CREDIT)
            // Orders are read after the type change and returned to the caller.
            return owner.getDatabase().orderDao().getReceiptOrdersByReceipt(receipt.id)
        }
    }

}
