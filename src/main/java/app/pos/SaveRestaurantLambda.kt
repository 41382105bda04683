/*
 * Inserts the captured restaurant, or updates it, through the owner's restaurant DAO.
 */
package app.pos

import mk.ebar.management.data.model.Restaurant

class SaveRestaurantLambda(val owner: MenuRepository, val restaurant: Restaurant) {
    public final suspend fun invoke() {
        owner.getDatabase().restaurantDao().insertOrUpdate(restaurant)
    }
}
