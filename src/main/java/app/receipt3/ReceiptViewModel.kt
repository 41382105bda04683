package app.receipt3

import android.content.Context
import app.pos.RepositoryProvider
import app.pos.RestaurantSyncController
import app.util2.AppUtils
import app.pos.ScaleWeightLiveData
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.ReceiptOrderType

open class ReceiptViewModel(val repository: RestaurantSyncController) : PrefsViewModel(repository.session) {

  /**
   * The scale's weight as this device reports it for the restaurant.
   */
  val state = ScaleWeightLiveData(repository, repository.deviceUuid ?: "00000000-0000-M000-N000-000000000000", repository.settings.restaurantId)

  fun getDatabase(): AppDatabase = repository.components.database

  @get:JvmName("databaseRef")
  val database: AppDatabase get() = getDatabase()

  /**
   * A legal-entity customer was set on the receipt: when the customer's default order type
   * differs from the receipt's, the cashier is asked whether to switch (nothing when it has none).
   */
  fun assignLegalEntityCustomer(context: Context, restaurantId: Long, receiptId: Long, customerId: Long) {
    val owner = BaseViewModel(RepositoryProvider.mainRepository!!, repository)
    AppUtils.asyncInViewModel(this) { DefaultInvoiceTypeLoader(owner, restaurantId, customerId, receiptId)() }
      .onSuccess { @Suppress("UNCHECKED_CAST") OrderTypeChangeDialog(context, owner, receiptId)(it as List<ReceiptOrderType>) }
      .start()
  }
}
