/*
 * Creates a production category. It first gets a translation id for the name, then inserts the
 * category only if a tax type with taxTypeId exists, and uses that tax type's id for all three tax
 * type fields.
 */
package app.pos

import app.util2.nextId as generateId
import mk.ebar.management.data.model.ProductionCategory

class CreateProductionCategoryCoroutine(val taxTypeId: Long, val repository: PosRepository, val name: String) {
	suspend operator fun invoke() {
		repository.apply {
			val nameId = database.translationDao().getOrCreate(name)
			database.taxTypeDao().getFirst(taxTypeId)?.id?.let {
				database.productionCategoryDao().insert(
					ProductionCategory(
						generateId(),
						name = nameId,
						restaurantId = taxTypeId,
						irTaxTypeId = it,
						taTaxTypeId = it,
						ctTaxTypeId = it
					)
				)
			}
		}
	}
}
