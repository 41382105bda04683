package app.receipt

import app.pos.SetCustomerCountAction
import app.util2.launchOnIoNamed
import mk.ebar.management.data.model.Receipt

/** The receipt's guest count was entered (the receipt page's customers button): saved and logged. */
class ResultCallback(private val viewModel: ReceiptViewModel, private val receipt: Receipt) : (Int) -> Unit {
    override fun invoke(count: Int) {
        launchOnIoNamed("setReceiptCustomersCount") {
            SetCustomerCountAction(viewModel.orderViewModel, receipt.id, count, receipt.customersCount).run { this@launchOnIoNamed.invoke() }
        }
    }
}
