/*
 * Binds a status strip for a fiscal printer action, driven by a PosHeaderItem held in
 * contentHandler. Its currentFiscalAction LiveData is observed at index 0. A value change, a new
 * contentHandler or invalidateAll() sets a bit in dirtyFlags, and executeBindings() clears the
 * flags and updates the views. Any bit re-reads the action and refreshes the layout visibility,
 * message text, progress bar, state icon and error text. The URL notice is refreshed only for a
 * new contentHandler or a full refresh.
 */
package app.ui.binding

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import mk.ebar.management.data.model.Pos
import app.printing.FiscalActionStatus
import app.printing.FiscalState
import app.pos.ui.PosHeaderItem
import app.util2.ViewBindings

/**
 * The seven mapped views are cast from the slot array in init; slot 0, the root frame, is only
 * untagged.
 */
class PosStatusBinding private constructor(bindingComponent: androidx.databinding.DataBindingComponent?, view: View, os: Array<Any?>) : ContentBinding(bindingComponent, view, 1) {

    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, view: View) : this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null))

    /**
     * Bits: 1 is currentFiscalAction (index 0), 2 means contentHandler was set, and 4 is raised by
     * invalidateAll(). Mask 7 covers all of them, and 6 leaves out action-only changes.
     */
    var dirtyFlags: Long = -1
    val statusLayout: LinearLayout
    val messageView: TextView
    val progressBar: ProgressBar
    val statusIcon: ImageView
    val nameView: TextView
    val urlView: TextView

    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val dx: PosHeaderItem? = contentHandler
        // statusFlags covers every bit, so any pending change re-reads the action below, including
        // a change to the action alone.
        val statusFlags = dirtyFlags and 7L
        var currentFiscalActionGetD: FiscalActionStatus? = null
        var errorText: String? = null
        var textResId = 0
        var urlMissing = false
        var executing = false
        var visible = false
        if (statusFlags != 0L) {
            // The pos URL is read only for a new handler or a full refresh. On an action-only pass
            // urlMissing stays false, but it is not applied either, because the block at the end
            // uses the same mask.
            if (dirtyFlags and 6L != 0L) {
                val pos: Pos? = dx?.pos
                urlMissing = pos?.fiscalPrinterUrl == null
            }
            val currentFiscalAction = dx?.currentFiscalAction
            // Keeps the observer on the current item's currentFiscalAction, or removes it when
            // there is no item.
            updateLiveDataRegistration(0, currentFiscalAction)
            currentFiscalActionGetD = currentFiscalAction?.value
            errorText = currentFiscalActionGetD?.errorText
            // With no action every value keeps its default: hidden layout, no progress bar, text
            // id 0 and null error text.
            visible = currentFiscalActionGetD != null
            executing = currentFiscalActionGetD?.state == FiscalState.EXECUTING
            textResId = currentFiscalActionGetD?.action?.textResId ?: 0
        }
        if (statusFlags != 0L) {
            ViewBindings.setVisibleOrInvisible(statusLayout, visible)
            ViewBindings.setTextResource(messageView, textResId)
            ViewBindings.setVisibleOrGone(progressBar, executing)
            val icon = statusIcon
            // The icon follows the state. COMPLETE shows a green-tinted drawable and ERROR a
            // red-tinted one, while EXECUTING, any other state or no action hides it. For example,
            // an action in ERROR with errorText set gives a visible layout, a hidden progress bar,
            // a red icon and the error text in nameView.
            if (currentFiscalActionGetD != null) {
                val state = currentFiscalActionGetD.state
                if (state != FiscalState.EXECUTING) {
                    if (state == FiscalState.COMPLETE) {
                        val resources = icon.resources
                        val theme = icon.context.theme
                        icon.setImageDrawable(resources.getDrawable(2131230946, theme))
                        icon.imageTintList = ColorStateList.valueOf(Color.GREEN)
                        icon.visibility = View.VISIBLE
                    } else if (state == FiscalState.ERROR) {
                        val resources = icon.resources
                        val theme = icon.context.theme
                        icon.setImageDrawable(resources.getDrawable(2131230952, theme))
                        icon.imageTintList = ColorStateList.valueOf(Color.RED)
                        icon.visibility = View.VISIBLE
                    } else {
                        icon.visibility = View.GONE
                    }
                } else {
                    icon.visibility = View.GONE
                }
            } else {
                icon.visibility = View.GONE
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameView, errorText)
        }
        if (dirtyFlags and 6L != 0L) {
            // Shown when the pos has no fiscalPrinterUrl, and also when there is no item or no pos
            // at all, since the null check then yields true.
            ViewBindings.setVisibleOrGone(urlView, urlMissing)
        }
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Only index 0 with fieldId 0 marks bit 1; any other change is ignored and returns false.
     */
    public override fun onFieldChange(indexId: Int, s: Any?, fieldId: Int): Boolean {
        when (indexId) {
            0 -> if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Sets the flags to 4, which both mask 7 and mask 6 include, so the next pass refreshes every
     * view.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
        }
        requestRebindInternal()
    }

    /**
     * Accepts only variable id 7. Setting it raises bit 2, so both the status views and the URL
     * notice refresh; any other id returns false.
     */
    public override fun setVariable(variableId: Int, variableValue: Any?): Boolean {
        var invalidateAll = true
        if (7 == variableId) {
            contentHandler = variableValue as PosHeaderItem?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
            }
            notifyPropertyChanged(7)
            requestRebindInternal()
        } else {
            invalidateAll = false
        }
        return invalidateAll
    }

    /**
     * Casts each slot to its view field and clears its tag, then queues the first full bind.
     */
    init {
        (os[0] as FrameLayout).setTag(null)
        statusLayout = os[1] as LinearLayout
        statusLayout.setTag(null)
        messageView = os[2] as TextView
        messageView.setTag(null)
        progressBar = os[3] as ProgressBar
        progressBar.setTag(null)
        statusIcon = os[4] as ImageView
        statusIcon.setTag(null)
        nameView = os[5] as TextView
        nameView.setTag(null)
        urlView = os[6] as TextView
        urlView.setTag(null)
        setRootTag(view)
        invalidateAll()
    }
}
