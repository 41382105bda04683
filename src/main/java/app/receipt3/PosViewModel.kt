package app.receipt3

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.database.SwitchableLiveData
import app.pos.ReceiptManager
import app.pos.RestaurantSyncController
import mk.ebar.management.data.model.Pos

open class PosViewModel(pos: ReceiptManager, repo: RestaurantSyncController)
    : BaseViewModel(pos, repo) {

    val posList = SwitchableLiveData<Pos>()
    val currentPos: LiveData<*>
    val receiptCount: LiveData<*>
    val employeeList: LiveData<*>
    val receiptList: LiveData<*>

    init {
        // Only a change of the selected POS's restaurantId reruns the three per-restaurant queries
        // below. Other changes to the POS are filtered out.
        val posLiveDistinct = Transformations.distinctUntilChanged(Transformations.b(posList) { it?.restaurantId })
        // currentPos follows the manager's pos, not posList.
        currentPos = Transformations.c(pos.pos) { currentPosLiveData(it) }
        receiptCount = Transformations.c(posLiveDistinct) { receiptCountLiveData(it) }
        employeeList = Transformations.c(posLiveDistinct) { employeesLiveData(it) }
        receiptList = Transformations.c(posLiveDistinct) { receiptsLiveData(it) }
    }

}
