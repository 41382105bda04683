/*
 * Extends the receipt view model with lazily built LiveData sources for one restaurant's screen:
 * the restaurant, its POS devices, production departments, sync records and merged infos. Each
 * lazy runs its provider on first access and then returns the same LiveData, so the binding and
 * the poller share one instance. Two row models route clicks: department rows open
 * ProductionOrdersActivity, POS rows go to the default item events, and openPosOrders starts
 * PoSOrdersActivity.
 */
package app.pos.ui2

import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import app.employees.ui.LiveDataSupplier
import app.pos.MenuRepository
import app.pos.RestaurantSyncController
import app.pos.StatusLiveData
import mk.ebar.management.data.model.Role
import app.settings.DeviceItem
import app.devices.DeviceViewModel as RowClickListener
import app.departments.ProductionDepartmentListener as TerminalRowCallbacks
import app.pos.ui.ProfileUpdateLambda
import app.receipt3.RestaurantReceiptViewModel
import app.sync2.ClientDataSupplier
import app.ui.ItemEventListener
import kotlinx.coroutines.Job
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.PosProductionSync
import mk.ebar.management.data.model.Restaurant
import mk.ebar.management.data.model.ProductionDepartment
import mk.ebar.management.data.model.UniqueItem
import mk.ebar.management.ui.pos.PoSOrdersActivity
import mk.ebar.management.ui.pos.ProductionOrdersActivity

class RestaurantItemViewModel(
    restaurant: MenuRepository,
    repo: RestaurantSyncController
): RestaurantReceiptViewModel(restaurant, repo) {

    /** The session's sync controller, under the name the dashboard uses. */
    val syncController: RestaurantSyncController = repo

    val posSyncItems =
        lazy(
            ClientDataSupplier(
                1,
                repo,
                restaurant
            )
        )
    /**
     * The mediator is built eagerly and relays each user profile change into ProfileUpdateLambda
     * with mode 1. As with any MediatorLiveData, the source is observed only while the mediator
     * has active observers.
     */
    val activeStatus =
        MediatorLiveData<Unit?>().also {
            it.addSource(repo.observeUserProfile(),
                LiveDataObserverAdapter(
                    ProfileUpdateLambda(
                        it,
                        1
                    )
                )
            )
        }
    /**
     * The provider is cast to a function type, and the cast checks only that it is a Function0,
     * not the LiveData type it returns.
     */
    val restaurantActive: Lazy<LiveData<Restaurant>> =
        lazy(
            LocalizedByIdProvider(
                repo,
                restaurant,
                this
            ) as () -> LiveData<Restaurant>
        )
    var posList: List<DeviceItem> = emptyList()
    @JvmField
    val posStatuses: Lazy<LiveData<List<DeviceItem>>> =
        lazy(
            RestaurantLiveDataProvider(
                this,
                restaurant
            ) as () -> LiveData<List<DeviceItem>>
             )
    @JvmField
    val productionDepartments: Lazy<LiveData<List<ProductionDepartment>>> =
        lazy(
            LiveDataSupplier(
                1,
                this,
                restaurant
            ) as () -> LiveData<List<ProductionDepartment>>
        )
    @JvmField
    val posProductionSyncs: Lazy<LiveData<List<PosProductionSync>>> =
        lazy(
            PosSyncLoader(
                this,
                repo
            ) as () -> LiveData<List<PosProductionSync>>
        )
    val posInfos =
        lazy(
            MergedLiveDataProvider(
                this,
                repo
            )
        )
    var scope: Job? = null

    // The names the dashboard's binding (RestaurantFragmentBinding) reads these under.
    val restaurantItem get() = restaurantActive
    /**
     * Each alias returns the very object of the field it names, so reads through either name see
     * the same lazy.
     */
    val session get() = syncController
    @JvmField val settingsSource: RestaurantSyncController = repo
    val deviceList get() = posStatuses
    val restaurantList get() = posProductionSyncs
    val terminalList get() = productionDepartments
    val userProfile by lazy { syncController.observeUserProfile() }
    /**
     * Maps the employee profile to the employee's role; a null profile or a null employee yields
     * null.
     */
    val role: Lazy<LiveData<Role?>> = lazy { restaurant.employeeProfile.map { it?.employee?.role } }
    /** The restaurant's sync state: 0..1 while it syncs, 2 when done. */
    val rating: LiveData<Float> by lazy { app.pos.ScaleWeightLiveData(syncController, syncController.deviceUuid ?: "00000000-0000-M000-N000-000000000000", restaurant.restaurantId) }
    val productionListAdapter =
        TerminalRowModel(
            object :
                TerminalRowCallbacks {

                // Every call forces restaurantActive and builds a new mapped LiveData that is true
                // when the subscription is not NONE.
                override fun isRestaurantActive(): LiveData<Boolean> {

                    return (restaurantActive.value as LiveData<Any>)
                      .map(RestaurantFilter(0)) as LiveData<Boolean>

                }

                // The item must be a ProductionDepartment or the cast throws. The department and
                // restaurant ids travel under the keys production_department_id and restaurant_id.
                override fun onItemClick(
                    view: View,
                    item: UniqueItem
                ) {
                    val department = item as ProductionDepartment
                    val context = view.context

                    val restaurantId =
                        department.restaurantId

                    val id =
                        department.id

                    val intent =
                        Intent(
                            context,
                            ProductionOrdersActivity::class.java
                        )

                    intent.putExtra("production_department_id", id)



                    intent.putExtra("restaurant_id", restaurantId)

                    context.startActivity(intent)
                }

                override fun release() {
                }

            }
            )
    val posListAdapter =
        DeviceRowModel(PosItemClickListener())
    val restaurantAdapter get() = posListAdapter
    val terminalAdapter get() = productionListAdapter

    /**
     * Rows of posListAdapter must hold PosProductionSyncInfo items, since the click handler casts
     * to that type before forwarding.
     */
    class PosItemClickListener:
        RowClickListener {

        override fun onItemClick(view: View, item: UniqueItem) {
            ItemEventListener.DefaultItemEvents.onItemClick2(view, item as PosProductionSyncInfo)
        }

        override fun release() {
        }

    }

    companion object {

        @JvmStatic
        fun openPosOrders(
            context: View,
            item: Pos) {
            val passed = context.context
            val intent = Intent(
                context.context,
                PoSOrdersActivity::class.java)
            intent.putExtra("restaurantId", item.restaurantId)
            intent.putExtra("posId", item.id)

            passed.startActivity(intent)
        }

    }
}
