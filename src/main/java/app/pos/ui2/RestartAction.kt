package app.pos.ui2

/** The dashboard's reset: the sync state is reset and the login screen opens. */
class RestartAction(private val fragment: RestaurantFragment) {
    suspend operator fun invoke() {
        val context = fragment.context ?: return
        fragment.forceLogin(context)
    }
}
