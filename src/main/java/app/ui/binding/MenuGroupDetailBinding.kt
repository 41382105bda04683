/*
 * Binds a menu item group row to a panel of views: a list, two quantity spinners, text, the
 * visibility of two views, and three clickable views that open rename, delete-confirmation and
 * product-search dialogs. Each setter stores the row model, the click handler or a loading
 * LiveData, ORs one bit into mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock and refreshes only the views whose inputs changed. Bit 1 tracks
 * the loading LiveData, 2 the row, 4 the handler and 8 a full invalidation. Every mask read in
 * executeBindings includes 8, so invalidateAll redraws everything.
 */
package app.ui.binding

import android.app.AlertDialog
import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.menu.editor.DismissClickListener2
import app.menu.editor.MenuItemGroupClickHandler
import app.menu.editor.MenuItemGroupDeleteListener
import app.menu.editor.MenuItemGroupRow
import app.menu.editor.MenuItemNameListener
import app.pos.ui.ProductSearchDialog
import app.receipt.EmployeeOrProductLambda
import app.receipt.ReceiptActionLambda
import app.ui.RecyclerViewBinder
import callback.ClickCallback
import app.ui.dialog.TextInputDialog
import app.util2.bindSpinner
import app.util2.setVisibleOrGone
import app.util2.setVisibleOrInvisible

class MenuGroupDetailBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FilterPanelBinding(
    component,
    root,
    bindings[7] as TextView,
    bindings[2] as ImageButton,
    bindings[6] as RecyclerView,
    bindings[4] as AppCompatSpinner,
    bindings[5] as AppCompatSpinner,
    bindings[1] as TextView,
    bindings[3] as ImageButton
), ClickCallback.Listener {

    // The base binding holds these views and variables under other names; these read and write them.
    private val mboundView5 get() = titleView
    private val mboundView6 get() = clearButton
    private val mboundView2 get() = filterList
    private val mboundView3 get() = sortSpinner
    private val mboundView4 get() = categorySpinner
    private val mboundView1 get() = countView
    private val titleText get() = resetButton

    /**
     * Collects 10 binding slots from the inflated root; sViewsWithIds supplies slots for views
     * found only by id, and the primary constructor casts slots 1 to 7 to the views the base
     * binding expects.
     */
    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        ViewDataBinding.mapBindings(component, root, 10, null, sViewsWithIds)
    )

    /**
     * Starts with every bit set, but the init block's invalidateAll call replaces it with 8.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val mCallback2: ClickCallback

    @JvmField
    val mCallback1: ClickCallback

    @JvmField
    val mCallback3: ClickCallback

    /**
     * The callbacks are created before invalidateAll, so the first pass, which carries bit 8, can
     * attach them as click listeners.
     */
    init {
        mboundView5.tag = null
        mboundView6.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        mboundView2.tag = null
        mboundView3.tag = null
        mboundView4.tag = null
        mboundView1.tag = null
        titleText.tag = null
        setRootTag(root)
        mCallback2 = ClickCallback(this, 2)
        mCallback1 = ClickCallback(this, 1)
        mCallback3 = ClickCallback(this, 3)
        invalidateAll()
    }

    /**
     * Source 1 opens a text input dialog to rename the group, prefilled with its localized name or
     * an empty string when that is null. Source 2 asks for confirmation before deleting the group
     * through MenuItemGroupDeleteListener. Source 3 opens a product search. Every branch does
     * nothing while the handler or the row model is unset.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    val filterHandler = this.filterHandler
                    val filterModel = this.filterModel
                    if (filterHandler != null && filterModel != null) {
                        val group = filterModel.group
                        // The search needs the restaurant of the currently loaded menu; while the
                        // menu LiveData has no value, the click is ignored.
                        val menu = filterHandler.viewModel.menuLiveData.value
                        if (menu != null) {
                            val restaurantId = menu.restaurantId
                            val callback = EmployeeOrProductLambda(filterHandler, group, 1)
                            ProductSearchDialog(filterHandler.activity, restaurantId, callback)
                            return
                        }
                    }
                }
            } else {
                val filterHandler = this.filterHandler
                val filterModel = this.filterModel
                if (filterHandler != null && filterModel != null) {
                    val group = filterModel.group
                    val context: Context = filterHandler.activity
                    AlertDialog.Builder(context).setTitle(2132017456)
                        .setMessage(context.getString(2132017451, group.groupName))
                        .setPositiveButton(2132017447, MenuItemGroupDeleteListener(filterHandler, group))
                        .setNegativeButton(2132017411, DismissClickListener2()).create().show()
                    return
                }
            }
        } else {
            val filterHandler = this.filterHandler
            val filterModel = this.filterModel
            if (filterHandler != null && filterModel != null) {
                val group = filterModel.group
                val context = callbackArg_0.context
                val localizedName = group.localizedName
                val name = localizedName ?: ""
                val nameListener = MenuItemNameListener(filterHandler, group)
                val action = ReceiptActionLambda(3, filterHandler, group)
                TextInputDialog(context, 2132017505, 2132017642, 96, name, nameListener) { action(it) }
            }
        }
    }

    /**
     * Reading and clearing the bits in one locked step means a setter that runs during this pass
     * leaves its bit for the next pass instead of losing it.
     */
    override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val filterModel = this.filterModel
        val loadingState = this.loadingState
        val filterHandler = this.filterHandler

        // 0x2 = row, 0x4 = handler; both feed the quantity spinners
        val groupFlags = dirtyFlags and 0xeL
        // The masks are 0xe for row, handler or full, 0xa for row or full, and 9 for loading or
        // full. Example: after only setMenuHandler the flags are 4, so groupFlags is 4 and the
        // spinners rebind, while rowFlags and loadingFlags are 0 and the list, text and visibility
        // stay as they were.
        val rowFlags = dirtyFlags and 0xaL
        val adapter = if (rowFlags != 0L && filterModel != null) filterModel.adapter else null
        val items = if (rowFlags != 0L && filterModel != null) filterModel.items else null
        val group = if (groupFlags != 0L && filterModel != null) filterModel.group else null
        val quantityOptions = if (groupFlags != 0L && filterHandler != null) filterHandler.quantityOptions else null
        val minQuantityListener = if (groupFlags != 0L && filterHandler != null) filterHandler.minQuantityListener else null
        val maxQuantityListener = if (groupFlags != 0L && filterHandler != null) filterHandler.maxQuantityListener else null
        val groupName = if (rowFlags != 0L && group != null) group.groupName else null
        // The 0.0 defaults apply only when group is null, and when groupFlags is 0 these values
        // are not used.
        val maxQuantity = group?.maxQuantity ?: 0.0
        val minQuantity = group?.minQuantity ?: 0.0

        val loadingFlags = dirtyFlags and 9L
        var loading: Boolean? = null
        var notLoading = false
        if (loadingFlags != 0L) {
            loading = loadingState?.value
            // safeUnbox turns a null value into false, so an unset loading LiveData leaves
            // mboundView6 visible.
            notLoading = !ViewDataBinding.safeUnbox(loading)
        }
        // Listeners are attached only on a full invalidation; the callbacks read the handler and
        // the model at click time, so later changes to those need no reattachment.
        if ((dirtyFlags and 8L) != 0L) {
            mboundView5.setOnClickListener(mCallback3)
            mboundView6.setOnClickListener(mCallback2)
            mboundView1.setOnClickListener(mCallback1)
        }
        if (loadingFlags != 0L) {
            setVisibleOrInvisible(mboundView6, notLoading)
            setVisibleOrGone(titleText, loading)
        }
        if (rowFlags != 0L) {
            RecyclerViewBinder.setupRecyclerView(mboundView2, items, adapter, null, null)
            TextViewBindingAdapter.setText(mboundView1, groupName)
        }
        if (groupFlags != 0L) {
            // Both spinners share quantityOptions and the group; one is positioned from
            // minQuantity and the other from maxQuantity, and each reports selections to its own
            // listener.
            bindSpinner<Any?, Any>(mboundView3, quantityOptions, minQuantity, group, minQuantityListener as app.util2.ItemSelectionListener<Any?, Any>?)
            bindSpinner<Any?, Any>(mboundView4, quantityOptions, maxQuantity, group, maxQuantityListener as app.util2.ItemSelectionListener<Any?, Any>?)
        }
    }

    /**
     * Any set bit counts as pending, including the initial all-ones value.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Assigns bit 8 rather than ORing it, which drops other pending bits; because every mask
     * includes 8, the next pass refreshes everything anyway.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * Slot 0 is the loading LiveData registered in setSelectedFlag. A change there sets bit 1, so
     * only the loading-dependent views refresh. Any other slot or field id is reported as not
     * handled.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                    return true
                }
            }
        }
        return false
    }

    /**
     * Variable 7 is stored here with bit 2, while 9 and 4 go through their setters. Any other id
     * returns false, telling the caller that this binding does not hold it.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (7 == variableId) {
            filterModel = variable as MenuItemGroupRow?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            notifyPropertyChanged(7)
            requestRebind()
            return true
        }
        if (9 == variableId) {
            @Suppress("UNCHECKED_CAST")
            setSelectedFlag(variable as LiveData<Boolean>?)
            return true
        }
        if (4 == variableId) {
            setMenuHandler(variable as MenuItemGroupClickHandler?)
            return true
        }
        return false
    }

    fun setMenuHandler(menuItemGroupClickHandler: MenuItemGroupClickHandler?) {
        filterHandler = menuItemGroupClickHandler
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(4)
        requestRebind()
    }

    /**
     * Registers the LiveData in slot 0 before storing it, so that its value changes reach
     * onFieldChange; a new LiveData replaces the one registered before.
     */
    fun setSelectedFlag(selectedFlag: LiveData<Boolean>?) {
        updateLiveDataRegistration(0, selectedFlag)
        loadingState = selectedFlag
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(9)
        requestRebind()
    }

    /**
     * Maps two view ids to binding slots 8 and 9, which mapBindings fills by id but the
     * constructor does not cast.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(2131428297, 8)
            sViewsWithIds.put(2131428324, 9)
        }
    }
}
