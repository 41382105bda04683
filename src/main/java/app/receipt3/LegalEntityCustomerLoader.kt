/*
 * Reads a legal-entity customer by entity and customer id, then localizes it with the owner's
 * database.
 */
package app.receipt3

import mk.ebar.management.data.model.LegalEntityCustomer
import mk.ebar.management.data.model.localize

/**
 * Dohvata kupca(pravno lice)
 */
class LegalEntityCustomerLoader(private val owner: ReceiptPaymentViewModel, private val entityId: Long, private val customerId: Long) {

  /**
   * When the DAO returns null, the result is null and localization is skipped.
   */
  suspend operator fun invoke(): LegalEntityCustomer? =
    owner.getDatabase()
      .userDao()
      .getLegalEntityCustomerById(entityId, customerId)
      ?.localize(owner.getDatabase()) as LegalEntityCustomer?
}
