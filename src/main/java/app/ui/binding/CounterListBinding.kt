/*
 * Binds a list layout to a PosFragment and a PosViewModel. The layout has a title, a date text
 * with an icon, two buttons and a recycler view. Setters and live-data callbacks only OR bits into
 * dirtyFlags and then request a rebind. Later, executeBindings takes the bits and clears them
 * under the lock, then updates only the views whose masks match. Clicks come back through
 * ClickCallback with a source id, and _internalCallbackOnClick dispatches on that id. The fragment
 * supplies the adapter and handles dismissal; the view model supplies the date, the open state and
 * the items.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.database.SwitchableLiveData
import app.inventory.ui.CounterItemAdapter
import app.inventory.ui.PosFragment
import app.inventory.ui.PosViewModel
import app.ui.RecyclerViewBinder
import app.util2.setDateTimeText
import app.util2.setTextIfEnabled
import app.util2.setVisibleOrGone
import callback.ClickCallback
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import mk.ebar.management.ui.views.CenterIconTextView

/**
 * mm_AllViews holds the views mapBindings found, indexed by slot. Slot 0 is the root
 * ConstraintLayout and slot 5 is the recycler view. Slots 1 to 4 go to the base binding. The
 * secondary constructor asks for six slots.
 */
class CounterListBinding  internal constructor(bindingComponent: DataBindingComponent?, root: View, mm_AllViews: Array<out Any?>)
: CenterIconBaseBinding(bindingComponent, root, mm_AllViews[4] as CenterIconTextView , mm_AllViews[2] as ImageButton , mm_AllViews[3] as ImageButton , mm_AllViews[1] as TextView ) , ClickCallback.Listener {

    // The base binding holds these views and variables under other names; these read and write them.
    private var mListener
        get() = listener
        set(value) { listener = value }
    private var mViewModel
        get() = viewModel
        set(value) { viewModel = value }
  // fields
  var dirtyFlags: Long = -1L
  val recyclerView: RecyclerView

  // listeners
  val firstClickListener: ClickCallback
  val secondClickListener: ClickCallback
  val thirdClickListener: ClickCallback

  constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,  6, null, null))

  // init
  init {
    this.centerIconText.setTag(null)
    this.leftButton.setTag(null)
    this.rightButton.setTag(null)
    (mm_AllViews[0] as ConstraintLayout?)!!.setTag(null)
    recyclerView = mm_AllViews[5] as RecyclerView
    recyclerView.setTag(null)
    this.titleText.setTag(null)
    setRootTag(root)
    // These ids are the source ids that _internalCallbackOnClick switches on. executeBindings
    // attaches the listeners to views only on the pass where bit 32 is set.
    firstClickListener = ClickCallback(this, 3)
    secondClickListener = ClickCallback(this, 1)
    thirdClickListener = ClickCallback(this, 2)
    // invalidateAll replaces the initial -1 with bit 32 alone. The first pass then binds every
    // view once, including the click listeners.
    invalidateAll()
  }

  /**
   * Id 3 comes from the center date text and opens the view model's date picker with the current
   * gem value. Id 2 comes from the right button and dismisses the fragment. Each branch does
   * nothing while its fragment or view model is unset.
   */
  override fun _internalCallbackOnClick(sourceId: Int, view: View) {
    when (sourceId) {
      2 -> {
        val fragment = mListener
        if (fragment != null) fragment.dismiss()
      }
      3 -> {
        val viewModel = mViewModel
        viewModel?.apply { gemLiveData?.apply { showDatePicker(view, value as Long?)  } }
      }
      
    }
  }

  /**
   * Variable 14 takes the fragment and marks bit 8. Variable 16 takes the view model through
   * setViewModel. Any other id returns false, so the caller knows it was not handled here.
   */
  override fun setVariable(variableId: Int, any: Any?): Boolean {
      when (variableId) {
        14 -> {
          mListener = any as PosFragment?
          synchronized(this){ dirtyFlags = dirtyFlags or 8 }
          notifyPropertyChanged(14)
          requestRebind()
          return true
        }
        16 -> {
          setViewModel(any as PosViewModel?)
          return true
        } 
        else -> return false
      } // close when
  }

  /**
   * index is the slot given to updateLiveDataRegistration: 0 is gem, 1 is gem open, 2 is items.
   * Only fieldId 0 marks a bit. Returning true tells the base binding that a rebind is needed.
   */
  override fun onFieldChange(index: Int, value: Any?, fieldId: Int): Boolean {
    when (index) {
      0 -> {
        // verifies the type of the observed live data
        value as MutableLiveData<*>?
        return onChangeViewModelGem(fieldId)
      }
      1 -> {
        value as SwitchableLiveData<*>?
        return onChangeViewModelGemOpen(fieldId)
      }
      2 -> {
        value as LiveData<*>?
        if (fieldId == 0) {
          synchronized(this){ dirtyFlags = dirtyFlags or 4; return true }
        }
        return false
      }
      
      else -> return false
    }
  }

  // observable-field
  fun onChangeViewModelGem(fieldId: Int): Boolean {
    when(fieldId) {
      0 -> {
        synchronized(this){ dirtyFlags = dirtyFlags or 1; return true }
      }
      
      else -> return false
    }}
  
  fun onChangeViewModelGemOpen(fieldId: Int): Boolean {
    when(fieldId) {
      0 -> {
        synchronized(this){ dirtyFlags = dirtyFlags or 2; return true }
      }
      
      else -> return false
    }}
  
  // update data-binding
  override fun executeBindings() {
    // fields
    var dirtyFlags: Long
    var `date`: Long? = null
    val `fragment`: PosFragment?
    var `adapter`: CounterItemAdapter? = null
    var `isOpen`: Boolean? = null
    val `model`: PosViewModel?
    var `list`: List<*>? = null
    // Copying and clearing under the lock means a change that arrives during binding sets fresh
    // bits for the next pass instead of being lost.
    synchronized(this) { dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0L }
    `fragment` = mListener
    `model` = mViewModel
    // The bits mean: 1 gem, 2 gem open, 4 items, 8 fragment, 16 view model, 32 full invalidate. 63
    // is their union, so with no bit set nothing below runs.
    if (dirtyFlags and 63L != 0L) {
      // Mask 60 (4|8|16|32) covers the adapter and the list, 49 (1|16|32) the date, and 50
      // (2|16|32) the open state. Example: setViewModel sets 16, which matches all three masks, so
      // every live data is re-registered. A gem change sets only 1 and refreshes only the date
      // text.
      if (dirtyFlags and 60L != 0L) run { `adapter` = `fragment`?.adapter }
      if (dirtyFlags and 49L != 0L) run {
      val `gemLiveData` = `model`?.gemLiveData
      // Moves observer slot 0 to the current view model's gem live data, so a later value change
      // reaches onFieldChange with index 0.
      updateLiveDataRegistration(0, `gemLiveData`)
      `date` = `gemLiveData`?.value as Long?
      }
      if (dirtyFlags and 50L != 0L) run {
      val `gemOpenLiveData` = `model`?.gemOpenLiveData
      updateLiveDataRegistration(1, `gemOpenLiveData`)
      `isOpen` = `gemOpenLiveData`?.value as Boolean?
      }
      if (dirtyFlags and 60L != 0L) run {
      val `itemsLiveData` = `model`?.itemsLiveData
      updateLiveDataRegistration(2, `itemsLiveData`)
      `list` = `itemsLiveData`?.value as List<*>?
      }
      
    }
    // Only invalidateAll sets bit 32. Listeners and the title are therefore set on the first pass
    // and after a full invalidate, not on each data change.
    if (dirtyFlags and 32L != 0L) run {
      centerIconText.setOnClickListener(firstClickListener)
      leftButton.setOnClickListener(secondClickListener)
      rightButton.setOnClickListener(thirdClickListener)
      val text: TextView = titleText
      setTextIfEnabled(text, text.getResources().getString(2132017475))
    }
    if (dirtyFlags and 49L != 0L) run {
      setDateTimeText(centerIconText, `date`)

    }
    if (dirtyFlags and 50L != 0L) run {
      setVisibleOrGone(leftButton, `isOpen`)
    }
    if (dirtyFlags and 60L != 0L) run {
      // Runs when either the fragment's adapter or the items may have changed, since both are
      // passed in together.
      RecyclerViewBinder.setupRecyclerView(recyclerView, `list`, `adapter`, null, null)
    }
    
  }


  // dirty flag
  override fun invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, because bit 32 is part of every mask tested in
        // executeBindings.
        dirtyFlags = 0x20L
    }
    requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (dirtyFlags != 0L) {
            return true
        }
    }
    return false
  }

  // setters
  fun setViewModel(`model`: PosViewModel?) {
    // Bit 16 is part of masks 49, 50 and 60. A new view model therefore re-registers all three
    // live data and rebinds the date, the open state and the list.
    this.mViewModel = `model`
    synchronized(this) {
        dirtyFlags = dirtyFlags or 0x10L
    }
    notifyPropertyChanged(16)
    requestRebind()
  }

}
