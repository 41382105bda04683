package app.inventory.receiving.detail

import android.text.format.DateUtils
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.pos.MenuRepository
import app.util2.launchOnIoNamed
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.ReceivingStock
import mk.ebar.management.data.model.ReceivingStockItem
import mk.ebar.management.data.model.Warehouse
import mk.ebar.management.data.model.localize
import mk.ebar.management.data.model.localizeList
import receiving.StockItemHandler
import receiving.StockItemInput

/**
 * The goods-received editor (dialog_receiving_edit): the receiving's header - sending and invoice
 * numbers, employee, sender, date - and its item rows. A new receiving belongs to the restaurant;
 * the binding's save button copies the rows into it and saves it with SaveReceivingStock.
 */
class ReceivingDetailViewModel(override val repository: MenuRepository) : ViewModel(), StockItemHandler {

    override val restaurantId: Long get() = repository.restaurantId

    val database get() = repository.database

    var receiving = ReceivingStock(companyId = restaurantId, senderId = 0L, employeeId = 0L, sendingNumber = "")

    val sendingNumber = MutableLiveData("")
    val invoiceNumber = MutableLiveData("")
    val employeeName = MutableLiveData("")
    val supplier = MutableLiveData("")
    val receivingDate = MutableLiveData("")
    val items = MutableLiveData<List<StockItemInput>>(emptyList())

    /** The rows' adapter, made on first use (the binding hands it to the list). */
    val itemsAdapter by lazy { ReceivingItemsAdapter(this) }

    override val warehousesLive: LiveData<List<Warehouse>> =
        database.warehouseDao().getByRestaurantIdLiveData(restaurantId).localizeList(database)

    val dateFormatFlags = DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR

    init {
        setDate(receiving.created)
    }

    /** Loads the receiving receivingId with its names and items; 0 keeps the new one. */
    fun load(receivingId: Long) {
        if (receivingId == 0L) return
        launchOnIoNamed("loadReceiving") {
            val info = database.receivingStockDao().getInfoById(receivingId) ?: return@launchOnIoNamed
            val stockItems = database.receivedStockItemDao().getByReceivingId(receivingId)
            receiving = info.receiving
            sendingNumber.postValue(info.receiving.sendingNumber)
            invoiceNumber.postValue(info.receiving.invoiceNumber)
            employeeName.postValue(info.employee.orEmpty())
            supplier.postValue(info.localize(database).senderName)
            receivingDate.postValue(formatDate(info.receiving.created))
            items.postValue(stockItems.map { StockItemInput(it) })
        }
    }

    /** The employee who received the goods (picked by PIN or card). */
    fun setEmployee(profile: EmployeeProfile) {
        receiving.employeeId = profile.employee.employeeId
        employeeName.postValue(profile.profile.name)
    }

    /** The company the goods came from. */
    fun setSender(senderId: Long, name: String) {
        receiving.senderId = senderId
        supplier.postValue(name)
    }

    fun setDate(millis: Long) {
        receiving.created = millis
        receivingDate.postValue(formatDate(millis))
    }

    private fun formatDate(millis: Long) = DateUtils.formatDateTime(repository.context, millis, dateFormatFlags)

    /** Adds an empty row (one piece at no price) to the receiving. */
    fun addItem() {
        val item = ReceivingStockItem(receivingStockId = receiving.id, warehouseId = 0L, stockType = 0L, quantity = 1f, price = 0.0, tax = 0f)
        items.value = items.value.orEmpty() + StockItemInput(item)
    }

    override fun removeItem(input: StockItemInput?) {
        input ?: return
        items.value = items.value.orEmpty() - input
    }

    /** The typed quantities and prices written into the rows' items; text that isn't a number keeps the old value. */
    fun collectItems(): List<ReceivingStockItem> = items.value.orEmpty().map { input ->
        input.item.apply {
            quantity = input.quantity.value?.toFloatOrNull() ?: quantity
            price = input.price.value?.toDoubleOrNull() ?: price
        }
    }

    override fun onItemClick(view: View, item: StockItemInput) {}

    override fun release() {}
}
