/*
 * Renames a production category by getting a translation id for the new name and storing it
 * against the category's id.
 */
package app.pos

import mk.ebar.management.data.model.ProductionCategory

class RenameProductionCategoryCoroutine(val repository: PosRepository, val category: ProductionCategory, val name: String) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The continuation argument is ignored and builds the same instance.
     */
    constructor(repository: PosRepository, category: ProductionCategory, name: String, continuation: kotlin.coroutines.Continuation<*>?) : this(repository, category, name)

    /**
     * Lets the object run as a block that receives a coroutine scope. The scope is unused.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

	suspend operator fun invoke() {
		repository.apply {
			database.productionCategoryDao().setName(category.id, database.translationDao().getOrCreate(name))
		}
	}
}
