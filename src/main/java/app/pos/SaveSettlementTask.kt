package app.pos

import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.data.model.SettlementType
import mk.ebar.management.data.model.UserPosSettlement

/**
 * Books a manual settlement (a payout or deposit) of one employee, or of the POS with no employee,
 * at the given time; creatorId is the employee who enters it.
 */
class SaveSettlementTask(
    private val manager: ReceiptManager,
    private val employeeId: Long?,
    private val posId: Long,
    private val type: SettlementType,
    private val amount: Double,
    private val time: Long,
    private val creatorId: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.database.userPosSettlementDao.insert(
            UserPosSettlement(userId = employeeId, posId = posId, type = type, amount = amount, time = time, creatorId = creatorId)
        )
    }
}
