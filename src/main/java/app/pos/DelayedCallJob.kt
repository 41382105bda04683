package app.pos

class DelayedCallJob(private val store: PosRepository, private val id: Long) {

    /**
     * Subscribes the sync engine to the restaurant with this id (its root scopes).
     */
    suspend fun run() {
        store.container.getRestaurantSubscriptions(id)
    }
}
