/*
 * Binds a PosItem and a GridItemListener to a card showing a restaurant logo on a background
 * colour, a time label, a POS name and a restaurant name. Setting the listener marks bit 1,
 * setting the item marks bit 2, and invalidateAll marks bit 4. executeBindings clears those bits
 * and refreshes the text and image for item changes, or the root width for listener changes. A
 * click on the card reaches the listener through mCallback.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.restaurant.GridItemListener
import app.restaurant.PosItem
import callback.ClickCallback
import app.util2.loadImage
import app.util2.setBackgroundColorFromHex

class RestaurantCardBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ImageTextBinding(
    component,
    root,
    bindings[2] as ImageView,
    bindings[3] as TextView,
    bindings[4] as TextView
), ClickCallback.Listener {

    /**
     * Collects 7 binding slots, with slot 6 found through sViewsWithIds.
     */
    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        ViewDataBinding.mapBindings(component, root, 7, null, sViewsWithIds)
    )

    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val mRootLayout: LinearLayout

    @JvmField
    val mCardView: CardView

    @JvmField
    val mNameView: TextView

    @JvmField
    val mCallback: ClickCallback

    init {
        iconView.tag = null
        mRootLayout = bindings[0] as LinearLayout
        mRootLayout.tag = null
        mCardView = bindings[1] as CardView
        mCardView.tag = null
        mNameView = bindings[5] as TextView
        mNameView.tag = null
        titleView.tag = null
        subtitleView.tag = null
        setRootTag(root)
        mCallback = ClickCallback(this, 1)
        invalidateAll()
    }

    /**
     * The item is passed even when it is null; only a missing handler suppresses the click.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        val handler = itemHandler
        val item = itemModel
        if (handler != null) {
            handler.onItemClick(callbackArg_0, item)
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val itemHandler = this.itemHandler
        val itemModel = this.itemModel
        // Mask 5 is listener or full and mask 6 is item or full. Example: after only setItemModel
        // the flags are 2, so the texts and logo refresh but the width stays unchanged.
        val handlerFlags = dirtyFlags and 5L
        val itemWidth = if (handlerFlags != 0L && itemHandler != null) itemHandler.itemWidth else 0
        val itemFlags = dirtyFlags and 6L
        var bgColor: String? = null
        var timeLabel: String? = null
        var posName: String? = null
        var restaurantName: String? = null
        var icon: String? = null
        if (itemFlags != 0L) {
            val pos = itemModel?.pos
            timeLabel = itemModel?.timeLabel
            val restaurantItem = itemModel?.restaurantItem
            posName = pos?.name
            val restaurantResponse = restaurantItem?.restaurant
            // Without a restaurant, the colour, logo and restaurant name stay null and are bound
            // as null.
            if (restaurantResponse != null) {
                bgColor = restaurantResponse.imageLogoBg
                restaurantName = restaurantResponse.name
                icon = restaurantResponse.imageLogo
            }
        }
        if (itemFlags != 0L) {
            setBackgroundColorFromHex(iconView, bgColor)
            loadImage(iconView, icon, null, null, null, null)
            TextViewBindingAdapter.setText(mNameView, timeLabel)
            TextViewBindingAdapter.setText(titleView, posName)
            TextViewBindingAdapter.setText(subtitleView, restaurantName)
        }
        // The width comes from the listener, or is 0 while no listener is set. Assigning
        // layoutParams back makes the view apply the new width.
        if (handlerFlags != 0L) {
            val view: View = mRootLayout
            val layoutParams = view.layoutParams
            layoutParams.width = itemWidth
            view.layoutParams = layoutParams
        }
        // The click listener is set only on a full invalidation, because the callback reads the
        // listener and the item at click time.
        if ((dirtyFlags and 4L) != 0L) {
            mCardView.setOnClickListener(mCallback)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so no change is ever handled here.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Variable 4 is stored here with bit 1, and variable 7 goes through setItemModel; any other id
     * returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (4 == variableId) {
            itemHandler = variable as GridItemListener?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            notifyPropertyChanged(4)
            requestRebind()
            return true
        }
        if (7 == variableId) {
            setItemModel(variable as PosItem?)
            return true
        }
        return false
    }

    fun setItemModel(item: PosItem?) {
        this.itemModel = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(2131427750, 6)
        }
    }
}
