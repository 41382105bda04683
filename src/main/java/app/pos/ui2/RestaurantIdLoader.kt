/*
 * Looks up a restaurant id through the POS DAO of the database from the fragment's
 * createViewModel(), returning 0 when the query gives null.
 */
package app.pos.ui2

class RestaurantIdLoader(
    val viewModel: RestaurantFragment,
    val restaurantId: Long
) {

    suspend operator fun invoke(): Long {
        return viewModel
            .createViewModel()
            .database
            .posDao()
            .getRestaurantId(
                this.restaurantId
            ) ?: 0L
    }

}
