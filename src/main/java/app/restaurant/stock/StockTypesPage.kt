/*
 * Builds the stock types settings page: a fragment that loads one restaurant's stock types and tax
 * types from the database and hands its row adapter the spinner adapters and listeners declared by
 * StockViewModel. Row spinners and switches write each change straight to the stock type DAO on
 * the IO dispatcher, keyed by the stock type's id, so nothing is saved in a batch. Tax spinner
 * positions are indexes into taxTypes, so the tax adapter must be refilled in the same order
 * whenever the taxes change. Deleting a type always passes through a confirmation dialog. The
 * restaurant comes from the "restaurant_id" argument, and is 0 when that argument is missing.
 */
package app.restaurant.stock

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.orders.PosSettingsOrDeleteClickListener
import app.pos.MenuRepository
import app.receipt3.RestaurantReceiptViewModel
import app.ui.BaseBindingFragment
import app.ui.ItemEventListener
import app.ui.SearchMenuBinder.bindSearch
import app.ui.binding.StockTypeListBinding
import app.util2.launchOnIoNamed
import mk.ebar.management.App
import mk.ebar.management.R
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.StockType
import mk.ebar.management.data.model.TaxType
import mk.ebar.management.data.model.UniqueItem
import mk.ebar.management.data.model.UnitOfMeasure
import mk.ebar.management.data.model.localizeList

/** What a stock type row binds to: its repository, the tax and unit spinners, and its action button. */
interface StockViewModel {
    val repository: MenuRepository
    /**
     * Lazy because an adapter needs a context; its value is null when none is attached yet.
     */
    val taxesAdapterLazy: Lazy<ArrayAdapter<String>?>
    val taxTypes: List<TaxType>
    val taxSelectedListener: AdapterView.OnItemSelectedListener
    /**
     * Its positions follow UnitOfMeasure.values(), and the unit listener stores a chosen position
     * as the unit.
     */
    val unitsAdapter: ArrayAdapter<String>
    val unitSelectedListener: AdapterView.OnItemSelectedListener
    fun onStockTypeSelected(stockType: StockType?)
}

/** The events of the stock type list's rows. */
typealias ExitClickListener = ItemEventListener<UniqueItem>

/**
 * The stock types page of the stock settings (RestaurantPagerAdapter): the restaurant's stock types
 * found by name, each with its tax type, unit and allergen and ingredient flags; a row's button
 * deletes the type after a confirmation.
 */
class PosViewModel : BaseBindingFragment<StockTypeListBinding>(R.layout.fragment_stock_types, R.menu.search),
    StockViewModel, ExitClickListener {

    /** The list as last shown (ListUpdater keeps it). */
    class StockTypesHolder {
        var stockTypes: List<StockType> = emptyList()
    }

    // Resolved only when first read, through the app-wide factory, which is why repository is a
    // getter.
    val lazyViewModel = viewModels<RestaurantReceiptViewModel> { App.viewModelFactory }
    override val repository: MenuRepository get() = lazyViewModel.value.restaurant
    val adapter = StockTypeAdapter(this)
    val holder = StockTypesHolder()
    lateinit var items: LiveData<List<StockType>>
    val query = MutableLiveData("")
    override var taxTypes: List<TaxType> = emptyList()
    // Stays empty until the tax observer in onCreate fills it.
    override val taxesAdapterLazy = lazy { context?.let { ArrayAdapter<String>(it, android.R.layout.simple_spinner_dropdown_item) } }
    override val unitsAdapter by lazy {
        ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, UnitOfMeasure.values().map { getString(it.nameResId) })
    }
    // getOrNull ignores positions past taxTypes, such as a selection made before the taxes have
    // loaded.
    override val taxSelectedListener = StockTypeChoice { stockType, position ->
        taxTypes.getOrNull(position)?.let { repository.database.stockTypeDao().setTaxType(stockType.id, it.id) }
    }
    // The raw position is written, so reordering UnitOfMeasure would change the stored meaning of
    // old values.
    override val unitSelectedListener = StockTypeChoice { stockType, position ->
        repository.database.stockTypeDao().setUoM(stockType.id, position)
    }

    override fun createViewModel() = lazyViewModel.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val restaurantId = arguments?.getLong("restaurant_id") ?: 0L
        val database = AppDatabase.getInstance(requireContext())
        // The localized list is what rows show, so names appear in the current language.
        items = database.stockTypeDao().getByRestaurantIdLiveData(restaurantId).localizeList(database)
        items.observe(this) { ListUpdater(holder)(it) }
        // taxTypes is replaced first and the spinner is refilled from the same list, so position 2
        // selects taxes[2]. notifyDataSetChanged then rebinds the rows so their tax spinners match
        // the new list.
        database.taxTypeDao().getByRestaurantIdLiveData(restaurantId).observe(this) { taxes ->
            taxTypes = taxes
            taxesAdapterLazy.value?.run {
                clear()
                addAll(taxes.map { it.name })
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun onBindingReady(binding: StockTypeListBinding) {
        binding.setVariable(13, this)
        // Without a lifecycle owner, LiveData bound in the layout would not update the view.
        binding.lifecycleOwner = viewLifecycleOwner
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The search field writes its text into query.
        bindSearch(menu, query)
    }

    /** The menu's Add opens the new stock type's dialog. */
    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        if (item.itemId != R.id.addItem) return super.onOptionsItemSelected(item)
        // Uses the same restaurant id as onCreate, with the same fallback of 0.
        app.pos.ui.UnitOfMeasureDialog(requireContext(), arguments?.getLong("restaurant_id") ?: 0L)
        return true
    }

    override fun onStockTypeSelected(stockType: StockType?) {
        // Returns without a dialog when no stock type is given.
        stockType ?: return
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.title_delete_stock)
            .setMessage(getString(R.string.confirm_delete_stock_no_id, stockType.localizedName))
            .setPositiveButton(R.string.yes, PosSettingsOrDeleteClickListener(1, this, stockType))
            .setNegativeButton(R.string.no, null)
            .create().show()
    }

    override fun onItemClick(view: View, item: UniqueItem) {}

    override fun release() {}
}

/** A row spinner's choice for the stock type in its tag, written on the IO dispatcher. */
class StockTypeChoice(private val write: (StockType, Int) -> Unit) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Spinners whose tag is not a StockType are ignored, so each row must set its stock type
        // as the tag.
        val stockType = parent?.tag as? StockType ?: return
        launchOnIoNamed("stockTypeChoice") { write(stockType, position) }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}

class AllergenChangeListener(private val stockType: StockType, private val repository: MenuRepository) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        // Each toggle starts its own write with the checked state it reports, so the last write to
        // finish decides the stored flag.
        launchOnIoNamed("setAllergen") { repository.database.stockTypeDao().setAllergen(stockType.id, checked) }
    }
}

class IngredientChangeListener(private val stockType: StockType, private val repository: MenuRepository) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        // Same pattern as the allergen flag: one IO write per change, keyed by the captured stock
        // type's id.
        launchOnIoNamed("setIngredient") { repository.database.stockTypeDao().setIngredient(stockType.id, checked) }
    }
}
