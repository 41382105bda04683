package app.receipt3

import app.database.MergeLiveData
import app.inventory.ui.StateDeltaCombiner
import app.pos.RestaurantSyncController
import app.pos.ScaleWeightLiveData
import mk.ebar.management.data.AppDatabase

open class ReceiptViewModel(val repository: RestaurantSyncController) : PrefsViewModel(repository.session) {

  /**
   * Merges the receipt live data, passed first, with the scale weight source through
   * StateDeltaCombiner(1). A fixed string is used when plusDeviceUuid() returns null.
   */
  val state =
    ScaleWeightLiveData(
      repository,
      repository.plusDeviceUuid()
        ?: "00000000-0000-M000-N000-000000000000",
      repository.getSettings().getRestaurantId()
    ).let { source2 ->
      repository.components.sources.receiptLiveData.let { source3 ->
        MergeLiveData.mergeSources(
          source3,
          source2,
          StateDeltaCombiner(1)
        )
      }
    }

  fun getDatabase(): AppDatabase = repository.components.database

  @get:JvmName("databaseRef")
  val database: AppDatabase get() = getDatabase()
}
