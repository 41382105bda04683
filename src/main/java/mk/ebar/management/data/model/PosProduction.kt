package mk.ebar.management.data.model

import androidx.room.Entity

@Entity(primaryKeys = ["posId", "productionDepartmentId"])
data class PosProduction(
    val posId: Long,
    val productionDepartmentId: Long
): UniqueItem {
    // Combines both ids into a single code identifying the item
    override val itemIdCode: Long get() {
        // For example, posId 3 and department 42 give 300000042. Codes stay distinct only while
        // department ids are below 100000000.
        return posId * 100000000 + productionDepartmentId
    }
}
