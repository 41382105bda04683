package app.pos

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.database.SwitchableLiveData
import kotlin.jvm.internal.Ref
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.ProductionDepartment
import mk.ebar.management.data.model.RestaurantConfig
import mk.ebar.management.data.model.RestaurantConfigType

/**
 * The kitchen or bar display's repository: the department it shows, its working day, and the LAN
 * sync connections to the POS terminals that send it orders (SyncConfigHandler keeps them in line).
 */
class ProductionViewModel(context: Context, repository: RestaurantSyncController) : ReceiptOrderManager(context, repository) {
    val departments = SwitchableLiveData<ProductionDepartment?>()

    val departmentsLoading = MutableLiveData(false)

    val isLoading = MutableLiveData(false)

    val appDatabase: AppDatabase get() = database

    /** The working day the display shows; it moves on at 5 AM. */
    val workingTime = WorkingTimeViewModel()

    /** The session, which runs the sync connections. */
    val syncService: RestaurantSyncController get() = container

    /** The POS terminals' sync endpoints this display is connected to. */
    var activeTargets: Set<SyncTarget> = emptySet()

    val subscriptions: Set<SyncTarget> get() = activeTargets

    /** SyncConfigHandler's state between calls: the last local-only setting and whether the sync started. */
    private val previousLocalOnly = Ref.ObjectRef<Boolean?>()

    private val started = Ref.BooleanRef()

    /** The restaurant of the display, remembered so the session's settings and subscriptions use it. */
    suspend fun loadRestaurant(restaurantId: Long) {
        container.settings.setRestaurantId(restaurantId)
    }

    /**
     * The display's hourly refresh keeps the restaurant's scopes subscribed; true while the
     * restaurant's departments have not arrived in the database yet (the display shows the sync
     * progress until the ProductionDepartment table brings them).
     */
    fun refresh(restaurantId: Long): Boolean {
        container.getRestaurantSubscriptions(restaurantId)
        return database.productionDepartmentDao().getByRestaurantId(restaurantId).isEmpty()
    }

    /** The POS terminals that send orders to the department. */
    fun itemsOf(department: ProductionDepartment?): LiveData<List<Pos>> =
        department?.let { database.posDao().getByDepartmentIdLiveData(it.id) } ?: MutableLiveData(emptyList())

    @Suppress("UNCHECKED_CAST")
    fun updateSubscriptions(restaurantId: Long, department: ProductionDepartment?, items: Any?, configs: Any?) =
        SyncConfigHandler(this, previousLocalOnly, started, restaurantId)
            .invoke(department, items as List<Pos>?, configs as Map<RestaurantConfigType, RestaurantConfig>?)

    fun unsubscribe(context: Context, subscriptions: Set<SyncTarget>) = UnsubscribeRunnable(context, subscriptions, this).run()
}

/** One POS terminal's sync endpoint. */
data class SyncTarget(val posId: Long, val deviceUuid: String, val uri: android.net.Uri) {
    val deviceUUID: String get() = deviceUuid
}

typealias SyncCoordinator = ProductionViewModel

typealias StoreOwner = ProductionViewModel
