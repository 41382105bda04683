/*
 * Function object doing one of two jobs, chosen by kind, on untyped arguments that are cast when
 * called. Kind 0 treats first as a FiscalPrinterFragment and second as a printer Uri, turns off
 * checking for that printer's tester and the active poll, and returns Unit. Any other kind maps an
 * OrderGroup argument to a localized LiveData of production orders for one department, querying
 * the database of second.
 */
package app.pos.ui

import android.net.Uri
import app.receipt3.OrdersViewModel
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.ProductionDepartment
import mk.ebar.management.data.model.ProductionOrder
import mk.ebar.management.data.model.localizeLocalizableList
import orders.OrderGroup

class DispatchFunction2(val kind: Int, val first: Any?, val second: Any?): Function1<Any?, Any?> {
    override fun invoke(group: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = first as FiscalPrinterFragment
                val printerUri = second as Uri
                fragment.testers[printerUri.toString()]?.checking = false
                fragment.activePoll?.checking = false
            }
            else -> {
                // A null department becomes id 0.
                val groupId = (first as ProductionDepartment?)?.id ?: 0L
                // CHEF asks for ORDERED and READY orders; PREPARING and WAITER pass only a
                // maxStatus; LATE uses a relative window of 1800000 ms; a null or unlisted group
                // falls back to the absolute-time query. A non-null argument that is not an
                // OrderGroup throws here.
                when (group as OrderGroup?) {
                    OrderGroup.CHEF -> return (second as OrdersViewModel).database.orderDao().getByDepartmentIdLiveData(groupId, OrderStatus.ORDERED, OrderStatus.READY).orders().localizeLocalizableList((second as OrdersViewModel).database)
                    OrderGroup.PREPARING -> return (second as OrdersViewModel).database.orderDao().getByDepartmentIdLiveData(groupId, maxStatus = OrderStatus.PREPARING).orders().localizeLocalizableList((second as OrdersViewModel).database)
                    OrderGroup.WAITER -> return (second as OrdersViewModel).database.orderDao().getByDepartmentIdLiveData(groupId, maxStatus = OrderStatus.READY).orders().localizeLocalizableList((second as OrdersViewModel).database)
                    // 30 minutes
                    OrderGroup.LATE -> return (second as OrdersViewModel).database.orderDao().getFromRelativeTimeLiveData(groupId, 1800000L).orders().localizeLocalizableList((second as OrdersViewModel).database)
                    else -> return (second as OrdersViewModel).database.orderDao().getFromAbsoluteTimeLiveData(groupId).localizeLocalizableList((second as OrdersViewModel).database)
                }
            }
        }
        // Only kind 0 reaches this line, since every group branch returns.
        return Unit
    }
}

/** The DAO's order lists as the localizer takes them: a list of orders, never null. */
@Suppress("UNCHECKED_CAST")
private fun androidx.lifecycle.LiveData<out List<ProductionOrder?>?>.orders() = this as androidx.lifecycle.LiveData<List<ProductionOrder>>
