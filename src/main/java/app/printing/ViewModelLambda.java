package app.printing;

import android.view.LayoutInflater;

import androidx.databinding.DataBinderMapperImpl;

import app.ui.binding.InputButtonsBinding;
import app.ui.dialog.SettlementDialog;

import kotlin.jvm.functions.Function0;

public final class ViewModelLambda implements Function0 {
    public final int kind;
    public final androidx.lifecycle.u_2 owner;

    public ViewModelLambda(androidx.lifecycle.u_2 a, int i) {
        this.kind = i;
        this.owner = a;
    }

    @Override
    public final Object invoke() {
        androidx.lifecycle.u_2 a = this.owner;
        switch (this.kind) {
            case 0:
                TicketPrintingService ticketPrintingService = (TicketPrintingService) a;
                // Kind 0 requires a TicketPrintingService owner and returns LiveData limited to
                // this device's id.
                return ticketPrintingService.getDatabase().posDao().getPosToSyncByDeviceLiveData(ticketPrintingService.getDeviceInfo().device.id);

            default:
                // Other kinds require a SettlementDialog owner and inflate with that dialog's own
                // LayoutInflater.
                LayoutInflater layoutInflater = ((SettlementDialog) a).getLayoutInflater();
                int x = InputButtonsBinding.x;
                DataBinderMapperImpl mapper = b0.f_2.a;
                // Inflates the input buttons layout through data binding.
                return (InputButtonsBinding) b0.l_2.g(layoutInflater, 2131624014, null, false, null);
        }
    }
}
