/*
 * Listener and state contract for settlement revenue views. It offers click handlers for items,
 * categories, options and printing, along with a test of whether statistics match a selected
 * category. It also exposes observable state for the selected category, current employee, ticket
 * printing and restriction. Finally it provides the revenue adapter, the income channels and flags
 * for showing invoice, cash and PoS.
 */
package app.settlement;

import android.view.View;

import app.ui.ItemEventListener;

import mk.ebar.management.data.model.EmployeeProfile;
import mk.ebar.management.data.model.IncomeChannels;
import mk.ebar.management.data.model.ReceiptStatistics;
import mk.ebar.management.data.model.SettlementType;
import mk.ebar.management.data.model.UniqueItem;

public interface SettlementRevenueView
		extends ItemEventListener {
	@Override
	void onItemClick
			(View view, UniqueItem item);

	void onCategoryClick
			(View view, ReceiptStatistics statistics, SettlementType type);

	boolean isSelected
			(SelectedEmployeeSettlementCategory category, ReceiptStatistics statistics);

	void onOptionsClick
			(View view, ReceiptStatistics statistics);

	void onPrintClick
			(View view, ReceiptStatistics statistics);

	androidx.lifecycle.LiveData
			<SelectedEmployeeSettlementCategory> getSelectedCategory();

	androidx.lifecycle.LiveData<EmployeeProfile> getCurrentEmployee();

	EmployeeRevenueAdapter getEmployeeRevenuesAdapter();

	androidx.lifecycle.LiveData<Boolean> getCanPrintTickets();

	boolean getShowInvoice();

	boolean getShowCash();

	boolean getShowPoS();

	androidx.lifecycle.LiveData<Boolean> getRestricted();

	IncomeChannels getChannels();

	@Override
	void release();
}
