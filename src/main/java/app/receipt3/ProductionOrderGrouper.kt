/*
 * Turns a flat list of production orders into DepartmentOrdersGroup objects, one for each
 * combination of receipt id, order number, employee and localized POS name. Groups already in the
 * previous list are reused and updated instead of being recreated. The result is sorted with
 * DayTimeComparator.
 */
package app.receipt3

import app.orders.DepartmentOrdersGroup
import app.util2.postOrSetValue
import mk.ebar.management.data.model.ProductionOrder
import mk.ebar.management.data.model.ReceiptStatus

class ProductionOrderGrouper(private val host: OrdersViewModel) : (List<DepartmentOrdersGroup>?, List<ProductionOrder>?) -> List<DepartmentOrdersGroup> {
    override fun invoke(
        openPreparationOrders: List<DepartmentOrdersGroup>?,
        orderArticles: List<ProductionOrder>?
    ): List<DepartmentOrdersGroup> {

        // A null order list gives no groups. A null previous list only means that every group is
        // created fresh.
        if(orderArticles == null) return emptyList()

        // receiptId and orderNum are asserted with !!, so an order missing either one throws a
        // NullPointerException.
        return orderArticles
            .groupBy { it.order.receiptId!! }
            .flatMap { receiptGroup ->
                receiptGroup.value
                    .groupBy { it.order.orderNum!! }
                    .flatMap { orderNumGroup ->
                        orderNumGroup.value
                            .groupBy { it.employee }
                            .flatMap { employeeGroup ->
                                employeeGroup.value
                                    .groupBy {it.localizedPosName }
                                    .map {
                                        // groupBy never makes an empty group, so orders.first()
                                        // exists. It is the first order by CreatedDescComparator
                                        // and gives the created time of a new group.
                                        val orders = it.value.map { it.order }.sortedWith(OrdersViewModel.CreatedDescComparator())
                                        val tableName = it.value.first().tableName
                                        // A group is reused only when all four keys match. For
                                        // example, receipt 5, order 2, the same employee and "Bar"
                                        // reuses the old group for that combination, while
                                        // "Kitchen" creates a new one.
                                        val existingGroup = openPreparationOrders?.firstOrNull { officialOrders ->
                                            officialOrders.orderNum == orderNumGroup.key &&
                                                    officialOrders.employee == employeeGroup.key &&
                                                    officialOrders.posName == it.key &&
                                                    officialOrders.receiptId == receiptGroup.key
                                        } ?: DepartmentOrdersGroup(orderNumGroup.key, employeeGroup.key, it.key, tableName, receiptGroup.key, orders.first().created, host.itemListener)
                                        // The sorted orders replace the group's order list,
                                        // whether the group is reused or new.
                                        existingGroup.orders.value = orders
                                        // The status comes from the first production order. OPEN
                                        // is used only when that status is null.
                                        postOrSetValue(existingGroup.receiptStatus,
                                            it.value.firstOrNull()?.receiptStatus ?: ReceiptStatus.OPEN)

                                        existingGroup
                                }
                            }
                    }
            }.sortedWith(OrdersViewModel.DayTimeComparator())
    }
}
