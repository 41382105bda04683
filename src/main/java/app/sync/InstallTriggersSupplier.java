/*
 * Produces one of two values by kind. Kind 0 formats a log line naming the triggers being
 * installed. Every other kind inflates the payment item layout into a binding, using the card
 * dialog's layout inflater.
 */
package app.sync;

import android.view.LayoutInflater;

import androidx.databinding.DataBinderMapperImpl;

import kotlin.jvm.functions.Function0;

import app.text.Joiner;
import app.ui.binding.ItemPaymentBinding;
import mk.ebar.management.R;
import pos.ui.RfidCardDialog;

public final class InstallTriggersSupplier implements Function0 {
    public final int kind;
    public final Object target;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Joiner.join(new StringBuilder("installing changes streaming triggers ("), (String) this.target, ")");
            default:
                LayoutInflater layoutInflater = ((RfidCardDialog) this.target).getLayoutInflater();
                int i = ItemPaymentBinding.sDefaultIndex;
                DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
                // With a null parent and attachToParent false, the inflated root is not attached
                // to any view, and no binding component is passed. The result is cast to
                // ItemPaymentBinding.
                return (ItemPaymentBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_payment, null, false, null);
        }
    }

    public InstallTriggersSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
