/*
 * Callback run with a receipt's status before acting on one of its orders, and only OPEN lets the
 * flow continue. In that case the employee is authenticated through
 * OrderViewModel.authenticateEmployee, with EmployeeProfileHandler3 holding the activity and the
 * receipt and order ids. Any other status, null included, shows an informational dialog whose
 * single button only closes it.
 */
package app.orders;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import app.pos.OrderViewModel;
import app.receipt3.BaseViewModel;
import mk.ebar.management.data.model.ReceiptStatus;
import mk.ebar.management.ui.pos.PoSOrdersActivity;

public final class ReceiptStatusFunction implements Function1 {

    public final PoSOrdersActivity activity;

    public final long receiptId;

    public final long orderId;

    public ReceiptStatusFunction(PoSOrdersActivity poSOrdersActivity, long j, long j2) {
        this.activity = poSOrdersActivity;
        this.receiptId = j;
        this.orderId = j2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ReceiptStatus receiptStatus = (ReceiptStatus) obj;
        KClass<?> kClass = PoSOrdersActivity.lastFragmentClass;
        ReceiptStatus receiptStatus2 = ReceiptStatus.OPEN;
        PoSOrdersActivity poSOrdersActivity = this.activity;
        // Reference comparison is enough for enum constants; a null status fails it and goes to
        // the dialog branch.
        if (receiptStatus == receiptStatus2) {
            BaseViewModel viewModel = poSOrdersActivity.getViewModel();
            EmployeeProfileHandler3 employeeProfileHandler3 = new EmployeeProfileHandler3(poSOrdersActivity, this.receiptId, this.orderId);
            OrderViewModel.authenticateEmployee(viewModel.getOrderViewModel(), poSOrdersActivity, employeeProfileHandler3);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(poSOrdersActivity);
            builder.setTitle(2132017534);
            builder.setMessage(2132017533);
            builder.setPositiveButton(2132017291, null);
            builder.create().show();
        }
        return Unit.INSTANCE;
    }
}
