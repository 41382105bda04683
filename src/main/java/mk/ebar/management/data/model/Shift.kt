/*
 * Records a restaurant shift on a local date with start and end times, a department scope
 * defaulting to all, notes and creator and updater ids.
 */
package mk.ebar.management.data.model

import app.util2.nextId
import app.util2.nowMillis

class Shift(
    override var id: Long = nextId(),
    val restaurantId: Long,
    val localDate: Int,
    val startTime: Long,
    val endTime: Long,
    val depType: DepartmentType = DepartmentType.ALL,
    val depId: Long? = null,
    val notes: String = "",
    val createdBy: Long,
    val updatedBy: Long,
    val created: Long = nowMillis(),
    val updated: Long = nowMillis()
) : DelIdModel()
