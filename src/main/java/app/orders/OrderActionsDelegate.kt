/*
 * This presenter forwards cancel and order-again actions to a supplied OrderActions. It keeps the
 * quantity handling and profile from BaseOrderPresenter.
 */
package app.orders

import app.pos.ReceiptManager
import mk.ebar.management.data.model.Order

public final class OrderActionsDelegate(posRepository: ReceiptManager, public val delegate: OrderActions) : BaseOrderPresenter(posRepository) {
    public override fun cancelOrder(order: Order) {
        delegate.cancelOrder(order)
    }
    
    public override fun onOrderAgainClick(order: Order): Unit {
        this.delegate.onOrderAgainClick(order)
    }
}
