/*
 * Binds a receipt order row: the order's HTML or plain text goes into name, its price per item
 * into price and its quantity into sum, while quantity, sum and remove act as controls. The
 * receipt order, the BaseOrderItemHandler and the FragmentManager each set their own dirty bit and
 * request a rebind. The handler's employeeProfiles LiveData is observed under local field 0, so a
 * change to it raises bit 1. executeBindings redraws only the blocks whose bits are set, and
 * enables the click handlers only while that LiveData holds a value. Clicks reach
 * _internalCallbackOnClick by callback id and are passed to the handler along with the current
 * order.
 */
package app.ui.binding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.fragment.app.FragmentManager
import app.database.SwitchableLiveData
import app.orders.OrderViews
import app.orders.MixedCallbacks
import app.orders.PriceTextFormatter
import callback.ClickCallback
import app.ui.dialog.TextInputDialog
import app.util2.AppUtils
import app.util2.BindingAdapters
import mk.ebar.management.data.model.Order
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.ReceiptOrder
import mk.ebar.management.data.model.getDisplayTextHTML
import pos.ui.BaseOrderItemHandler
import pos.ui.QuantityInputLambda

/**
 * Data binding for a receipt order row
 */
class OrderItemBinding5 private constructor(component: DataBindingComponent?, itemView: View, bindings: Array<Any?>) :
    ReceiptOrderBinding(component, itemView, 1), ClickCallback.Listener {

    // The base binding holds these views and variables under other names; these read and write them.
    @set:JvmName("assignFragmentManager") private var fragmentManager
        get() = fragment
        set(value) { fragment = value }
    private var handler
        get() = orderModel
        set(value) { orderModel = value }
    private var receiptOrder
        get() = order
        set(value) { order = value }
  /**
   * Bits: 1 employee profiles changed, 2 receipt order, 4 handler, 8 fragment manager, 16 full
   * refresh. The masks below combine them; for example 0x16 means order, handler or full refresh.
   */
  var dirtyFlags: Long = -1
  val name: TextView
  val price: TextView
  val quantity: TextView
  val remove: TextView
  val sum: TextView
  /**
   * Ids: clickListener 1 on name, clickListener2 2 on quantity, clickListener3 3 as a long click
   * on sum, clickListener4 4 on remove.
   */
  val clickListener: ClickCallback
  val clickListener3: ClickCallback
  val clickListener2: ClickCallback
  val clickListener4: ClickCallback

  constructor(component: DataBindingComponent?, itemView: View) :
      this(component, itemView, mapBindings(component, itemView, 6, null, null))

  init {
    (bindings[0] as LinearLayout).tag = null
    name = bindings[1] as TextView
    name.tag = null
    price = bindings[2] as TextView
    price.tag = null
    quantity = bindings[3] as TextView
    quantity.tag = null
    sum = bindings[4] as TextView
    sum.tag = null
    remove = bindings[5] as TextView
    remove.tag = null
    setRootTag(itemView)
    clickListener4 = ClickCallback(this, 4)
    clickListener2 = ClickCallback(this, 2)
    clickListener3 = ClickCallback(this, 3)
    clickListener = ClickCallback(this, 1)
    invalidateAll()
  }

  /**
   * Each branch reads the handler and the order at click time and does nothing if either is null.
   */
  override fun _internalCallbackOnClick(viewId: Int, view: View) {
    when (viewId) {
      1 -> {
        val handler = handler
        val order = receiptOrder
        val fragmentManager = fragmentManager
        if(handler != null&&order!=null) {
          // A fragment manager must have been set through variable 5 before name is clicked, or
          // this throws.
          val manager = fragmentManager!!
          // Subscribes through AppUtils.subscribeAsync to the item query for this order's id,
          // using MixedCallbacks built from the manager and the order.
          AppUtils.subscribeAsync(handler.posRepository.getDatabase().orderItemDao().getByOrderIdOrderByIndexSingle(order.order.id),
              MixedCallbacks(0, manager, order.order))
        }
      }
      2 -> {
        val handler = handler
        val receiptOrder = receiptOrder
        if(handler != null&&receiptOrder!=null){
          // A quantity click passes false, and a remove click (id 4) passes true, to the same
          // changeQuantity.
          handler.changeQuantity(view,receiptOrder.order,false)
        }
      }
      3->{
        val handler = handler
        val receiptOrder = receiptOrder
        if(handler != null&&receiptOrder!=null) {
          val order = receiptOrder.order
          val context = root.context
          // Enum comparison follows declaration order, so the dialog opens only for ORDERING and
          // statuses declared before it; later statuses ignore the long click.
          if(order.status<=OrderStatus.ORDERING) {
            // 8194: numeric input with decimals
            TextInputDialog(context, 2132017490, 2132017489, order.quantity.toString(), 8194,
                QuantityInputLambda(order, handler))
          }
        }
      }
      4-> {
        val handler = handler
        val receiptOrder = receiptOrder
        if(handler != null&&receiptOrder!=null){
          handler.changeQuantity(view,receiptOrder.order,true)
        }
      }
    }
  }

  public override fun executeBindings() {
    val dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0
    }
    val receiptOrder = receiptOrder
    val handler = handler
    var order: Order? = null
    var pricePerItem: Double? = null
    var quantity1 = 0.0
    var enabled = false
    var displayTextHTML: String? = null
    var enabled3 = false
    // 0x16 covers order, handler or full refresh; the inner 0x12 leaves out the handler because
    // price, status and quantity depend only on the order.
    if (dirtyFlags and 0x16L != 0L) {
      if (receiptOrder != null) {
        order = receiptOrder.order
      }
      if (dirtyFlags and 0x12L != 0L) {
        var status: OrderStatus? = null
        if (order != null) {
          pricePerItem = order.calcPricePerItem(0.0)
          status = order.status
          quantity1 = order.quantity
        }
        // The name view is enabled only while the order is ORDERING; a null order leaves it
        // disabled.
        enabled = status === OrderStatus.ORDERING
      }
    }
    if (dirtyFlags and 0x17L != 0L) {
      // The HTML text is built from the order's items and comment. It falls back to the plain text
      // when there are no items or when the HTML call returns null.
      if (dirtyFlags and 0x16L != 0L && handler != null) {
        val context = root.context
        val item = order!!
        val items = item.items
        displayTextHTML = if (items != null) {
          items.getDisplayTextHTML(context, item.comment) ?: item.displayTextSimple
        } else {
          item.displayTextSimple
        }
      }
      if (dirtyFlags and 0x15L != 0L) {
        val employeeProfiles = handler?.posRepository?.employeeProfiles
        // Registering under local field 0 sends changes of this LiveData to onFieldChange, which
        // raises bit 1; with a null handler, null is registered instead.
        updateLiveDataRegistration(0, employeeProfiles)
        // Handlers are enabled when the profiles LiveData holds a value; a null handler or an
        // empty LiveData disables them.
        enabled3 = employeeProfiles?.value != null
      }
    }
    if (dirtyFlags and 0x12L != 0L) {
      name.isEnabled = enabled
      PriceTextFormatter.setAmountText(price, pricePerItem)
      // The view named sum shows the quantity, not a total.
      BindingAdapters.setNumberText(sum, quantity1)
    }

    // click handlers are only active while an employee is logged in
    if (dirtyFlags and 0x15L != 0L) {
      name.isFocusable = enabled3

      // setOnClick attaches the callback and sets the view clickable to enabled3.
      ViewBindingAdapter.setOnClick(name,clickListener, enabled3)

      quantity.isFocusable = enabled3
      ViewBindingAdapter.setOnClick(quantity,clickListener2, enabled3)

      sum.isClickable = enabled3
      sum.isFocusable = enabled3

      remove.isFocusable = enabled3


      ViewBindingAdapter.setOnClick(remove,clickListener4, enabled3)
    }
    if (dirtyFlags and 0x16L != 0L) {
      BindingAdapters.setTextOrEmpty(name, displayTextHTML)
      OrderViews.setupOrderActions(name, order, handler)
    }
    // The long click on sum is attached once, on a full refresh, and does not depend on enabled3.
    if (dirtyFlags and 0x10L != 0L) {
      BindingAdapters.setLongClickListener(sum, clickListener3)
    }

  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return dirtyFlags != 0L
    }
  }

  public override fun invalidateAll() {
    synchronized(this) {
      // 16 is the full-refresh bit, so every masked block runs.
      dirtyFlags = 16
    }
    requestRebind()
  }

  public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
    // Only a whole-value change (field id 0) of the profiles LiveData counts; any other id is
    // ignored.
    if (localFieldId == 0) {
      obj as SwitchableLiveData<*>?
      if (fieldId == 0) {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x1L
        }
        return true
      }
    }
    return false
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    if (7 == variableId) {
      receiptOrder = variable as ReceiptOrder?
      synchronized(this) {
        dirtyFlags = dirtyFlags or 2
      }
      notifyPropertyChanged(7)
      requestRebind()
    } else if (4 == variableId) {
      setClickHandler(variable as BaseOrderItemHandler?)
    } else if (5 == variableId) {
      setFragmentManager(variable as FragmentManager?)
    } else {
      variableSet = false
    }
    return variableSet
  }

  fun setClickHandler(listener: BaseOrderItemHandler?) {
    this.handler = listener
    synchronized(this) {
      dirtyFlags = dirtyFlags or 4
    }
    notifyPropertyChanged(4)
    requestRebind()
  }

  /**
   * No block in executeBindings tests bit 8; the manager is only read when name is clicked.
   */
  fun setFragmentManager(fragmentManager: FragmentManager?) {
    this.fragmentManager = fragmentManager
    synchronized(this) {
      dirtyFlags = dirtyFlags or 8
    }
    notifyPropertyChanged(5)
    requestRebind()
  }
}
