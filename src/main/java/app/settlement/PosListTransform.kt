/*
 * Turns a list of points of sale into a LiveData of receipt statistics that follows the selected
 * date. For a non-null list it collects the ids and an id-to-Pos map, then switch-maps the view
 * model's date through RevenueSwitchMap, so each date change swaps in a new source. A null list
 * gives null.
 */
package app.settlement

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.IncomeChannels
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.ReceiptStatistics

@Suppress("UNCHECKED_CAST")
class PosListTransform(
    private val viewModel: SettlementViewModel,
    private val channels: IncomeChannels,
    private val showDetails: Boolean,
    private val employee: EmployeeProfile
) : (List<Pos>?) -> LiveData<List<ReceiptStatistics>>? {
    override fun invoke(posList: List<Pos>?): LiveData<List<ReceiptStatistics>>? {
        return posList?.let { all ->
            val ids = all.mapTo(ArrayList<Long>()) { it.id }
            val posById = all.associateByTo(HashMap<Long, Pos>()) { it.id }
            viewModel.dateMillis.switchMap(
                RevenueSwitchMap(
                    viewModel,
                    channels,
                    showDetails,
                    ids,
                    employee,
                    posById
                ) as (Long) -> LiveData<List<ReceiptStatistics>>?
            )
        }
    }
}
