/*
 * Suspending block that deletes the settlement with the id given at construction through
 * userPosSettlementDao.
 */
package settlement

import kotlinx.coroutines.CoroutineScope

internal class DeleteSettlementCoroutine(
    private val viewModel: SettlementViewModel,
    private val settlementId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.database.userPosSettlementDao().delete(settlementId)
    }
}
