/*
 * Assigns a production department to a category and subcategory pair through one POS production
 * DAO call.
 */
package app.pos

class SetCategoryDepartmentJob(
    private val owner: PosRepository,
    private val categoryId: Long,
    private val subcategoryId: Long,
    private val departmentId: Long,
) {
    suspend operator fun invoke() {
        owner.getDatabase().posProductionDao().setCategoryProductionDepartment(
            categoryId,
            subcategoryId,
            departmentId
        )
    }
}
