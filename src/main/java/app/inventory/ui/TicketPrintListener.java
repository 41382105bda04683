/*
 * Listener contract for a list of counters with tickets: besides item clicks and release, it
 * exposes the current employee and a Boolean flag as LiveData, plus options and print clicks that
 * carry an InventoryCounterInfo.
 */
package app.inventory.ui;

import android.view.View;

import androidx.lifecycle.LiveData;

import mk.ebar.management.data.model.EmployeeProfile;
import mk.ebar.management.data.model.UniqueItem;

import app.ui.ItemEventListener;

public interface TicketPrintListener extends ItemEventListener {
	@Override
	void onItemClick(final View view, final UniqueItem item);

	LiveData<EmployeeProfile> getCurrentEmployee();

	LiveData<Boolean> getCanPrintTickets();

	void onOptionsClick(final View view, final InventoryCounterInfo item);

	void onPrintClick(final View view, final InventoryCounterInfo item);

	@Override
	void release();
}
