/*
 * Loads the default invoice type for a company and branch, then the order type with the given id,
 * and returns both as a two-element list. If either one is missing, it throws an Exception whose
 * message names the lookup that failed.
 */
package app.receipt3

import app.collections.ListUtils2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.data.model.ReceiptOrderType

class DefaultInvoiceTypeLoader(
  private val owner: ReceiptPaymentViewModel,
  private val companyId: Long,
  private val branchId: Long,
  private val orderTypeId: Long
) : suspend (CoroutineScope) -> List<Any> {
  /**
   * The continuation argument is ignored, and this overload only forwards the ids.
   */
  constructor(owner: ReceiptPaymentViewModel, companyId: Long, branchId: Long, orderTypeId: Long, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(owner, companyId, branchId, orderTypeId)

  override suspend fun invoke(scope: CoroutineScope) = invoke()

  suspend operator fun invoke(): List<Any> =
    owner.getDatabase()
      .commissionerDao()
      .getDefaultInvoiceType(companyId, branchId)
      ?.let {
        // Runs only when the first query found a value, and the list holds the default type first
        // and the order type second.
        owner.getDatabase()
          .receiptDao()
          .getOrderType(orderTypeId)
          ?.let { orderType ->
            ListUtils2.listOf(arrayOf<ReceiptOrderType>(it, orderType))
          }
          ?: throw Exception("Failed to get receipt orderType")
      }
      ?: throw Exception("Failed to get defaultInvoiceType")
}
