/*
 * Stores the department setup with an empty string where DepartmentSetupUpdater passes the
 * container label.
 */
package app.pos

class DepartmentSetupClearer(
    val id: Long,
    val repository: MenuRepository,
    val value: String
) {

    fun execute() {
        repository.database.productionDepartmentDao().updateSetUp(id, "", value)
    }
}
