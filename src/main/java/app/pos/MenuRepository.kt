package app.pos

import android.content.Context
import app.util2.AppUtils
import mk.ebar.management.data.model.Product
import mk.ebar.management.data.model.ProductionCategory
import mk.ebar.management.data.model.ProductionDepartment
import mk.ebar.management.data.model.Warehouse

/**
 * The session's repository for the signed-in restaurant's menu, stock and devices.
 */
class MenuRepository(context: Context, repository: RestaurantSyncController) : BaseRepository(context, repository) {
    /** The restaurant this session works on; the dashboard sets it when it opens a restaurant. */
    var restaurantId: Long = 0L

    val id: Long get() = restaurantId

    /** The settings pages' admin jobs; callers run them on IO. */
    suspend fun addProductionCategory(name: String) = CreateProductionCategoryCoroutine(restaurantId, this, name)()

    suspend fun deleteCategory(category: ProductionCategory) = DeleteCategoryLambda(this, category).invoke()

    suspend fun addProductionDepartment(name: String) = InsertProductionDepartmentAction(restaurantId, this, name).run()

    suspend fun setProductionDepartmentCategory(department: ProductionDepartment, category: ProductionCategory) =
        SetProductionCategoryAction(this, department, category).run()

    suspend fun setProductionDepartmentWarehouse(department: ProductionDepartment, warehouse: Warehouse) =
        SetDepartmentWarehouseAction(this, department, warehouse).run()

    suspend fun deleteProduct(product: Product) = DeleteProductLambda(this, product).invoke()

    fun setEmployeePinCode(restaurantId: Long, employeeId: Long, code: String) =
        database.restaurantEmployeeDao().setPinCode(restaurantId, employeeId, code)

    /** A new POS terminal and a new warehouse of the restaurant, named as typed (run on IO). */
    fun createPos(name: String) = AppUtils.launchOnIoNamed("createPos") { InsertPosCoroutine(restaurantId, this@MenuRepository, name)() }

    fun createWarehouse(name: String) = AppUtils.launchOnIoNamed("createWarehouse") { InsertWarehouseAction(restaurantId, this@MenuRepository, name).run() }

    /** Removes one item of a modifier group (the menu editor's delete). */
    fun deleteMenuItemGroupItem(groupItemId: Long) = database.menuItemGroupItemDao().delete(groupItemId)

    /** A new, empty modifier group at the end of a menu item's groups (the menu editor's add). */
    suspend fun addGroupToMenuItem(menuItemId: Long) = MenuGroupInsertTask(this, menuItemId).run()
}

/** The dashboard and the POS setup jobs name the restaurant's repository so. */
typealias PosRepository = MenuRepository
