/*
 * Callback run with the chosen EmployeeProfile. It assigns that employee's id to the orders in
 * ordersToAssign through the owner's OrderViewModel, then passes the separate orders list to
 * ReceiptOrderManager to set orderStatus.
 */
package app.orders;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.pos.ReceiptOrderManager;
import mk.ebar.management.data.model.EmployeeProfile;
import mk.ebar.management.data.model.OrderStatus;

public final class EmployeeOrdersFunction implements Function1 {

    public final ReceiptItemClickListener owner;

    /**
     * These orders get the employee, while orders only gets its status changed; the two lists are
     * held separately and need not match.
     */
    public final ArrayList ordersToAssign;

    public final List orders;

    public final OrderStatus orderStatus;

    public EmployeeOrdersFunction(ReceiptItemClickListener receiptItemClickListener, ArrayList arrayList, List list, OrderStatus orderStatus) {
        this.owner = receiptItemClickListener;
        this.ordersToAssign = arrayList;
        this.orders = list;
        this.orderStatus = orderStatus;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        EmployeeProfile employeeProfile = (EmployeeProfile) obj;
        ReceiptItemClickListener receiptItemClickListener = this.owner;
        // The employee is assigned before the status change is issued; an argument that is not an
        // EmployeeProfile fails at the cast above with ClassCastException.
        receiptItemClickListener.getPosRepository().setOrdersEmployee(this.ordersToAssign, employeeProfile.getEmployee().getEmployeeId());
        ReceiptOrderManager.changeOrdersStatus(receiptItemClickListener.getPosRepository(), this.orders, this.orderStatus);
        return Unit.INSTANCE;
    }
}
