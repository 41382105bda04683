/*
 * Creates a POS whose name is a translation id resolved from name and whose default order type is
 * in-restaurant. The constructor's posId is stored as the Pos's restaurantId.
 */
package app.pos

import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.ReceiptOrderType

class InsertPosCoroutine(val posId: Long, val repository: PosRepository, val name: String) {
	suspend operator fun invoke() {
		repository.apply {
			val nameTranslationId = database.translationDao().getOrCreate(name)
			database.posDao().insert(
				Pos(restaurantId = posId, name = nameTranslationId, defOrderType = ReceiptOrderType.IN_RESTAURANT)
			)
		}
	}
}
