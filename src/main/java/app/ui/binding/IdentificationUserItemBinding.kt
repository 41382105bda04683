/*
 * Fills one identification user row from an IdentificationUserIdProgram item and an
 * IdentificationListView listener, and routes the row's click and long click back to that
 * listener. setVariable() and setListener() store the new value, set its dirty bit and request a
 * rebind. executeBindings() then takes and clears the bits under the lock and refreshes only the
 * views those bits cover. Item fields drive the picture, amount, texts and row alpha, while the
 * listener supplies the credit text and one text color. The click handlers are attached on a full
 * rebind and read the current item and listener when they fire.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.employees.ui.IdentificationListView
import app.orders.PriceTextFormatter
import callback.ClickCallback
import app.util2.itToIntIfWholeChecked
import app.util2.loadImage
import app.util2.setLongClickListener
import app.util2.setTextOrEmpty
import app.util2.setVisibleOrInvisible
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.appcompat.content.res.AppCompatResources
import mk.ebar.management.data.model.identification.IdentificationUserIdProgram

/**
 * Binds one identification user row; the bits in mDirtyFlags decide which views executeBindings() refreshes, and
 * clicks reach the listener by callback id.
 */
class IdentificationUserItemBinding : IdentificationItemBindingBase, ClickCallback.Listener {
    // The base binding holds these views under other names (slots 2, 4, 5, 6, 8).
    private val avatarView get() = iconView
    private val descriptionView get() = valueText
    private val creditInfoView get() = statusText
    private val addressView get() = nameText
    private val nameView get() = codeText

    // The base binding holds these views and variables under other names; these read and write them.
    private var mItem
        get() = userIdProgram
        set(value) { userIdProgram = value }
    private var mListener
        get() = listView
        set(value) { listView = value }
    // Bits: 1 = item, 2 = listener, 8 = full rebind.
    var mDirtyFlags: Long = -1L

    /**
     * Views held only by this class, taken from binding slots 1, 3 and 7; the row container gets
     * both click handlers.
     */
    val container: LinearLayout
    val pictureView: ImageView
    val amountView: TextView
    /**
     * Callback id 2 is attached as the long-click handler and leads to onLoyaltyUserEditClick in
     * _internalCallbackOnClick().
     */
    val mCallback2: ClickCallback
    /**
     * Callback id 1 is attached as the plain click handler and leads to onCreditUserClick.
     */
    val mCallback3: ClickCallback

    /**
     * mapBindings() collects the layout's nine tagged views into an array, and the private
     * constructor casts them by index to their view types.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null))
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, bindings[2] as ImageView, bindings[6] as TextView, bindings[8] as TextView, bindings[5] as TextView, bindings[4] as TextView) {
        this.avatarView.tag = null
        (bindings[0] as LinearLayout).tag = null
        this.container = bindings[1] as LinearLayout
        this.container.tag = null
        this.pictureView = bindings[3] as ImageView
        this.pictureView.tag = null
        this.amountView = bindings[7] as TextView
        this.amountView.tag = null
        this.descriptionView.tag = null
        this.creditInfoView.tag = null
        this.addressView.tag = null
        this.nameView.tag = null
        setRootTag(root)
        this.mCallback2 = ClickCallback(this, 2)
        this.mCallback3 = ClickCallback(this, 1)
        // Starts with only the full-rebind bit set, so the first executeBindings() wires the click handlers and
        // binds every item and listener view.
        invalidateAll()
    }

    /**
     * Any set bit, including the initial full-rebind bit, means executeBindings() still has work pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) return true
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces any other bits with the full-rebind bit 8, which lies inside every mask
            // executeBindings() tests, so every view is refreshed.
            this.mDirtyFlags = 8L
        }
        requestRebindInternal()
    }

    /**
     * Variable id 7 stores the item and sets bit 1, and id 4 goes through setListener(); ids with
     * no branch return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (7 == variableId) {
            this.mItem = variable as IdentificationUserIdProgram?
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1L
            }
            notifyPropertyChanged(7)
            requestRebindInternal()
            return true
        }
        if (4 == variableId) {
            setListener(variable as IdentificationListView?)
            return true
        }
        if (6 == variableId) {
            val position = variable as Int?
            return true
        }
        return false
    }

    /**
     * This binding registers no observable fields, so a field change never marks a bit dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    fun setListener(listener: IdentificationListView?) {
        this.mListener = listener
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2L
        }
        notifyPropertyChanged(4)
        requestRebindInternal()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // Flags are read and cleared in one locked step, so a bit set by another thread during
            // the rebind is kept for the next pass.
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val item = this.mItem
        val listener = this.mListener
        var creditInfoText: String? = null
        var alpha = 0.0f
        var pictureHidden = false
        var textColor = 0
        var itemDescription: String? = null
        var itemPicture: String? = null
        var Item_address: String? = null
        var Item_name: String? = null
        var amount = 0.0
        // Mask 0xb is bits 1, 2 and 8. The credit text and color depend on both the item and the
        // listener, so a change to either, or a full rebind, recomputes them.
        if (dirtyFlags and 0xbL != 0L) {
            // Mask 9 is bits 1 and 8, so the item values are read only after an item change or a
            // full rebind; a listener change alone skips this.
            if (dirtyFlags and 9L != 0L) {
                var Item_active = false
                // With a null item, the texts and picture stay null, the amount stays 0.0 and the
                // row counts as inactive.
                if (item != null) {
                    itemDescription = item.getDescription(root.context)
                    itemPicture = item.userPicture
                    amount = item.amountPrice
                    Item_address = item.address
                    Item_name = item.name
                    Item_active = item.active
                }
                if (Item_active) {
                    dirtyFlags = dirtyFlags or 32L
                } else {
                    dirtyFlags = dirtyFlags or 16L
                }
                pictureHidden = !Item_active
                // Example: an inactive item gives alpha 0.8 and pictureHidden true, and an active
                // one gives alpha 1.0 and pictureHidden false.
                alpha = if (Item_active) 1.0f else 0.8f
            }
            // With no listener, creditInfoText stays null and textColor stays 0, and both are
            // still applied further down.
            if (listener != null) {
                creditInfoText = listener.getCreditItemInfo(root.context, item)
                textColor = listener.getColor(root.context, item)
            }
        }
        val dirtyItem = dirtyFlags and 9L
        // The placeholder resource is passed only when the item bits are set, which is also the
        // only case in which loadImage() is called.
        val avatarPlaceHolderRes = if (dirtyItem != 0L) 2131231196 else 0
        if (dirtyItem != 0L) {
            val avatarView = this.avatarView
            loadImage(avatarView, itemPicture, AppCompatResources.getDrawable(avatarView.context, 2131231196), avatarPlaceHolderRes, null, null)
            setVisibleOrInvisible(this.pictureView, pictureHidden)
            val view = this.amountView
            // The amount passes through itToIntIfWholeChecked() before shortMoneyFormatter formats
            // it, and the amount view is made visible on every item rebind.
            val number = itToIntIfWholeChecked(amount)
            view.text = PriceTextFormatter.shortMoneyFormatter.format(number)
            view.visibility = View.VISIBLE
            setTextOrEmpty(this.descriptionView, itemDescription)
            TextViewBindingAdapter.setText(this.addressView, Item_address)
            TextViewBindingAdapter.setText(this.nameView, Item_name)
            // The alpha call runs only when the build SDK is 11 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.container.setAlpha(alpha)
            }
        }
        // The handlers are attached only on a full rebind. They need no refresh after that because
        // they read the item and listener at click time.
        if (dirtyFlags and 8L != 0L) {
            this.container.setOnClickListener(this.mCallback3)
            setLongClickListener(this.container, this.mCallback2)
        }
        if (dirtyFlags and 0xbL != 0L) {
            // The listener's one color is applied to both the amount text and the credit info
            // text.
            this.amountView.setTextColor(textColor)
            this.creditInfoView.setTextColor(textColor)
            setTextOrEmpty(this.creditInfoView, creditInfoText)
        }
    }

    /**
     * Source id 1 is the plain click and id 2 the long click. Each reads the item and listener at
     * click time and does nothing without a listener. A null item is passed through to the
     * listener.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        val listener: IdentificationListView?
        val item: IdentificationUserIdProgram?
        if (sourceId != 1) {
            if (sourceId == 2) {
                listener = this.mListener
                item = this.mItem
                if (listener != null) {
                    listener.onLoyaltyUserEditClick(callbackArg_0, item)
                }
            }
        } else {
            listener = this.mListener
            item = this.mItem
            if (listener != null) {
                listener.onCreditUserClick(callbackArg_0, item)
            }
        }
    }
}
