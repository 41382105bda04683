/*
 * Sets or clears the main flag of one menu group item, by id, through the group item DAO.
 */
package app.pos

class SetMainFlagAction(
    private val owner: MenuRepository,
    private val itemId: Long,
    private val main: Boolean
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The continuation is accepted but never used; this constructor only delegates to the primary
     * one.
     */
    constructor(owner: MenuRepository, itemId: Long, main: Boolean, continuation: kotlin.coroutines.Continuation<*>?) : this(owner, itemId, main)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend fun invoke() {
        (owner.getDatabase().menuItemGroupItemDao().updateMain(itemId, main))
    }
}
