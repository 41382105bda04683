/*
 * Binds an order-group dialog: a list of grouped order items, their computed total, a save button
 * gated by a minimum-quantity check, and a title. setViewModel() and setVariable() store the view
 * model or dialog and set dirty bits. onFieldChange() sets bit 1 when the registered groups
 * LiveData changes. executeBindings() clears the bits under the lock, re-registers the groups
 * LiveData, re-sums every item's price and hands the groups and adapter to RecyclerViewBinder. The
 * two buttons either pass the order to the view model's order listener or save the groups, and
 * either may dismiss the dialog.
 */
package app.ui.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.order.edit.GroupOrderItems
import app.order.edit.OrderEditViewModel
import app.order.edit.OrderItemsDialogFragment
import app.order.edit.OrderItemsFragmentAdapter
import app.ui.RecyclerViewBinder
import callback.ClickCallback
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

class OrderGroupBinding : OrderGroupBindingBase, ClickCallback.Listener {
    // Bits: 1 = groups LiveData, 2 = dialog, 4 = view model, 8 = full rebind.
    var mDirtyFlags: Long = -1L

    /**
     * Callback id 1 is set on orderButton during a full rebind.
     */
    val mCallback12: ClickCallback
    /**
     * Callback id 2 is set on saveButton during a full rebind.
     */
    val mCallback13: ClickCallback

    /**
     * Six tagged views are mapped; the private constructor passes slots 4, 5, 0, 3, 2 and 1 to the
     * base binding.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null))
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, bindings[4] as TextView, bindings[5] as TextView, bindings[0] as ConstraintLayout, bindings[3] as RecyclerView, bindings[2] as TextView, bindings[1] as TextView) {
        this.orderButton.tag = null
        this.saveButton.tag = null
        this.rootLayout.tag = null
        this.itemsRecycler.tag = null
        this.totalView.tag = null
        this.titleView.tag = null
        setRootTag(root)
        this.mCallback13 = ClickCallback(this, 2)
        this.mCallback12 = ClickCallback(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) return true
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 8 is part of mask 0xd and of the full-rebind test, so every view is refreshed.
            this.mDirtyFlags = 8L
        }
        requestRebindInternal()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Local field 0 is the groups LiveData held in slot 0 by executeBindings(); only fieldId 0 marks bit 1
        // dirty.
        if (localFieldId == 0) {
            `object` as LiveData<*>?
            if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 1L
                    return true
                }
            }
        }
        return false
    }

    /**
     * Variable id 14 is the dialog (bit 2) and id 16 is the view model (bit 4, set through
     * setViewModel()); other ids return false. Bit 2 lies outside every mask in executeBindings(),
     * so a new dialog changes no view and is read only when a button is clicked.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (14 == variableId) {
            this.mDialog = variable as OrderItemsDialogFragment?
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 2L
            }
            notifyPropertyChanged(14)
            requestRebindInternal()
            return true
        }
        if (16 == variableId) {
            setViewModel(variable as OrderEditViewModel?)
            return true
        }
        return false
    }

    fun setViewModel(viewModel: OrderEditViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4L
        }
        notifyPropertyChanged(16)
        requestRebindInternal()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val viewModel = this.mViewModel
        // Mask 0xd is bits 1, 4 and 8. A groups change, a new view model or a full rebind each
        // recompute the adapter, the groups, the total and the save state.
        val dirtyViewModel = dirtyFlags and 0xdL
        var canComplete = false
        var adapter: OrderItemsFragmentAdapter? = null
        var groups: List<GroupOrderItems>? = null
        var total: String? = null
        if (dirtyViewModel != 0L) {
            // The adapter is taken from the view model's lazyAdapter value once per rebind.
            adapter = if (viewModel != null) viewModel.lazyAdapter.value as OrderItemsFragmentAdapter? else null
            val viewModelGroups = if (viewModel != null) viewModel.groups else null
            // Slot 0 matches localFieldId 0 in onFieldChange(), so later changes to groups set bit 1 and
            // trigger a rebind.
            updateLiveDataRegistration(0, viewModelGroups)
            groups = if (viewModelGroups != null) viewModelGroups.value as List<GroupOrderItems>? else null
            // With no view model, total stays null and canComplete stays false, so the save button
            // is disabled.
            if (viewModel != null) {
                if (groups != null) {
                    var sum = 0.0
                    for (group in groups) {
                        var groupTotal = 0.0
                        for (groupedItem in group.items) {
                            val orderItem = groupedItem.orderItem
                            var itemTotal: Double
                            if (orderItem != null) {
                                val quantity = orderItem.quantity
                                // A quantity of 0 or below adds 0 to the total, as does a grouped
                                // item with no order item.
                                val positiveQuantity: Double? = if (quantity > 0.0) quantity else null
                                if (positiveQuantity != null) {
                                    val product = groupedItem.groupItem.product
                                    // A null product prices the item at 0.0.
                                    itemTotal = positiveQuantity * (if (product != null) product.price else 0.0)
                                    val discount = orderItem.discount
                                    // Discounts below 1 in magnitude are fractions, others are fixed amounts
                                    if (discount != 0.0 && discount != -1.0) {
                                        // Example: quantity 2 at price 100 gives 200. A discount
                                        // of 0.1 gives 200 × 0.9 = 180, a discount of 50 gives
                                        // 150, and a discount of 250 gives -50, which is raised to
                                        // 1.0. A discount of 0 or exactly -1 leaves 200.
                                        if (Math.abs(discount) < 1.0) {
                                            itemTotal *= 1.0 - discount
                                        } else {
                                            itemTotal -= discount
                                            if (itemTotal < 1.0) {
                                                itemTotal = 1.0
                                            }
                                        }
                                    }
                                } else {
                                    itemTotal = 0.0
                                }
                            } else {
                                itemTotal = 0.0
                            }
                            groupTotal += itemTotal
                        }
                        sum += groupTotal
                    }
                    // The sum is printed as a Double followed by a fixed suffix, for example 180.0
                    // and then the suffix. If groups is null, "-" is shown instead.
                    total = "$sum МКД"
                } else {
                    total = "-"
                }
                // isMinQuantityMet() receives the groups even when they are null.
                canComplete = OrderEditViewModel.isMinQuantityMet(groups)
            }
        }
        // The button handlers and the title are set only on a full rebind; the title comes from a
        // fixed string resource.
        if (dirtyFlags and 8L != 0L) {
            this.orderButton.setOnClickListener(this.mCallback12)
            this.saveButton.setOnClickListener(this.mCallback13)
            val titleView = this.titleView
            TextViewBindingAdapter.setText(titleView, titleView.resources.getString(2132018098))
        }
        if (dirtyViewModel != 0L) {
            this.saveButton.isEnabled = canComplete
            // On every rebind that involves the view model, the recycler receives the current
            // groups and adapter, with the last two arguments null.
            RecyclerViewBinder.setupRecyclerView(
                this.itemsRecycler,
                groups,
                adapter,
                null,
                null
            )
            TextViewBindingAdapter.setText(this.totalView, total)
        }
    }

    /**
     * Source id 1 (order button): when the view model and its order exist, the order goes to
     * orderListener.onOrderSelected() and the dialog is dismissed. Source id 2 (save button):
     * groups.value is passed to saveGroupItems(). The dialog is dismissed only when that call
     * returns false; a true result leaves it open.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                val dialog = this.mDialog
                val viewModel = this.mViewModel
                if (viewModel != null) {
                    val groups = viewModel.groups
                    if (groups != null) {
                        val groupsOrderItems = groups.value as List<GroupOrderItems>
                        if (!viewModel.saveGroupItems(groupsOrderItems)) {
                            dialog.dismiss()
                            return
                        }
                    }
                }
            }
        } else {
            val dialog = this.mDialog
            val viewModel = this.mViewModel
            if (viewModel != null) {
                val order = viewModel.order
                if (order != null) {
                    viewModel.orderListener.onOrderSelected(order)
                    dialog.dismiss()
                }
            }
        }
    }
}
