/*
 * Maps a pair holding a label and an integrity key to a LiveData for the selected point of sale's
 * fiscal integrity result. With a usable key, it builds a MediatorLiveData, passes result.i a copy
 * of the earlier result, and hands today's closed-receipts total for that POS to result.m together
 * with an IntegrityTotalHandler, which starts the actual check. Without a key, it clears the
 * stored result and returns a fresh LiveData holding null.
 */
package pos.ui;

import app.pos.OrderViewModel;
import app.pos.RestaurantSyncController;

import android.util.Log;

import app.orders.FiscalIntegrityError;
import app.receipt3.ReceiptsViewModel2;
import app.util2.AppUtils;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import mk.ebar.management.data.model.Pos;

public final class IntegrityCheckInitializer implements Function1 {
    public final PosViewModel viewModel;
    public final RestaurantSyncController syncController;
    public final OrderViewModel receiptManager;

    public IntegrityCheckInitializer(PosViewModel viewModel, RestaurantSyncController syncController, OrderViewModel receiptManager) {
        this.viewModel = viewModel;
        this.syncController = syncController;
        this.receiptManager = receiptManager;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        String integrityKey;
        // A missing pair, a null second value and a key of length zero all take the no-key path
        // below.
        if (pair == null || (integrityKey = (String) pair.getSecond()) == null || integrityKey.length() <= 0) {
            integrityKey = null;
        }
        PosViewModel viewModel = this.viewModel;
        // With no key, the stored result is cleared and a MutableLiveData built with null is returned.
        if (integrityKey == null) {
            viewModel.integrityResult = null;
            return new androidx.lifecycle.MutableLiveData<>(null);
        }
        // The pair cannot be null here, because a null pair would have left integrityKey null.
        Log.d("IntegrityCheck", "Init " + pair.getFirst());
        androidx.lifecycle.MediatorLiveData result = new androidx.lifecycle.MediatorLiveData<>();
        FiscalIntegrityError previous = viewModel.integrityResult;
        // A copy of the earlier result is passed, not the same object, or null when there was
        // none.
        result.i(previous != null ? FiscalIntegrityError.copyOf(previous) : null);
        Pos pos = viewModel.selectedPos.d();
        // With no POS read from selectedPos, result is returned without a total, so no check is
        // started.
        if (pos != null) {
            long id = pos.getId();
            // distinctUntilChanged stops an unchanged total from being passed on again, so the
            // same figure does not restart the check.
            androidx.lifecycle.MediatorLiveData total = androidx.lifecycle.Transformations.distinctUntilChanged(viewModel.getDatabase().receiptDao()
                    .getClosedReceiptsTotal(id, AppUtils.getDayStart(), AppUtils.getDayEnd(), ReceiptsViewModel2.CLOSED_STATUSES));
            IntegrityTotalHandler handler = new IntegrityTotalHandler(viewModel, result, integrityKey, syncController, receiptManager);
            result.m(total, new PosViewModel.FunctionObserver(handler));
        }
        return result;
    }
}
