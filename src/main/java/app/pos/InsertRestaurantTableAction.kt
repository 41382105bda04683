/*
 * Adds one restaurant table, with a fresh id, whose display index is one past the highest index
 * stored for the same area, section and name.
 */
package app.pos

import app.util2.AppUtils
import mk.ebar.management.data.model.RestaurantTable

class InsertRestaurantTableAction(
    private val owner: ReceiptManager,
    private val areaId: Long,
    private val sectionId: Long,
    private val tableName: String,
    private val tableCode: String
) {
    suspend fun invoke() {
        // Highest index for this area, section and name; the new table takes the next index.
        val maxDisplayIndex = owner.getDatabase().restaurantTableDao().getHighestDisplayIndex(areaId, sectionId, tableName)
        // areaId is stored as posId, sectionId as floor, tableName as group and tableCode as name;
        // for example, a highest index of 4 gives the new table index 5.
        owner.getDatabase().restaurantTableDao().insertOrIgnore(RestaurantTable(
            id = AppUtils.nextId(),
            posId = areaId,
            group = tableName,
            floor = sectionId,
            name = tableCode,
            displayIndex = maxDisplayIndex + 1))
    }
}
