package app.pos

import mk.ebar.management.data.model.MenuItem

class SetMenuItemDescriptionCoroutine(
    private val repository: PosRepository,
    private val description: String,
    private val item: MenuItem
) {
    suspend fun execute(): Unit {
        // The in-memory item gets the new id before the database write, so the caller sees it even
        // if setDescription fails.
        val descriptionId: Long = repository.database.translationDao().getOrCreate(description)
        item.descriptionId = descriptionId
        repository.database.menuItemDao().setDescription(item.id, item.descriptionId)
    }
}
