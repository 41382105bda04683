/*
 * Binds one message item to a row: executeBindings reads the item and its lazyLabel LiveData and
 * pushes icon, elapsed time, sender names, label text, table name and background color into the
 * views held by TimedItemBinding. Row clicks are routed to the item-click callback. Setters and
 * the LiveData observer only OR bits into dirtyFlag and request a rebind; executeBindings later
 * takes and clears those bits and updates just the views they cover. Bit 1 means the lazyLabel
 * value changed, bit 2 the callback, bit 4 the item and bit 8 a full invalidation.
 */
package app.ui.binding

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapters
import callback.ClickCallback
import app.util2.setImageResourceOrClear
import app.util2.setVisibleOrGone
import mk.ebar.management.ui.views.TimeElapsedTextView
import pos.ui.ItemClickCallback
import pos.ui.SenderAppMessageItem

class ElapsedTimeItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : TimedItemBinding(
    bindingComponent,
    root,
    bindings[2] as ImageView,
    bindings[6] as TimeElapsedTextView,
    bindings[5] as TextView,
    bindings[4] as TextView,
    bindings[3] as TextView
), ClickCallback.Listener {

    /**
     * Starts with every bit set, but init overwrites it through invalidateAll. All reads and
     * writes go through synchronized(this), so a setter's OR cannot be lost between the read and
     * the reset in executeBindings.
     */
    var dirtyFlag: Long = -1L

    val container: FrameLayout
    val contentLayout: ConstraintLayout
    val clickHandler: ClickCallback

    constructor(bindingComponent: DataBindingComponent?, root: View)
            : this(bindingComponent, root, ViewDataBinding.mapBindings(
        bindingComponent, root, 7, null, null
    ))

    init {
        icon.tag = null
        container = bindings[0] as FrameLayout
        container.tag = null
        contentLayout = bindings[1] as ConstraintLayout
        contentLayout.tag = null
        this.timeText.tag = null
        this.titleText.tag = null
        this.detailText.tag = null
        this.valueText.tag = null
        setRootTag(root)
        // Source id 1 comes back as sourceId in _internalCallbackOnClick; the handler is attached
        // to contentLayout only in executeBindings.
        clickHandler = ClickCallback(this, 1)
        invalidateAll()
    }

    /**
     * Reads callback and item at click time, so a new callback takes effect without a rebind; that
     * is why bit 2 updates no view.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        val handler = callback
        val elapsedItem = item
        handler?.onItemClick(view, elapsedItem)
    }

    override fun executeBindings() {
        var messageTime = 0L
        val flag = synchronized(this) {
            val tempFlag = dirtyFlag
            dirtyFlag = 0L
            tempFlag
        }
        val elapsedTimeItem = item
        // 0xD covers bits 1, 4 and 8: the LiveData, the item and full invalidation. A
        // callback-only change (bit 2) leaves it zero.
        val bindFlag = 0xDL and flag
        var isImageVisible = false
        var imageResId: Int? = null
        val backgroundColor: Int?
        val senderNames: String?
        val tableName: String?
        val label: Int

        if (bindFlag != 0L) {
            val lazyLabel = elapsedTimeItem?.lazyLabel
            // Re-registers observation slot 0 on the current item's lazyLabel, so a later value
            // change reaches onFieldChange with id 0.
            updateLiveDataRegistration(0, lazyLabel)
            backgroundColor = lazyLabel?.value

            // Item fields are read only for item changes or full invalidation. A lazyLabel-only
            // change (flag 0x1) updates just the background.
            if (flag and 0xCL != 0L) {
                if (elapsedTimeItem != null) {
                    label = elapsedTimeItem.label
                    messageTime = elapsedTimeItem.messageTime
                    senderNames = elapsedTimeItem.senderNames
                    imageResId = elapsedTimeItem.image
                    tableName = elapsedTimeItem.tableName
                } else {
                    messageTime = 0L
                    label = 0
                    tableName = null
                    senderNames = null
                }
                // The icon is shown whenever the item supplies a non-null image id, and it is
                // hidden when the item is null.
                if (imageResId != null) isImageVisible = true
            } else {
                label = 0
                tableName = null
                senderNames = null
            }
        } else {
            label = 0
            backgroundColor = null
            tableName = null
            senderNames = null
        }

        if (0xCL and flag != 0L) {
            setImageResourceOrClear(icon, imageResId)
            setVisibleOrGone(icon, isImageVisible)
            timeText.setTime(messageTime)
            TextBindingAdapters.setText(titleText, senderNames)
            // A label of 0 means no string resource, so the text is cleared instead of calling
            // setText with id 0.
            if (label != 0) detailText.setText(label) else detailText.text = null
            TextBindingAdapters.setText(valueText, tableName)
        }
        if (bindFlag != 0L) {
            val view: View = container
            view.background = backgroundColor?.let { ColorDrawable(it) }
        }
        // Bit 8 is set only by invalidateAll, so the click listener is attached on a full bind and
        // not on every item change.
        if (flag and 0x8L != 0L) {
            contentLayout.setOnClickListener(clickHandler)
        }
    }

    override fun hasPendingBindings(): Boolean {
        // Reports true while any bit is still waiting for executeBindings.
        synchronized(this) { if (dirtyFlag != 0L) return true }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than OR-ing them. 8 alone is enough because the 0xD and
            // 0xC checks both include it.
            dirtyFlag = 8L
        }
        requestRebind()
    }

    override fun setVariable(id: Int, fieldRef: Any?): Boolean {
        // Variable id 4 is the click callback and id 7 the item; any other id returns false and
        // changes nothing.
        if (4 == id) {
            callback = fieldRef as ItemClickCallback?
            synchronized(this) { dirtyFlag = dirtyFlag or (1 shl 1).toLong() }
            notifyPropertyChanged(4)
            requestRebind()
            return true
        }
        if (7 == id) {
            setItem(fieldRef as SenderAppMessageItem?)
            return true
        }
        return false
    }

    fun setItem(item: SenderAppMessageItem?) {
        this.item = item
        // Bit 4 makes executeBindings reread every item field and re-register the lazyLabel
        // observer.
        synchronized(this) { dirtyFlag = dirtyFlag or (1 shl 2).toLong() }
        notifyPropertyChanged(7)
        requestRebind()
    }

    override fun onFieldChange(id: Int, fieldRef: Any?, fieldUpdate: Int): Boolean {
        // Id 0 is the lazyLabel registration slot. Only fieldUpdate 0 counts as a value change; it
        // marks bit 1 so the next bind refreshes the background.
        if (id == 0) {
            if (fieldUpdate == 0) {
                synchronized(this) {
                    dirtyFlag = dirtyFlag or 1L
                }
                return true
            }
        }
        return false
    }
}
