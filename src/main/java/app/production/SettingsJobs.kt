package app.production

import app.pos.DepartmentSetupClearer
import app.pos.MenuRepository
import app.pos.ProductionDepartmentDelete
import mk.ebar.management.data.model.ProductionDepartment

// The settings pages' admin jobs on the restaurant's repository, under the names the pages call.

fun MenuRepository.updateProductionCategoryTaxType(categoryId: Long, taxTypeId: Long) =
    database.productionCategoryDao().updateTaxTypeInRestaurant(categoryId, taxTypeId)

fun MenuRepository.updateTakeAwayTaxType(categoryId: Long, taxTypeId: Long) =
    database.productionCategoryDao().updateTaxTypeTakeAway(categoryId, taxTypeId)

fun MenuRepository.updateCateringTaxType(categoryId: Long, taxTypeId: Long) =
    database.productionCategoryDao().updateTaxTypeCatering(categoryId, taxTypeId)

suspend fun MenuRepository.deleteProductionDepartment(department: ProductionDepartment) =
    ProductionDepartmentDelete(this, department).invoke()

/** Clears the terminal set up for the department, so its display has to be set up again. */
fun MenuRepository.resetProductionDepartmentTerminal(departmentId: Long, printerUrl: String?) =
    DepartmentSetupClearer(departmentId, this, printerUrl ?: "").execute()

/** The employee keeps the account but loses the role in this restaurant. */
fun MenuRepository.removeUserFromRestaurant(restaurantId: Long, employeeId: Long) =
    database.restaurantEmployeeDao().setRole(restaurantId, employeeId, null)
