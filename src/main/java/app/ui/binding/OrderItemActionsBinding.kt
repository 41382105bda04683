/*
 * Binds one order row: the order's text goes into status, its quantity into quantity, and its
 * status sets the select button's text and tint, whether the two action buttons show, and which
 * icon statusIcon shows. Setting a variable stores it, raises a dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and redraws only the views those
 * bits cover. Clicks on status, selectButton and moreButton arrive through ClickCallback ids 1, 2
 * and 3 and are passed to the ProductionOrdersListener held in the base class.
 */
package app.ui.binding

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import app.orders.ProductionOrdersListener
import callback.ClickCallback
import app.util2.BindingAdapters
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderStatus

/**
 * Data binding for an order row with ready and cancel actions
 */
class OrderItemActionsBinding private constructor(component: DataBindingComponent?,
                              view: View, bindings: Array<Any?>) : OrderItemBinding4(component, view, bindings[3] as ImageButton, bindings[2] as Button),
ClickCallback.Listener{

    // The base binding holds these views and variables under other names; these read and write them.
    private var listener
        get() = orderModel
        set(value) { orderModel = value }
  /**
   * Bits: 1 listener set, 2 order set, 8 full refresh from invalidateAll; 0x10 and 0x20 are added
   * inside executeBindings for the not-preparing and preparing cases. The -1 start value is
   * replaced by invalidateAll in init.
   */
  var dirtyFlags: Long =-1
  val status: TextView
  val statusIcon: ImageView
  val quantity: TextView
  /**
   * Each callback carries the id that _internalCallbackOnClick switches on: ready 2, item 1,
   * cancel 3.
   */
  val readyListener: ClickCallback
  val itemClickListener: ClickCallback
  val cancelListener: ClickCallback

  /**
   * Maps six views from the layout; indices 2 and 3 go to the base class, and 0, 1, 4 and 5 are
   * picked up in init.
   */
  constructor(component: DataBindingComponent?, view: View) :
      this(component, view, mapBindings(component, view, 6, null, null))

  /**
   * The listener and order are read when the click happens, so a listener change needs no rebind;
   * a null listener makes the click do nothing.
   */
  override fun _internalCallbackOnClick(viewId: Int, view: View) {
    when (viewId) {
      1->{
        val listener = listener
        val order = this.order
        listener?.onItemClick(view,order)
      }
      2-> {
        val listener = listener
        val order = this.order
        listener?.onItemReadyClick(view,order,moreButton)
      }
      3-> {
        val listener = listener
        val order = this.order
        val s = selectButton
        val moreButton = moreButton
        listener?.onItemCancelClick(order, s, moreButton)
      }
    }
  }

  public override fun executeBindings() {
    var dirtyFlags: Long
    // Taking and clearing the bits in one locked step keeps any bit raised during this pass for
    // the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0
    }
    var s: String? = null
    val order = order
    var status1: OrderStatus? = null
    var quantity1 = 0.0
    var enableTextEdit = false
    var preparing = false
    // Only an order change or a full refresh recomputes the status-derived values; with a null
    // order the status stays null, so neither preparing nor enableTextEdit holds.
    if (dirtyFlags and 0xAL != 0L) {
      if (order != null) {
        s = order.displayTextSimple
        quantity1 = order.quantity
        status1 = order.status
      }
      preparing = status1 === OrderStatus.PREPARING
      enableTextEdit = status1 === OrderStatus.ORDERING
      dirtyFlags = if (preparing) dirtyFlags or 0x20L else dirtyFlags or 0x10L
    }
    // buttons are shown for ordered and preparing orders
    var visible = dirtyFlags and 0x10L != 0L && status1 === OrderStatus.ORDERED
    // Trace: PREPARING sets 0x20, so the line above gives false and this branch sets true; ORDERED
    // sets 0x10 and the line above gives true; READY or CANCELED give false.
    if (dirtyFlags and 0xAL != 0L) {
      if (preparing) {
        visible = true
      }
    } else {
      visible = false
    }
    // Listeners are attached only on a full refresh, which init triggers once.
    if (dirtyFlags and 0x8L != 0L) {
      moreButton.setOnClickListener(cancelListener)
      selectButton.setOnClickListener(readyListener)

      status.setOnClickListener(itemClickListener)

    }

    if (dirtyFlags and 0xAL != 0L) {
      BindingAdapters.setVisibleOrInvisible(moreButton, visible)
      val u = selectButton
      // The status is read again from the order; with a null order it stays null, falls to the
      // else branch and hides the button.
      if (order != null) {
        status1 = order.status
      }
      when (status1) {
        OrderStatus.ORDERED-> {
          u.setText(2132017270)
          u.setBackgroundTintList(ContextCompat.getColorStateList(u.context, 2131099699))
          u.setVisibility(View.VISIBLE)
        }
        OrderStatus.PREPARING-> {
          u.setText(2132017326)
          u.setBackgroundTintList(ContextCompat.getColorStateList(u.context, 2131099718))
          u.setVisibility(View.VISIBLE)
        }
        else->u.setVisibility(View.GONE)
      }
      // Runs after the status branch, so any visibility it applies replaces the one set there.
      BindingAdapters.setVisibleOrInvisible(selectButton, visible)
      BindingAdapters.setTextOrEmpty(status, s)
      val i = this.statusIcon
      // With a null order statusIcon keeps whatever it showed after the previous bind.
      if(order!=null)
      when (order.status) {
        OrderStatus.READY->{
          i.setImageResource(2131230946)
          i.imageTintList = ContextCompat.getColorStateList(i.context, 2131099730)
          i.setVisibility(View.VISIBLE)
        }
        OrderStatus.CANCELED->{
          i.setImageResource(2131230952)
          i.imageTintList = ContextCompat.getColorStateList(i.context, 2131099732)
          i.setVisibility(View.VISIBLE)
        }
        else->i.setVisibility(View.GONE)
      }
      // The quantity takes clicks and focus only while the order is ORDERING.
      quantity.isClickable = enableTextEdit
      quantity.isFocusable = enableTextEdit
      BindingAdapters.setNumberText(quantity, quantity1)
    }
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return dirtyFlags != 0L
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
      // 8 is the full-refresh bit, which makes every block in executeBindings run.
      dirtyFlags = 8
    }
    requestRebind()
  }

  /**
   * No observable fields are registered, so no field change triggers a rebind.
   */
  public override fun onFieldChange(localFieldId: Int, obj: Any?, i: Int): Boolean {
    return false
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    when (variableId){
      // Only bit 1 is raised, and no block in executeBindings tests it; the listener is only read
      // at click time.
      4 -> {
        this.listener = variable as ProductionOrdersListener?
        synchronized(this) {
          dirtyFlags = dirtyFlags or 1
        }
        notifyPropertyChanged(4)
        requestRebind()
        return true
      }
      7 -> {
        setOrder(variable as Order?)
        return true
      }
      // Variable 6 is accepted and type-checked by the cast, but it is not stored.
      6 -> {
        variable as Int?
        return true
      }
      else->return false
    }
  }

  /**
   * Raising bit 2 makes executeBindings refresh the texts, buttons and icon.
   */
  fun setOrder(order: Order?) {
    this.order = order
    synchronized(this) {
      dirtyFlags = dirtyFlags or 2
    }
    notifyPropertyChanged(7)
    requestRebind()
  }

  /**
   * The callbacks must exist before invalidateAll requests the first bind, because that bind
   * attaches them.
   */
  init {
    moreButton.tag = null
    selectButton.tag = null
    (bindings[0] as LinearLayout).tag = null
    status = bindings[1] as TextView
    status.tag = null
    statusIcon = bindings[4] as ImageView
    statusIcon.setTag(null)
    quantity= bindings[5] as TextView
    quantity.tag = null
    setRootTag(view)
    cancelListener = ClickCallback(this, 3)
    itemClickListener = ClickCallback(this, 1)
    readyListener = ClickCallback(this, 2)
    invalidateAll()
  }
}
