/*
 * A suspending job that passes fromId as posId and toId as floor to the table DAO's removeFloor.
 */
package app.pos

class RemoveFloorRangeJob(
    private val repository: OrderViewModel,
    private val fromId: Long,
    private val toId: Long
) {
    suspend operator fun invoke() {
        repository.database.restaurantTableDao().removeFloor(
            posId = fromId,
            floor = toId
        )
    }
}
