/*
 * Shows a searchable picker of a restaurant's stock types and calls onSelected with the tapped
 * one. The dialog shows itself when it is constructed. onCreate wires up the search field and list
 * clicks and starts a forever-observer on the localized stock types; that observer is removed when
 * the window detaches. Every data change and every text edit runs applyFilter, which rebuilds the
 * adapter and stores the shown rows so that click positions map back to items.
 */
package app.pos.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SimpleAdapter
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import app.ui.binding.SearchListBindingBase
import app.util2.distinctLiveData
import app.util2.toLatin
import app.receipt3.BaseViewModel as DatabaseViewModel
import java.util.Locale
import mk.ebar.management.App
import mk.ebar.management.R
import mk.ebar.management.data.model.StockType
import mk.ebar.management.data.model.localizeList

class StockTypePickerDialog(context: Context, restaurantId: Long, val onSelected: (StockType) -> Unit
) : AlertDialog(context, 0), TextWatcher, Observer<List<StockType>> {
    val titleResId = R.string.choose_stock_type

    val binding by lazy { SearchListBindingBase.inflate(layoutInflater) }
    /**
     * The value stays null until the first load arrives, and applyFilter treats null as an empty
     * list.
     */
    val stockTypes = App.viewModelFactory.create(DatabaseViewModel::class.java).database.let { database ->
        database.stockTypeDao().getByRestaurantIdLiveData(restaurantId).distinctLiveData().localizeList(database)
    }
    /**
     * This holds the rows currently in the adapter, and the click handler indexes it by position,
     * so it must always be replaced together with the adapter.
     */
    var filteredStockTypes: List<StockType> = emptyList()

    val viewIds = intArrayOf(R.id.render_important, R.id.price)
    val columnKeys = arrayOf("name", "price")

    /**
     * show triggers onCreate, so callers only construct the dialog; the lazy binding is first
     * inflated there.
     */
    init { show() }

    override fun afterTextChanged(s: Editable?) { applyFilter() }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    // Matches the search text against the localized name and its Latin form.
    fun applyFilter() { val filter = binding.searchInput.text.toString().toLatin().lowercase(Locale.getDefault())
        val stockTypes = stockTypes.value ?: listOf()

        // A blank search shows the full list.
        var filteredStockTypes = if (filter.isBlank())
            stockTypes
        else
            stockTypes.filter {
                // The name is tried lowercased and in its lowercased toLatin form. The filter itself is
                // passed through toLatin and lowercased.
                it.localizedName.lowercase(Locale.getDefault()).contains(filter) || it.localizedName.toLatin().lowercase(Locale.getDefault()).contains(filter) }

        this@StockTypePickerDialog.filteredStockTypes = filteredStockTypes

        // The second column shows the unit-of-measure name, not a price.
        binding.listView.adapter = SimpleAdapter(context,
            filteredStockTypes.map { mapOf("name" to it.localizedName, "price" to context.getString(it.uom.nameResId)) },
            R.layout.choice_item_very_important, columnKeys, viewIds) }

    override fun onCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setTitle(titleResId)
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel)) { _, _ -> dismiss() }
        binding.searchInput.addTextChangedListener(this)
        // The dialog is dismissed before onSelected runs, and i indexes the filtered list, not the
        // full one.
        binding.listView.setOnItemClickListener { _, _, i, _ ->
            dismiss()
            onSelected(filteredStockTypes[i]) }
        // observeForever has no lifecycle owner, so the subscription ends only through removal in
        // onDetachedFromWindow.
        stockTypes.observeForever(this) }

    override fun onDetachedFromWindow() { super.onDetachedFromWindow()
        stockTypes.removeObserver(this) }

    override fun onStart() { super.onStart()
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Clearing these flags lets the search field take focus and open the keyboard, while
            // STATE_HIDDEN keeps the keyboard closed until the field is tapped.
            clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        } }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun onChanged(t: List<StockType>) = applyFilter() }
