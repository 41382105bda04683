/*
 * Deletes one receiving-stock record by id through the repository's database.
 */
package app.pos

class RecordDelete(
    private val owner: MenuRepository, private val recordId: Long
) {
    suspend fun invoke() {
    owner.database.receivingStockDao().delete(recordId)
    }
}
