package app.settlement

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import app.pos.RestaurantSyncController
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.IncomeChannels
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.ReceiptStatistics
import mk.ebar.management.data.model.localizeList
import mk.ebar.management.data.model.restrictedEmployeeSettlement
import mk.ebar.management.data.model.shouldPrintTimeStampOnSettlement as printsTimeStamp
import mk.ebar.management.data.model.multiPosSettlementOption as multiPosOption

/** What the settlement lists bind to, as the fragment and its adapters name it. */
typealias CacheStore = SettlementRevenueView

/** The joined names of a POS list (MultiFunction kind 0), as the view model names it. */
typealias StateMapper = MultiFunction

/** Kind 0: whether the restaurant's configs restrict employee settlement (the by-POS toggle shows). */
class TypeMapper(private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> (value as Map<mk.ebar.management.data.model.RestaurantConfigType, mk.ebar.management.data.model.RestaurantConfig>?).restrictedEmployeeSettlement()
        else -> throw IllegalArgumentException("kind")
    }
}

/** Kind 1: the POS terminals of the restaurant that [target]'s current POS belongs to, with their names. */
class LocationPosesSwitchMap(private val target: SettlementViewModel, private val kind: Int) : (Pos?) -> LiveData<List<Pos>> {
    override fun invoke(pos: Pos?): LiveData<List<Pos>> = when (kind) {
        1 -> target.database.posDao.getByRestaurantIdLiveData(pos?.restaurantId ?: 0L).localizeList(target.database)
        else -> throw IllegalArgumentException("kind")
    }
}

/**
 * Kind 1: the receipt statistics of the chosen POS terminals, by employee or (when the restaurant
 * restricts employee settlement) by POS, for the selected day.
 */
class Listener(
    private val viewModel: SettlementViewModel,
    private val channels: IncomeChannels,
    private val employee: EmployeeProfile,
    private val kind: Int,
) : (List<Pos>?) -> LiveData<List<ReceiptStatistics>> {
    override fun invoke(posList: List<Pos>?): LiveData<List<ReceiptStatistics>> = when (kind) {
        1 -> viewModel.configTypes.switchMap { restricted ->
            PosListTransform(viewModel, channels, restricted as Boolean? == true, employee).invoke(posList)
        }
        else -> throw IllegalArgumentException("kind")
    }
}

/** The POS terminals chosen for the settlement, as SettlementChoiceListener keeps them in the session's preferences. */
class SettlementPosChoice(private val preferences: android.content.SharedPreferences) {
    fun selectedIds(): List<Long>? = state

    val state: List<Long>?
        get() = preferences.getStringSet("lastSettlementsPoss", null)?.mapNotNull { it.toLongOrNull() }
}

fun RestaurantSyncController.preferences() = SettlementPosChoice(session.preferences)

fun RestaurantSyncController.createViewModel() = preferences()

fun shouldPrintTimeStampOnSettlement(configs: Map<mk.ebar.management.data.model.RestaurantConfigType, mk.ebar.management.data.model.RestaurantConfig>?): Boolean =
    configs.printsTimeStamp()

/** Kind 0 of DispatchFunction0: a category's revenue rows, re-read when its tables change. */
typealias CategoryLoader = DispatchFunction0

/** A category's revenue query, as DispatchFunction0 names it. */
typealias SettlementQuery = RevenueLoader

fun multiPosSettlementOption(configs: Map<mk.ebar.management.data.model.RestaurantConfigType, mk.ebar.management.data.model.RestaurantConfig>?) =
    configs.multiPosOption()
