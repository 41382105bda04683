/*
 * Multi-choice dialog listener that keeps the selected POS ids in step with checkbox clicks. It
 * adds or removes the clicked position's id in the view model's selectedEmployeeIds and posts the
 * new collection. It then saves the ids as decimal strings in a string set under the
 * lastSettlementsPoss preference key.
 */
package app.settlement;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;

import app.collections.CollectionUtils;
import app.collections.CollectionUtils3;

import mk.ebar.management.data.model.Pos;

public final class SettlementChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
	public final List<Pos> positions;
	public final EmployeeSettlementFragment settlementFragment;

	public SettlementChoiceListener(List<Pos> list, EmployeeSettlementFragment fragment) {
		positions = list;
		settlementFragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
		// which is the clicked row index and must be a valid index into positions.
		long id = this.positions.get(which).getId();

		List posPositions = (List) settlementFragment.getViewModel().getSelectedEmployeeIds().getValue();

		// A null current value is treated as an empty list, so the first check starts from
		// nothing.
		if (posPositions == null)
			posPositions = EmptyList.INSTANCE;

		Iterable ids = (isChecked) ? CollectionUtils3.plus((Collection) posPositions, id)
				: CollectionUtils3.minus(id, posPositions);

		SettlementViewModel viewModel = settlementFragment.getViewModel();

		((androidx.lifecycle.MutableLiveData) viewModel.getSelectedEmployeeIds()).postValue(ids);

		SharedPreferences.Editor editor = viewModel.getRepository().getSession().getPreferences().edit();

		ArrayList<String> strings = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(ids, 10));
		for (Number number : (Iterable<Number>) ids) {
			strings.add(String.valueOf(number.longValue()));
		}

		editor.putStringSet("lastSettlementsPoss", CollectionUtils3.toSet(strings));

		// commit() writes to storage synchronously on the calling thread, unlike apply().
		editor.commit();
	}
}
