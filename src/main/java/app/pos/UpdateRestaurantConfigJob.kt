/*
 * Writes a boolean restaurant setting as a numeric config value. It updates the stored row for
 * that restaurant and type if one exists, or inserts a new one. The job can be called directly or
 * used as a coroutine block that takes a scope, which it ignores.
 */
package app.pos

import app.util2.AppUtils
import mk.ebar.management.data.model.RestaurantConfig
import mk.ebar.management.data.model.RestaurantConfigType
import mk.ebar.management.data.model.updateOrInsert

class UpdateRestaurantConfigJob(
    private val enabled: Boolean,
    private val repository: RestaurantSyncController,
    private val configId: Long,
    private val configType: RestaurantConfigType
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * This extra constructor accepts a continuation, ignores it and builds the same job.
     */
    constructor(enabled: Boolean, repository: RestaurantSyncController, configId: Long, configType: RestaurantConfigType, continuation: kotlin.coroutines.Continuation<*>?) : this(enabled, repository, configId, configType)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // The boolean is stored as 1.0 or 0.0 in the config's numeric value.
        val value = if (enabled) 1.0 else 0.0

        val existing = repository.components.database.restaurantConfigDao().get(
            restaurantId = configId,
            configType = configType
        )

        // An existing row keeps its id and only its value changes; otherwise a new id is generated
        // and configId becomes the restaurantId.
        val entity = existing?.copy(value = value) ?: RestaurantConfig(
            id = AppUtils.nextId(),
            restaurantId = configId,
            value = value,
            config = configType
        )

        repository.components.database.restaurantConfigDao().updateOrInsert(entity)
    }
}
