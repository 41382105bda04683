/*
 * A non-null fiscal integrity error is logged and its difference, totals and last-receipt fields
 * become Crashlytics keys. A non-fatal exception is then recorded and the payment dialog opens. A
 * null result dismisses the current dialog instead.
 */
package app.orders

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.util.Log
import androidx.fragment.app.Fragment
import mk.ebar.management.ui.pos.PoSOrdersActivity
import pos.ui.TableReceiptsDialog

public class FiscalIntegrityHandler(private val activity: PoSOrdersActivity) : Function1<FiscalIntegrityError?, Unit> {
    public override fun invoke(it: FiscalIntegrityError?) {
        val TAG = "OrdersActivity"
        Log.i(TAG, "integrityCheck: " + it)
        // The menu refresh and the payment dialog are skipped on a destroyed activity, while
        // Crashlytics reporting still runs.
        if (!activity.isDestroyed) {
            activity.invalidateOptionsMenu()
        }
        if (it != null) {
            FirebaseCrashlytics.getInstance().setCustomKey("fiscalRevenueDiff", it.difference)
            FirebaseCrashlytics.getInstance().setCustomKey("total", it.total)
            FirebaseCrashlytics.getInstance().setCustomKey("fiscalTotal", it.fiscalTotal)
            for ((name, entry) in it.lastReceipt) {
                // Null entries are stored as "n/a", so every last-receipt field still gets a key.
                FirebaseCrashlytics.getInstance().setCustomKey("lastFiscal_" + name, entry ?: "n/a")
            }
            FirebaseCrashlytics.getInstance().recordException(Exception("Fiscal Integrity Error " + activity.posId + " - " + it.difference))
            if (!activity.isDestroyed) {
                activity.showPaymentDialog(it, true)
            }
        }
        else {
            activity.currentDialog?.dismiss()
        }
    }
}

/**
 * Opens the table receipts dialog for the given table id through the fragment's parent fragment
 * manager.
 */
public class TableReceiptsOpener(private val fragment: Fragment) : Function1<Long, Unit> {
    public override fun invoke(tableId: Long) {
        TableReceiptsDialog.TableReceiptsDialogFactory.showWithDefaults(fragment.getParentFragmentManager(), tableId, mode = 3)
    }
}
