/*
 * Overwrites the bank account and VAT of the first billing record for restaurantId and saves it
 * with updateOrIgnore; when no record exists nothing is written. Both invoke forms run the same
 * body, and the scope and continuation arguments are ignored.
 */
package app.pos

class UpdateRestaurantBillingLambda(
    val owner: MenuRepository,
    val restaurantId: Long,
    val bankAccount: String?,
    val vat: String?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(owner: MenuRepository, restaurantId: Long, bankAccount: String?, vat: String?, continuation: kotlin.coroutines.Continuation<*>?) : this(owner, restaurantId, bankAccount, vat)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    public final suspend fun invoke() {
        val item = owner.getDatabase().restaurantBillingDao().getFirstByRestaurantId(restaurantId)
        if (item == null) {
            return
        }
        // Null values overwrite the stored fields too (as empty text).
        item.bankAccount = bankAccount ?: ""
        item.vat = vat ?: ""
        owner.getDatabase().restaurantBillingDao().updateOrIgnore(item)
    }
}
