/*
 * Binds a split bill dialog to a ReceiptDialogFragment and a ReceiptViewModel, both kept in fields
 * of the base binding. The view model's items LiveData is observed in slot 0 and shown in the
 * list, with the view model's selection as adapter; a change, a new view model or a full
 * invalidation rebinds it. Confirm collects items with a positive chosen quantity and, unless the
 * chosen total is zero or equals the whole order quantity, calls OrderViewModel.authenticate()
 * with a SplitReceiptFunction. Cancel dismisses the dialog.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import callback.ClickCallback
import mk.ebar.management.R
import mk.ebar.management.data.model.splitReceiptMinRole
import app.pos.OrderViewModel
import app.pos.ui.ReceiptDialogFragment
import app.pos.ui.ReceiptViewModel
import app.pos.ui.SplitReceiptFunction
import app.pos.ui.SplitReceiptItem
import app.ui.RecyclerViewBinder

class SplitBillDialogBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any>):
	ActionButtonsBinding(component, view, os[3] as Button,
		os[2] as Button, os[1] as RecyclerView), ClickCallback.Listener {

    // The base binding holds these views and variables under other names; these read and write them.
    private val cancelButton get() = firstButton
    private val confirmButton get() = secondButton
    private val itemsRecyclerView get() = itemList
    private var dialog
        get() = orderHandler
        set(value) { orderHandler = value }
    /**
     * Renamed on the JVM so this setter does not clash with setViewModel() below.
     */
    @set:JvmName("assignViewModel") private var viewModel
        get() = itemHandler
        set(value) { itemHandler = value }

	companion object {
		val sViewsWithIds: SparseIntArray = SparseIntArray()
		
		init {
			sViewsWithIds.put(R.id.totalHeader, 4)
		}
	}
	
	/**
	 * mapBindings() returns five slots; the base binding receives indices 3, 2 and 1, and init
	 * clears the root at index 0.
	 */
	constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds))
	
	/**
	 * Marks 0x4, part of mask 0xd, so items and adapter are re-read on the next pass.
	 */
	fun setViewModel(viewModel: ReceiptViewModel?) {
		this.viewModel = viewModel
		synchronized(this) {
			dirtyFlags = dirtyFlags or 4L}
		notifyPropertyChanged(16)
		requestRebindInternal()
	}

	val cancelClickListener: ClickCallback
	val confirmClickListener: ClickCallback
	
	/**
	 * Bits: 0x1 items changed, 0x2 dialog set, 0x4 view model set, 0x8 full rebind.
	 */
	var dirtyFlags: Long = -1
	
	init {
		cancelButton.tag = null
		confirmButton.tag = null
		(os[0] as ConstraintLayout).tag = null
		itemsRecyclerView.tag = null
		
		setRootTag(view)
		cancelClickListener = ClickCallback(this, 2)
		confirmClickListener = ClickCallback(this, 1)
		invalidateAll()
	}
	
	override fun _internalCallbackOnClick(i: Int, view: View) {
		when (i) {
			// Does nothing without a view model or an items LiveData; with both, the dialog must
			// already be set, or the !! throws a NullPointerException.
			1 -> viewModel?.also{vm: ReceiptViewModel ->
				vm.items?.also{itemsLiveData ->
					val dialog = this.dialog!!
					val items = itemsLiveData.value as List<SplitReceiptItem>
					// Only items with a positive quantity take part in the split
					val selected = items.mapNotNull{item ->
						item.quantity.value?.takeIf{ it > 0 }?.let{item.order to it}
					}
					// The equal-to-total check runs first, so an empty item list (both sums 0.0)
					// shows the first message. Example: orders of 2 and 1 with 1 chosen sum to 1.0
					// of 3.0 and go on to authentication; choosing 2 and 1 gives 3.0 and shows the
					// first message; choosing nothing gives 0.0 and the second.
					if (selected.sumOf{it.second} == items.sumOf{it.order.quantity.toDouble()}) {
						Toast.makeText(dialog.requireContext(), 2132017244, Toast.LENGTH_LONG).show()
					} else if (selected.sumOf{it.second} == 0.0) {
						Toast.makeText(dialog.requireContext(), 2132017245, Toast.LENGTH_LONG).show()
					} else {
						val orderViewModel = vm.orderViewModel
						// The minimum role for splitting comes from the configs current at click
						// time.
						val role = orderViewModel.configs.value.splitReceiptMinRole()
						// Nothing happens if the dialog is no longer attached to an activity.
						dialog.activity?.also{activity ->
							OrderViewModel.authenticate(orderViewModel, activity, 2132017202, role, SplitReceiptFunction(vm, selected, dialog))
						}
					}
				}
			}
			2 -> dialog?.dismiss()
		}
		
	}
	
	override fun executeBindings() {
		val dirtyFlags = synchronized(this) {
			val df = this.dirtyFlags
			this.dirtyFlags = 0L
			df
		}

		var viewModelItems: List<SplitReceiptItem>? = null
		val viewModel = this.viewModel
		// The adapter is read under the same mask as the items, so both change together; a dialog
		// change (0x2) rebinds neither.
		val adapter = if (dirtyFlags and 0xdL != 0L) viewModel?.selection else null
		if (dirtyFlags and 0xdL != 0L) {
			val items = viewModel?.items
			updateLiveDataRegistration(0, items)
			viewModelItems = items?.value as List<SplitReceiptItem>?
		}
		// Only invalidateAll() sets 0x8, so the listeners are attached on the first pass.
		if (dirtyFlags and 8L != 0L) {
			this.cancelButton.setOnClickListener(cancelClickListener)
			this.confirmButton.setOnClickListener(confirmClickListener)
		}
		if (dirtyFlags and 0xdL != 0L) {
			RecyclerViewBinder.setupRecyclerView(this.itemsRecyclerView, viewModelItems, adapter, null, null)
		}
	}
	
	
	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			if (dirtyFlags == 0L) {
				return false
			}
		}
		return true
	}
	
	/**
	 * This overwrites the -1 start value with 0x8. Both masks in executeBindings() contain 0x8, so the first
	 * pass sets the listeners and binds the list.
	 */
	override fun invalidateAll() {
		synchronized(this) {
			dirtyFlags = 8
		}
		requestRebindInternal()
	}
	
	/**
	 * Slot 0 is the items LiveData registered in executeBindings(); a whole-object change (field
	 * id 0) marks 0x1.
	 */
	override fun onFieldChange(i: Int, o: Any?, i1: Int): Boolean {
		return when (i) {
			0 -> if (i1 == 0) {
				synchronized(this) {
					dirtyFlags = dirtyFlags or 1L
				}
				true
			} else false
			else -> false
		}
	}
	
	/**
	 * Id 14 stores the dialog and marks 0x2, which no mask in executeBindings() tests; the click
	 * handler reads the dialog directly.
	 */
	override fun setVariable(i: Int, o: Any?): Boolean {
		return when (i) {
			14 -> {
				dialog = o as ReceiptDialogFragment?
				synchronized(this) {
					dirtyFlags = dirtyFlags or 2L}
				notifyPropertyChanged(14)
				requestRebindInternal()
				true
			}
			16 -> {
				setViewModel(o as ReceiptViewModel?)
				true
			}
			else -> false
		}
	}
}
