package app.query.graph

/**
 * Pairs a scope with its cache and a relative start time.
 */
data class SyncScopeSubscription(
    val syncContextSubscription: ScopeCache,
    val scope: Scope,
    val fromRelativeTime: Long
) {
    /** The scope cache (the context row) this subscription belongs to. */
    val restaurant: ScopeCache get() = syncContextSubscription

    val subscription: SyncScopeSubscription get() = this
    val handle: SyncScopeSubscription get() = this
}
