/*
 * Binds an inventory counter detail layout to an InventoryCounterFragment and an
 * InventoryCounterViewModel. The layout has a title formatted with the counter's name, a button,
 * an image button and a recycler view of items. The view model's counter and items live data are
 * observed in slots 0 and 1. Their changes, and the two setters, OR bits into dirtyFlags and
 * request a rebind; executeBindings takes and clears the bits and updates the matching views. The
 * button opens a text input dialog whose result goes to a CounterWriteHandler, and the image
 * button dismisses the fragment.
 */
package app.ui.binding

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.database.SwitchableLiveData
import app.inventory.ui.CounterWriteHandler
import app.inventory.ui.InventoryCounterFragment
import app.inventory.ui.InventoryCounterItemAdapter
import app.inventory.ui.InventoryCounterViewModel
import app.ui.RecyclerViewBinder
import app.ui.dialog.TextInputDialog
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapters
import callback.ClickCallback
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import mk.ebar.management.data.model.InventoryCounter

/**
 * Slot 0 is the root layout and slot 4 the recycler view; slots 1 to 3 go to the base binding. As
 * setVariable and setViewModel show, the fragment is kept in mModel and the view model in
 * mListener.
 */
class InventoryCounterDetailBinding  internal constructor(bindingComponent: DataBindingComponent?, root: View, mm_AllViews: Array<out Any?>)
: ItemActionBarBinding(bindingComponent, root, mm_AllViews[2] as Button , mm_AllViews[3] as ImageButton , mm_AllViews[1] as TextView ) , ClickCallback.Listener {
  // fields
  var dirtyFlags: Long = -1L
  val recyclerView: RecyclerView

  // listeners
  val firstClickListener: ClickCallback
  val secondClickListener: ClickCallback

  constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,  5, null, null))

  // init
  init {
    this.mButton.setTag(null)
    this.mImageButton.setTag(null)
    (mm_AllViews[0] as ConstraintLayout?)!!.setTag(null)
    recyclerView = mm_AllViews[4] as RecyclerView
    recyclerView.setTag(null)
    this.mText.setTag(null)
    setRootTag(root)
    // Id 1 is attached to mButton and id 2 to mImageButton, on the bit-16 pass of executeBindings.
    firstClickListener = ClickCallback(this, 1)
    secondClickListener = ClickCallback(this, 2)
    invalidateAll()
  }

  /**
   * Id 1 needs a fragment, a view model and a non-null counter value; otherwise it returns without
   * opening a dialog. The dialog starts with empty text, and the entered text goes to a
   * CounterWriteHandler built from 0, the fragment and that counter.
   */
  override fun _internalCallbackOnClick(sourceId: Int, view: View) {
    when (sourceId) {
      2 -> {
        val fragment = mModel
        if (fragment != null) fragment.dismiss()
      }
      1 -> {
        val fragment = mModel
        val viewModel = mListener
        if (fragment != null && viewModel != null) {
          val counterLiveData = viewModel.counterLiveData
          if (counterLiveData != null) {
            val counter = counterLiveData.value as InventoryCounter? ?: return
            val context: Context = view.context
            val listener = CounterWriteHandler(0, fragment, counter)
            TextInputDialog(context, 2132017399, 2132017488, "", 2) { listener(it) }
          }
        }
      }
      
    }
  }

  /**
   * Variable 14 stores the fragment and sets bit 4. Variable 16 goes through setViewModel, which
   * sets bit 8. Other ids return false.
   */
  override fun setVariable(variableId: Int, any: Any?): Boolean {
      when (variableId) {
        14 -> {
          mModel = any as InventoryCounterFragment?
          synchronized(this){ dirtyFlags = dirtyFlags or 4 }
          notifyPropertyChanged(14)
          requestRebind()
          return true
        }
        16 -> {
          setViewModel(any as InventoryCounterViewModel?)
          return true
        } 
        else -> return false
      } // close when
  }

  /**
   * Slot 0 holds counterLiveData and slot 1 holds itemsLiveData. A change with fieldId 0 sets bit
   * 1 or bit 2 respectively, and returns true so a rebind follows.
   */
  override fun onFieldChange(index: Int, value: Any?, fieldId: Int): Boolean {
    when (index) {
      0 -> {
        // verifies the type of the observed live data
        value as SwitchableLiveData<*>?
        return onChangeField(fieldId)
      }
      1 -> {
        value as SwitchableLiveData<*>?
        if (fieldId == 0) {
          synchronized(this){ dirtyFlags = dirtyFlags or 2; return true }
        }
        return false
      }
      
      else -> return false
    }
  }

  // observable-field
  fun onChangeField(fieldId: Int): Boolean {
    when(fieldId) {
      0 -> {
        synchronized(this){ dirtyFlags = dirtyFlags or 1; return true }
      }
      
      else -> return false
    }}
  
  // update data-binding
  override fun executeBindings() {
    // fields
    var dirtyFlags: Long
    var `string`: String? = null
    val `fragment`: InventoryCounterFragment?
    var `adapter`: InventoryCounterItemAdapter? = null
    val `model`: InventoryCounterViewModel?
    var `list`: List<*>? = null
    // The bits are taken and cleared under the lock, so a change during binding leaves its bit for
    // the next pass.
    synchronized(this) { dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0L }
    `fragment` = mModel
    `model` = mListener
    // The bits mean: 1 counter, 2 items, 4 fragment, 8 view model, 16 full invalidate. Mask 30
    // (2|4|8|16) rebinds the adapter and the list, and mask 25 (1|8|16) rebinds the title.
    // Example: a fragment change alone sets 4, which leaves the title untouched.
    if (dirtyFlags and 31L != 0L) {
      if (dirtyFlags and 30L != 0L) run { `adapter` = `fragment`?.adapter }
      if (dirtyFlags and 25L != 0L) run {
      val `counterLiveData` = `model`?.counterLiveData
      updateLiveDataRegistration(0, `counterLiveData`)
      // The title is the string resource formatted with the counter's localizedName. With no
      // counter, null is passed as that format argument.
      val `counter` = `counterLiveData`?.value as InventoryCounter?
      `string` = mText.getResources().getString(2132017486, `counter`?.localizedName)
      }
      if (dirtyFlags and 30L != 0L) run {
      val `itemsLiveData` = `model`?.itemsLiveData
      updateLiveDataRegistration(1, `itemsLiveData`)
      `list` = `itemsLiveData`?.value as List<*>?
      }
      
    }
    // Listeners are attached only when bit 16 is set, that is, after invalidateAll.
    if (dirtyFlags and 16L != 0L) run {
      mButton.setOnClickListener(firstClickListener)
      mImageButton.setOnClickListener(secondClickListener)
    }
    if (dirtyFlags and 30L != 0L) run {
      RecyclerViewBinder.setupRecyclerView(recyclerView, `list`, `adapter`, null, null)
    }
    
    if ((dirtyFlags and 25L) != 0L) {
      TextBindingAdapters.setText(mText, `string`)
    }
  }


  // dirty flag
  override fun invalidateAll() {
    synchronized(this) {
        // Bit 16 is part of masks 31, 30, 25 and 16, so this one bit rebinds every view.
        dirtyFlags = 0x10L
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
  fun setViewModel(`model`: InventoryCounterViewModel?) {
    // Bit 8 matches masks 30 and 25, so both live-data slots are re-registered to the new view
    // model.
    this.mListener = `model`
    synchronized(this) {
        dirtyFlags = dirtyFlags or 0x8L
    }
    notifyPropertyChanged(16)
    requestRebind()
  }

}
