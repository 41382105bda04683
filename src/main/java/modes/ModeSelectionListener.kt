package modes

import mk.ebar.management.R
import mk.ebar.management.ui.pos.PoSOrdersActivity

/** The POS screen's mode button (R.array.order_screen_modes_with_order_ready): tables, receipts, orders ready. */
class ModeSelectionListener(private val activity: PoSOrdersActivity, private val kind: Int) : (Int) -> Unit {
    override fun invoke(index: Int) =
        activity.openMenuAction(if (index == 0) R.id.action_tables_and_tas else R.id.action_receipts)
}
