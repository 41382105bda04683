package app.tables2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.pos.ReceiptManager
import app.pos.RestaurantSyncController
import app.receipt.PosTableChoiceCallback
import app.receipt3.BaseViewModel
import app.selection.OnItemSelected2
import mk.ebar.management.data.model.Pos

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
    val selectedPos = selectedPosId.switchMap {
        repository.getPosById(it!!)
    }
    /**
     * Loads active profiles with TABLES permission across the stores of every known pos.
     */
    val posList = pos.pos.switchMap {
        repo.getProfileBy(
            storeId = it!!.map(Pos::store).toTypedArray(),
            permission = Permission.TABLES.name, onlyActive = true
        )
    }
    val posTitles = posList.map {
        it.map(Pos::title)
    }
    var chooseListener: PosTableChoiceCallback? = null
    var statusFilter: TableFilter = TableFilter.BOTH

    val itemSelectionListener: OnItemSelected2<Int> = object : OnItemSelected2<Int> {
        override fun onItemSelectionChanged(position: Int) {
            // Positions outside the loaded list are ignored.
            val selectedPos = posList.value?.getOrNull(position)
            if (selectedPos != null) {
                selectedPosId.value = selectedPos.id
            }
        }
    }

    /**
     * Needs repository.pos loaded and holding the selected id; otherwise !! or first() throws.
     */
    val tablesLiveData = selectedPosId.switchMap {
        repo.getProfileBy(
            storeId = repository.pos.value!!.first { pos ->
                pos.id == it!!
            }.store,
            permission = Permission.TABLES.name,
            onlyActive = true
        )
    }.map {
        it.toTables()
    }
}
