/*
 * Renames a menu item group by storing what the translation DAO's getOrCreate returns for the
 * given name.
 */
package app.pos

class SetMenuItemGroupNameJob(
    private val groupId: Long,
    private val repository: MenuRepository,
    private val name: String
) {
    suspend operator fun invoke() {
        repository.database.menuItemGroupDao()
            .setName(groupId, repository.database.translationDao().getOrCreate(name))
    }
}
