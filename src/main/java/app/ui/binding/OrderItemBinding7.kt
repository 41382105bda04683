/*
 * Binds one row of a split receipt. The checkbox is checked while the chosen quantity is above
 * zero, the subtitle shows the chosen quantity against the ordered one, and the checkbox text
 * comes from the order. The item's quantity LiveData is registered during binding, so any change
 * to it sets bit 0x1 and rebinds the checkbox state and subtitle. Two of the three click callbacks
 * step that LiveData, clamped between zero and the ordered quantity; all three do nothing unless a
 * click handler has been set.
 */
package app.ui.binding

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import callback.ClickCallback
import mk.ebar.management.data.model.Order
import app.pos.ui.ItemQuantityClickHandler
import app.pos.ui.SplitReceiptItem
import app.util2.setTextOrEmpty

class OrderItemBinding7 private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ItemCheckableBinding(
    component, view,
    bindings[1] as CheckBox,
    bindings[4] as TextView,
    bindings[3] as TextView,
    bindings[2] as TextView,
    ), ClickCallback.Listener {

    /**
     * Maps five views; index 0, the root layout, only has its tag cleared in init and is kept in
     * no field.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 5, null, null)
    )

    // Bit 0: quantity LiveData, bit 1: click handler, bit 2: item, bit 3: initial bind
    var dirtyFlags: Long = -1L

    /**
     * The ids match the branches of _internalCallbackOnClick(): 1 calls updateQuantity(), 2 steps
     * the quantity down, 3 steps it up.
     */
    val decrementClickListener: ClickCallback = ClickCallback(this, 2)

    val incrementClickListener: ClickCallback = ClickCallback(this, 3)

    val rowClickListener: ClickCallback = ClickCallback(this, 1)

    init {
        this.mCheckBox.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        this.mTitle.setTag(null)
        this.mSubtitle.setTag(null)
        this.mDetail.setTag(null)
        setRootTag(view)
        this.invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 8 lies in both 0xd and 0xc, so the first pass computes every value and attaches the
            // listeners.
            dirtyFlags = 8L
        }
        requestRebindInternal()
    }

    /**
     * Only local field 0 exists: the item's quantity LiveData registered by updateLiveDataRegistration(0, ...).
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeFirstModelQuantity(fieldId)
            }
        }
        return false
    }

    private fun onChangeFirstModelQuantity(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (7 == variableId) {
            setItem(variable as SplitReceiptItem?)
        } else if (4 == variableId) {

            // No mask in executeBindings() includes 0x2. The handler is read only when a click arrives, so
            // nothing on screen changes when it is set.
            this.mSecondModel = variable as ItemQuantityClickHandler?

            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            notifyPropertyChanged(4)
            requestRebindInternal()
        } else {
            variableSet = false
        }
        return variableSet
    }

    fun setItem(item: SplitReceiptItem?) {

        this.mFirstModel = item

        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(7)
        requestRebindInternal()
    }


    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        val item = this.mFirstModel

        var QuantityValueAndQuantityString: String? = null

        var quantity: LiveData<Double>? = null
        var orderItem: Order? = null
        var Quantity = 0.0
        var QuantityDisplayText: String? = null
        var QuantityIsPositive = false

        // 0xd covers the quantity, item and initial bits. Example: a quantity change alone gives
        // dirtyFlags 1, which matches 0xd but not 0xc, so the checkbox state and subtitle refresh
        // while the display text is not re-read.
        if ((dirtyFlags and 0xdL) != 0L) {

            if (item != null) {

                quantity = item.quantity
                orderItem = item.order
            }
            // Registration runs on every qualifying pass, so changes to the current item's
            // quantity reach onFieldChange() as local field 0.
            updateLiveDataRegistration(0, quantity)
            var quantityValue: Double? = null
            if (quantity != null) {

                quantityValue = quantity.value
            }
            val quantityNullable = orderItem?.quantity ?: 0.0

            Quantity = quantityValue ?: 0.0

            // Formats the raw LiveData value, null when unset, together with the ordered quantity,
            // which is 0.0 when there is no order.
            QuantityValueAndQuantityString = mSubtitle.resources.getString(
                2132018025,
                quantityValue,
                quantityNullable
            )


            // Example: a value of 2.0 checks the box; an unset value counts as 0.0 and leaves it
            // unchecked.
            QuantityIsPositive = Quantity > 0.0

            // The display text is read only when the item changed or on the first pass; a quantity
            // change alone leaves it untouched.
            if ((dirtyFlags and 0xcL) != 0L && orderItem != null) {
                QuantityDisplayText = orderItem.displayText
            }
        }
        if ((dirtyFlags and 0xdL) != 0L) {


            CompoundButtonBindingAdapter.setChecked(mCheckBox, QuantityIsPositive)

            TextViewBindingAdapter.setText(mSubtitle, QuantityValueAndQuantityString)
        }
        if ((dirtyFlags and 0x8L) != 0L) {


            this.mCheckBox.setOnClickListener(rowClickListener)


            this.mTitle.setOnClickListener(incrementClickListener)


            this.mDetail.setOnClickListener(decrementClickListener)
        }
        if ((dirtyFlags and 0xcL) != 0L) {

            this.mCheckBox.setTextOrEmpty(QuantityDisplayText)
        }
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg0: View?) {
        when (sourceId) {
            1 -> {

                val quantityHandler = this.mSecondModel
                val item = this.mFirstModel

                if (quantityHandler != null) {
                    // Requires a handler to be set and expects setItem() to have supplied an item;
                    // the clicked view and the item go to updateQuantity().
                    ItemQuantityClickHandler.updateQuantity(callbackArg0!!, item!!)
                }
            }
            2 -> {


                val quantityHandler = this.mSecondModel
                val item = this.mFirstModel

                if (quantityHandler != null) {

                    // Step the quantity down, not below zero
                    val quantity = item!!.quantity

                    val quantityNullable = quantity.value

                    val initial_quantity = quantityNullable ?: 0.0
                    // Example: 0.5 becomes -0.5 and is clamped to 0.0; an unset value becomes -1.0
                    // and also posts 0.0.
                    val new_quantity = initial_quantity - 1.0

                    // postValue() applies the value on the main thread later; the observer
                    // registered in executeBindings() then sets bit 0x1 and the row rebinds.
                    quantity.postValue(if (new_quantity < 0.0) 0.0 else new_quantity)
                }
            }
            3 -> {

                val quantityHandler = this.mSecondModel
                val item = this.mFirstModel

                if (quantityHandler != null) {

                    // Step the quantity up, not above the ordered quantity
                    val quantity = item!!.quantity

                    val quantityNullable = quantity.value

                    val initial_quantity = quantityNullable ?: 0.0
                    val new_quantity = initial_quantity + 1.0



                    // Example: ordered 3.0 with a current 3.0 gives 4.0, so 3.0 is posted again; a
                    // current 1.5 becomes 2.5 and is posted as is.
                    val max_quantity = item.order.quantity

                    quantity.postValue(
                        if (new_quantity > max_quantity)
                            max_quantity
                        else
                            new_quantity
                    )
                }
            }
        }
    }
    
}
