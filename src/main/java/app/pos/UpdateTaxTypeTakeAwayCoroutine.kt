/*
 * Calls the production category DAO to update the take-away tax type with taxTypeId and
 * takeAwayTaxTypeId.
 */
package app.pos

class UpdateTaxTypeTakeAwayCoroutine(val taxTypeId: Long, val takeAwayTaxTypeId: Long, val repository: PosRepository) {
	suspend operator fun invoke() {
		repository.apply {
			database.productionCategoryDao().updateTaxTypeTakeAway(taxTypeId, takeAwayTaxTypeId)
		}
	}
}
