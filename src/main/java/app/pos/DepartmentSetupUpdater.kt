/*
 * Writes a production department's setup with the repository container's label and the value,
 * storing null as an empty string. It can run as a suspend block, and the extra constructor
 * ignores its continuation.
 */
package app.pos

class DepartmentSetupUpdater(
    val id: Long,
    val repository: MenuRepository,
    val value: String?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(id: Long, repository: MenuRepository, value: String?, continuation: kotlin.coroutines.Continuation<*>?) : this(id, repository, value)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = execute()

    fun execute() {
        repository.database.productionDepartmentDao().updateSetUp(id, repository.container.label, value.orEmpty())
    }
}
