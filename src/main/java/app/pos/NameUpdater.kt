/*
 * Renames a restaurant table by id and can run as a suspend block; execute makes one DAO call, and
 * the four-argument constructor drops its continuation.
 */
package app.pos

import kotlinx.coroutines.CoroutineScope

class NameUpdater(
    val repository: OrderViewModel,
    val id: Long,
    val name: String
) : suspend (CoroutineScope) -> Unit {
    constructor(repository: OrderViewModel, id: Long, name: String, continuation: Any?) : this(repository, id, name)

    override suspend fun invoke(scope: CoroutineScope) = execute()


    fun execute() {
        repository.database.restaurantTableDao().setName(id, name)
    }
}
