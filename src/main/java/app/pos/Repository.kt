package app.pos

import android.content.Context

/**
 * The session's repository that background services (printing, sync) reach through RepositoryProvider.
 */
class Repository(context: Context, repository: RestaurantSyncController) : BaseRepository(context, repository)
