/*
 * Three-argument mappers chosen by kind. Kind 0 returns a pair of the number and the fiscal
 * printer URL for this device's Pos when fiscal integrity checks are on. Any other kind turns a
 * PosItem's production categories into ProductionCategoryDepartment rows, each carrying its
 * candidate departments and the one already linked to the Pos.
 */
package pos.ui

import app.pos.RestaurantSyncController
import app.production.PosItem
import app.production.ProductionCategoryDepartment
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.PosProduction
import mk.ebar.management.data.model.ProductionCategory
import mk.ebar.management.data.model.ProductionDepartment
import mk.ebar.management.data.model.RestaurantConfig
import mk.ebar.management.data.model.RestaurantConfigType
import mk.ebar.management.data.model.isFiscalIntegrityCheckEnabled

class ProductionDepartmentMapper(private val kind: Int, private val target: Any) : Function3<Any?, Any?, Any?, Any?> {
    /** PosItem's form: its categories, departments and POS links mapped to rows. */
    constructor(target: PosItem) : this(1, target)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as Pos?
                p2 as Map<RestaurantConfigType, RestaurantConfig>?
                p3 as Int?
                if (p1?.deviceUUID == (target as RestaurantSyncController).deviceUuid && p2.isFiscalIntegrityCheckEnabled()) {
                    return p3 to p1?.fiscalPrinterUrl
                } else {
                    return null
                }
            }
            else -> {
                // A null category list yields null rather than an empty list; null department or
                // link lists yield empty candidates and no selection.
                p1 as List<ProductionCategory>?
                p2 as List<ProductionDepartment>?
                p3 as List<PosProduction>?
                return p1
                        ?.map { category ->
                            val possibleDepartmentList = p2?.filter { department -> department.productionCategoryId == category.id } ?: listOf()
                            // Picks the first candidate that any PosProduction references. With
                            // candidates [5, 7] and links to department 7, department 7 is
                            // selected. With no links, or null p3, nothing is selected.
                            val selectedDepartment = possibleDepartmentList.firstOrNull { department ->
                                p3?.any { posProduction ->
                                    posProduction.productionDepartmentId == department.id
                                } == true
                            }
                            // target was cast to PosItem just above, so target.pos needs no second
                            // cast.
                            ProductionCategoryDepartment(
                                    (target as PosItem).viewModel.restaurant,
                                    target.pos,
                                    category,
                                    possibleDepartmentList,
                                    selectedDepartment
                            )
                        }
            }
        }
    }

}
