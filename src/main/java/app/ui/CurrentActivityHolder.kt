package app.ui

import base.HostActivity

/** The screen in front (the last UpdateActivity resumed), under the names its callers use. */
object CurrentActivityHolder {
    @JvmStatic
    fun getCurrentActivity(): HostActivity? = UpdateActivity.getCurrentActivity()
}

object ActivityTracker {
    @JvmStatic
    fun currentActivity(): HostActivity? = UpdateActivity.getCurrentActivity()
}

/** The interface's default item click, for callers that name it so. */
object ItemClickHelper {
    @JvmStatic
    fun onItemClick(view: android.view.View, item: mk.ebar.management.data.model.UniqueItem) =
        ItemEventListener.DefaultItemEvents.onItemClick(view, item)
}

/** Opens a fragment over the current one, which back shows again (as showFragment); the number is the caller's unused defaults mask. */
object FragmentNavigator {
    @JvmStatic
    fun open(from: BaseBindingFragment<*>, to: BaseBindingFragment<*>, defaults: Int) =
        BaseBindingFragment.openFragment(from, to, false, true)
}

/** Pauses the host while the dialog is shown (LifecycleBinder.bindFragment). */
fun BaseBindingDialogFragment<*>.bindLifecycleIn(host: FragmentHost) = LifecycleBinder.bindFragment(this, host)

fun android.view.Menu.bindSearch(searchQuery: androidx.lifecycle.MutableLiveData<String>) =
    SearchMenuBinder.bindSearch(this, searchQuery)
