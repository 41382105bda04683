/*
 * Reacts to each new daily closed-receipts total by restarting the integrity check. The job stored
 * in the view model is cancelled first. Then either the result is cleared for a null total, or a
 * new job named "integrity_check" is launched with the total and stored back, so that the next
 * total can cancel it.
 */
package pos.ui;

import app.pos.OrderViewModel;
import app.pos.RestaurantSyncController;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.util2.AppUtils;

public final class IntegrityTotalHandler implements Function1 {
    public final PosViewModel viewModel;
    public final androidx.lifecycle.MediatorLiveData result;
    public final String integrityKey;
    public final RestaurantSyncController syncController;
    public final OrderViewModel receiptManager;

    public IntegrityTotalHandler(PosViewModel viewModel, androidx.lifecycle.MediatorLiveData result, String integrityKey, RestaurantSyncController syncController, OrderViewModel receiptManager) {
        this.viewModel = viewModel;
        this.result = result;
        this.integrityKey = integrityKey;
        this.syncController = syncController;
        this.receiptManager = receiptManager;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Double total = (Double) obj;
        Log.d("IntegrityCheck", "Total: " + total + ".");
        PosViewModel viewModel = this.viewModel;
        // Only one integrity check may run at a time
        V6.E0_2 job = viewModel.integrityJob;
        if (job != null) {
            // Cancelling before the null check means even a null total stops a check that is still
            // running.
            job.cancel(null);
        }
        androidx.lifecycle.MediatorLiveData result = this.result;
        if (total == null) {
            // A null total gives nothing to check, so both the view model's stored result and
            // result.i receive null.
            viewModel.integrityResult = null;
            result.i(null);
            return Unit.INSTANCE;
        }
        // The task gets the key, the shared result and both controllers, along with the total, so
        // it can compute and publish the outcome.
        viewModel.integrityJob = AppUtils.launchJob(viewModel, "integrity_check",
                new PosViewModel.IntegrityCheckTask(integrityKey, viewModel, result, syncController, receiptManager, total, null));
        return Unit.INSTANCE;
    }
}
