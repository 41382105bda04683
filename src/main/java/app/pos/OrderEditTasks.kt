package app.pos

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mk.ebar.management.R
import mk.ebar.management.data.model.MenuItem
import mk.ebar.management.data.model.MenuItemGroupItem
import mk.ebar.management.data.model.MenuItemGroupWithItems
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderItem
import mk.ebar.management.data.model.localized
import mk.ebar.management.utils.LocalizedException

/** Option groups, and the items of a group, are applied in their menu display order. */
class GroupSortKeySelector : Comparator<MenuItemGroupWithItems> {
    override fun compare(a: MenuItemGroupWithItems, b: MenuItemGroupWithItems) =
        a.group.displayIndex.compareTo(b.group.displayIndex)
}

class GroupItemSortKeySelector : Comparator<MenuItemGroupItem> {
    override fun compare(a: MenuItemGroupItem, b: MenuItemGroupItem) = a.displayIndex.compareTo(b.displayIndex)
}

/** Takes an item off an order that is still being edited (not yet saved). */
class RemoveOrderItemTask(
    private val order: Order,
    private val pos: OrderViewModel,
    private val orderItem: OrderItem,
) : suspend (CoroutineScope) -> Unit {
    constructor(order: Order, pos: OrderViewModel, orderItem: OrderItem, continuation: Any?) : this(order, pos, orderItem)

    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) {
        pos.updateOrder(order) { it.apply { items = items?.filterNot { item -> item.id == orderItem.id } } }
    }
}

/**
 * Adds an option's product to an order that is still being edited, made by the active POS's
 * production department for the product's category; a failure goes to onError.
 */
class AddOrderItemTask(
    private val order: Order,
    private val groupItem: MenuItemGroupItem,
    private val pos: OrderViewModel,
    private val onError: (Any?) -> Any?,
) : suspend (CoroutineScope) -> Unit {
    constructor(order: Order, groupItem: MenuItemGroupItem, pos: OrderViewModel, onError: (Any?) -> Any?, continuation: Any?) :
        this(order, groupItem, pos, onError)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val posId = pos.getActivePosId()
            val product = groupItem.product ?: pos.database.productDao().getById(groupItem.productId)
                ?: throw Exception("No product in group item")
            val department = pos.database.posProductionDao().getProductionDepartmentsByPosId(posId)
                .firstOrNull { it.productionCategoryId == product.productionCategoryId }
                ?: throw LocalizedException(
                    R.string.error_no_production_department_for_category,
                    "error_no_production_department_for_category",
                    pos.database.productionCategoryDao().getById(product.productionCategoryId).name.localized(pos.database)
                )
            val orderItem = pos.createOrderItem(posId, order, department, product, 0.0, groupItem)
            withContext(Dispatchers.Main) {
                pos.updateOrder(order) { it.apply { items = items.orEmpty() + orderItem } }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { onError(e) }
        }
    }
}

/** Moves a menu item into another category of the menu editor. */
class SetCategoryTask(
    private val repository: MenuRepository,
    private val menuItem: MenuItem,
    private val categoryId: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = repository.database.menuItemDao().setCategory(menuItem.id, categoryId)
}
