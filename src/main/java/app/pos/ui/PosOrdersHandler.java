/*
 * One-argument callback keyed by kind that reacts to a POS value. Kind 0 reloads the customer
 * dialog's list for the currently selected option. Any other kind returns the order view model's
 * receipt LiveData for the POS id.
 */
package app.pos.ui;

import java.util.List;

import app.pos.OrderViewModel;
import app.receipt3.ReceiptsViewModel2;
import app.ui.binding.AbstractSearchBarBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mk.ebar.management.data.model.OrderProviderType;
import mk.ebar.management.data.model.Pos;

public final class PosOrdersHandler implements Function1 {
    public final int kind;
    public final Object target;

    public PosOrdersHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                var su = (Pos) obj;
                var fragment = (ReceiptCustomerDialogFragment) target;
                // Skipped when the fragment is not added, so a callback that arrives after
                // detachment never touches its binding.
                if (fragment.isAdded()) {
                    int selectedItemPosition = ((AbstractSearchBarBinding) fragment.getBinding()).optionsButton.getSelectedItemPosition();
                    var label = fragment.getSearchText().getValue();
                    // The reload uses only the selected position of optionsButton; for kind 0 the
                    // POS value itself is not consulted.
                    fragment.reloadCustomers(selectedItemPosition);
                }
                return Unit.INSTANCE;
            default:
                var pos = (Pos) obj;
                List<OrderProviderType> providerTypes = ReceiptsViewModel2.ORDER_PROVIDER_TYPES;
                // A null POS falls back to id 0 instead of failing, so the view model is asked for
                // the receipts of id 0.
                var posId = 0L;
                if (pos != null) {

                    posId = pos.getId();
                }
                long finalPosId = posId;
                return ((OrderViewModel) target).getReceiptLiveData(finalPosId);
        }
    }
}
