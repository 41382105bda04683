/*
 * Keeps one order row's views in step with an Order, a BaseOrderPresenter and two employee-profile
 * LiveData sources. Setters and onFieldChange() OR bits into dirtyFlags under the object lock and
 * ask for a rebind. executeBindings() takes and clears those bits, recomputes only the values
 * whose masks match, and pushes them to the views. The presenter's profile and its repository's
 * profile are registered during binding as sources 0 and 1, so their changes come back through
 * onFieldChange(). Clicks come back through _internalCallbackOnClick(), which reads the current
 * presenter and order and hands the work to the presenter, a DAO query or a TextInputDialog.
 */
package app.ui.binding

import android.content.Context
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.pos.ReceiptManager as DataRepository
import app.database.SwitchableLiveData
import app.orders.BaseOrderPresenter
import app.orders.MixedCallbacks
import app.orders.OrderQuantityAction
import app.orders.OrderViews
import callback.ClickCallback
import app.ui.dialog.TextInputDialog
import app.util2.AppUtils
import app.util2.setLongClickListener
import app.util2.setNumberText
import app.util2.setVisibleOrGone
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ViewBindingAdapter
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.RestaurantEmployee

/**
 * Binds one order row. Dirty bits: 1 presenter profile, 2 repository profile, 4 order, 8
 * presenter, 16 fragment manager, 64 full rebind. executeBindings() adds 0x100 when the status is ORDERING and
 * 0x80 when it is not.
 */
class OrderItemBinding3 private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : OrderItemBindingBase(bindingComponent, view, 2),
    ClickCallback.Listener {

    /**
     * Public entry point. ViewDataBinding maps the seven views under the root and passes them in
     * that order to the private constructor, whose init block takes them apart by index.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null)
    )

    /**
     * Starts with every bit set. The invalidateAll() call at the end of init then narrows it to 64, the
     * full-rebind bit.
     */
    var dirtyFlags: Long = -1L

    /**
     * Shows the order description and gets the order actions. Its click runs callback 1, and it is
     * focusable only while the row is editable.
     */
    val itemName: TextView

    /**
     * Bound only through OrderViews.bindActionButton. executeBindings() attaches no listener of
     * its own to it.
     */
    val decreaseButton: Button

    /**
     * Visible only while the status is ORDERING. Its click runs decreaseListener (id 2), and it is
     * enabled only when a profile is loaded.
     */
    val increaseButton: Button

    /**
     * Shows the quantity. Its long click runs callback 3, and it is clickable and focusable only
     * while the row is editable.
     */
    val itemPrice: TextView

    /**
     * Visible only while the status is ORDERING. Its click runs increaseListener (id 4).
     */
    val deleteButton: Button

    /**
     * Shown for any status other than ORDERING, which includes a null order.
     */
    val divider: View

    /**
     * Id 4 calls changeQuantity with true. It is attached to deleteButton.
     */
    val increaseListener: ClickCallback

    /**
     * Id 2 calls changeQuantity with false. It is attached to increaseButton.
     */
    val decreaseListener: ClickCallback

    /**
     * Id 3 opens the quantity dialog. It is attached as itemPrice's long-click listener on each
     * full rebind.
     */
    val editListener: ClickCallback

    /**
     * Id 1 loads the order's items. It is attached to itemName, and that click is enabled only
     * while the row is editable.
     */
    val detailListener: ClickCallback

    /**
     * Indices 0 to 6 follow the seven views requested from ViewDataBinding.mapBindings in the secondary constructor.
     */
    init {
        (bindings[0] as LinearLayout).setTag(null as Any?)
        // Each view's tag is cleared once the reference is held.
        itemName = bindings[1] as TextView
        itemName.setTag(null as Any?)
        decreaseButton = bindings[2] as Button
        decreaseButton.setTag(null as Any?)
        increaseButton = bindings[3] as Button
        increaseButton.setTag(null as Any?)
        itemPrice = bindings[4] as TextView
        itemPrice.setTag(null as Any?)
        deleteButton = bindings[5] as Button
        deleteButton.setTag(null as Any?)
        divider = bindings[6] as View
        divider.setTag(null as Any?)
        setRootTag(view)
        // Callback ids are dispatched back to _internalCallbackOnClick
        increaseListener =
            ClickCallback(this, 4)
        decreaseListener =
            ClickCallback(this, 2)
        editListener =
            ClickCallback(this, 3)
        detailListener =
            ClickCallback(this, 1)
        // dirtyFlags is declared above this block, so its -1 initializer has already run. The
        // first pass therefore sees bit 64, which lies in every mask, and runs every block.
        invalidateAll()
    }

    /**
     * Every branch reads presenter and order at click time, not at bind time. Each branch does
     * nothing when the presenter is null.
     */
    override fun _internalCallbackOnClick(i: Int, view: View) {
        when (i) {
            1 -> {
                val currentPresenter = presenter
                val currentOrder = order
                val manager = fragmentManager
                if (currentPresenter != null) {
                    // Subscribes asynchronously to the order's items, sorted by index, and passes
                    // the result to MixedCallbacks together with 0, the fragment manager and the
                    // order.
                    AppUtils.subscribeAsync(
                        currentPresenter.posRepository.database.orderItemDao().getByOrderIdOrderByIndexSingle(currentOrder.id),
                        MixedCallbacks(0, manager, currentOrder)
                    )
                }
            }
            2 -> {
                val currentPresenter = presenter
                val currentOrder = order
                if (currentPresenter != null) {
                    // Branches 2 and 4 differ only in the boolean passed to changeQuantity.
                    currentPresenter.changeQuantity(view, currentOrder, false)
                }
            }
            3 -> {
                val currentPresenter = presenter
                val currentOrder = order
                if (currentPresenter != null) {
                    val context: Context = root.context
                    // Enum compareTo follows declaration order. Statuses declared up to and
                    // including ORDERING open the dialog, and later ones do nothing.
                    if (currentOrder.status.compareTo(OrderStatus.ORDERING) <= 0) {
                        // The dialog is prefilled with the current quantity as text and accepts
                        // decimal numbers. The entry goes to OrderQuantityAction together with the
                        // order and the presenter.
                        TextInputDialog(
                            context,
                            2132017490,
                            2132017489,
                            currentOrder.quantity.toString(),
                            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                            OrderQuantityAction(currentOrder, currentPresenter)
                        )
                    }
                }
            }
            4 -> {
                val currentPresenter = presenter
                val currentOrder = order
                if (currentPresenter != null) {
                    currentPresenter.changeQuantity(view, currentOrder, true)
                }
            }
        }
    }

    /**
     * The pending bits are swapped for zero under the lock, so changes that arrive during this
     * pass are kept for the next one. The rest of the method works on the local copy.
     */
    override fun executeBindings() {
        var flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val currentOrder = order
        val currentPresenter = presenter
        var hasProfile = true
        var profileData: SwitchableLiveData<EmployeeProfile>? = null
        var quantity = 0.0
        val showDivider: Boolean
        val isOrdering: Boolean
        val hasPresenter: Boolean
        val employee: RestaurantEmployee?
        val profileLoaded: Boolean
        val repository: DataRepository?
        val loadedProfile: EmployeeProfile?
        // Only the values whose dirty bits are set get recomputed and rebound
        if ((flags and 0x4fL) != 0L) {
            // Bits 4 and 64 mean the order changed or a full rebind is running. This mask also
            // gates the quantity, visibility and divider bindings below.
            val quantityFlags = flags and 0x44L
            if (quantityFlags != 0L && currentOrder != null) {
                quantity = currentOrder.quantity
            }
            // Bits 1 and 8 are included because the editable state depends on the profile and the
            // presenter as well as the status.
            val statusFlags = flags and 0x4dL
            if (statusFlags != 0L) {
                val status: OrderStatus? = if (currentOrder != null) currentOrder.status else null
                // With no order the status is null, so a row bound on bit 4 or 64 shows the
                // divider.
                showDivider = quantityFlags != 0L && status != OrderStatus.ORDERING
                isOrdering = status == OrderStatus.ORDERING
                if (statusFlags != 0L) {
                    // Marks whether the status was ORDERING. For example, flags 4 with an ORDERING
                    // order becomes 0x104, which routes the profile read through the 0x100 branch
                    // below.
                    flags = if (isOrdering) flags or 0x100L else flags or 0x80L
                }
            } else {
                showDivider = false
                isOrdering = false
            }
            // Computed whenever the 0x4c block below runs, because that block uses the same mask.
            hasPresenter = (flags and 0x4cL) != 0L && currentPresenter != null
            if ((flags and 0x4eL) != 0L) {
                // 0x4e is 0x4c plus bit 2. So repository and employee are always fresh whenever
                // the 0x4c block passes repository to bindActionButton.
                repository = if (currentPresenter != null) currentPresenter.posRepository else null
                val employeeProfileData = if (repository != null) repository.profile else null
                // Source index 1 pairs with onFieldChange(), where a change on source 1 sets bit 2.
                updateLiveDataRegistration(1, employeeProfileData)
                val profile = if (employeeProfileData != null) employeeProfileData.value as EmployeeProfile? else null
                employee = if (profile != null) profile.employee else null
            } else {
                repository = null
                employee = null
            }
            if ((flags and 0x49L) != 0L) {
                // Bit 1 (presenter profile), bit 8 (presenter) or bit 64 re-reads and re-registers
                // the presenter's profile.
                profileData = if (currentPresenter != null) currentPresenter.profile else null
                // Source index 0 pairs with onFieldChange(), where a change on source 0 sets bit 1.
                updateLiveDataRegistration(0, profileData)
                val profileValue = if (profileData != null) profileData.value as EmployeeProfile? else null
                profileLoaded = profileValue != null
                loadedProfile = profileValue
            } else {
                profileLoaded = false
                loadedProfile = null
            }
        } else {
            showDivider = false
            hasPresenter = false
            isOrdering = false
            profileLoaded = false
            loadedProfile = null
            employee = null
            repository = null
        }
        // With flags 4 alone, the 0x49 block is skipped. For an ORDERING row the presenter profile
        // is therefore read and registered here, and the row is editable only if its value is
        // non-null.
        if ((flags and 0x100L) != 0L) {
            val profileSource = if (currentPresenter != null) currentPresenter.profile else profileData
            updateLiveDataRegistration(0, profileSource)
            if ((if (profileSource != null) profileSource.value as EmployeeProfile? else loadedProfile) == null) {
                hasProfile = false
            }
        } else {
            // hasProfile is used outside the editable check only in the 0x49 block. 0x49 lies
            // inside 0x4d, so profileLoaded has just been computed whenever that block runs.
            hasProfile = profileLoaded
        }
        val bindFlags = flags and 0x4dL
        // The row is editable only when the status is ORDERING and a profile value exists. If the
        // presenter profile value is null, itemName loses its click and focus.
        val editable = if (bindFlags != 0L && isOrdering) hasProfile else false
        if (bindFlags != 0L) {
            itemName.setFocusable(editable)
            // The listener stays set, and the boolean controls whether the view is clickable.
            ViewBindingAdapter.setOnClick(itemName, detailListener, editable)
            itemPrice.setClickable(editable)
            itemPrice.setFocusable(editable)
        }
        if ((flags and 0x4eL) != 0L) {
            // Runs on bit 2 too, so a change to the repository's profile refreshes the description
            // with the new employee.
            OrderViews.setOrderDescription(itemName, currentOrder, employee, repository)
        }
        if ((flags and 0x4cL) != 0L) {
            // Needs the presenter, so it runs on bit 8 as well as on order changes.
            OrderViews.setupOrderActions(itemName, currentOrder, currentPresenter)
            OrderViews.bindActionButton(decreaseButton, currentOrder, hasPresenter, repository)
        }
        // Bit 64 is only set by invalidateAll(), so this binding runs once per full rebind.
        if ((flags and 0x40L) != 0L) {
            setLongClickListener(itemPrice, editListener)
        }
        // 0x44 lies inside 0x4d, so isOrdering and showDivider are current here.
        if ((flags and 0x44L) != 0L) {
            setVisibleOrGone(increaseButton, isOrdering)
            setNumberText(itemPrice, quantity)
            setVisibleOrGone(deleteButton, isOrdering)
            setVisibleOrGone(divider, showDivider)
        }
        // Enabled state, focus and click follow hasProfile only. The status affects these buttons
        // only through the visibility set in the 0x44 block.
        if ((flags and 0x49L) != 0L) {
            increaseButton.setEnabled(hasProfile)
            increaseButton.setFocusable(hasProfile)
            ViewBindingAdapter.setOnClick(increaseButton, decreaseListener, hasProfile)
            deleteButton.setEnabled(hasProfile)
            deleteButton.setFocusable(hasProfile)
            // deleteButton runs callback 4 and increaseButton runs callback 2, so the buttons call
            // changeQuantity with true and false respectively.
            ViewBindingAdapter.setOnClick(deleteButton, increaseListener, hasProfile)
        }
    }

    /**
     * True while any bit is pending. That includes bit 16, which no mask in executeBindings()
     * reads.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Overwrites the flags rather than ORing into them. Pending bits are dropped, but nothing is
     * missed because 64 lies in every mask.
     */
    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 64 }
        requestRebindInternal()
    }

    /**
     * Only field id 0 counts as a change. Any other id returns false and leaves the flags
     * unchanged.
     */
    fun onChangeEmployeeProfile(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) { dirtyFlags = dirtyFlags or 1 }
        return true
    }

    /**
     * i is the source index from updateLiveDataRegistration and i2 is the field id. Only field 0
     * of source 0 or source 1 marks bit 1 or bit 2, and every other case returns false.
     */
    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        if (i != 0) {
            if (i != 1) {
                return false
            }
            val data = obj as SwitchableLiveData<*>?
            if (i2 != 0) {
                return false
            }
            synchronized(this) { dirtyFlags = dirtyFlags or 2 }
            return true
        }
        val data = obj as SwitchableLiveData<*>?
        return onChangeEmployeeProfile(i2)
    }

    /**
     * Ids 7, 4 and 5 set the order, the presenter and the fragment manager. Id 6 is cast and then
     * discarded but still reported as handled. Any other id returns false.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        if (7 == i) {
            // The order is stored directly, so this branch sets bit 4 and notifies id 7 itself.
            order = obj as Order?
            synchronized(this) { dirtyFlags = dirtyFlags or 4 }
            notifyPropertyChanged(7)
            requestRebindInternal()
            return true
        } else if (4 == i) {
            setPresenter(obj as BaseOrderPresenter?)
            return true
        } else if (5 == i) {
            setFragmentManager(obj as FragmentManager?)
            return true
        } else if (6 != i) {
            return false
        } else {
            val value = obj as Int?
            return true
        }
    }

    /**
     * Bit 8 lies in 0x4d, 0x4e, 0x4c and 0x49. A new presenter therefore refreshes the status,
     * repository, employee, profile and action bindings.
     */
    fun setPresenter(presenter: BaseOrderPresenter?) {
        this.presenter = presenter
        synchronized(this) { dirtyFlags = dirtyFlags or 8 }
        notifyPropertyChanged(4)
        requestRebindInternal()
    }

    /**
     * Bit 16 is in none of executeBindings()'s masks. The manager is only read when callback 1 fires.
     */
    fun setFragmentManager(fragmentManager: FragmentManager?) {
        this.fragmentManager = fragmentManager
        // A pass triggered by bit 16 alone takes the outer else branch and skips every view
        // update.
        synchronized(this) { dirtyFlags = dirtyFlags or 16 }
        notifyPropertyChanged(5)
        requestRebindInternal()
    }
}
