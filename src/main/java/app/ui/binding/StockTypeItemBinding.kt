/*
 * Binds one stock-type row: a title, allergen and ingredient checkboxes, tax and unit spinners,
 * and an action button, all filled from a StockType and a StockViewModel given through
 * setVariable. No LiveData is observed, so onFieldChange always returns false, and only the two
 * variables or invalidateAll make the row dirty. executeBindings then applies the current pair to
 * the row again. Checkbox changes go to listeners built from the stock type and the view model's
 * repository, and spinner choices go to the view model's shared listeners. The action button
 * reports back to the view model through _internalCallbackOnClick.
 */
package app.ui.binding

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import callback.ClickCallback
import app.pos.MenuRepository
import app.restaurant.stock.AllergenChangeListener
import app.restaurant.stock.IngredientChangeListener
import app.restaurant.stock.StockViewModel
import mk.ebar.management.data.model.StockType
import mk.ebar.management.data.model.UnitOfMeasure

class StockTypeItemBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : StockFilterBinding(
        component,
        view,
        bindings[6] as ImageButton,
        bindings[2] as CheckBox,
        bindings[5] as AppCompatSpinner,
        bindings[4] as AppCompatSpinner,
        bindings[1] as TextView
    ),
    ClickCallback.Listener {

    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, null))

    /**
     * Bits: 1 view model set, 2 stock type set, 4 full refresh. The value is -1 until init calls
     * invalidateAll.
     */
    var dirtyFlags: Long = -1L
    val ingredientCheckBox: CheckBox
    val clickCallback: ClickCallback

    init {
        actionButton.tag = null
        checkBox.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        ingredientCheckBox = bindings[3] as CheckBox
        ingredientCheckBox.tag = null
        firstSpinner.tag = null
        secondSpinner.tag = null
        titleText.tag = null
        setRootTag(view)
        clickCallback = ClickCallback(this, 1)
        invalidateAll()
    }

    /**
     * There is only one callback, so the source id is ignored. The current stock type, which may
     * be null, is sent to the view model.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        val stockViewModel: StockViewModel? = this.stockViewModel
        val stockType: StockType? = this.stockType
        if (stockViewModel != null) {
            stockViewModel.onStockTypeSelected(stockType)
        }
    }

    override fun executeBindings() {
        val flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val eventsListener: StockViewModel? = this.stockViewModel
        val stockType: StockType? = this.stockType
        // Mask 7 is any bit, so a change to either variable rebinds the checkboxes and the
        // spinners.
        val listenerFlags = flags and 7L
        var repository: MenuRepository? = null
        var title: String? = null
        if (listenerFlags != 0L) {
            repository = eventsListener?.repository
            // The title is read only for a stock-type change or a full refresh, and it stays null
            // when there is no stock type.
            title = if ((flags and 6L) != 0L && stockType != null) stockType.localizedName else null
        }
        if ((flags and 4L) != 0L) {
            // The click listener is attached only on a full refresh, because the callback is
            // created once in init.
            actionButton.setOnClickListener(clickCallback)
        }
        if (listenerFlags != 0L) {
            val allergenBox: CompoundButton = checkBox
            // The listener is detached before the checkbox is set, so the change made here does
            // not reach the previous listener. If the stock type or the repository is null, the
            // box keeps its state and stays without a listener.
            allergenBox.setOnCheckedChangeListener(null)
            if (stockType != null && repository != null) {
                // The value is compared first, so an unchanged box is not set again.
                if (allergenBox.isChecked != stockType.allergen) {
                    allergenBox.isChecked = stockType.allergen
                }
                allergenBox.setOnCheckedChangeListener(AllergenChangeListener(stockType, repository))
            }
            val ingredientBox: CompoundButton = ingredientCheckBox
            ingredientBox.setOnCheckedChangeListener(null)
            if (stockType != null && repository != null) {
                if (ingredientBox.isChecked != stockType.ingredient) {
                    ingredientBox.isChecked = stockType.ingredient
                }
                ingredientBox.setOnCheckedChangeListener(IngredientChangeListener(stockType, repository))
            }
            val taxSpinner: AppCompatSpinner = firstSpinner
            // From here on, the view model must be non-null whenever any dirty bit is set.
            val listener = eventsListener!!
            // The listener and the tag are cleared first, so a reused row never keeps the previous
            // item's listener or stock type while the adapter and selection change.
            taxSpinner.onItemSelectedListener = null
            taxSpinner.tag = null
            if (stockType != null) {
                val taxAdapter = listener.taxesAdapterLazy.value
                if (taxAdapter != null) {
                    // The adapter is replaced only when it is a different instance, so the spinner
                    // keeps its current adapter across rebinds.
                    if (taxSpinner.adapter != taxAdapter) {
                        taxSpinner.setAdapter(taxAdapter)
                    }
                    // The selected position is the index of the first tax type whose id equals the
                    // stock type's taxTypeId. Example: ids [10, 20, 30] with taxTypeId 20 select
                    // position 1.
                    taxSpinner.setSelection(listener.taxTypes.indexOfFirst { it.id == stockType.taxTypeId })
                    taxSpinner.tag = stockType
                    taxSpinner.onItemSelectedListener = listener.taxSelectedListener
                }
            }
            val unitSpinner: AppCompatSpinner = secondSpinner
            unitSpinner.onItemSelectedListener = null
            unitSpinner.tag = null
            if (stockType != null) {
                val uom: UnitOfMeasure? = stockType.uom
                if (uom != null) {
                    val unitsAdapter = listener.unitsAdapter
                    if (unitSpinner.adapter != unitsAdapter) {
                        unitSpinner.setAdapter(unitsAdapter)
                    }
                    // The enum ordinal is used as the position, so the units adapter's rows must
                    // follow the declaration order of UnitOfMeasure. With no unit set, the spinner
                    // stays without a listener or tag.
                    unitSpinner.setSelection(uom.ordinal)
                    unitSpinner.tag = stockType
                    unitSpinner.onItemSelectedListener = listener.unitSelectedListener
                }
            }
        }
        if ((flags and 6L) != 0L) {
            TextViewBindingAdapter.setText(titleText, title)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Id 4 is the view model and sets bit 1. Id 7 is the stock type and sets bit 2 through
        // setStockType. Other ids return false.
        if (variableId == 4) {
            stockViewModel = variable as StockViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            notifyPropertyChanged(4)
            requestRebind()
            return true
        }
        if (variableId == 7) {
            setStockType(variable as StockType?)
            return true
        }
        return false
    }

    fun setStockType(stockType: StockType?) {
        this.stockType = stockType
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }
}
