/*
 * Callback run with the chosen EmployeeProfile that sets that employee on the whole receipt and
 * then changes the status of the given orders. Unlike EmployeeOrdersFunction, the employee update
 * goes through a named IO launch built from SetReceiptEmployeeLambda. The status change is issued
 * on the calling thread right after the launch call.
 */
package app.orders;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.pos.OrderViewModel;
import app.pos.ReceiptOrderManager;
import app.pos.SetReceiptEmployeeLambda;
import app.util2.AppUtils;
import mk.ebar.management.data.model.EmployeeProfile;
import mk.ebar.management.data.model.OrderStatus;
import mk.ebar.management.data.model.Receipt;

public final class EmployeeReceiptFunction implements Function1 {
    public final ReceiptItemClickListener owner;

    public final Receipt receipt;

    public final List orders;

    public final OrderStatus orderStatus;

    public EmployeeReceiptFunction(ReceiptItemClickListener receiptItemClickListener, Receipt receipt, List list, OrderStatus orderStatus) {
        this.owner = receiptItemClickListener;
        this.receipt = receipt;
        this.orders = list;
        this.orderStatus = orderStatus;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        EmployeeProfile employeeProfile = (EmployeeProfile) obj;
        ReceiptItemClickListener receiptItemClickListener = this.owner;
        OrderViewModel orderViewModel = receiptItemClickListener.getPosRepository();
        long id = this.receipt.getId();
        long employeeId = employeeProfile.getEmployee().getEmployeeId();
        // getClass() only forces a NullPointerException if the view model is null, before anything
        // is launched.
        orderViewModel.getClass();
        // The receipt id and employee id are read before the launch, so the lambda captures plain
        // long values rather than the receipt or the profile.
        AppUtils.launchOnIoNamed("setReceiptEmployee", new SetReceiptEmployeeLambda(orderViewModel, id, employeeId, false, null, null));
        ReceiptOrderManager.changeOrdersStatus(receiptItemClickListener.getPosRepository(), this.orders, this.orderStatus);
        return Unit.INSTANCE;
    }
}
