/*
 * Given a table id, opens a PosMenuFragment for article selection under the receipt list dialog,
 * passing table, employee, customer and invoice type as arguments. It then registers a
 * SelectArticleResultListener that also receives the stored pager position.
 */
package pos.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mk.ebar.management.data.model.ReceiptInvoiceType;

import app.ui.LifecycleBinder;

public final class SelectArticleDialogLauncher implements Function1 {
    public final ReceiptListDialog dialog;
    public final long komitentId;
    public final int position;

    public SelectArticleDialogLauncher(ReceiptListDialog dialog, long komitentId, int position) {
        this.dialog = dialog;
        this.komitentId = komitentId;
        this.position = position;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a non-null Long, or unboxing throws.
        long tableId = (Long) obj;
        ReceiptListDialog dialog = this.dialog;
        long employeeId = dialog.getEmployeeId();
        ReceiptInvoiceType type = ReceiptInvoiceType.INVOICE;
        PosMenuFragment selectDialog = new PosMenuFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("restaurant_table_id", tableId);
        bundle.putLong("employee_id", employeeId);
        bundle.putLong("komitent_id", komitentId);
        // komitentId is written under both komitent_id and customer_id.
        bundle.putLong("customer_id", komitentId);
        // type is the INVOICE constant, so invoice_type is set to "INVOICE".
        if (type != null) {
            bundle.putString("invoice_type", type.name());
        }
        selectDialog.setArguments(bundle);
        // The new dialog is bound to the parent's lifecycle before showDialog is called.
        LifecycleBinder.bind(selectDialog, dialog);
        selectDialog.showDialog(dialog.getChildFragmentManager(), "select_article_dialog");
        // The listener is given the new dialog, the parent and the unchanged position.
        SelectArticleResultListener listener = new SelectArticleResultListener(selectDialog, dialog, position);
        selectDialog.resultListeners.add(listener);
        return Unit.INSTANCE;
    }
}
