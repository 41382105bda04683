/*
 * Binds a receipts screen layout to a PosReceiptsFragment and a ReceiptsViewModel2 through the
 * data binding framework. Setting either variable, or a change in one of eight observed LiveData
 * slots, sets a bit in dirtyFlags and requests a rebind. executeBindings() then takes and clears
 * those bits and updates only the views whose masks overlap them. Five ClickCallback instances
 * route clicks back into _internalCallbackOnClick() by id, which opens screens, dialogs or an
 * employee check through the fragment, or flips syncInProgress on the view model. After
 * construction, dirtyFlags is only read or changed while synchronized on this.
 */
package app.ui.binding

import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import callback.ClickCallback
import pos.ui.OrderItemsDialogFragment
import mk.ebar.management.R
import app.orders.PosOrdersCallbacks
import app.pos.OrderViewModel
import app.pos2.EmployeeReceiptsAdapter
import app.pos2.PosReceiptsFragment
import app.pos2.ReceiptsAdapter
import app.tables.TablesFragment
import app.ui.BaseBindingFragment
import app.ui.LifecycleBinder
import app.ui.RecyclerViewBinder
import app.util2.updateValue
import app.util2.ViewBindingsKt
import app.receipt3.ReceiptsViewModel2

/**
 * The base FabMenuBinding receives five of the mapped views by array index; init takes most of the
 * remaining indices.
 */
class MainFragmentBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any>):
	FabMenuBinding(component, view, os[8] as FloatingActionButton,
		os[7] as FloatingActionButton,
		os[10] as FloatingActionButton,
		os[5] as ImageButton,
		os[1] as RecyclerView
	), ClickCallback.Listener {
	
	companion object {
		val sViewsWithIds: SparseIntArray = SparseIntArray()
		/**
		 * Maps the fabSend view id to index 11 of the array that mapBindings() returns.
		 */
		init { sViewsWithIds.put(R.id.fabSend, 11) }
	}
	/**
	 * mapBindings() collects the layout's views into a twelve slot array, whose indices the
	 * primary constructor and init read.
	 */
	constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 12, null, sViewsWithIds))
	
	/**
	 * Marks bit 0x200, which every view model mask in executeBindings() includes, so all values
	 * read from the view model are re-read on the next pass.
	 */
	fun setViewModel(viewModel: ReceiptsViewModel2?) {
		this.viewModel = viewModel
		synchronized(this) {
			dirtyFlags = dirtyFlags or 0x200L
		}
		notifyPropertyChanged(16)
		requestRebindInternal()
	}

	/**
	 * Each callback carries the id that _internalCallbackOnClick() switches on; executeBindings()
	 * attaches them to the buttons.
	 */
	val cancelClickListener: ClickCallback
	val confirmClickListener: ClickCallback
	val messagesClickListener: ClickCallback
	val addClickListener: ClickCallback
	val actionClickListener: ClickCallback
	val summaryLayout: LinearLayout
	val actionButton: Button
	val summaryCard: CardView
	val itemsRecyclerView: RecyclerView
	val countTextView: TextView
	val rootContainer: ConstraintLayout
	/**
	 * Starts with every bit set until init calls invalidateAll(). Bits 0x1 to 0x80 mark observed
	 * slots 0 to 7, 0x100 the fragment, 0x200 the view model and 0x400 a full rebind; 0x800 to
	 * 0x4000 are only added to the local copy in executeBindings().
	 */
	var dirtyFlags: Long = -1L
	
	init {
		ibtPrint.tag = null
		ibtRemove.tag = null
		ibtPay.tag = null
		fabAdd.tag = null
		rootContainer = os[0] as ConstraintLayout
		rootContainer.tag = null
		summaryLayout = os[2] as LinearLayout
		summaryLayout.tag = null
		actionButton = os[3] as Button
		actionButton.tag = null
		summaryCard = os[4] as CardView
		summaryCard.tag = null
		itemsRecyclerView = os[6] as RecyclerView
		itemsRecyclerView.tag = null
		countTextView = os[9] as TextView
		countTextView.tag = null
		recyclerViewItems.tag = null
		
		setRootTag(view)
		cancelClickListener = ClickCallback(this, 2)
		confirmClickListener = ClickCallback(this, 3)
		messagesClickListener = ClickCallback(this, 4)
		addClickListener = ClickCallback(this, 5)
		actionClickListener = ClickCallback(this, 1)
		// Comes last, so the rebind it requests finds every view and listener already assigned.
		invalidateAll()
	}
	
	/**
	 * Handles slot 2, the view model's messages list; a whole-object change (field id 0) marks
	 * 0x4, which drives the count text.
	 */
	fun onChangeOrderFlag(i: Int): Boolean {
		return when (i) {
			0 -> {
				synchronized(this) {
					dirtyFlags = dirtyFlags or 4L
				}
				true
			}
			else -> false
		}
	}
	
	
	/**
	 * Ids 1, 4 and 5 do nothing while no fragment is set, and ids 2 and 3 do nothing while no view
	 * model is set.
	 */
	override fun _internalCallbackOnClick(i: Int, view: View) {
		when (i) {
			// Id 1 comes from actionButton and opens TablesFragment with the active POS id under
			// the pos_id argument.
			1 -> fragment?.also{f ->
				val pid = f.getPosViewModel().orderViewModel.getActivePosId()
				val d = TablesFragment()
				val args = Bundle()
				args.putLong("pos_id", pid)
				d.arguments = args
				BaseBindingFragment.openFragment(f, d, 12)
			}
			// Id 2 comes from fabAdd and clears syncInProgress; id 3 comes from ibtRemove and sets
			// it, which hides ibtRemove and elevates summaryCard on the next pass when
			// hasAnyPosConfig is true.
			2 -> viewModel?.also{vm -> updateValue(vm.syncInProgress, false)}
			3 -> viewModel?.also{vm -> updateValue(vm.syncInProgress, true)}
			// Binds the dialog to the fragment's lifecycle before showing it in the child fragment
			// manager under the tag app_messages.
			4 -> fragment?.also{f ->
				val d = OrderItemsDialogFragment()
				d.arguments = Bundle()
				LifecycleBinder.bindFragment(d, f)
				d.show(f.childFragmentManager, "app_messages")
			}
			// Asks OrderViewModel to authenticate an employee, with a PosOrdersCallbacks built
			// from the fragment receiving the result.
			5 -> fragment?.also{f ->
				val posViewModel = f.getPosViewModel()
				val activity = f.requireActivity()
				val callback = PosOrdersCallbacks(f, 1)
				OrderViewModel.authenticateEmployee(posViewModel.orderViewModel, activity, callback)
			}
		}
	}
	
	override fun executeBindings() {
		// The snapshot is taken and the field cleared in one locked step, so a change that arrives
		// while views update sets a fresh bit and gets its own pass.
		var dirtyFlags = synchronized(this) {
			val df = this.dirtyFlags
			this.dirtyFlags = 0L
			df
		}
		
		val fragment = this.fragment
		val viewModel = this.viewModel
		var receiptsAdapter: ReceiptsAdapter? = null
		var employeeReceiptsAdapter: EmployeeReceiptsAdapter? = null
		var backgroundColor: Int? = null
		// 0x768 is the union of the three fragment masks below, so nothing is read from the
		// fragment when none of them overlap.
		if (dirtyFlags and 0x768L != 0L) {
			if (dirtyFlags and 0x708L != 0L && fragment != null) {
				receiptsAdapter = fragment.receiptsAdapter
			}
			if (dirtyFlags and 0x740L != 0L && fragment != null) {
				employeeReceiptsAdapter = fragment.employeeReceiptsAdapter
			}
			if (dirtyFlags and 0x520L != 0L) {
				// The fragment's backgroundColor holds the observed LiveData in its value; that
				// LiveData is registered in slot 5 and its own value is the color.
				val value = if (fragment != null) fragment.backgroundColor.value else null
				updateLiveDataRegistration(5, value)
				backgroundColor = value?.value as Int?
			}
		}
		
		var messagesVisible = false
		var size = 0
		var countVisible = false
		var receipts: List<*>? = null
		var isEmpty = false
		var actionsEnabled = false
		var employeeReceipts: List<*>? = null
		var payVisible: Boolean? = null
		// 0x7df is the union of the view model masks below; 0x20 is left out because only the
		// color depends on it.
		if (dirtyFlags and 0x7dfL != 0L) {
			
			if (dirtyFlags and 0x602L != 0L) {
				val messages = viewModel?.currentUserId
				updateLiveDataRegistration(1, messages)
				// A null list counts as not empty: null or a one-item list makes ibtPrint visible,
				// while an empty list hides it.
				val list = messages?.value as List<*>?
				messagesVisible = !(list?.isEmpty() ?: false)
			}
			if (dirtyFlags and 0x604L != 0L) {
				val pendingOrders = viewModel?.messages
				updateLiveDataRegistration(2, pendingOrders)
				val list = pendingOrders?.value as List<*>?
				var empty = false
				// A null list leaves size 0 and empty false, so countTextView is still shown,
				// reading 0; a list of three shows 3.
				if (list != null) {
					size = list.size
					empty = list.isEmpty()
				}
				countVisible = !empty
			}
			if (dirtyFlags and 0x708L != 0L) {
				val receiptsLiveData = viewModel?.cachedReceipts
				updateLiveDataRegistration(3, receiptsLiveData)
				// isEmpty stays false when the list is null, so summaryLayout is then bound as not
				// empty.
				receipts = receiptsLiveData?.value as List<*>?
				if (dirtyFlags and 0x608L != 0L && receipts != null) {
					isEmpty = receipts.isEmpty()
				}
			}
			if (dirtyFlags and 0x611L != 0L) {
				val actions = viewModel?.hasAnyPosConfig
				updateLiveDataRegistration(4, actions)
				// safeUnbox turns a null value into false.
				actionsEnabled = ViewDataBinding.safeUnbox(actions?.value as Boolean?)
				// Selects whether the edit mode dependent values below are evaluated
				dirtyFlags = if (actionsEnabled) dirtyFlags or 0x5000L else dirtyFlags or 0x2800L
			}
			if (dirtyFlags and 0x740L != 0L) {
				val employeeReceiptsLiveData = viewModel?.receipts
				updateLiveDataRegistration(6, employeeReceiptsLiveData)
				employeeReceipts = employeeReceiptsLiveData?.value as List<*>?
			}
			if (dirtyFlags and 0x680L != 0L) {
				val pay = viewModel?.hasPosConfig
				updateLiveDataRegistration(7, pay)
				payVisible = pay?.value as Boolean?
			}
		}
		
		var editModeOn = false
		var removeVisible = false
		// Only runs after hasAnyPosConfig read true, since 0x2800 shares no bit with 0x5000.
		// Example: hasAnyPosConfig true and syncInProgress false give editModeOn false and
		// removeVisible true.
		if (dirtyFlags and 0x5000L != 0L) {
			val editMode = viewModel?.syncInProgress
			updateLiveDataRegistration(0, editMode)
			editModeOn = ViewDataBinding.safeUnbox(editMode?.value as Boolean?)
			removeVisible = if (dirtyFlags and 0x4000L != 0L) !editModeOn else false
		}
		// Forces both values off when hasAnyPosConfig is false; the views using them are only
		// touched when 0x611 overlaps.
		val actionsDirty = dirtyFlags and 0x611L
		if (actionsDirty != 0L) {
			if (!actionsEnabled) {
				editModeOn = false
			}
			if (!actionsEnabled) {
				removeVisible = false
			}
		} else {
			editModeOn = false
			removeVisible = false
		}
		
		// Only invalidateAll() sets 0x400, so listeners are attached on the first pass and after
		// each full invalidation.
		if (dirtyFlags and 0x400L != 0L) {
			ibtPrint.setOnClickListener(messagesClickListener)
			ibtRemove.setOnClickListener(confirmClickListener)
			ibtPay.setOnClickListener(addClickListener)
			fabAdd.setOnClickListener(cancelClickListener)
			actionButton.setOnClickListener(actionClickListener)
		}
		if (dirtyFlags and 0x602L != 0L) {
			ViewBindingsKt.visibleIf(ibtPrint, messagesVisible)
		}
		if (actionsDirty != 0L) {
			ViewBindingsKt.visibleIf(ibtRemove, removeVisible)
			// The elevation passed to elevateIf is read from a dimension resource on every pass
			// that reaches this line.
			ViewBindingsKt.elevateIf(summaryCard, editModeOn, summaryCard.resources.getDimension(2131166080))
		}
		if (dirtyFlags and 0x680L != 0L) {
			ViewBindingsKt.visibleIf(ibtPay, payVisible)
		}
		if (dirtyFlags and 0x520L != 0L) {
			val view: View = this.rootContainer
			// A null color sets 0, the fully transparent color value.
			if (backgroundColor != null) {
				view.setBackgroundColor(backgroundColor)
			} else {
				view.setBackgroundColor(0)
			}
		}
		if (dirtyFlags and 0x608L != 0L) {
			ViewBindingsKt.bindEmptyState(summaryLayout, isEmpty)
		}
		if (dirtyFlags and 0x740L != 0L) {
			// itemsRecyclerView shows the view model's receipts with the fragment's employee
			// receipts adapter, while recyclerViewItems below shows cachedReceipts with
			// receiptsAdapter.
			RecyclerViewBinder.setupRecyclerView(itemsRecyclerView, employeeReceipts, employeeReceiptsAdapter, 0, null)
		}
		if (dirtyFlags and 0x604L != 0L) {
			ViewBindingsKt.visibleIf(countTextView, countVisible)
			ViewBindingsKt.setCount(countTextView, size)
		}
		if (dirtyFlags and 0x708L != 0L) {
			RecyclerViewBinder.setupRecyclerView(recyclerViewItems, receipts, receiptsAdapter, null, null)
		}
	}
	
	/**
	 * Reports true while any bit is set, including those of the -1 start value.
	 */
	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			if (dirtyFlags == 0L) {
				return false
			}
		}
		return true
	}
	
	/**
	 * Every mask in executeBindings() contains 0x400, so this single bit drives every branch on the first pass.
	 */
	override fun invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x400L
		}
		requestRebindInternal()
	}
	
	/**
	 * The slot indices match the first argument passed to updateLiveDataRegistration() in executeBindings(). Only i1 == 0 marks a bit.
	 */
	override fun onFieldChange(i: Int, o: Any?, i1: Int): Boolean {
		when (i) {
			0 -> return onChangeEditMode(i1)
			1 -> return onChangeMessages(i1)
			2 -> return onChangeOrderFlag(i1)
			3 -> return onChangeReceipts(i1)
			4 -> return onChangeActionsEnabled(i1)
			5 -> return onChangeBackgroundColor(i1)
			6 -> return onChangeEmployeeReceipts(i1)
			// Slot 7, hasPosConfig, is handled inline and marks 0x80, which drives ibtPay
			// visibility.
			7 -> if (i1 == 0) {
				synchronized(this) {
					dirtyFlags = dirtyFlags or 0x80L
				}
				return true
			}
		}
		return false
	}
	
	/**
	 * Id 14 stores the fragment and marks 0x100; id 16 goes through setViewModel(); any other id
	 * returns false, so the variable is not taken.
	 */
	override fun setVariable(i: Int, o: Any?): Boolean {
		return when (i) {
			14 -> {
				fragment = o as PosReceiptsFragment?
				synchronized(this) {
					dirtyFlags = dirtyFlags or 0x100L
				}
				notifyPropertyChanged(14)
				requestRebindInternal()
				true
			}
			16 -> {
				setViewModel(o as ReceiptsViewModel2?)
				true
			}
			else -> false
		}
	}
	
	/**
	 * Slot 5, the fragment's background color; marks 0x20.
	 */
	fun onChangeBackgroundColor(i: Int): Boolean {
		return when (i) {
			0 -> {
				synchronized(this) {
					dirtyFlags = dirtyFlags or 32L
				}
				true
			}
			else -> false
		}
	}
	
	/**
	 * Slot 1, read from currentUserId; bit 0x2 drives ibtPrint visibility.
	 */
	fun onChangeMessages(i: Int): Boolean {
		return when (i) {
			0 -> {
				synchronized(this) {
					dirtyFlags = dirtyFlags or 2L
				}
				true
			}
			else -> false
		}
	}
	
	/**
	 * Slot 6, the view model's receipts; bit 0x40 rebinds itemsRecyclerView.
	 */
	fun onChangeEmployeeReceipts(i: Int): Boolean {
		return when (i) {
			0 -> {
				synchronized(this) {
					dirtyFlags = dirtyFlags or 64L
				}
				true
			}
			else -> false
		}
	}
	
	/**
	 * Slot 4, hasAnyPosConfig; bit 0x10 re-evaluates edit mode and ibtRemove.
	 */
	fun onChangeActionsEnabled(i: Int): Boolean {
		return when (i) {
			0 -> {
				synchronized(this) {
					dirtyFlags = dirtyFlags or 0x10L
				}
				true
			}
			else -> false
		}
	}
	
	/**
	 * Slot 0, syncInProgress; bit 0x1 lies inside 0x611, so hasAnyPosConfig is re-read as well.
	 */
	fun onChangeEditMode(i: Int): Boolean {
		return when (i) {
			0 -> {
				synchronized(this) {
					dirtyFlags = dirtyFlags or 1L
				}
				true
			}
			else -> false
		}
	}
	
	/**
	 * Slot 3, cachedReceipts; bit 0x8 rebinds recyclerViewItems and summaryLayout.
	 */
	fun onChangeReceipts(i: Int): Boolean {
		return when (i) {
			0 -> {
				synchronized(this) {
					dirtyFlags = dirtyFlags or 8L
				}
				true
			}
			else -> false
		}
	}
	
}
