/*
 * Maps a selected POS id to LiveData produced by switch-mapping the view model's busy flag through
 * a ReceiptStatisticsQuery. That query is built from the captured channels, restriction flag,
 * employee revenues, current employee and settings, together with the id.
 */
package app.settlement;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import mk.ebar.management.data.model.EmployeeProfile;
import mk.ebar.management.data.model.IncomeChannels;

public final class RevenueSwitchMap implements Function1 {
	public final SettlementViewModel viewModel;
	public final IncomeChannels channels;
	public final boolean restricted;
	public final ArrayList employeeRevenues;
	public final EmployeeProfile currentEmployee;
	public final HashMap settings;

	public RevenueSwitchMap(SettlementViewModel model,
			IncomeChannels channels,
			boolean restricted,
			ArrayList employeeRevenues,
			EmployeeProfile currentEmployee, HashMap settings) {
		viewModel = model;
		this.channels = channels;
		this.restricted = restricted;
		this.employeeRevenues = employeeRevenues;
		this.currentEmployee = currentEmployee;
		this.settings = settings;
	}

	@Override
	public final Object invoke(Object posId) {
		// A non-Long argument throws ClassCastException, while null passes through unchanged to
		// the query.
		Long id = (Long) posId;
		MutableLiveData<Boolean> busySource = viewModel.getBusy();

		// switchMap builds a new query result each time busy emits, and the returned LiveData
		// follows only the latest one, dropping the previous source.
		return Transformations.switchMap
				(busySource,
				(Function1) new ReceiptStatisticsQuery(
				channels,
				id,
				restricted,
				viewModel,
				employeeRevenues,
				currentEmployee,
				settings));
	}
}
