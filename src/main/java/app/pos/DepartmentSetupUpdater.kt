package app.pos

class DepartmentSetupUpdater(
    val id: Long,
    val repository: MenuRepository,
    val value: String
) {

    fun execute() {
        // container.key is read when execute runs, not when this object is built.
        repository.database.productionDepartmentDao().updateSetUp(id, repository.container.label, value)
    }
}
