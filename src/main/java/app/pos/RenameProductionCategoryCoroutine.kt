package app.pos

import mk.ebar.management.data.model.ProductionCategory

class RenameProductionCategoryCoroutine(val repository: PosRepository, val category: ProductionCategory, val name: String) {
	suspend operator fun invoke() {
		repository.apply {
			// Only the stored translation id changes; the passed category object keeps its old
			// value.
			database.productionCategoryDao().setName(category.id, database.translationDao().getOrCreate(name))
		}
	}
}
