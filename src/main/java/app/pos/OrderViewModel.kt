package app.pos

import android.content.Context

/**
 * The session's receipt manager under the name that RepositoryProvider and the POS screens use.
 */
class OrderViewModel(context: Context, repository: RestaurantSyncController) : ReceiptManager(context, repository)
