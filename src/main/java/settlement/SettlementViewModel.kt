/*
 * Holds the LiveData the settlement dialog observes: settlements and employeeProfile are
 * switchable holders whose sources SettlementFragment attaches in onCreate, selectedDate holds the
 * chosen time, and restricted combines restaurant configs with the current profile.
 */
package settlement

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.database.SwitchableLiveData
import app.pos.ReceiptManager
import app.pos.RestaurantSyncController
import app.receipt3.BaseViewModel
import app.settlement.RestrictedSettlementCheck
import app.util2.AppUtils
import app.util2.combineTwo
import java.util.concurrent.TimeUnit.HOURS
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.EmployeeSettlementItem

@Suppress("UNCHECKED_CAST")
internal class SettlementViewModel(
    pos: ReceiptManager,
    repo: RestaurantSyncController
) : BaseViewModel(pos, repo) {

    val settlements: SwitchableLiveData<List<EmployeeSettlementItem>> = SwitchableLiveData()

    /**
     * Starts one hour (3,600,000 ms) after previousFiveAmFromNow(); the fragment overwrites it
     * with the date argument.
     */
    val selectedDate: MutableLiveData<Long> = MutableLiveData(AppUtils.previousFiveAmFromNow() + HOURS.toMillis(1))

    val employeeProfile: SwitchableLiveData<EmployeeProfile> = SwitchableLiveData()

    /**
     * Repeated equal results are dropped by distinctUntilChanged.
     */
    val restricted: LiveData<Boolean> = (combineTwo(pos.restaurantConfigs, pos.profile, RestrictedSettlementCheck() as (Any?, Any?) -> Boolean)).distinctUntilChanged()
}
