/*
 * Binds one employee receipt card in a receipts list to a TableReceipt, a click presenter and the
 * employee profile LiveData, and routes clicks and long clicks back to whichever host is set.
 * setVariable and onFieldChange only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings then takes those bits and clears them under the lock, recomputes only the values
 * whose inputs changed, and writes them to the views inherited from BaseReceiptBinding. The
 * profile is looked up through the presenter's fragment, or else through the uniform list
 * fragment, and is observed on slot 0 so that a profile change recolors the card. Every input is
 * read again at bind time, so variables may be set in any order before the pending rebind runs.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.pos2.FragmentItemListener
import app.receipts.ui.UniformReceiptsFragment
import app.util2.setLongClickListener
import app.util2.setVisibleOrGone
import callback.ClickCallback
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.TableReceipt
import mk.ebar.management.ui.views.TimeElapsedTextView

/**
 * The bindings array comes from mapBindings with 11 slots, and each index is a fixed view of the
 * layout: 0 card, 1 constraint layout, 8 check-in text, and the rest passed to the base binding.
 */
class EmployeeReceiptItemBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : BaseReceiptBinding(root,
    bindings[6] as ImageView,
    bindings[7] as ImageView,
    bindings[5] as ImageView,
    bindings[4] as ProgressBar,
    bindings[9] as TextView,
    bindings[3] as TextView,
    bindings[2] as TextView,
    component,
    bindings[10] as TimeElapsedTextView), ClickCallback.Listener {
    /**
     * Both callbacks funnel into _internalCallbackOnClick: source id 1 for a tap and 2 for a long
     * press.
     */
    val longClickListener: ClickCallback
    val clickListener: ClickCallback

    // Dirty flags: 1 employee profile, 2 receipt, 4 presenter, 8 click listeners
    var mDirtyFlags = -1L
    val cardView: CardView
    val constraintLayout: ConstraintLayout
    val checkIn: TextView

    /**
     * Public entry point, which maps the inflated layout's views into the 11-slot array for the
     * private constructor.
     */
    constructor(component: DataBindingComponent?, root: View) : this(
        component, root, ViewDataBinding.mapBindings(component, root, 11, null, null))

    /**
     * Tags are cleared because they only served to locate the views during mapBindings.
     * invalidateAll runs last, after the callbacks exist, so the first bind has listeners to
     * attach.
     */
    init {
        orders.setTag(null)
        refs.setTag(null)
        qro.setTag(null)
        cardView = bindings[0] as CardView
        cardView.setTag(null)
        constraintLayout = bindings[1] as ConstraintLayout
        constraintLayout.setTag(null)
        checkIn = bindings[8] as TextView
        checkIn.setTag(null)
        sync.setTag(null)
        total.setTag(null)
        countText.setTag(null)
        elapsedView.setTag(null)
        tableName.setTag(null)
        setRootTag(root)
        longClickListener = ClickCallback(this, 2)
        clickListener = ClickCallback(this, 1)
        invalidateAll()
    }

    /**
     * Setting 8 is enough for a full first bind, because 8 lies in the 0xf, 0xa and 8 masks that
     * executeBindings checks.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) true else false
        }
    }

    /**
     * Id 7 is the receipt and id 4 is the presenter or host fragment. Any other id returns false,
     * so the caller can tell that the variable is not part of this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (7 == variableId) {
            receipt = variable as TableReceipt?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            this.notifyPropertyChanged(7)
            super.requestRebind()
            return true
        }
        if (4 == variableId) {
            // The POS's receipts list hands a FragmentItemListener; UniformReceiptsFragment hands itself.
            uniformView = variable as? UniformReceiptsFragment
            // Both safe casts run on the same object, so a plain FragmentItemListener leaves
            // uniformView null and a fragment that is not a FragmentItemListener leaves presenter
            // null.
            setPresenter(variable as? FragmentItemListener)
            return true
        }
        return false
    }

    private var uniformView: UniformReceiptsFragment? = null

    /**
     * Setting a presenter sets flag 4. That re-resolves the profile and card colors but not the
     * receipt texts, which depend only on flags 2 and 8.
     */
    internal fun setPresenter(presenter: FragmentItemListener?) {
        this.presenter = presenter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        this.notifyPropertyChanged(4)
        super.requestRebind()
    }

    /**
     * Only slot 0 is registered, through updateLiveDataRegistration in executeBindings, so any
     * other slot returns false and causes no rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // field id 0 means any property of the observed employee profile changed
            0 -> if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var isDark = false
        // The flags are copied and reset under the lock, so a change that arrives while views are
        // updated marks a new pass instead of being lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val receipt = this.receipt
        val presenter = this.presenter
        var profile: EmployeeProfile? = null
        var checkInTime: String? = null
        var elevation = 0f
        var hasNotSent = false
        var hasWebOrders = false
        var hasReservations = false
        var hasQrOrders = false
        var hasMultipleReceipts = false
        var hasReceipts = false
        var viewColorEmployee = 0
        var receiptCountText: String? = null
        var totalPriceDisplay: String? = null
        var created = 0L
        var textColor = 0
        var tableNameText: String? = null
        if ((dirtyFlags and 0xfL) != 0L) {
            // The receipt-derived values are recomputed for a new receipt (2) or a full invalidate
            // (8). A null receipt leaves every count at 0, so all badges are hidden.
            val receiptDirty = dirtyFlags and 0xaL
            if (receiptDirty != 0L) {
                var notSent = 0
                var receiptIds: List<Long>? = null
                var webOrders = 0
                var reservations = 0
                var receiptCount = 0
                var qrOrders = 0
                if (receipt != null) {
                    notSent = receipt.notSent
                    receiptIds = receipt.receiptIds
                    webOrders = receipt.webOrders
                    reservations = receipt.reservations
                    receiptCount = receipt.receiptCount
                    checkInTime = receipt.checkInTime
                    created = receipt.created
                    qrOrders = receipt.qrOrders
                    tableNameText = receipt.tableName
                    totalPriceDisplay = receipt.totalPriceDisplay
                }
                hasNotSent = notSent > 0
                hasWebOrders = webOrders > 0
                hasReservations = reservations > 0
                // The receipt count is formatted into a string resource. Example: a count of 3
                // gives the formatted text and hasMultipleReceipts true, while a count of 1 hides
                // the count text.
                receiptCountText = countText.getResources().getString(2132017389, receiptCount)
                hasMultipleReceipts = receiptCount > 1
                hasQrOrders = qrOrders > 0
                // A null id list counts as not empty. Only an empty list hides the total and
                // elapsed time and selects the first elevation dimension.
                val empty = receiptIds?.isEmpty() ?: false
                if (receiptDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (empty) 128L else 64L)
                }
                elevation = if (empty) {
                    cardView.getResources().getDimension(2131166082)
                } else {
                    cardView.getResources().getDimension(2131166083)
                }
                hasReceipts = !empty
            }
            // The profile is reached through the presenter or the uniform list's fragment. Without
            // either, null is registered, which drops any earlier observer on slot 0.
            val employeeProfileData = if (presenter != null) {
                // The presenter branch wins when both hosts are set. The view model is fetched
                // again through createViewModel on each pass that reaches here.
                presenter.fragment.createViewModel().orderViewModel.profile
            } else {
                uniformView?.viewModel?.orderViewModel?.profile
            }
            updateLiveDataRegistration(0, employeeProfileData)
            if (employeeProfileData != null) {
                profile = employeeProfileData.value
            }
            // Color and darkness need the receipt. With a null receipt the card background gets 0
            // and isDark stays false.
            if (receipt != null) {
                viewColorEmployee = receipt.viewColorEmployee(root.context, profile)
                isDark = receipt.isDark(profile)
            }
            if ((dirtyFlags and 0xfL) != 0L) {
                dirtyFlags = dirtyFlags or (if (isDark) 32L else 16L)
            }
            // Darkness picks one of two fixed text colors for the elapsed-time view.
            textColor = if (isDark) -1 else -6710887
        }
        // Texts and badge visibility are written only when the receipt or the listeners changed. A
        // profile-only or presenter-only change keeps the views as they are.
        if ((dirtyFlags and 0xaL) != 0L) {
            setVisibleOrGone(orders, hasWebOrders)
            setVisibleOrGone(refs, hasReservations)
            setVisibleOrGone(qro, hasQrOrders)
            cardView.setCardElevation(elevation)
            TextViewBindingAdapter.setText(checkIn, checkInTime)
            setVisibleOrGone(sync, hasNotSent)
            TextViewBindingAdapter.setText(total, totalPriceDisplay)
            setVisibleOrGone(total, hasReceipts)
            TextViewBindingAdapter.setText(countText, receiptCountText)
            setVisibleOrGone(countText, hasMultipleReceipts)
            elapsedView.setTime(created)
            setVisibleOrGone(elapsedView, hasReceipts)
            TextViewBindingAdapter.setText(tableName, tableNameText)
        }
        // Any input change, including a profile emission, repaints the background and elapsed-time
        // color.
        if ((dirtyFlags and 0xfL) != 0L) {
            cardView.setCardBackgroundColor(viewColorEmployee)
            elapsedView.setTextColor(textColor)
        }
        // Listeners are attached only on the invalidate pass, because they never change after
        // init.
        if ((dirtyFlags and 8L) != 0L) {
            constraintLayout.setOnClickListener(clickListener)
            setLongClickListener(constraintLayout, longClickListener)
        }
    }

    /**
     * Source ids match the ones given to the ClickCallback instances in init: 1 for a tap and 2
     * for a long press.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        when (sourceId) {
            1 -> {
                val presenter = this.presenter
                val receipt = this.receipt
                if (presenter != null) {
                    // Without a presenter or fragment the click is ignored. With one, a null
                    // receipt throws NullPointerException here.
                    presenter.fragment.onEmployeeReceiptsClick(view, receipt!!)
                } else uniformView?.onEmployeeReceiptsClick(view, receipt!!)
            }
            // A long press follows the same choice as a tap: presenter first, then the uniform
            // fragment, and nothing when neither is set.
            2 -> {
                val presenter = this.presenter
                val receipt = this.receipt
                if (presenter != null) {
                    presenter.fragment.onEmployeeReceiptsLongClick(view, receipt!!)
                } else uniformView?.onEmployeeReceiptsLongClick(view, receipt!!)
            }
        }
    }
}
