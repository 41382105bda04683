package app.pos

import android.content.Context

/**
 * The session's repository for the signed-in restaurant's menu, stock and devices.
 */
class MenuRepository(context: Context, repository: RestaurantSyncController) : BaseRepository(context, repository) {
    /** The restaurant this session works on; the dashboard sets it when it opens a restaurant. */
    var restaurantId: Long = container.settings.restaurantId

    val id: Long get() = restaurantId
}

/** The dashboard and the POS setup jobs name the restaurant's repository so. */
typealias PosRepository = MenuRepository
