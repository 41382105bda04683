/*
 * Sets the catering tax type of the production category with the given id.
 */
package app.pos

import kotlinx.coroutines.CoroutineScope

class UpdateCateringTaxCoroutine(
    private val id: Long,
    private val taxTypeId: Long,
    private val service: MenuRepository,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.database.productionCategoryDao().updateTaxTypeCatering(id, taxTypeId)
    }
}
