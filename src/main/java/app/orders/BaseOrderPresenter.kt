/*
 * This shared base for order presenters holds the receipt manager and that manager's employee
 * profile live data. It also handles stepping an order's quantity up or down. Subclasses supply
 * the remaining order actions.
 */
package app.orders

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import androidx.core.text.HtmlCompat
import app.database.SwitchableLiveData
import app.pos.ReceiptManager
import app.receipt.OrderActionsListener
import app.ui.ItemEventListener
import mk.ebar.management.R
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.UniqueItem
import mk.ebar.management.data.model.creaseQuantity

public abstract class BaseOrderPresenter(posRepository: ReceiptManager) : ItemEventListener<UniqueItem>, OrderActionsListener {
    /**
     * The renamed JVM getter avoids a clash with the getPosRepository override below, which
     * returns the same instance.
     */
    @get:JvmName("posRepositoryValue")
    public val posRepository: ReceiptManager

    public override fun getPosRepository(): ReceiptManager = posRepository
    
    /**
     * It is set once in init to the repository's own profile object.
     */
    public val profile: SwitchableLiveData<EmployeeProfile>
    
    /**
     * The configured step rule computes the new quantity. A result of exactly 0.0 opens a removal
     * confirmation instead of writing the quantity. Any other result is written straight to the
     * repository.
     */
    public fun changeQuantity(v: View, order: Order, add: Boolean) {
        val current = order.quantity
        val increased = posRepository.configs.value.creaseQuantity(current, add)
        if (increased == 0.0) {
            // Reaching zero asks for confirmation before the order is removed
            val builder = AlertDialog.Builder(v.getContext())
            builder.setTitle(v.getContext().getString(R.string.remove_order))
            builder.setMessage(HtmlCompat.fromHtml(order.displayTextSimple, HtmlCompat.FROM_HTML_MODE_COMPACT))
            builder.setNeutralButton(R.string.cancel, null as DialogInterface.OnClickListener?)
            // The listener receives this presenter and this order, so the positive button acts on
            // exactly this order. The neutral button has no listener and just closes the dialog.
            val onClickListener = OrderDialogClickListener(this, order)
            builder.setPositiveButton(R.string.action_yes, onClickListener)
            builder.create().show()
        }
        else {
            posRepository.setOrderQuantity(order, increased)
        }
    }
    
    public override fun onItemClick(v: View, item: UniqueItem): Unit {
        val order = item as Order
    }
    
    public override fun release() {
    }
    init {
        // Order matters here. profile is read through posRepository, so posRepository must be
        // assigned first.
        this.posRepository = posRepository
        this.profile = this.posRepository.profile
    }
}
