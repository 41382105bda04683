/*
 * Binds a card dialog layout to an RfidCardDialog. The layout has two texts from the base binding,
 * a status text, an image shown while writing, and two buttons; one button's look follows the card
 * state. The dialog's cardState, status and isWriting live data are observed in slots 0 to 2.
 * Their changes, and setModel, only OR bits into dirtyFlags and request a rebind; executeBindings
 * then takes and clears the bits and updates the views whose masks match. One button click
 * dismisses the dialog and the other flips its card state, and that flip drives a rebind of the
 * button.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.util2.setTextColor
import app.util2.setTextOrEmpty
import app.util2.setVisibleOrGone
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapters
import callback.ClickCallback
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import mk.ebar.management.R
import pos.ui.CardState
import pos.ui.RfidCardDialog
import app.util2.ContextDrawables

/**
 * mm_AllViews slots: 0 is the root LinearLayout, 3 the status text, 4 the image, and 7 the
 * FrameLayout found by id. Slots 1, 2, 5 and 6 go to the base binding.
 */
class CounterStatusBinding  internal constructor(bindingComponent: DataBindingComponent?, root: View, mm_AllViews: Array<out Any?>)
: ItemPaymentBinding(bindingComponent, root, mm_AllViews[5] as Button , mm_AllViews[6] as Button , mm_AllViews[2] as TextView , mm_AllViews[1] as TextView ) , ClickCallback.Listener {
  // fields
  var dirtyFlags: Long = -1L
  val statusTextView: TextView
  val imageView: ImageView

  // listeners
  val firstClickListener: ClickCallback
  val secondClickListener: ClickCallback

  /**
   * Eight slots are mapped, and sViewsWithIds places the view with id imageViewB in slot 7.
   */
  constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,  8, null, sViewsWithIds))

  // init
  init {
    mm_AllViews[7] as FrameLayout?
    this.mButtonA.setTag(null)
    this.mButtonB.setTag(null)
    (mm_AllViews[0] as LinearLayout?)!!.setTag(null)
    statusTextView = mm_AllViews[3] as TextView
    statusTextView.setTag(null)
    imageView = mm_AllViews[4] as ImageView
    imageView.setTag(null)
    this.mTextA.setTag(null)
    this.mTextB.setTag(null)
    setRootTag(root)
    // Id 1 closes the dialog and id 2 toggles the card state. executeBindings attaches them to
    // mButtonA and mButtonB on the bit-16 pass.
    firstClickListener = ClickCallback(this, 1)
    secondClickListener = ClickCallback(this, 2)
    invalidateAll()
  }

  /**
   * For id 2, FIX_IT becomes SHOW_ACTION, and any other state, such as SHOW_ACTION or NONE,
   * becomes FIX_IT. postValue delivers the value later on the main thread. The observer in slot 0
   * then sets bit 1, so the button is restyled on the next pass.
   */
  override fun _internalCallbackOnClick(sourceId: Int, view: View) {
    when (sourceId) {
      2 -> {
        val dialog = mModel
        if (dialog != null) {
          val cardState = dialog.cardState
          if (cardState != null) {
            val currentValue = cardState.value as CardState
            dialog.cardState.postValue(if (currentValue == CardState.FIX_IT) CardState.SHOW_ACTION else CardState.FIX_IT)
          }
        }
      }
      1 -> {
        val dialog = mModel
        dialog?.dismiss()
      }
      
    }
  }

  /**
   * Only variable 3 is accepted, as the dialog; other ids return false.
   */
  override fun setVariable(variableId: Int, any: Any?): Boolean {
      when (variableId) {
        3 -> {
          setModel(any as RfidCardDialog?)
          return true
        } 
        else -> return false
      } // close when
  }

  /**
   * The index is the registration slot set in executeBindings. onChangeViewModelStatus handles
   * slot 0, which holds cardState. onChangeViewModelName handles slot 1, which holds status. Slot
   * 2 holds isWriting and sets bit 4.
   */
  override fun onFieldChange(index: Int, value: Any?, fieldId: Int): Boolean {
    when (index) {
      0 -> {
        // verifies the type of the observed live data
        value as MutableLiveData<*>?
        return onChangeViewModelStatus(fieldId)
      }
      1 -> {
        value as MutableLiveData<*>?
        return onChangeViewModelName(fieldId)
      }
      2 -> {
        value as MutableLiveData<*>?
        if (fieldId == 0) {
          synchronized(this){ dirtyFlags = dirtyFlags or 4; return true }
        }
        return false
      }
      
      else -> return false
    }
  }

  // observable-field
  fun onChangeViewModelStatus(fieldId: Int): Boolean {
    when(fieldId) {
      0 -> {
        synchronized(this){ dirtyFlags = dirtyFlags or 1; return true }
      }
      
      else -> return false
    }}
  
  fun onChangeViewModelName(fieldId: Int): Boolean {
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
    var `status`: String? = null
    val `dialog`: RfidCardDialog?
    var `isVisible`: Boolean = false
    var `color`: Int = 0
    var `title`: String? = null
    var `message`: String? = null
    var `isWriting`: Boolean? = null
    var `isNotWriting`: Boolean = false
    var `drawable`: Drawable? = null
    // The bits are taken and cleared under the lock, so a change that arrives during binding
    // leaves its bit for the next pass.
    synchronized(this) { dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0L }
    `dialog` = mModel
    // The bits mean: 1 card state, 2 status, 4 writing, 8 model, 16 full invalidate; 31 is their
    // union. Bits 32 to 256 are set below but lie outside every mask tested later.
    if (dirtyFlags and 31L != 0L) {
      // Mask 25 (1|8|16) covers the card-state button. A null state counts as visible, since only
      // NONE hides the button. FIX_IT picks the first color and drawable resource; every other
      // state picks the second.
      if (dirtyFlags and 25L != 0L) run {
      val `cardStateLiveData` = `dialog`?.cardState
      updateLiveDataRegistration(0, `cardStateLiveData`)
      val `cardState` = `cardStateLiveData`?.value as CardState?
      `isVisible` = `cardState` !== CardState.NONE
      val `isFixIt` = `cardState` === CardState.FIX_IT
      // records which resource branch was taken
      if (dirtyFlags and 25L != 0L) run { dirtyFlags = dirtyFlags or (if (`isFixIt`) 320L else 160L) }
      `color` = ViewDataBinding.getColorFromResource(mButtonB, if (`isFixIt`) 2131099741 else 2131101137)
      `drawable` = ContextDrawables.getDrawable(if (`isFixIt`) mButtonB.getContext() else mButtonB.getContext(), if (`isFixIt`) 2131230946 else 2131230952)
      }
      // Mask 24 (8|16) has no live-data bit. Title and message are plain dialog fields, read only
      // when the model is set or the whole binding is invalidated.
      if (dirtyFlags and 24L != 0L && `dialog` != null) run {
      `title` = `dialog`.title
      `message` = `dialog`.message
      }
      if (dirtyFlags and 26L != 0L) run {
      val `statusLiveData` = `dialog`?.status
      updateLiveDataRegistration(1, `statusLiveData`)
      `status` = `statusLiveData`?.value as String?
      }
      // safeUnbox turns null into false. With isWriting null or false, isNotWriting is true and
      // the status text shows. The image takes isWriting itself.
      if (dirtyFlags and 28L != 0L) run {
      val `isWritingLiveData` = `dialog`?.isWriting
      updateLiveDataRegistration(2, `isWritingLiveData`)
      `isWriting` = `isWritingLiveData`?.value as Boolean?
      `isNotWriting` = !ViewDataBinding.safeUnbox(`isWriting`)
      }
      
    }
    
    // Listeners are attached only when bit 16 is set, which only invalidateAll does.
    if (dirtyFlags and 16L != 0L) run {
      mButtonA.setOnClickListener(firstClickListener)
      mButtonB.setOnClickListener(secondClickListener)
    }
    // The background, text color and visibility of mButtonB all come from the card state read
    // under the same mask 25.
    if (dirtyFlags and 25L != 0L) run {
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(mButtonB, `drawable`)
      setTextColor(mButtonB, `color`)
      setVisibleOrGone(mButtonB, `isVisible`)
    }
    if (dirtyFlags and 26L != 0L) run {
      TextBindingAdapters.setText(statusTextView, `status`)
    }
    if (dirtyFlags and 28L != 0L) run {
      setVisibleOrGone(statusTextView, `isNotWriting`)
      setVisibleOrGone(imageView, `isWriting`)
    }
    if ((dirtyFlags and 24L) != 0L) {
      setTextOrEmpty(mTextA, `title`)
      TextBindingAdapters.setText(mTextB, `message`)
    }
  }


  // dirty flag
  override fun invalidateAll() {
    synchronized(this) {
        // Bit 16 is part of every mask tested in executeBindings, so this one bit rebinds all
        // views and attaches the listeners.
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
  override fun setModel(`model`: RfidCardDialog?) {
    // Bit 8 is part of masks 24, 25, 26 and 28. A new dialog re-registers all three live data and
    // rereads title and message. The listeners under mask 16 are left as they are.
    this.mModel = `model`
    synchronized(this) {
        dirtyFlags = dirtyFlags or 0x8L
    }
    notifyPropertyChanged(3)
    requestRebind()
  }

  /**
   * Read by the secondary constructor's mapBindings call, so the view with id imageViewB lands in
   * slot 7.
   */
  companion object {
    val sViewsWithIds: SparseIntArray
    init {
      val viewsWithIds = SparseIntArray()
      viewsWithIds.put(R.id.imageViewB, 7)
      sViewsWithIds = viewsWithIds
    }
  }
}
