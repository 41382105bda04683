/*
 * Joins one POS production sync record with its POS, department and connection URIs as a list
 * item. It has value equality over all four fields and an id built from the department and POS
 * ids.
 */
package app.pos.ui2

import android.net.Uri
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.PosProductionSync
import mk.ebar.management.data.model.ProductionDepartment
import mk.ebar.management.data.model.UniqueItem

/**
 * itemIdCode stays distinct per department and POS pair only while posId fits in the low 32 bits,
 * since a larger posId reaches into the department bits.
 */
class PosProductionSyncInfo(
    val posProductionSync: PosProductionSync,
    val pos: Pos,
    val department: ProductionDepartment,
    val connections: List<Uri>) :
    UniqueItem {

    /**
     * Example: departmentId 5, posId 3 gives (5 shl 32) or 3 = 21474836483.
     */
    override val itemIdCode: Long
        get() = (posProductionSync.departmentId shl 32) or posProductionSync.posId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PosProductionSyncInfo) return false

        return posProductionSync == other.posProductionSync &&
                pos == other.pos &&
                department == other.department &&
                connections == other.connections
    }

    /**
     * Combines the same four fields as equals with the usual 31 multiplier, so equal items always
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = posProductionSync.hashCode()
        result = 31 * result + pos.hashCode()
        result = 31 * result + department.hashCode()
        result = 31 * result + connections.hashCode()
        return result
    }

    override fun toString(): String {
        return "PosProductionSyncInfo(posProductionSync=$posProductionSync, pos=$pos, department=$department, connections=$connections)"
    }

}
