package app.tables2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.pos.ReceiptManager
import app.pos.RestaurantSyncController
import app.pos.ui.ProfileRoleLambda
import app.receipt3.BaseViewModel
import app.selector.UserIdProgramList
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.TableEmployees
import query.PosFunction

/** Who gets the table the picker chose, with its POS and the employee who signed in. */
fun interface PosTableChoiceCallback {
    fun onPosTableChoosen(table: TableEmployees, pos: Pos, employeeId: Long)
}

class TableSelectViewModel(
    pos: ReceiptManager,
    repo: RestaurantSyncController
) : BaseViewModel(
    pos,
    repo
) {
    /**
     * Starts at 0L until the fragment supplies the id from its arguments.
     */
    val selectedPosId: MutableLiveData<Long> = MutableLiveData(0L)
    @Suppress("UNCHECKED_CAST")
    val selectedPos: LiveData<Pos> = selectedPosId.switchMap { PosFunction(this, 3)(it) as LiveData<Pos> }
    /**
     * The restaurant's points of sale, as the session lists them.
     */
    val posList: LiveData<List<Pos>> = pos.posList
    val posTitles = posList.map { list ->
        list.map(Pos::localizedName)
    }
    var chooseListener: PosTableChoiceCallback? = null
    var statusFilter: TableFilter = TableFilter.BOTH

    val itemSelectionListener: UserIdProgramList = UserIdProgramList { position ->
        // Positions outside the loaded list are ignored.
        val selectedPos = posList.value?.getOrNull((position as Number).toInt())
        if (selectedPos != null) {
            selectedPosId.value = selectedPos.id
        }
    }

    /**
     * The selected POS's tables with their waiters, in one row per table group.
     */
    @Suppress("UNCHECKED_CAST")
    val tablesLiveData: LiveData<List<TablesGroups>> = selectedPosId.switchMap {
        ProfileRoleLambda(4, this)(it) as LiveData<List<TableEmployees>>
    }.map { tables ->
        tables.groupBy { it.group }.map { (group, groupTables) -> TablesGroups(group, groupTables) }
    }
}
