/*
 * Wraps one inventory counter with a shared, changeable date and derives the counter card's live
 * values from it. A change of date switches to a new list of counter items. That list feeds the
 * product usage list and two selected items, and each selected item is mapped to a Double. The two
 * items together also give a state difference through StateDeltaCombiner. The companion builds the
 * table rows that show each product's usage, their total, and the total less a baseline. Equality
 * and hashing look only at the database, the counter and the date holder.
 */
package app.inventory.ui

import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.collections.CollectionUtils3
import app.collections.ListUtils
import app.orders.PriceTextFormatter
import app.pos.AppLambdaDispatcher
import app.pos.MultiActionFunction
import app.pos.OkHttpEngineConfigurer
import app.pos.ui.ActionHandler2
import app.pos.ui.ReceiptFilter
import app.util2.combineTwo

import mk.ebar.management.R
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.InventoryCounter
import mk.ebar.management.data.model.InventoryCounterItem
import mk.ebar.management.data.model.UniqueItem

class InventoryCounterInfo(
    val database: AppDatabase,
    val inventoryCounter: InventoryCounter,
    val date: MutableLiveData<Long>
) : UniqueItem {

    /**
     * The id comes from the wrapped counter, so infos for one counter with different date holders
     * share it.
     */
    override val itemIdCode: Long
        get() = inventoryCounter.itemIdCode

    @JvmField val yearMonth: LiveData<List<InventoryCounterProduct>>

    val counterItems: LiveData<InventoryCounterItem?>

    val stockUsage: LiveData<InventoryCounterItem?>

    val totalUsage: LiveData<Double?>

    val flaggedItems: LiveData<Double?>

    @JvmField val summary: LiveData<Double?>

    init {
        // Each date change makes switchMap drop the previous item source and observe the one built
        // for the new date. The cast is unchecked, so a source of another element type fails only
        // when its values are read.
        val counterData = date.switchMap { ActionHandler2(this, 1)(it) as LiveData<List<InventoryCounterItem>> }
        // The product list depends on the item list, so it is rebuilt, and its own source
        // replaced, each time the items for the date change.
        yearMonth = counterData.switchMap { MultiActionFunction(this, 1)(it) as LiveData<List<InventoryCounterProduct>> }
        // Both selected items are plain maps of the same item list, so they update together
        // whenever the list does.
        counterItems = counterData.map { ReceiptFilter(1)(it) as InventoryCounterItem? }
        stockUsage = counterData.map { OkHttpEngineConfigurer(1)(it) as InventoryCounterItem? }
        // The same AppLambdaDispatcher mode maps each selected item to its own Double.
        totalUsage = counterItems.map { AppLambdaDispatcher(1)(it) as Double? }
        flaggedItems = stockUsage.map { AppLambdaDispatcher(1)(it) as Double? }
        // summary is null until both items are present; then it is the second item's state minus
        // the first's, e.g. states 3 and 7 give 4.
        summary = combineTwo(counterItems, stockUsage) { a, b -> StateDeltaCombiner(0)(a, b) as Double? }
    }

    // The counter card's names for the same values: the counter, the products' usage, the day's first
    // and last counts with their states, and the usage between them.
    @JvmField val article: InventoryCounter = inventoryCounter
    /**
     * These aliases must stay below the init block, because Kotlin runs initializers in
     * declaration order and their sources are only assigned there.
     */
    @JvmField val entries: LiveData<List<InventoryCounterProduct>> = yearMonth
    @JvmField val firstCounter: LiveData<InventoryCounterItem?> = counterItems
    @JvmField val secondCounter: LiveData<InventoryCounterItem?> = stockUsage
    @JvmField val firstAmount: LiveData<Double?> = totalUsage
    @JvmField val secondAmount: LiveData<Double?> = flaggedItems
    @JvmField val totalAmount: LiveData<Double?> = summary
    @JvmField val title: InventoryCounter = inventoryCounter
    @JvmField val startDate: LiveData<InventoryCounterItem?> = counterItems
    @JvmField val startUsage: LiveData<InventoryCounterItem?> = stockUsage
    @JvmField val items: LiveData<Double?> = totalUsage
    @JvmField val endDate: LiveData<Double?> = flaggedItems

    /**
     * Only the three constructor values count; the derived LiveData are not compared, and date
     * uses the MutableLiveData's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is InventoryCounterInfo) {
                if (database == other.database)
                    if (inventoryCounter == other.inventoryCounter)
                        if (date == other.date)
                            return true
            }
            return false
        }
        return true
    }

    /**
     * Combines the same three values as equals, with the usual multiplier 31, so equal infos hash
     * alike.
     */
    override fun hashCode(): Int {
        var r = database.hashCode()
        r = 31 * r + inventoryCounter.hashCode()
        r = 31 * r + date.hashCode()
        return r
    }

    override fun toString(): String {
        return "InventoryCounterInfo(database=$database, inventoryCounter=$inventoryCounter, date=$date)"
    }

    companion object {
        // Builds the table rows: one per product, then the total and the total minus the baseline
        @JvmStatic
        fun buildRows(context: Context, baseline: Double?, list: List<InventoryCounterProduct>?): List<TableRow> {
            // With no products or no baseline nothing is drawn. Otherwise the rows run: divider,
            // one row per product, divider, total, divider, remaining.
            if (list.isNullOrEmpty() || baseline == null) {
                return emptyList()
            }
            // density turns the 8 dp left indent of the label cells into pixels, e.g. 8 × 2.0
            // gives 16 px.
            val density = context.resources.displayMetrics.density
            var bounds = TableRow(context)
            bounds.layoutParams =
                TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT
                )
            var rv = View(context)
            rv.setBackgroundColor(Color.LTGRAY)
            // Each divider is a 1 px grey line spanning three columns, the widest any row here
            // uses.
            var lp = TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, 1)
            lp.span = 3
            bounds.addView(rv, lp)
            var rows: List<TableRow> = ListUtils.singleton(bounds)
            rows = CollectionUtils3.concat(
                rows, list.map { product ->
                    val row = TableRow(context).apply {
                        layoutParams =
                            TableLayout.LayoutParams(
                                TableLayout.LayoutParams.MATCH_PARENT,
                                TableLayout.LayoutParams.WRAP_CONTENT
                            )
                        setPadding(0, 0, 0, 0)
                    }
                    row.addView(TextView(context).apply {
                        textSize = 14f
                        setTextColor(Color.rgb(95, 95, 95))
                        text = product.product.productName
                        setPadding((density * 8).toInt(), 0, 0, 0)
                    }, TableRow.LayoutParams().apply {
                        span = 1
                    })
                    row.addView(TextView(context).apply {
                        textSize = 16f
                        setTextColor(Color.rgb(95, 95, 95))
                        // A product's shown value is its quantity divided by the counter's
                        // quantity, e.g. 3 over 2 shows 1.5.
                        PriceTextFormatter.setRawAmount(
                            this, product.product.quantity / product.counter.quantity
                        )
                        gravity = Gravity.CENTER_HORIZONTAL
                        setPadding(0, 0, 0, 0)
                    }, TableRow.LayoutParams())
                    return@map row
                }
            )
            bounds = TableRow(context)
            bounds.layoutParams =
                TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT
                )
            bounds.setPadding(0, 0, 0, 0)
            rv = View(context)
            rv.setBackgroundColor(Color.LTGRAY)
            lp = TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, 1)
            lp.span = 3
            bounds.addView(rv, lp)
            rows = CollectionUtils3.append(rows, bounds)

            var sum = 0.0
            // total adds up the same per-product ratios, e.g. 0.5 and 1.5 give 2.0.
            var total = list.fold(sum) {
                acc, product ->
                acc + (product.product.quantity / product.counter.quantity)
            }
            bounds = TableRow(context).apply {
                layoutParams =
                    TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.WRAP_CONTENT
                    )
                setPadding(0, 0, 0, 0)
            }
            bounds.addView(TextView(context).apply {
                textSize = 16f
                setTextColor(Color.rgb(95, 95, 95))
                setTypeface(Typeface.DEFAULT_BOLD)
                text = context.getString(R.string.flagged)
                setPadding((density * 8).toInt(), 0, 0, 0)
            }, TableRow.LayoutParams().apply {
                // The label spans two columns so the amount falls in the third, matching the
                // dividers' span of three.
                span = 2
            })
            bounds.addView(TextView(context).apply {
                textSize = 20f
                setTextColor(Color.rgb(95, 95, 95))
                PriceTextFormatter.setRawAmount(this, total)
                gravity = Gravity.CENTER_HORIZONTAL
                setPadding(0, 0, 0, 0)
            }, TableRow.LayoutParams())
            rows = CollectionUtils3.append(rows, bounds)
            bounds = TableRow(context)
            bounds.layoutParams =
                TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT
                )
            rv = View(context)
            rv.setBackgroundColor(Color.LTGRAY)
            lp = TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, 1)
            lp.span = 3
            bounds.addView(rv, lp)
            rows = CollectionUtils3.append(rows, bounds)

            bounds = TableRow(context)
            bounds.layoutParams =
                TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT
                )
            bounds.setPadding(0, 0, 0, 0)
            // sum is still 0.0 before this fold, so it repeats the total's sum of ratios.
            sum = list.fold(sum) {
                    acc, product ->
                acc + (product.product.quantity / product.counter.quantity)
            }
            bounds.addView(
                TextView(context)
                    .apply {
                        textSize = 16f
                        setTextColor(Color.BLACK)
                        setTypeface(Typeface.DEFAULT_BOLD)
                        text = context.getString(R.string.remaining)
                        setPadding((density * 8).toInt(), 0, 0, 0)
                    },
                TableRow.LayoutParams().apply { span = 2 })
            bounds.addView(TextView(context)
                .apply {
                    textSize = 20f
                    setTextColor(Color.BLACK)
                    // The remaining value is that sum less the baseline, e.g. 2.0 minus 0.5 shows
                    // 1.5.
                    PriceTextFormatter.setRawAmount(this, sum - baseline)
                    gravity = Gravity.CENTER_HORIZONTAL
                    setPadding(0, 0, 0, 0)
                },TableRow.LayoutParams())
            rows = CollectionUtils3.append(rows, bounds)
            return rows
        }
    }
}
