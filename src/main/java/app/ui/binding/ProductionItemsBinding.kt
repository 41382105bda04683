/*
 * Builds the product list for a ProductListFragment as one flat list in which each production
 * category's header is followed by that category's products that match the search query. The list
 * is shown in a RecyclerView through the fragment's MixedItemAdapter, and an empty message appears
 * when the product list is empty. The fragment's categories, products and searchQuery LiveData are
 * registered again on every bind. A change to any of them, a new fragment or a full invalidation
 * sets a bit in mDirtyFlags, and executeBindings then rebuilds the whole list.
 */
package app.ui.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.item.CategoryItem
import app.item.MixedItemAdapter
import app.item.ProductItem2
import mk.ebar.management.data.model.Product
import mk.ebar.management.data.model.ProductionCategory
import app.restaurant.stock.ProductListFragment
import app.ui.RecyclerViewBinder
import app.util2.BindingAdapters
import app.util2.LatinTransliterator

class ProductionItemsBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : ProductionItemsBindingBase(component, view, os[1] as RecyclerView?) {
    /**
     * Bits are 0x1 categories, 0x2 products, 0x4 search query, 0x8 view model and 0x10 full
     * invalidation. The -1 start value is replaced by 0x10 when init calls invalidateAll.
     */
    var mDirtyFlags: Long = -1L
    val emptyMessageView: TextView

    init {
        (os[0] as ConstraintLayout).setTag(null)
        emptyMessageView = os[2] as TextView
        emptyMessageView.setTag(null)
        recyclerView.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        mapBindings(component, view, 3, null, null)
    )

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    fun onChangeCategoriesLiveData(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            return true
        }
        return false
    }

    fun onChangeItemsLiveData(index: Int): Boolean {
        if (index == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
            return true
        }
        return false
    }

    /**
     * localFieldId matches the slots registered in executeBindings: 0 is categories, 1 is products
     * and 2 is search query. Only fieldId 0 sets a bit.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeCategoriesLiveData(fieldId)
            1 -> return onChangeItemsLiveData(fieldId)
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
                    return true
                }
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (13 == variableId) {
            setViewModel(variable as ProductListFragment?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(ViewModel: ProductListFragment?) {
        viewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(13)
        requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        val viewModel = this.viewModel
        // Any input bit rebuilds the list, so a change to the query alone re-filters every
        // category.
        val changed = dirtyFlags and 0x1fL
        var emptyMessageBoolean = false
        var RecyclerViewAdapter: MixedItemAdapter? = null
        var items: List<Any>? = null
        if (changed != 0L) {
            var viewModelCategoriesLiveData: LiveData<List<ProductionCategory>>? = null
            var viewModelItemsLiveData: LiveData<*>? = null
            var viewModelQueryLiveData: LiveData<*>? = null
            if (viewModel != null) {
                viewModelCategoriesLiveData = viewModel.categories
                RecyclerViewAdapter = viewModel.adapter
                viewModelItemsLiveData = viewModel.products
                viewModelQueryLiveData = viewModel.searchQuery
            }
            // Registration also runs with a null view model, passing null LiveData for each slot.
            updateLiveDataRegistration(0, viewModelCategoriesLiveData)
            updateLiveDataRegistration(1, viewModelItemsLiveData)
            updateLiveDataRegistration(2, viewModelQueryLiveData)
            val categories = viewModelCategoriesLiveData?.value
            val products = viewModelItemsLiveData?.value as List<Product>?
            val query = viewModelQueryLiveData?.value as String?
            emptyMessageBoolean =
                if ((dirtyFlags and 0x1aL) != 0L && products != null) products.isEmpty() else false
            if (viewModel != null) {
                // The query must be non-null whenever a view model is set, or the !! throws. It is
                // transliterated once per bind and compared with each transliterated product name.
                val transliteratedQuery = LatinTransliterator.toLatin(query!!)
                if (categories != null) {
                    val result = ArrayList<Any>()
                    // each category header is followed by its products matching the query
                    for (category in categories) {
                        val header = listOf<Any>(CategoryItem(category))
                        val productItems = if (products != null) {
                            // A product matches when its productionCategoryId equals the category
                            // id and the query is empty or is found, case-sensitively, in the name
                            // or in the transliterated name. For example, an empty query keeps
                            // every product of the category.
                            products.filter { product ->
                                product.productionCategoryId == category.id &&
                                        (query.length == 0 ||
                                                product.name.contains(query, false) ||
                                                LatinTransliterator.toLatin(product.name)
                                                    .contains(transliteratedQuery, false))
                            }.map { ProductItem2(it) }
                        } else {
                            emptyList()
                        }
                        // The header is added even when no product matches, so categories without
                        // matches still appear.
                        result.addAll(header + productItems)
                    }
                    items = result
                } else {
                    // Null categories give an empty list, while a null view model leaves items
                    // null.
                    items = emptyList()
                }
            }
        }
        // The empty message is shown only for a non-null, empty product list; a null list hides
        // it. Changes to the query or categories alone (0x4, 0x1) skip this update.
        if ((dirtyFlags and 0x1aL) != 0L) {
            BindingAdapters.setVisibleOrGone(emptyMessageView, emptyMessageBoolean)
        }
        if (changed != 0L) {
            // The adapter is null when no view model is set.
            RecyclerViewBinder.bindItems(recyclerView, items, RecyclerViewAdapter, null, null)
        }
    }
}
