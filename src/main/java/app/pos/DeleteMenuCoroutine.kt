/*
 * Deletes one restaurant menu by its id through restaurantMenuDao when run() is called.
 */
package app.pos

import mk.ebar.management.data.model.RestaurantMenu

class DeleteMenuCoroutine(
    private val repository: MenuRepository,
    private val menu: RestaurantMenu
){


    suspend fun run() {
        repository.getDatabase().restaurantMenuDao.delete(menu.id)
    }
}
