/*
 * Given a table id, opens a reservation time dialog as a child of the receipt list dialog, with
 * arguments for table, employee, customer and invoice type. It then registers a
 * ReceiptActionHandler on the new dialog's result listeners. The dialog is bound to the parent's
 * lifecycle before it is shown.
 */
package pos.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mk.ebar.management.data.model.ReceiptInvoiceType;

import app.pos.ui.ReceiptActionHandler;
import app.ui.LifecycleBinder;

public final class MakeReservationDialogLauncher implements Function1 {
    public final ReceiptListDialog dialog;
    public final long komitentId;

    public MakeReservationDialogLauncher(ReceiptListDialog dialog, long komitentId) {
        this.dialog = dialog;
        this.komitentId = komitentId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a non-null Long, because unboxing a null would throw.
        long tableId = (Long) obj;
        ReceiptListDialog dialog = this.dialog;
        long employeeId = dialog.getEmployeeId();
        ReceiptInvoiceType type = ReceiptInvoiceType.INVOICE;
        ReservationTimeDialog reservationDialog = new ReservationTimeDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("restaurant_table_id", tableId);
        bundle.putLong("employee_id", employeeId);
        bundle.putLong("komitent_id", komitentId);
        // The same komitentId fills both komitent_id and customer_id.
        bundle.putLong("customer_id", komitentId);
        // type is the INVOICE constant here, so invoice_type is written as "INVOICE".
        if (type != null) {
            bundle.putString("invoice_type", type.name());
        }
        reservationDialog.setArguments(bundle);
        LifecycleBinder.bind(reservationDialog, dialog);
        reservationDialog.showDialog(dialog.getChildFragmentManager(), "make_reservation_dialog");
        // The handler is built with 1, the new dialog and the parent, and it is added only after
        // showDialog has been called.
        ReceiptActionHandler handler = new ReceiptActionHandler(1, reservationDialog, dialog);
        reservationDialog.resultListeners.add(handler);
        return Unit.INSTANCE;
    }
}
