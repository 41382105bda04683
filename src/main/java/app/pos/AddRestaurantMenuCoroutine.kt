package app.pos

import kotlinx.coroutines.CoroutineScope
import mk.ebar.management.data.model.RestaurantMenu

// Adds the menu with the given name to the restaurant, creating the menu if needed.
class AddRestaurantMenuCoroutine(
    private val restaurantId: Long,
    private val service: MenuRepository,
    private val name: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The menu is found or created by its name, not by an id.
        val menuId = service.database.translationDao().getOrCreate(name)
        // The restaurant link is inserted as active on every call.
        service.database.restaurantMenuDao()
            .insert(
                RestaurantMenu(
                    restaurantId = restaurantId,
                    name = menuId,
                    active = true,
                )
            )
    }
}
