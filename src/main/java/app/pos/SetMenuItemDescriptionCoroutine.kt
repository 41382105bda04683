/*
 * Finds or creates a translation row for the description text, then points the menu item at that
 * row's id, both on the in-memory object and in the database.
 */
package app.pos

import kotlinx.coroutines.CoroutineScope

import mk.ebar.management.data.model.MenuItem

class SetMenuItemDescriptionCoroutine(
    private val repository: PosRepository,
    private val description: String,
    private val item: MenuItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute(): Unit {
        val descriptionId: Long = repository.database.translationDao().getOrCreate(description)
        // The passed-in MenuItem is changed as well, so callers that hold it see the new id.
        item.descriptionId = descriptionId
        repository.database.menuItemDao().setDescription(item.id, item.descriptionId)
    }
}
