/*
 * A suspending job that deletes one table group through the table DAO, passing floorId as posId,
 * roomId as floor and groupName as group.
 */
package app.pos

class RemoveTableGroupJob(
    private val repository: OrderViewModel,
    private val floorId: Long,
    private val roomId: Long,
    private val groupName: String
) {
    suspend operator fun invoke() {
        repository.database.restaurantTableDao().removeGroup(
            posId = floorId,
            floor = roomId,
            group = groupName
        )
    }
}
