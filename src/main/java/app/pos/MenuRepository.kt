package app.pos

import android.content.Context
import mk.ebar.management.data.model.Product
import mk.ebar.management.data.model.ProductionCategory
import mk.ebar.management.data.model.ProductionDepartment
import mk.ebar.management.data.model.Warehouse

/**
 * The session's repository for the signed-in restaurant's menu, stock and devices.
 */
class MenuRepository(context: Context, repository: RestaurantSyncController) : BaseRepository(context, repository) {
    /** The restaurant this session works on; the dashboard sets it when it opens a restaurant. */
    var restaurantId: Long = container.settings.restaurantId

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
}

/** The dashboard and the POS setup jobs name the restaurant's repository so. */
typealias PosRepository = MenuRepository
