/*
 * Binds the action bar under a receipt's order group to a footer item and a receipt action
 * handler, using a bit mask of dirty flags to redo only the parts of the view whose inputs
 * changed. Setters and LiveData observers set bits under a lock and ask for a rebind, then
 * executeBindings takes and clears the mask in one step, derives extra bits from the order status
 * and employee flags, and updates the views. The cancel and remove buttons use two fixed click
 * callbacks that read the current handler and footer item when clicked. The main action button's
 * text, tint and listener follow the footer item's order status.
 */
package app.ui.binding

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import callback.ClickCallback
import app.database.SwitchableLiveData
import app.orders.ItemFinishClickListener
import app.orders.ItemOrderClickListener
import app.orders.ItemReadyClickListener2
import app.orders.ReceiptAcceptClickListener
import app.receipt.OrderGroupFooterItem
import app.receipt.ReceiptActionHandler
import app.util2.setVisibleOrGone
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import mk.ebar.management.R
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.OrderStatus
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.RestaurantEmployee
import mk.ebar.management.data.model.Role

/**
 * The base class takes the three buttons from the views that mapBindings found; the
 * ConstraintLayout is used only to clear its tag.
 */
class OrderActionsBinding private constructor(
  e: DataBindingComponent?,
  view: View,
  os: Array<out Any?>
) : ActionBarBindingBase(e, view,
      os[3] as Button
    , os[2] as Button
    , os[1] as ImageButton
), ClickCallback.Listener {

    // The base binding holds these views and variables under other names; these read and write them.
    private val cancelButton get() = secondaryButton
    private val removeButton get() = closeButton
    private var footerItem
        get() = groupItem
        set(value) { groupItem = value }
    private var handler
        get() = actionHandler
        set(value) { actionHandler = value }
  // -----------------------------------------------------------------------
  // Constructor
  // -----------------------------------------------------------------------

  constructor(e: DataBindingComponent?, view: View) : this(e, view,
      ViewDataBinding.mapBindings(e, view, 4, null, null))

  // Dirty bits: 1 employee, 2 footer item employee flags, 4 footer item,
  // 16 handler, 32 full rebind; 64..512 are derived while binding.
  var dirtyFlags: Long = -1L

  /**
   * Sends id 2 into _internalCallbackOnClick, which calls the handler's cancel action.
   */
  val cancelListener: ClickCallback

  /**
   * Sends id 1 into _internalCallbackOnClick, which calls the handler's remove action.
   */
  val removeListener: ClickCallback

  // -----------------------------------------------------------------------
  // Initializer (instance init)
  // -----------------------------------------------------------------------

  init {
    // Clears the tags that mapBindings used to find these views.
    cancelButton.setTag(null)
    actionButton.setTag(null)
    removeButton.setTag(null)
    (os[0] as ConstraintLayout).setTag(null)
    // Links the root view to this binding.
    setRootTag(view)

    cancelListener = ClickCallback(this, 2)
    removeListener = ClickCallback(this, 1)

    // Sets bit 32, which is in every mask, so the first pass binds all views and attaches the
    // click listeners.
    invalidateAll()
  }

  // -----------------------------------------------------------------------
  // ClickCallback
  // -----------------------------------------------------------------------

  override fun _internalCallbackOnClick(callbackId: Int, view: View) {
    // Ids other than 1 and 2 are ignored, and each branch does nothing until both a handler and a
    // footer item are set.
    when (callbackId) {
      1 -> {
        val handler = this.handler
        val viewModel = footerItem
        if (handler != null) {
          if (viewModel != null) {
            val orders = viewModel.orders
            // Only the remove action is passed the clicked view.
            handler.onRemoveOrderClick(view, viewModel.receipt, orders)
          }
        }
      }
      2 -> {
        val handler = this.handler
        val viewModel = footerItem
        if (handler != null) {
          if (viewModel != null) {
            val orders = viewModel.orders
            handler.onItemCancelClick(viewModel.receipt, orders)
          }
        }
      }
      else -> { }
    }
  }

  // -----------------------------------------------------------------------
  // Bindings
  // -----------------------------------------------------------------------

  override fun executeBindings() {
    // Takes and clears the mask under the lock, so bits set while this pass runs stay in
    // dirtyFlags for the next pass.
    var flags = synchronized(this) {
      val pending = dirtyFlags
      dirtyFlags = 0L
      pending
    }
    val viewModel = footerItem
    val handler = this.handler
    var styleAttr: OrderStatus? = null
    var isRemovable = false
    var isOrdered = false
    // read OrderGroupFooterItem.orders
    val orders = if ((flags and 52L) != 0L && viewModel != null) viewModel.orders else null
    // read OrderGroupFooterItem.receipt
    val receipt: Receipt? = if ((flags and 52L) != 0L && viewModel != null) viewModel.receipt else null
    // Mask 54 is bits 2, 4, 16 and 32; the status is read only when one of them is set.
    if ((flags and 54L) != 0L) {

      if (viewModel != null) {
        // read OrderGroupFooterItem.status
        styleAttr = viewModel.status
      }

      // read OrderGroupFooterItem.status.ORDERING
      isRemovable = (flags and 36L) != 0L && styleAttr == OrderStatus.ORDERING

      // Example: an ORDERED status adds bit 512 and skips the employee flags, while any other
      // status, including null, adds bit 256.
      if ((flags and 38L) != 0L) {
        // read OrderGroupFooterItem.status.ORDERED
        isOrdered = styleAttr == OrderStatus.ORDERED
        if (isOrdered) {
          flags = flags or 512L
        } else {
          flags = flags or 256L
        }
      }
    }

    var isEnabled = false
    // Runs when bit 1, 16 or 32 is set; the cancel and remove buttons are enabled only while the
    // employee LiveData holds a value.
    if ((flags and 53L) != 0L && (flags and 49L) != 0L) {
      // read ReceiptActionHandler.employee
      val employee: LiveData<RestaurantEmployee>? = handler?.employee

      // Slot 0 pairs with localFieldId 0 in onFieldChange, which routes changes to onChangeEmployee.
      updateLiveDataRegistration(0, employee)

      // read ReceiptActionHandler.employee.getValue()
      isEnabled = employee?.value != null
    }

    var allowInteraction = false
    // Bit 256 is set only for statuses other than ORDERED, so the employee flags are registered
    // and read only then.
    if ((flags and 256L) != 0L) {
      // read OrderGroupFooterItem.employeeFlags
      val employeeFlags = viewModel?.employeeFlags

      // Slot 1 pairs with localFieldId 1 in onFieldChange, which sets bit 2.
      updateLiveDataRegistration(1, employeeFlags)

      // read OrderGroupFooterItem.employeeFlags.getValue()
      allowInteraction = ViewDataBinding.safeUnbox(employeeFlags?.value as Boolean?)

      if (allowInteraction) {
        // 128 when employee flags allow interaction, 64 otherwise; a null value goes to ViewDataBinding.getBuildSdkInt()
        // unchanged.
        flags = flags or 128L
      } else {
        flags = flags or 64L
      }
    }

    var isCancelable = false
    // Among the statuses reached through the employee flags, only PREPARING makes the cancel
    // button visible.
    if ((flags and 128L) != 0L) {
      if (viewModel != null) {
        // read OrderGroupFooterItem.status
        styleAttr = viewModel.status
      }
      // read OrderGroupFooterItem.status.PREPARING
      isCancelable = styleAttr == OrderStatus.PREPARING
    }
    // Result: cancel is shown for ORDERED, or for PREPARING when the employee flags are true.
    // Example: PREPARING with flags false adds bit 64, so isCancelable stays false.
    if ((flags and 256L) == 0L || !allowInteraction) {
      isCancelable = false
    }
    if ((flags and 38L) != 0L) {
      if (isOrdered) {
        isCancelable = true
      }
    } else {
      isCancelable = false
    }

    // Bits 1, 16 and 32.
    if ((flags and 49L) != 0L) {
      cancelButton.setEnabled(isEnabled)
      removeButton.setEnabled(isEnabled)
    }
    // Listeners are attached only on a full rebind, because the callbacks read the handler and
    // footer item when clicked.
    if ((flags and 32L) != 0L) {
      cancelButton.setOnClickListener(cancelListener)
      removeButton.setOnClickListener(removeListener)
    }
    // Bits 2, 4 and 32, the same inputs that decide isCancelable.
    if ((flags and 38L) != 0L) {
      setVisibleOrGone(cancelButton, isCancelable)
    }
    // The action button changes only when orders, handler, status and receipt are all non-null;
    // otherwise it keeps its last state.
    if ((flags and 52L) != 0L) {
      if (orders != null) {
        if (handler != null) {
          if (styleAttr != null) {
            if (receipt != null) {
              // read ReceiptActionHandler.posRepository.employeeProfile.getValue()
              actionButton.setEnabled(!orders.isEmpty() && handler.posRepository.employeeProfile.value != null)
              // Each status sets its own text, tint, text color and click listener, so none of
              // them is left over from the previous status.
              when (styleAttr) {
                OrderStatus.ORDERING -> {
                  actionButton.setText(R.string.hold_order)
                  val list = androidx.core.content.ContextCompat.getColorStateList(actionButton.getContext(), R.color.blue_focus_ripple)
                  androidx.core.view.ViewCompat.setBackgroundTintList(actionButton, list)
                  actionButton.setTextColor(androidx.core.content.ContextCompat.getColorStateList(actionButton.getContext(), R.color.white))
                  actionButton.setOnClickListener(ItemOrderClickListener(handler, receipt, orders))
                  actionButton.setVisibility(View.VISIBLE)
                }
                OrderStatus.ORDERED -> {
                  actionButton.setText(R.string.accept)
                  val list = androidx.core.content.ContextCompat.getColorStateList(actionButton.getContext(), R.color.colorPrimary)
                  androidx.core.view.ViewCompat.setBackgroundTintList(actionButton, list)
                  actionButton.setTextColor(actionButton.getContext().getColor(R.color.white_200))
                  actionButton.setOnClickListener(ReceiptAcceptClickListener(handler, actionButton,
                      receipt, orders))
                  actionButton.setVisibility(View.VISIBLE)
                }
                OrderStatus.PREPARING -> {
                  actionButton.setText(R.string.mark_as_ready)
                  // Only shift managers and above may mark orders as ready
                  val profile: EmployeeProfile? = handler.posRepository.employeeProfile.value
                  val employee: RestaurantEmployee? = profile?.employee
                  val role: Role? = employee?.role
                  // A missing profile, employee or role disables the button just as a role below
                  // SHIFT_MANAGER does.
                  if (profile == null || employee == null || role == null || !role.isAtLeast(Role.SHIFT_MANAGER)) {
                    actionButton.setEnabled(false)
                  }
                  val list = androidx.core.content.ContextCompat.getColorStateList(actionButton.getContext(), R.color.green_focus_ripple)
                  androidx.core.view.ViewCompat.setBackgroundTintList(actionButton, list)
                  actionButton.setTextColor(actionButton.getContext().getColor(R.color.black))
                  actionButton.setOnClickListener(ItemReadyClickListener2(handler, orders))
                  actionButton.setVisibility(View.VISIBLE)
                }
                OrderStatus.READY -> {
                  actionButton.setText(R.string.deliver)
                  val list = androidx.core.content.ContextCompat.getColorStateList(actionButton.getContext(), R.color.transaction_completed)
                  androidx.core.view.ViewCompat.setBackgroundTintList(actionButton, list)
                  actionButton.setTextColor(actionButton.getContext().getColor(R.color.white_500))
                  actionButton.setOnClickListener(ItemFinishClickListener(handler, orders))
                  actionButton.setVisibility(View.VISIBLE)
                }
                else -> {
                  // Statuses without an action hide the button and keep the previous listener and
                  // text.
                  actionButton.setVisibility(View.GONE)
                }
              }
            }
          }
        }
      }
    }
    // Bits 4 and 32; the remove button is visible only for ORDERING.
    if ((flags and 36L) != 0L) {
      setVisibleOrGone(removeButton, isRemovable)
    }
  }

  // -----------------------------------------------------------------------
  // Invalidation / Dirty flags
  // -----------------------------------------------------------------------

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return dirtyFlags != 0L
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits with 32, which every mask includes, so the next pass recomputes
      // all views.
      dirtyFlags = 32L
    }
    requestRebindInternal()
  }

  /**
   * Slot 0 is the employee LiveData and slot 1 the employee flags. Returning true marks the change
   * as handled, and any other slot or field id returns false.
   */
  override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
    if (localFieldId != 0) {
      if (localFieldId == 1) {
        observable as SwitchableLiveData<*>?
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
          }
          return true
        }
      }
      return false
    }
    observable as LiveData<*>?
    return onChangeEmployee(fieldId)
  }

  /**
   * Returns false for unknown variable ids so the caller knows this binding did not take the
   * variable.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    if (7 == variableId) {
      // Bit 4 is in the masks for status, orders, receipt and the visibility of the cancel, remove
      // and action buttons.
      footerItem = variable as OrderGroupFooterItem?
      synchronized(this) {
        dirtyFlags = dirtyFlags or 4L
      }
      notifyPropertyChanged(7)
      requestRebindInternal()
    } else if (8 == variableId) {
      variable as RecyclerView.ViewHolder?
    } else if (4 == variableId) {
      setViewModel(variable as ReceiptActionHandler?)
    } else {
      variableSet = false
    }
    return variableSet
  }

  /**
   * Only field id 0 counts as a change; it sets bit 1, which re-enables or disables the cancel and
   * remove buttons.
   */
  fun onChangeEmployee(fieldId: Int): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 1L
      }
      return true
    }
    return false
  }

  /**
   * Bit 16 re-registers the employee LiveData and rebinds the action button, but it is not in mask
   * 38, so the cancel button's visibility is not recomputed.
   */
  fun setViewModel(viewModel: ReceiptActionHandler?) {
    this.handler = viewModel
    synchronized(this) {
      dirtyFlags = dirtyFlags or 16L
    }
    // notifyPropertyChanged
    notifyPropertyChanged(4)
    requestRebindInternal()
  }
}
