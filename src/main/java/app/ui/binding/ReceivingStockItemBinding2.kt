/*
 * Binds one row of a stock receiving list: quantity and price text fields, a stock type button,
 * two spinners and a remove button. Two variables drive it. textHandler is a StockItemInput
 * holding the item, its quantity and price LiveData, and a warehouse select listener.
 * spinnerHandler is a StockItemHandler holding the warehouse list, the repository and the
 * restaurant id. A change to the three observed LiveData, to either variable, or a full refresh
 * sets bits in dirtyFlags, and executeBindings() clears them and refreshes only the views whose
 * masks match. Field edits flow back into quantity and price through two inverse listeners.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Spinner
import androidx.constraintlayout.widget.ConstraintLayout
import callback.ClickCallback
import app.item.ItemSelectListener
import app.item.SpinnerBinder
import mk.ebar.management.R
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.ReceivingStockItem
import mk.ebar.management.data.model.Warehouse
import mk.ebar.management.data.model.localize
import receiving.StockItemHandler
import receiving.StockItemInput
import receiving.StockTypeClickListener
import receiving.StockTypeSpinnerAction
import app.pos.BaseRepository
import app.util2.AppUtils
import app.util2.ViewBindings

/**
 * Hands slots 1 to 6 to the superclass as its views; slot 0 is the root layout assigned in init.
 */
class ReceivingStockItemBinding2 private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : FormBinding2(
    bindingComponent,
    view,
    os[2] as Button?,
    os[3] as EditText?,
    os[5] as Spinner?,
    os[4] as EditText?,
    os[6] as ImageButton?,
    os[1] as Spinner?
), ClickCallback.Listener {

    /**
     * mapBindings fills 11 slots, and the views listed in sViewsWithIds are found by id and placed
     * in slots 7 to 10.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds)
    )

    /**
     * These callbacks carry source ids 2 and 1 and are created in init; the id picks the branch in
     * _internalCallbackOnClick().
     */
    val deleteCallback: ClickCallback
    val viewCallback: ClickCallback
    /**
     * Bits: 1 is index 0 (warehousesLive), 2 is index 1 (nameLive), 4 is index 2 (codeLive), 8
     * means textHandler was set, 16 means spinnerHandler was set, and 32 is raised by invalidateAll(). Starts
     * at -1, and the invalidateAll() call in init replaces it with 32.
     */
    var dirtyFlags = -1L
    /**
     * Slot 0 of the mapped views; on full refreshes its clicks go to viewCallback.
     */
    @JvmField
    val root: ConstraintLayout

    override fun _internalCallbackOnClick(sourceId: Int, v: View?) {
        // Callback 1 (click on the root layout) has no action.
        when (sourceId) {
            // Passes the current input, which may be null, to the handler's removeItem(). With no
            // handler set, the click does nothing.
            2 -> {
                val handler = spinnerHandler
                val input = textHandler
                if (handler != null) {
                    handler.removeItem(input)
                }
            }
        }
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        // Copy and clear the flags under the lock, so a change that arrives mid-pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val input = textHandler
        val handler = spinnerHandler
        var nameLiveGetD: String? = null
        var stockItem: ReceivingStockItem? = null
        var listener: ItemSelectListener<Warehouse>? = null
        var warehouseId = 0L
        var codeLiveGetD: String? = null
        // 0x3f covers every bit. Each nested mask selects one input: 0x2a for quantity, 0x39 for
        // the stock item and listener, and 0x2c for price.
        if (dirtyFlags and 0x3fL != 0L) {
            if (dirtyFlags and 0x2aL != 0L) {
                val nameLive = input?.quantity
                updateLiveDataRegistration(1, nameLive)
                nameLiveGetD = nameLive?.value as String?
            }
            if (dirtyFlags and 0x39L != 0L) {
                // stockItem and listener stay null without an input, and warehouseId stays 0
                // without an item.
                if (input != null) {
                    stockItem = input.stockItem
                    listener = input.selectListener
                }
                if (stockItem != null) {
                    warehouseId = stockItem.warehouseId
                }
            }
            if (dirtyFlags and 0x2cL != 0L) {
                val codeLive = input?.price
                updateLiveDataRegistration(2, codeLive)
                codeLiveGetD = codeLive?.value as String?
            }
        }
        // For example, a warehousesLive change alone leaves the flags at 1. Then only this path
        // and the spinner population at the end run, using the fresh list and the item's
        // warehouseId, and both 0x38 blocks are skipped.
        val warehouseFlags = dirtyFlags and 0x39L
        var warehousesLiveGetD: List<Warehouse>? = null
        var repository: BaseRepository? = null
        var restaurantId = 0L
        if (warehouseFlags != 0L) {
            val warehousesLive = handler?.warehousesLive
            updateLiveDataRegistration(0, warehousesLive)
            warehousesLiveGetD = warehousesLive?.value
            // 0x38 (bits 8, 16 and 32) lies inside 0x39, so whenever the block below runs,
            // repository and restaurantId have already been read here, provided a handler exists.
            if (dirtyFlags and 0x38L != 0L && handler != null) {
                repository = handler.repository
                restaurantId = handler.restaurantId
            }
        }
        // Runs for a new input, a new handler or a full refresh. Without both an item and a
        // repository, the button is cleared and loses its listener, and nameSpinner is left as it
        // was.
        if (dirtyFlags and 0x38L != 0L) {
            val button = addButton
            if (stockItem != null && repository != null) {
                val database: AppDatabase = repository.database
                // The stock type is loaded by id and localized, and the result callback sets the
                // button text only when the result is a StockType.
                AppUtils.subscribeAsync(
                    database.stockTypeDao().getByIdSingle(stockItem.stockType).localize(database),
                    { it: Any? -> if (it is mk.ebar.management.data.model.StockType) button.text = it.localizedName }
                )
                button.setOnClickListener(
                    StockTypeClickListener(
                        button,
                        restaurantId,
                        stockItem,
                        database
                    )
                )
            } else {
                button.text = ""
                button.setOnClickListener(null)
            }
            val spinner = nameSpinner
            if (stockItem != null && repository != null) {
                // Loads all tax types and hands them, together with the item, to
                // StockTypeSpinnerAction for nameSpinner.
                AppUtils.subscribeAsync(
                    repository.database.taxTypeDao().getAllSingle(),
                    StockTypeSpinnerAction(
                        spinner,
                        stockItem
                    )
                )
            }
        }
        // Each edit made through nameChangeListener calls setValue and raises bit 2, so this
        // write-back follows every keystroke.
        if (dirtyFlags and 0x2aL != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameField, nameLiveGetD)
        }
        // Bit 32 is only set by invalidateAll(), so select-all, the text listeners and both click callbacks
        // are attached once per full refresh, not on every data change.
        if (dirtyFlags and 0x20L != 0L) {
            ViewBindings.bindClickSelectAll(nameField)
            androidx.databinding.adapters.TextViewBindingAdapter.d(nameField, nameChangeListener)
            ViewBindings.bindClickSelectAll(codeField)
            androidx.databinding.adapters.TextViewBindingAdapter.d(codeField, warehouseChangeListener)
            removeButton.setOnClickListener(deleteCallback)
            root.setOnClickListener(viewCallback)
        }
        if (dirtyFlags and 0x2cL != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(codeField, codeLiveGetD)
        }
        // Hands codeSpinner the warehouse list, the item's warehouseId (0 without an item) and the
        // input's select listener.
        if (warehouseFlags != 0L) {
            SpinnerBinder.populateSpinner(
                codeSpinner,
                warehousesLiveGetD,
                warehouseId,
                listener
            )
        }
    }

    /**
     * Copies nameField's text into the input's quantity LiveData, which raises bit 2; without an
     * input nothing happens.
     */
    val nameChangeListener: androidx.databinding.InverseBindingListener = object : androidx.databinding.InverseBindingListener {
        override fun onChange() {
            val callbackArg_0: String? = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameField)
            val input: StockItemInput? = textHandler
            if (input != null) {
                val nameLive = input.quantity
                if (nameLive != null) {
                    nameLive.setValue(callbackArg_0)
                }
            }
        }
    }

    /**
     * Does the same for codeField, writing into the input's price LiveData, which raises bit 4.
     */
    val warehouseChangeListener: androidx.databinding.InverseBindingListener = object : androidx.databinding.InverseBindingListener {
        override fun onChange() {
            val warehouseCallbackArg0: String? = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeField)
            val input: StockItemInput? = textHandler
            if (input != null) {
                val codeLive = input.price
                if (codeLive != null) {
                    codeLive.setValue(warehouseCallbackArg0)
                }
            }
        }
    }

    /**
     * True while any bit is set.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Routes a LiveData change by registration index. Indexes 0 and 1 go through the two helpers
     * below, and index 2 sets bit 4 inline. A non-zero fieldId or any other index returns false.
     */
    public override fun onFieldChange(indexId: Int, s: Any?, fieldId: Int): Boolean {
        when (indexId) {
            0 -> return onChangeNameLive(fieldId)
            1 -> return onChangeStockTypeLive(fieldId)
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 4L
                    }
                    return true
                }
                return false
            }
            else -> return false
        }
    }

    /**
     * Replaces the flags with 32, which every mask in executeBindings() includes, so the next pass
     * does a full refresh plus listener setup.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 32L
        }
        requestRebindInternal()
    }

    /**
     * Bit 1 feeds the 0x39 warehouse path in executeBindings().
     */
    fun onChangeNameLive(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        return true
    }

    /**
     * Bit 2 feeds the 0x2a name-text path in executeBindings().
     */
    fun onChangeStockTypeLive(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        return true
    }

    /**
     * Variable 7 sets textHandler and bit 8, and variable 4 goes through setHandler() and bit 16;
     * any other id returns false.
     */
    public override fun setVariable(variableId: Int, variableValue: Any?): Boolean {
        var invalidateAll = true
        if (7 == variableId) {
            textHandler = variableValue as StockItemInput?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8L
            }
            notifyPropertyChanged(7)
            requestRebindInternal()
        } else if (4 == variableId) {
            setHandler(variableValue as StockItemHandler?)
        } else {
            invalidateAll = false
        }
        return invalidateAll
    }

    /**
     * Bit 16 makes the next pass re-read the warehouse list, repository and restaurant id, and
     * rebuild the button and nameSpinner.
     */
    fun setHandler(handler: StockItemHandler?) {
        spinnerHandler = handler
        synchronized(this) {
            dirtyFlags = dirtyFlags or 16L
        }
        notifyPropertyChanged(4)
        requestRebindInternal()
    }

    /**
     * invalidateAll() runs last, after every view, root and callback here is assigned.
     */
    init {
        addButton
            .setTag(null)
        nameField.setTag(null)
        nameSpinner.setTag(null)
        codeField.setTag(null)
        removeButton.setTag(null)
        root = os[0] as ConstraintLayout
        root.setTag(null)
        codeSpinner.setTag(null)
        setRootTag(view)
        deleteCallback = ClickCallback(this, 2)
        viewCallback = ClickCallback(this, 1)
        invalidateAll()
    }

    /**
     * Holds the id-to-slot table passed to mapBindings by the secondary constructor; it is filled
     * once, when the companion is initialized.
     */
    companion object {
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.codeHolder, 7)
            sViewsWithIds.put(R.id.deleteValueText, 8)
            sViewsWithIds.put(R.id.nameHolder, 9)
            sViewsWithIds.put(R.id.nameTitle, 10)
        }
    }
}
