/*
 * Click handler that starts a background job named onItemAcceptClick, which runs AcceptItemsAction
 * over the held items and receipt for the presenter.
 */
package app.orders

import android.view.View
import android.widget.Button
import app.util2.AppUtils
import mk.ebar.management.data.model.Receipt

internal class ItemAcceptClickListener(
    private val presenter: ReceiptItemClickListener,
    private val button: Button,
    private val receipt: Receipt,
    private val items: List<*>
) : View.OnClickListener {
    override fun onClick(view: View) {
        button.context
        presenter.javaClass
        // The job name is passed as a string alongside the action.
        AppUtils.launchOnIoNamed(
            "onItemAcceptClick",
            AcceptItemsAction(items, presenter, receipt)
        )
    }
}
