/*
 * Builds the dashboard's LiveData graph in one init block. The POS's restaurant id fans out
 * through switchMap into POS, department and category lists. The first two feed summary, and
 * posData and departmentData switch onto that summary. Five sources (startOfDay, posData,
 * departmentData, categories and a local trigger) are merged by hand into one MediatorLiveData
 * whose actions share value and flag refs, and the merged result is switch-mapped into chartData.
 * rangeData then joins summary and chartData, so each field must already be assigned when a later
 * step reads it.
 */
package app.pos.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.pos.OrderViewModel
import app.pos.RestaurantSyncController
import app.receipt3.BaseViewModel
import app.database.FirstMergeAction
import converters.MergeActionOne
import converters.MergeActionTwo
import app.database.SecondMergeAction
import app.database.MergeLiveData.SourceObserverAdapter
import app.database.SwitchableLiveData
import app.database.ThirdMergeAction
import app.database.MergeLiveData.mergeSources
import kotlin.jvm.internal.Ref
import java.util.Calendar
import java.util.LinkedHashMap

/**
 * Dashboard view model that combines the POS, receipt and time sources into summary and chart data.
 */
class DashboardViewModel(posRepo: OrderViewModel, repo: RestaurantSyncController) : BaseViewModel(posRepo, repo) {

    /**
     * Both maps start empty here and keep insertion order, so iteration follows the order in which
     * keys were first put.
     */
    val ordersByHour: LinkedHashMap<Any?, Any?>
    val revenueByHour: LinkedHashMap<Any?, Any?>

    val isLoading: MutableLiveData<Boolean>
    val showEmpty: MutableLiveData<Boolean>

    /**
     * Holds the local-midnight epoch millis and is read by both dateRange and the merged chart
     * sources, so posting a new value here reaches both.
     */
    val startOfDay: MutableLiveData<Long>
    val dateRange: LiveData<*>
    /** The report's day as the sales report shows it (dateRange). */
    @Suppress("UNCHECKED_CAST")
    val startOfDayLabel get() = dateRange as LiveData<String>
    /**
     * Merges posList and departments through PosItemsBuilder. posData and departmentData later
     * switch onto it, and rangeData merges it again with chartData.
     */
    val summary: MediatorLiveData<*>
    val chartData: LiveData<*>

    val rangeData: MediatorLiveData<*>

    init {
        SwitchableLiveData<Any?>(3)
        val restaurantId = posRepo.pos.map(PosRestaurantMapper(0))

        // Each switchMap drops its previous inner LiveData whenever restaurantId emits, so the
        // three lists follow the latest restaurant id.
        val posList = restaurantId.switchMap(PosPinCodeCallbacks(this, 0) as (Any?) -> LiveData<Any?>)
        val departments = restaurantId.switchMap(ReceiptStatisticsMapper(this, 0) as (Any?) -> LiveData<Any?>)
        val categories = restaurantId.switchMap(ScreenLambda(this, 0) as (Any?) -> LiveData<Any?>)

        ordersByHour = LinkedHashMap<Any?, Any?>()
        revenueByHour = LinkedHashMap<Any?, Any?>()

        // Starts with false, so unlike a bare MutableLiveData it has a value to deliver as soon as
        // merged gets an active observer.
        val trigger = MutableLiveData(false)
        isLoading = MutableLiveData(false)
        showEmpty = MutableLiveData(false)

        val srcCalendar: Calendar = Calendar.getInstance()

        // Calendar.getInstance() uses the device time zone. The start is 00:00:00.000 of the
        // current calendar day.
        srcCalendar.set(Calendar.HOUR_OF_DAY, 0)
        srcCalendar.set(Calendar.MINUTE, 0)
        srcCalendar.set(Calendar.SECOND, 0)
        srcCalendar.set(Calendar.MILLISECOND, 0)
        // Epoch millis of local midnight: with the device in UTC+2, midnight there is 22:00 UTC of
        // the previous day.
        val startTime: Long = srcCalendar.timeInMillis
        this.startOfDay = MutableLiveData(startTime)

        dateRange = startOfDay.map(ActionLambda(posRepo, 0))

        summary = mergeSources(
            posList,
            departments,
            PosItemsBuilder(this)
        )

        @Suppress("UNCHECKED_CAST")
        val posData = posList.switchMap(PosTransform(this, 0) as (Any?) -> LiveData<Any?>)
        @Suppress("UNCHECKED_CAST")
        val departmentData = departments.switchMap(ReceiptActionFunction(this, 0) as (Any?) -> LiveData<Any?>)

        // combiner turns the five latest values into the merged chart input.
        val combiner = ProductSellsCombiner(this, posRepo)
        val merged: MediatorLiveData<Any?> = MediatorLiveData()

        // Latest value and "has a value" flag of each of the five combined sources
        val hasFirst = Ref.BooleanRef()
        val hasSecond = Ref.BooleanRef()
        val hasThird = Ref.BooleanRef()
        val hasFourth = Ref.BooleanRef()
        val hasFifth = Ref.BooleanRef()
        // Ref wrappers let all five actions read and overwrite the same slots. Flags start false
        // and values start null.
        val firstValue = Ref.ObjectRef<Any?>()
        val secondValue = Ref.ObjectRef<Any?>()
        val thirdValue = Ref.ObjectRef<Any?>()
        val fourthValue = Ref.ObjectRef<Any?>()
        val fifthValue = Ref.ObjectRef<Any?>()

        // Each action gets its own value ref and flag first, then the other flags and values. Only
        // the trigger's action gets hasFifth as its own flag.
        val firstAction = MergeActionOne(
            firstValue,
            hasFirst,
            hasSecond,
            hasThird,
            hasFourth,
            hasFifth,
            combiner,
            secondValue,
            thirdValue,
            fourthValue,
            fifthValue,
            merged
        )
        // Sources map in order: startOfDay, posData, departmentData, categories and trigger fill
        // the first to fifth values.
        merged.addSource(startOfDay, SourceObserverAdapter(firstAction))
        // Argument layout mirrors firstAction: posData's own ref and flag lead, and the others
        // follow in source order.
        val secondAction = MergeActionTwo(
            secondValue,
            hasSecond,
            hasFirst,
            hasThird,
            hasFourth,
            hasFifth,
            combiner,
            firstValue,
            thirdValue,
            fourthValue,
            fifthValue,
            merged
        )
        merged.addSource(posData, SourceObserverAdapter(secondAction))

        val thirdAction = FirstMergeAction(
            thirdValue,
            hasThird,
            hasFirst,
            hasSecond,
            hasFourth,
            hasFifth,
            combiner,
            firstValue,
            secondValue,
            fourthValue,
            fifthValue,
            merged
        )
        merged.addSource(departmentData, SourceObserverAdapter(thirdAction))

        val fourthAction = SecondMergeAction(
            fourthValue,
            hasFourth,
            hasFirst,
            hasSecond,
            hasThird,
            hasFifth,
            combiner,
            firstValue,
            secondValue,
            thirdValue,
            fifthValue,
            merged
        )
        merged.addSource(categories, SourceObserverAdapter(fourthAction))

        val listsMergeAction = ThirdMergeAction(
            fifthValue,
            hasFifth,
            hasFirst,
            hasSecond,
            hasThird,
            hasFourth,
            combiner,
            firstValue,
            secondValue,
            thirdValue,
            fourthValue,
            merged
        )
        // merged observes its five sources only while it has an active observer, which it gets
        // through chartData's switchMap once chartData is observed.
        merged.addSource(trigger, SourceObserverAdapter(listsMergeAction))

        // Each new merged value makes ConfigMapper pick a new inner LiveData for chartData,
        // dropping the previous one.
        this.chartData = merged.switchMap(ConfigMapper(0) as (Any?) -> LiveData<Any?>)
        this.rangeData = mergeSources(summary, chartData, PosListMerger(0))
    }
}
