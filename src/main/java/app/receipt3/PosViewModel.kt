/*
 * Exposes live data for a POS screen: the receipt manager's current POS row, and the employees,
 * active receipts and receipt count for the restaurant of the POS that posList holds. Each
 * restaurant-level stream is a switchMap on the restaurant id, so a new id drops the old database
 * queries and starts new ones. Receipts come from folding the restaurant's POS terminals into
 * chained switchMaps, which append each terminal's active receipts in terminal order. A null POS
 * or restaurant gives a null value, or 0 for the count.
 */
package app.receipt3

import androidx.lifecycle.switchMap
import androidx.lifecycle.map
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.database.SwitchableLiveData
import app.pos.ReceiptManager
import app.pos.RestaurantSyncController
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.localize

open class PosViewModel(pos: ReceiptManager, repo: RestaurantSyncController)
    : BaseViewModel(pos, repo) {

    val posList = SwitchableLiveData<Pos>()
    val currentPos: LiveData<Pos?>
    val receiptCount: LiveData<*>
    val employeeList: LiveData<*>
    val receiptList: LiveData<*>

    init {
        // Restaurant ids are de-duplicated, so picking another POS of the same restaurant does not
        // rebuild the three streams below.
        val posLiveDistinct = posList.map { it?.restaurantId }.distinctUntilChanged()
        // currentPos follows the receipt manager's POS, not posList.
        currentPos = pos.pos.switchMap { currentPosLiveData(it) }
        receiptCount = posLiveDistinct.switchMap { receiptCountLiveData(it) }
        employeeList = posLiveDistinct.switchMap { employeesLiveData(it) }
        receiptList = posLiveDistinct.switchMap { receiptsLiveData(it) }
    }

    /** The stored row of the manager's POS, followed as it changes, with its name localized. */
    @Suppress("UNCHECKED_CAST")
    private fun currentPosLiveData(pos: Pos?): LiveData<Pos?> =
        pos?.let { database.posDao().getByIdLiveData(it.id).localize(database) as LiveData<Pos?> } ?: MutableLiveData(null)

    /** The restaurant's employees. */
    private fun employeesLiveData(restaurantId: Long?): LiveData<*> =
        restaurantId?.let { database.restaurantEmployeeDao().getEmployeesByRestaurantIdLiveData(it) } ?: MutableLiveData(null)

    /** The active receipts of the restaurant's POS terminals. */
    private fun receiptsLiveData(restaurantId: Long?): LiveData<*> =
        restaurantId?.let { id ->
            database.posDao().getByRestaurantIdLiveData(id).switchMap { terminals ->
                terminals.fold(MutableLiveData(emptyList<Any>()) as LiveData<List<Any>>) { acc, p ->
                    acc.switchMap { before -> database.receiptDao().getActivePosReceiptsLiveData(p.id).map { before + it } }
                }
            }
        } ?: MutableLiveData(null)

    /**
     * Builds its own receipts chain and maps it to a size; for example, terminals with 3 and 2
     * active receipts give 5, and a null list gives 0.
     */
    private fun receiptCountLiveData(restaurantId: Long?): LiveData<*> =
        receiptsLiveData(restaurantId).map { (it as List<*>?)?.size ?: 0 }
}
