/*
 * A full-screen search dialog that lists a restaurant's products, filtered by the typed text, with
 * name, price and production category name per row. Products come from a LiveData observed forever
 * from onCreate until the window detaches, while categories load once asynchronously. Each product
 * emission, the category arrival and every text edit call refreshProductList, which rebuilds
 * filteredModels and replaces the list adapter. Row clicks and the negative button go to listener
 * objects given this dialog.
 */
package app.pos.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SimpleAdapter
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.receipt.EmployeeOrProductLambda
import databinding.DialogProductSearchBinding
import mk.ebar.management.App
import mk.ebar.management.R
import mk.ebar.management.data.model.Product
import mk.ebar.management.data.model.ProductionCategory
import mk.ebar.management.data.model.localizeList
import app.util2.LatinTransliterator
import app.util2.distinctUntilChanged
import app.util2.subscribeAsync
import app.receipt3.BaseViewModel
import java.util.ArrayList
import java.util.Locale

class ProductSearchDialog(context: Context, restaurantId: Long,
                          val holder: EmployeeOrProductLambda
) : AlertDialog(context, 0), TextWatcher, Observer<List<Product>> {
    /**
     * Null until the async load finishes; rows then show an empty description.
     */
    var productionCategories: List<ProductionCategory>? = null
    val titleResId = 2132017520
    /**
     * Lazy, so inflation waits until refreshProductList or onCreate first touches the binding.
     */
    val binding = lazy {
        DialogProductSearchBinding.inflate(layoutInflater)
    }
    val productsLiveData: LiveData<List<Product>>
    /**
     * Kept in the same order as the adapter rows, so a row position indexes the matching product.
     */
    var filteredModels: List<Product> = emptyList()
    val columnViewIds = intArrayOf(
        R.id.text1,
        R.id.text2,
        R.id.text3
    )
    /**
     * Paired with columnViewIds by index: "name" fills text1, "price" text2, "description" text3.
     */
    val columnKeys = arrayOf("name", "price", "description")

    init {
        val supportedLanguages = App.supportedLanguages
        val database = App.viewModelFactory.create(BaseViewModel::class.java).database
        productsLiveData = database.productDao().getByRestaurantIdLiveData(restaurantId).distinctUntilChanged()
        // Showing inside init runs onCreate, which registers the observer before the category
        // query is subscribed.
        show()
        subscribeAsync(
            database.productionCategoryDao().getByRestaurantIdSingle(restaurantId).localizeList(database)
            ) {
                @Suppress("UNCHECKED_CAST")
                productionCategories = it as List<ProductionCategory>?
                refreshProductList()
            }
    }

    override fun afterTextChanged(s: Editable?) {
        refreshProductList()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    fun refreshProductList() {
        // The query passes through LatinTransliterator so it can be compared against
        // transliterated names too.
        val text = LatinTransliterator.toLatin(binding.value.searchInput.text.toString())
        // Before the first emission the LiveData value is null and the list is empty.
        val products = productsLiveData.value ?: emptyList()
        // Matches the typed text against the lowercase name or its Latin transliteration
        val filteredProducts = if(!text.isBlank()) {
            ArrayList<Product>().apply {
                for (product in products) {
                    val name = product.name.lowercase(Locale.getDefault())
                    // Case-insensitive substring match, e.g. "cap" matches "Cappuccino".
                    if (name.contains(
                            text,
                            true
                        ) || LatinTransliterator.toLatin(product.name).contains(text, true)) {
                        add(product)
                    }
                }
            }
        }
        else { products }
        this.filteredModels = filteredProducts
        val list = filteredProducts.map { product ->
            mapOf(
                "name" to product.name,
                "price" to product.displayPrice,
                "description" to (productionCategories?.firstOrNull { category ->
                    category.id == product.productionCategoryId
                }?.localizedName ?: "")
            )
        }
        binding.value.productList.adapter = SimpleAdapter(
            context, list,
            2131624070, columnKeys, columnViewIds
        )
    }

    override fun onChanged(t: List<Product>) { refreshProductList() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.value.root)
        this.setTitle(titleResId)
        // -2 is DialogInterface.BUTTON_NEGATIVE.
        setButton(-2, context.getString(2132017411),
            DismissOnClickListener2(this)
        )
        binding.value.searchInput.addTextChangedListener(this)
        binding.value.productList.onItemClickListener = ItemSelectListener2(this)
        // observeForever delivers any current value at once, triggering a refresh; the matching
        // removal is in onDetachedFromWindow.
        productsLiveData.observeForever(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Without this removal the forever-observer would keep the dialog alive after it closes.
        productsLiveData.removeObserver(this)
    }

    override fun onStart() {
        super.onStart()
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard reach the search field.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        // The keyboard stays hidden until the user taps the field.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }
}
