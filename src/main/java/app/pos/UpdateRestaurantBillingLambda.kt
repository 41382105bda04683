package app.pos

class UpdateRestaurantBillingLambda(
    val owner: MenuRepository,
    val restaurantId: Long,
    val bankAccount: String?,
    val vat: String?
) {
    public final suspend fun invoke() {
        // With no billing row for the restaurant nothing is written; none is created.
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
