/*
 * Callback run with a chosen employee profile that fills in a missing employee and then moves one
 * order to a target status. The employee goes onto the order only if the order has none, and onto
 * the order's receipt only if no receiptId was supplied. The status change always runs last, after
 * both assignments.
 */
package app.orders;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.collections.ListUtils;
import app.pos.OrderViewModel;
import app.pos.ReceiptOrderManager;

import mk.ebar.management.data.model.EmployeeProfile;
import mk.ebar.management.data.model.Order;
import mk.ebar.management.data.model.OrderStatus;

public final class EmployeeAssignHandler implements Function1<EmployeeProfile, Unit> {

	public final Order order;

	public final OrderViewModel presenter;

	public final Long receiptId;

	public final OrderStatus status;

	public EmployeeAssignHandler(final Order order, final OrderViewModel presenter, final Long receiptId, final OrderStatus status) {
		this.order = order;
		this.presenter = presenter;
		this.receiptId = receiptId;
		this.status = status;
	}

	@Override
	public final Unit invoke(final EmployeeProfile employeeProfile) {
		// A null employee id marks the order as unassigned; an order that already has an employee
		// keeps it.
		final Long employeeId = this.order.getEmployeeId();
		if (employeeId == null) {
			final List orders = ListUtils.listOf(this.order);
			final long employeeId2 = employeeProfile.getEmployee().getEmployeeId();
			this.presenter.setOrdersEmployee(orders, employeeId2);
		}

		// A null receiptId means the caller gave no receipt, so the order's own receipt id is used
		// and that receipt gets the employee.
		if (this.receiptId == null) {
			final long orderReceiptId = this.order.getReceiptId();
			final long employeeId3 = employeeProfile.getEmployee().getEmployeeId();
			OrderViews.setReceiptEmployee(this.presenter, orderReceiptId, employeeId3);
		}

		// Runs whether or not either assignment happened, with the order wrapped as a one-element
		// list.
		ReceiptOrderManager.changeOrdersStatus(this.presenter, ListUtils.listOf(this.order), this.status);
		return Unit.INSTANCE;
	}
}
