/*
 * Binds an order group header. The status of the OrderGroupHeaderItem tints the container,
 * supplies the title text and decides whether the elapsed-time view shows, and the item's time is
 * passed to that view. Only variable 7 raises a dirty bit and requests a rebind; variables 4 and 8
 * are accepted without redrawing anything.
 */
package app.ui.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import app.receipt.OrderGroupHeaderItem
import app.receipt.ReceiptActionHandler
import app.orders.OrderViews
import app.util2.BindingAdapters
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.ui.views.TimeElapsedTextView

/**
 * Order group header with the status title and the elapsed time
 */
class OrderTimerBinding private constructor(component: DataBindingComponent?, rootView: View, bindings: Array<Any?>) :
    TimeElapsedBinding(component, rootView, bindings[1] as TextView, bindings[2] as TimeElapsedTextView) {

    // The base binding holds these views and variables under other names; these read and write them.
    private val key get() = labelView
    private val elapsed get() = elapsedView
    private var labelModel
        get() = elapsedModel
        set(value) { elapsedModel = value }
  /**
   * Bits: 2 header item set, 8 full refresh; either one runs the single 0xA block.
   */
  @JvmField
  var dirtyFlags: Long = -1
  val container: ConstraintLayout

  constructor(component: DataBindingComponent?, rootView: View) :
      this(component, rootView, mapBindings(component, rootView, 3, null, null))

  init {
    container = bindings[0] as ConstraintLayout
    container.tag = null
    key.tag = null
    elapsed.tag = null
    setRootTag(rootView)
    invalidateAll()
  }

  public override fun executeBindings() {
    val dirtyFlags: Long
    var time2: Long = 0
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0
    }
    val time = timeModel
    var status: OrderStatus? = null
    var stringRes = 0
    var statusIndex = 0
    // With a null item the time stays 0 and the status stays null, which is treated as ordinal 0
    // with no title resource.
    if (dirtyFlags and 0xAL != 0L) {
      if (time != null) {
        time2 = time.time
        status = time.status
      }
      val ordinal: Int
      if (status != null) {
        ordinal = status.ordinal
        stringRes = status.titleResId
      } else {
        ordinal = 0
        stringRes = 0
      }
      // elapsed time is shown from ORDERED on
      statusIndex = if (ordinal >= OrderStatus.ORDERED.ordinal) 1 else 0
    }
    if (dirtyFlags and 0xAL != 0L) {
      OrderViews.tintByStatus(container, status)
      BindingAdapters.setTextResource(key, stringRes)
      elapsed.setTime(time2)
      // The elapsed view shows for ORDERED or any later constant. A null status counts as ordinal
      // 0, so it shows in that case only if ORDERED is the first constant.
      BindingAdapters.setVisibleOrGone(elapsed, statusIndex != 0)
    }
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return dirtyFlags != 0L
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
      // 8 is the full-refresh bit.
      dirtyFlags = 8
    }
    requestRebind()
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    if (4 == variableId) {
      // The label model is stored without raising a dirty bit or requesting a rebind.
      labelModel = variable as ReceiptActionHandler?
    } else if (7 == variableId) {
      this.timeModel = variable as OrderGroupHeaderItem?
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x2
      }
      notifyPropertyChanged(7)
      requestRebind()
    } else if (8 == variableId) {
      // Variable 8 is accepted and type-checked by the cast, but it is not kept.
      variable as RecyclerView.ViewHolder?
    } else {
      variableSet = false
    }
    return variableSet
  }

}
