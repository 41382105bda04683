package app.receipt3

import app.pos.RestaurantSyncController
import app.pos.ScaleWeightLiveData
import mk.ebar.management.data.AppDatabase

open class ReceiptViewModel(val repository: RestaurantSyncController) : PrefsViewModel(repository.session) {

  /**
   * The scale's weight as this device reports it for the restaurant.
   */
  val state = ScaleWeightLiveData(repository, repository.deviceKey, repository.settings.restaurantId)

  fun getDatabase(): AppDatabase = repository.components.database

  @get:JvmName("databaseRef")
  val database: AppDatabase get() = getDatabase()
}
