/*
 * Shows a PosReceiptsGroup in one TextView, with its group name as the text and its icon as the
 * start compound drawable. Setters record change bits in mDirtyFlags under the instance lock and
 * request a rebind. executeBindings then takes and clears those bits and writes the values to the
 * view.
 */
package app.ui.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import app.receipts.ui.EmployeeReceiptsView
import app.receipts.ui.PosReceiptsGroup

class DrawableTextBinding(component: DataBindingComponent?, view: View, textView: TextView?) :
    DrawableTextBindingBase(component, view, textView) {
    /**
     * Bit 0x2 marks a new receiptSummary and 0x4 a full invalidation. executeBindings reacts to
     * either one through the mask 0x6.
     */
    @JvmField var mDirtyFlags: Long = 0L

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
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

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Id 4 stores the handler without setting a dirty bit, because executeBindings never reads it.
     * Id 7 sets bit 0x2 and schedules a rebind. Any other id is rejected with false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            4 -> {
                handler = variable as EmployeeReceiptsView?
                return true
            }
            7 -> {
                receiptSummary = variable as PosReceiptsGroup?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                notifyPropertyChanged(7)
                requestRebind()
                return true
            }
            else -> return false
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        val ReceiptSummary = receiptSummary

        var drawableDrawable = 0
        var ReceiptTitle: String? = null

        (dirtyFlags and 0x6L).takeIf { it != 0L && ReceiptSummary != null }?.let {
            ReceiptTitle = ReceiptSummary?.group
            drawableDrawable = ReceiptSummary?.icon ?: 0
        }

        if ((dirtyFlags and 0x6L) != 0L) {
            TextViewBindingAdapter.setText(textView, ReceiptTitle)
            textView.run {
                // An icon of 0 removes all compound drawables instead of being passed on as a
                // resource id, so a null summary gives empty text and no icon.
                if (drawableDrawable != 0)
                    setCompoundDrawablesWithIntrinsicBounds(drawableDrawable,
                        0,
                        0,
                        0)
                else
                    setCompoundDrawables(null, null, null, null)
            }
        }
    }
}
