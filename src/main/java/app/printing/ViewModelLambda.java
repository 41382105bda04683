/*
 * Lazy value whose kind picks both the owner's type and the result. Kind 0 treats the owner as a
 * TicketPrintingService and returns the LiveData that productionDepartmentDao gives for its device
 * UUID. Any other kind treats the owner as a SettlementDialog and inflates an InputButtonsBinding
 * with that dialog's layout inflater.
 */
package app.printing;

import android.view.LayoutInflater;

import androidx.databinding.DataBinderMapperImpl;

import app.ui.binding.InputButtonsBinding;
import app.ui.dialog.SettlementDialog;

import kotlin.jvm.functions.Function0;

public final class ViewModelLambda implements Function0 {
    public final int kind;
    public final androidx.lifecycle.LifecycleOwner owner;

    public ViewModelLambda(androidx.lifecycle.LifecycleOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        androidx.lifecycle.LifecycleOwner owner = this.owner;
        switch (this.kind) {
            case 0:
                TicketPrintingService ticketPrintingService = (TicketPrintingService) owner;
                return ticketPrintingService.getDatabase().productionDepartmentDao().getPosToSyncByDeviceLiveData(ticketPrintingService.getDeviceUuid());

            default:
                LayoutInflater layoutInflater = ((SettlementDialog) owner).getLayoutInflater();
                DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
                // Inflates the input buttons layout through data binding.
                return (InputButtonsBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, 2131624014, null, false, null);
        }
    }
}
