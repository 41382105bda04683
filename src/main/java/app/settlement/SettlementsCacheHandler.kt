package app.settlement

/**
 * With the POS's restaurant id, follows the restaurant's "settlements" sync scope for a week while
 * the settlement dialog is shown, and lets it go again when [release] is set (the dialog stops).
 */
class SettlementsCacheHandler(val target: EmployeeSettlementFragment, val release: Boolean = false) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val value = value as Long?
        value?.let {
            val cache = target.viewModel.repository.getRestaurantSubscriptions(it)
            val scope = cache.context.scope("settlements")
            if (release) cache.subscriptions[scope]?.let(cache::unsubscribe)
            else cache.getOrCreate(scope, 1000L * 60 * 60 * 24 * 7)
        }
        return Unit
    }
}
