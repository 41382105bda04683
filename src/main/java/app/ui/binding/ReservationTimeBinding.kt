/*
 * Binds a reservation row to an OrderGroupReservationItem and a ReceiptActionHandler, both kept in
 * fields of the base binding. Setting the item marks bit 0x4 and a full invalidation marks 0x8.
 * executeBindings() then shows the time since the item's receipt was created and, on a full pass,
 * attaches the change time listener. A click on changeTimeButton hands the current item to the
 * handler. No LiveData is registered, so only setVariable() and setItem() request rebinds.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import callback.ClickCallback
import mk.ebar.management.R
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.ui.views.TimeElapsedTextView
import app.receipt.OrderGroupReservationItem
import app.receipt.ReceiptActionHandler

class ReservationTimeBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any>):
	TimeElapsedBinding2(component, view, os[1] as TimeElapsedTextView), ClickCallback.Listener {

    // The base binding holds these views and variables under other names; these read and write them.
    private val orderTimeElapsed get() = elapsedView
    /**
     * The JvmName keeps this setter's JVM name apart from the setItem() function below.
     */
    @set:JvmName("assignItem") private var item
        get() = orderHandler
        set(value) { orderHandler = value }

	companion object {
		val sViewsWithIds: SparseIntArray = SparseIntArray()
		init {
			sViewsWithIds.put(R.id.changeTimeButton, 3)
			sViewsWithIds.put(R.id.orderTimeElapsed, 4)
		}
	}
	
	/**
	 * mapBindings() returns five slots: init reads the root from index 0 and the button from index
	 * 2, and the base class takes the elapsed time view from index 1.
	 */
	constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds))
	
	/**
	 * Marks 0x4, one of the two bits of mask 0xc, so the next pass re-reads the receipt time.
	 */
	fun setItem(item: OrderGroupReservationItem?) {
		this.item = item
		synchronized(this) {
			dirtyFlags = dirtyFlags or 4L}
		notifyPropertyChanged(7)
		requestRebindInternal()
	}

	val changeTimeClickListener: ClickCallback
	
	val changeTimeButton: Button
	/**
	 * Bits: 0x1 handler set, 0x4 item set, 0x8 full rebind; starts at -1 until init calls
	 * invalidateAll().
	 */
	var dirtyFlags: Long = -1L
	
	init {
		val root = os[0] as ConstraintLayout
		root.tag = null
		changeTimeButton = os[2] as Button
		changeTimeButton.tag = null
		orderTimeElapsed.tag = null
		setRootTag(view)
		changeTimeClickListener = ClickCallback(this, 1)
		invalidateAll()
	}
	
	/**
	 * The click id is ignored; handler and item are read at click time, so a null item is passed
	 * through to the handler.
	 */
	override fun _internalCallbackOnClick(i: Int, view: View) {
		val handler = itemHandler
		val group = item
		handler?.onChangeReservationTimeClicked(group)
	}
	
	override fun executeBindings() {
		val dirtyFlags = synchronized(this) {
			val df = this.dirtyFlags
			this.dirtyFlags = 0L
			df
		}

		val viewModel = item
		var value: Long = 0L
		// With no item or no receipt, value stays 0 and setTime(0) is called; a receipt with
		// created 1000 passes 1000.
		if (dirtyFlags and 0xcL != 0L) {
			val receipt: Receipt? = viewModel?.receipt
			if (receipt != null) {
				value = receipt.created
			}
		}
		if (dirtyFlags and 0x8L != 0L) {
			changeTimeButton.setOnClickListener(changeTimeClickListener)
		}
		if (dirtyFlags and 0xcL != 0L) {
			orderTimeElapsed.setTime(value)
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
	 * Both masks in executeBindings() contain 0x8, so the first pass sets the listener and the time.
	 */
	override fun invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x8L
		}
		requestRebindInternal()
	}
	
	/**
	 * executeBindings() registers no slot through updateLiveDataRegistration(), so no observed change ever marks a bit here.
	 */
	override fun onFieldChange(i: Int, o: Any?, i1: Int): Boolean {
		return false
	}
	
	/**
	 * Id 4 stores the handler and marks 0x1, which no mask in executeBindings() tests; the click
	 * reads the handler directly. Id 8 is accepted without storing anything.
	 */
	override fun setVariable(i: Int, o: Any?): Boolean {
		return when (i) {
			4 -> {
				itemHandler = o as ReceiptActionHandler?
				synchronized(this) {
					dirtyFlags = dirtyFlags or 1L}
				notifyPropertyChanged(4)
				requestRebindInternal()
				true
			}
			8 -> true
			7 -> {
				setItem(o as OrderGroupReservationItem?)
				true
			}
			else -> false
		}
	}
	
}
