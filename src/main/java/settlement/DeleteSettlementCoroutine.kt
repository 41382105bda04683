package settlement

import V6.M_2

/**
 * Deletes by id; the scope argument is unused.
 */
internal class DeleteSettlementCoroutine(
    private val viewModel: SettlementViewModel,
    private val settlementId: Long
) : suspend (M_2) -> Unit {
    override suspend fun invoke(scope: M_2) {
        viewModel.database.employeeSettlementDao().delete(settlementId)
    }
}
