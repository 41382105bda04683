package app.orders

import C3.i_2
import android.util.Log
import androidx.fragment.app.Fragment
import mk.ebar.management.ui.pos.PoSOrdersActivity
import pos.ui.TableReceiptsDialog

public class FiscalIntegrityHandler(private val activity: PoSOrdersActivity) : Function1<FiscalIntegrityError?, Unit> {
    public override fun invoke(it: FiscalIntegrityError?) {
        val TAG = "OrdersActivity"
        Log.i(TAG, "integrityCheck: " + it)
        // Menu and dialog calls are skipped once the activity is destroyed, since this can run
        // after that.
        if (!activity.isDestroyed) {
            activity.invalidateOptionsMenu()
        }
        if (it != null) {
            i_2.a().d("fiscalRevenueDiff", it.difference)
            i_2.a().d("total", it.total)
            i_2.a().d("fiscalTotal", it.fiscalTotal)
            // Each last-receipt entry is recorded under a "lastFiscal_" key, with null values
            // stored as "n/a".
            for ((name, entry) in it.lastReceipt) {
                i_2.a().e("lastFiscal_" + name, entry ?: "n/a")
            }
            i_2.a().c(Exception("Fiscal Integrity Error " + activity.posId + " - " + it.difference))
            if (!activity.isDestroyed) {
                activity.showPaymentDialog(it, true)
            }
        }
        else {
            // With no error, any dialog still open is closed.
            activity.currentDialog?.dismiss()
        }
    }
}

public class TableReceiptsOpener(private val fragment: Fragment) : Function1<Long, Unit> {
    public override fun invoke(tableId: Long) {
        TableReceiptsDialog.TableReceiptsDialogFactory.showWithDefaults(fragment.getParentFragmentManager(), tableId, mode = 3)
    }
}
