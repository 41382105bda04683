/*
 * Links a stock type, by its id, to the given tax id through stockTypeDao when run() is called.
 */
package app.pos

import mk.ebar.management.data.model.StockType

class SetTaxTypeCoroutine(
    private val repository: MenuRepository,
    private val taxType: StockType,
    private val taxId: Long
){


    suspend fun run() {
        repository.getDatabase().stockTypeDao.setTaxType(taxType.id, taxId)
    }
}
