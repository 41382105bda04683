/*
 * Renames a POS item by pointing it at the translation record for the new name, which getOrCreate
 * makes if missing.
 */
package app.pos

class RenamePosItemJob(
    val itemId: Long,
    val owner: PosRepository,
    val name: String,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The continuation argument is discarded and the primary constructor is used.
     */
    constructor(itemId: Long, owner: PosRepository, name: String, continuation: kotlin.coroutines.Continuation<*>?) : this(itemId, owner, name)

    /**
     * Run as a scope lambda, it ignores the scope and does the rename.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        owner.getDatabase().posDao().updateName(itemId, 
            owner.getDatabase().translationDao().getOrCreate(name))
    }
}
