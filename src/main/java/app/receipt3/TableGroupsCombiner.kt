/*
 * Builds the flat list that the receipts screen shows, in three parts. First comes one group of
 * orders that match no receipt in a shown group. Next come receipt groups, keyed by where the
 * receipts came from. Last come table groups, keyed by floor and table group. Receipt groups are
 * cached by title in the view model's groupCache, so each title keeps the same PosReceiptsGroup
 * and only its rows change. Table groups are reused from viewModel.tableGroups when their key
 * matches, and the new list replaces that field.
 */
package app.receipt3

import androidx.lifecycle.MutableLiveData
import app.pos.ReceiptManager
import app.pos2.PosReceiptsGroup
import app.pos2.TablesReceiptsGroups
import app.util2.nullIfEmpty
import app.util2.updateValue
import mk.ebar.management.data.model.DerivedOrderProviderType
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.EmployeeProfileCheckIn
import mk.ebar.management.data.model.OrderProviderType
import mk.ebar.management.data.model.ReceiptTable
import mk.ebar.management.data.model.Role
import mk.ebar.management.data.model.TableReceipt
import mk.ebar.management.data.model.VirtualTableType
import java.util.Locale

class TableGroupsCombiner(
    private val viewModel: ReceiptsViewModel2,
    private val repo: ReceiptManager
) : (List<TableReceipt>?, List<ReceiptTable>?, List<ReceiptTable>?,
    ViewTypeState?, List<EmployeeProfileCheckIn>?, EmployeeProfile?) -> List<Any> {

    override fun invoke(
        tables: List<TableReceipt>?, orders: List<ReceiptTable>?, receipts: List<ReceiptTable>?,
        viewType: ViewTypeState?, checkIns: List<EmployeeProfileCheckIn>?, profile: EmployeeProfile?
    ): List<Any> {
        val list = arrayListOf<Any>()
        // Only roles at least SHIFT_MANAGER see every occupied table; a missing profile, employee
        // or role counts as not allowed.
        val canSeeAll = profile?.employee?.role?.isAtLeast(Role.SHIFT_MANAGER) == true
        // A copy of the orders, so that orders matched to a shown receipt can be removed; whatever
        // remains forms the orders group. A null input gives an empty list.
        val remainingOrders = orders?.toMutableList() ?: mutableListOf()
        val model = viewModel

        if (receipts != null) {
            // Receipts are sorted by origin first; groupBy keeps that order both for the groups
            // and for the receipts within each group.
            receipts.sortedWith(ReceiptsViewModel2.ReceiptOriginComparator()).groupBy { when (it.receipt.origin) {
                OrderProviderType.REGULAR -> {
                    // Regular receipts are split by table name. A table named STAFF goes to staff,
                    // and CREDIT goes to credit. A name that starts with the POS-transfer table
                    // name, compared case-sensitively, goes to POS transfer. Any other name goes
                    // to take-away.
                    when {
                        it.tableName == "STAFF" -> DerivedOrderProviderType.STAFF
                        it.tableName == "CREDIT" -> DerivedOrderProviderType.CREDIT
                        it.tableName.startsWith(VirtualTableType.POS_TRANSFER.tableName, false) -> DerivedOrderProviderType.POS_TRANSFER
                        else -> DerivedOrderProviderType.TAKE_AWAY
                    }
                }
                // Credit-origin receipts share the group of regular receipts on the CREDIT table.
                OrderProviderType.CREDIT -> DerivedOrderProviderType.CREDIT
                else -> DerivedOrderProviderType.Companion.from(it.receipt.origin)
            } }.forEach { (k, v) ->
                val group = when (k) {
                    DerivedOrderProviderType.WEB -> model.webTitle
                    // QR and promotion receipts form no group, and their orders are not removed
                    // here, so those orders stay for the orders group.
                    DerivedOrderProviderType.QR, DerivedOrderProviderType.PROMOTION -> return@forEach
                    DerivedOrderProviderType.STAFF -> model.staffTitle
                    DerivedOrderProviderType.TAKE_AWAY -> model.takeAwayTitle
                    DerivedOrderProviderType.RESERVATION -> model.reservationTitle
                    DerivedOrderProviderType.CREDIT -> model.creditTitle
                    DerivedOrderProviderType.POS_TRANSFER -> model.posTransferTitle
                }
                val groupReceipts = v.map {
                    val receipt = it.receipt
                    // removeAll both reports whether this receipt had orders and takes those
                    // orders out of the orders group.
                    val hasOrders = remainingOrders.removeAll { order -> order.receipt.id == receipt.id }
                    // Row label: reservations show the full table name. Staff receipts show the
                    // short name of the checked-in employee who owns the receipt, or else the
                    // receipt number. POS transfers show the table name without the prefix,
                    // followed by the number. All others show the number alone, e.g. receipt 12
                    // gives "#12".
                    val num = when {
                        k == DerivedOrderProviderType.RESERVATION -> it.tableFullName
                        k == DerivedOrderProviderType.STAFF -> {
                            checkIns?.firstOrNull { checkIn ->
                                val employee = checkIn.employee
                                employee != null && employee.employeeId == receipt.employeeId
                            }?.profile?.shorterName
                                ?: "#${receipt.receiptNum}"
                        }
                        k == DerivedOrderProviderType.POS_TRANSFER -> {
                            val tn = VirtualTableType.POS_TRANSFER.tableName
                            val name = it.tableName.removePrefix(tn)
                            "$name #${receipt.receiptNum}"
                        }
                        else -> "#${receipt.receiptNum}"
                    }
                    // The reservation, web and order flags are 1 or 0; the order flag is set when
                    // the receipt had orders.
                    val result = TableReceipt(receipt.tableId, num, "", "",
                        receipt.totalPrice, receipt.created, "", receipt.employeeId?.toString(),
                        receipt.id.toString(),
                        if (k == DerivedOrderProviderType.RESERVATION) 1 else 0,
                        if (k == DerivedOrderProviderType.WEB) 1 else 0,
                        if (k == DerivedOrderProviderType.QR || hasOrders) 1 else 0,
                        0)
                    result.isStaff = k == DerivedOrderProviderType.STAFF
                    result
                }.sortedWith(ReceiptsViewModel2.ReceiptCreatedComparator())
                if (groupReceipts.isNotEmpty()) {
                    // Cached by title, so the same group and LiveData object survive across calls
                    // while only the rows are replaced.
                    val receiptsGroup = model.groupCache.getOrPut(group) {
                        PosReceiptsGroup(group, MutableLiveData(groupReceipts))
                    }
                    updateValue(receiptsGroup.tables, groupReceipts)
                    list.add(receiptsGroup)
                }
            }
        }
        val items = nullIfEmpty(remainingOrders)
        items?.let {
            // Leftover orders become rows labelled with their full table name and flagged as
            // orders.
            val orderReceipts = it.map {
                val receipt = it.receipt
                val name = it.tableFullName
                TableReceipt(receipt.tableId, name, "", "", receipt.totalPrice, receipt.created,
                    "", receipt.employeeId?.toString(), receipt.id.toString(),
                    qrOrders = 1, notSent = 0)
            }.sortedWith(ReceiptsViewModel2.ReceiptCreatedOrderComparator())
            if (orderReceipts.isNotEmpty()) {
                val group = model.groupCache.getOrPut(model.ordersTitle) {
                    PosReceiptsGroup(model.ordersTitle, MutableLiveData(orderReceipts))
                }
                updateValue(group.tables, orderReceipts)
                // Inserted at index 0, so the orders group comes before every receipt group.
                list.add(0, group)
            }
        }
        // Tables are keyed by floor and upper-cased table group; for example, floor "1" and group
        // "terrace" give "1 / TERRACE".
        val tableGroups = tables?.groupBy { "${it.tableFloor} / ${it.tableGroup.uppercase(Locale.getDefault())}" }
            ?.map { (k, v) ->
                var all = viewModel.tableGroups.firstOrNull { k == it.group }
                // In the occupied view, managers see tables that hold any receipt, and others see
                // only tables whose employee ids include their own. Every other view shows all
                // tables.
                val shown = if (viewType == ViewTypeState.OCUPIED) {
                    if (canSeeAll) {
                        v.filter { it.receiptIds.isNotEmpty() }
                    } else {
                        v.filter { it.employeeIds.contains(profile?.employee?.employeeId) }
                    }
                } else {
                    v
                }
                if (all != null) {
                    // postValue hands the rows to the main thread later, while a new group starts
                    // with its rows already set.
                    all.tables.postValue(shown)
                } else {
                    // A new group's key joins the receipt manager's key prefix and the group key.
                    all = TablesReceiptsGroups(k, MutableLiveData(shown), "${repo.keyPrefix()}-$k")
                }
                all
            }.orEmpty()
        // Replacing the list drops groups whose key no longer occurs, so they are not reused on
        // the next call.
        viewModel.tableGroups = tableGroups
        list.addAll(tableGroups)
        return list
    }

}
