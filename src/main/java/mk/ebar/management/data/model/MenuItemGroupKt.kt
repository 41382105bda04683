/*
 * Wraps a LiveData of menu item groups so that each emitted list is passed on only after every
 * item in every group has its product loaded from the database on an IO task.
 */
package mk.ebar.management.data.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import mk.ebar.management.data.AppDatabase
import app.util2.AppUtils

fun LiveData<List<MenuItemGroupWithItems>>.loadProducts(database: AppDatabase): LiveData<List<MenuItemGroupWithItems>?> {
    val mediator = MediatorLiveData<List<MenuItemGroupWithItems>?>()
    val source = this
    mediator.addSource(source) { groups: List<MenuItemGroupWithItems>? ->
        if (groups == null) {
            // A null source value is forwarded as null, but only when the mediator does not
            // already hold null, so repeated nulls cause no extra emission.
            if (mediator.value != null) {
                mediator.value = null
            }
            return@addSource
        }
        AppUtils.launchOnIo("MenuItemGroup\$loadProducts") {
            for (group in groups) {
                for (menuItemGroupItem: MenuItemGroupItem in group.items) {
                    // Items are changed in place, so the posted groups are the same objects the
                    // source emitted.
                    menuItemGroupItem.product = database.productDao().getById(menuItemGroupItem.productId)
                }
            }
            // postValue is needed because this line runs off the main thread.
            mediator.postValue(groups)
        }
    }
    return mediator
}
