package app.pos

class SetMainFlagAction(
    private val owner: MenuRepository,
    private val itemId: Long,
    private val main: Boolean
) {
    /**
     * Updates only the main flag on the row with itemId.
     */
    suspend fun invoke() {
        (owner.getDatabase().menuItemGroupItemDao().updateMain(itemId, main))
    }
}
