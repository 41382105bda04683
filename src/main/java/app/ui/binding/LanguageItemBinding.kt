/*
 * Binds one TranslationEdit to a card row. The EditText shows item.valueLiveData and writes edits
 * back to it, the TextView shows the display name of item.lang in the default locale, and a tap on
 * that TextView passes the view and item to the ItemClickListener. setItem, setVariable and
 * onFieldChange only set dirty bits and request a rebind. executeBindings later takes and clears
 * those bits under the lock and updates only the views whose masks match. invalidateAll runs once
 * from init, so the first pass attaches the text-change listener and the click callback.
 */
package app.ui.binding

import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.cardview.widget.CardView

import callback.ClickCallback
import app.pos.ui.ItemClickListener
import app.pos.ui.TranslationEdit

import java.util.Locale

/**
 * Dirty bits: 1 is item.valueLiveData, 2 is itemClickListener, 4 is item, and 8 is a full rebind
 * set by invalidateAll().
 */
class LanguageItemBinding private constructor(
    component: androidx.databinding.DataBindingComponent?, view: View, bindings: Array<Any?>) :
    TextItemBinding(component, view,
        bindings[1] as TextView
    ), ClickCallback.Listener {

    // The base binding holds these views and variables under other names; these read and write them.
    @set:JvmName("assignItem") private var item
        get() = firstHandler
        set(value) { firstHandler = value }
    private var itemClickListener
        get() = secondHandler
        set(value) { secondHandler = value }

    /**
     * mapBindings collects 3 views from their layout tags: index 0 is the root CardView, 1 is the
     * TextView passed to the base, and 2 is the EditText.
     */
    constructor(component: androidx.databinding.DataBindingComponent?, view: View) : this(component, view,
        androidx.databinding.ViewDataBinding.mapBindings(component, view, 3, null, null))

    /**
     * Starts as -1, with every bit set, until init calls invalidateAll, which replaces it with 8.
     */
    var dirtyFlags : Long = -1L

        val nameEditTextandroidTextAttrChanged : androidx.databinding.InverseBindingListener = object : androidx.databinding.InverseBindingListener {
            // Runs on each text change once executeBindings has attached it. It copies the text
            // into item.valueLiveData, and drops the text when no item is bound.
            override fun onChange() {
                val textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEditText)
                val localItem = item
                if (localItem != null) localItem.valueLiveData.setValue(textString)
            }
        }

        val nameEditText : EditText = bindings[2] as EditText
        val mcallback5 : ClickCallback = ClickCallback(this, 1)

    init {
        (bindings[0] as CardView).tag = null;
            this.nameEditText.tag = null;
        textView.tag = null;
        setRootTag(view)
        invalidateAll()
    }

    /**
     * callbackId is not checked, because the only callback built here uses id 1. Nothing happens
     * while no listener is set.
     */
    override fun _internalCallbackOnClick(callbackId : Int, callbackArg : View) {
        val itemClickListener = this.itemClickListener
        item.let { item ->
            if (itemClickListener != null) {
                itemClickListener.onItemClick(callbackArg, item)
            }
        }
    }

    override fun executeBindings() {
        var f : Long
        synchronized(this) {
            f = dirtyFlags
            dirtyFlags = 0
        }
        val item = this.item
        var tran : String? = null
        var lang : String? = null
        // Mask 13 covers bits 1, 4 and 8: a new value, a new item or a full rebind. The LiveData
        // is registered again under slot 0, so its later changes reach onFieldChange.
        if ((f and 13L) != 0L) {
            val source = item?.valueLiveData
            updateLiveDataRegistration(0, source)
            tran = source?.value as String?
            if ((f and 12L) != 0L && item != null) {
                // The name is recomputed only for a new item or a full rebind (mask 12), not when
                // only the value changes. For example, tag "fr" under an English default locale
                // gives "French".
                lang = Locale.forLanguageTag(item.lang).getDisplayName(Locale.getDefault())
            }
        }
        if ((f and 13L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameEditText, tran)
        }
        if ((f and 8L) != 0L) {
            // Listeners are attached only on bit 8, so they are not added again on every pass.
            androidx.databinding.adapters.TextViewBindingAdapter.d(nameEditText, nameEditTextandroidTextAttrChanged)
            textView.setOnClickListener(mcallback5)
        }
        if ((f and 12L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textView, lang)
        }
    }

    override fun hasPendingBindings() : Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, which drops other pending bits; nothing is lost, since 8
            // is in every mask.
            dirtyFlags = 8
        }
        this.requestRebindInternal()
    }

    override fun onFieldChange(i : Int, any : Any?, i2 : Int) : Boolean {
        // Slot 0 is the item's valueLiveData. Field id 0 sets bit 1, and returning true tells the
        // base to schedule a rebind.
        if (i == 0) {
            if (i2 == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1
                }
                return true
            }
        }
        return false
    }

    override fun setVariable(i : Int, value : Any?) : Boolean {
        var variableSet = true
        // Only variable ids 4 and 7 are accepted; any other id returns false.
        when (i) {
            4 -> {
                this.itemClickListener = value as ItemClickListener?
                synchronized(this) {
                    // Bit 2 appears in no mask of executeBindings(), because the listener is read at click time
                    // and no view depends on it.
                    dirtyFlags = dirtyFlags or 2
                }
                notifyPropertyChanged(4)
                requestRebindInternal()
            }
            7 -> {
                setItem(value as TranslationEdit?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Bit 4 makes the next pass register the new item's LiveData, reset the EditText and recompute
     * the language name.
     */
    fun setItem(item : TranslationEdit?) {
        this.item = item
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4
        }
        notifyPropertyChanged(7)
        requestRebindInternal()
    }
}
