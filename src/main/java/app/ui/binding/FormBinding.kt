/*
 * Binds a customer form layout to a SelectionDialog. One LiveData flag from the dialog is passed
 * through setVisibleOrGone to sixteen fields and labels. Three click callbacks dismiss the dialog,
 * run a company search or save a customer. Setters and LiveData changes set bits in mDirtyFlags
 * under a lock and request a rebind, and executeBindings() takes and clears those bits and redraws
 * only what they cover. The constructor maps the views into a slot array, clears their tags and
 * ends with invalidateAll(), so the first pass also attaches the click listeners.
 */
package app.ui.binding

import android.app.ProgressDialog
import android.util.SparseIntArray
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.pos.ui.CompanyLookupTask
import app.pos.ui.CustomerSaveAction
import app.pos.ui.SelectionDialog
import app.receipt3.RestaurantReceiptViewModel
import app.util2.AppUtils
import app.util2.LatinTransliterator
import app.util2.ViewBindingsKt
import callback.ClickCallback
import mk.ebar.management.ui.views.MultiStateTextButton

/**
 * The views at slots 19, 6, 16, 14, 23 and the rest are cast and handed to the base class. Slots
 * come from mapBindings(); slots 20 to 25 are the views that viewIds lets it find by ID rather
 * than by tag.
 */
class FormBinding private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) :
    FormBindingBase(
        bindingComponent, view, bindings[19] as Button,
        bindings[6] as EditText,
        bindings[16] as EditText,
        bindings[14] as EditText,
        bindings[23] as AutoCompleteTextView,
        bindings[8] as EditText,
        bindings[24] as EditText,
        bindings[18] as EditText,
        bindings[25] as EditText,
        bindings[12] as EditText,
        bindings[10] as EditText,
        bindings[22] as EditText,
        bindings[1] as ImageButton,
        bindings[21] as MultiStateTextButton
    ), ClickCallback.Listener {

    /**
     * Public entry point: it builds the 26-slot view array from the root view before the private
     * constructor casts its entries.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, view: View) :
        this(bindingComponent, view, bindings(bindingComponent, view))

    /**
     * Bit 1 marks a change of the dialog's enabledState value, bit 2 a new form and bit 8 a full
     * refresh. The starting value -1, with all bits set, is replaced by 8 when the init block
     * calls invalidateAll().
     */
    var mDirtyFlags: Long = -1L
    val titleView: TextView
    val subtitleView: TextView
    val addressView: TextView
    val phoneView: TextView
    val nameLabelView: TextView
    val rowContainer: LinearLayout
    val searchButton: ImageButton
    val priceView: TextView
    val totalView: TextView
    val infoView: TextView
    /**
     * Click sources: mCallback11 carries id 2 (search), mCallback9 id 3 (save) and dialogCallBack
     * id 1 (dismiss), and all are routed to _internalCallbackOnClick().
     */
    val mCallback11: ClickCallback
    val mCallback9: ClickCallback
    val dialogCallBack: ClickCallback

    /**
     * Replaces the flags with 8 rather than OR-ing into them. Bit 8 lies inside the 0xb mask and
     * the listener check, so the next pass rebinds everything.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        requestRebindInternal()
    }

    /**
     * True while any dirty bit remains, including before the first executeBindings() pass.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Returns true for ids 14 and 16 and false for any other id. A value of the wrong type for
     * either id fails in the cast.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            14 -> {
                setForm(variable as SelectionDialog?)
                return true
            }
            16 -> {
                // The view model variable is accepted but not bound by this layout.
                variable as RestaurantReceiptViewModel?
                return true
            }
            else -> return false
        }
    }

    /**
     * Stores the dialog before marking bit 2, so the rebind requested afterwards reads the new
     * value.
     */
    override fun setForm(form: SelectionDialog?) {
        this.mForm = form

        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(14)
        requestRebindInternal()
    }

    /**
     * Only local field 0, the enabledState LiveData registered in executeBindings(), combined with
     * fieldId 0 marks bit 1. Anything else returns false and causes no rebind.
     */
    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Copies and clears the flags under the lock, so a change arriving during the pass sets fresh
     * bits for another pass instead of being lost.
     */
    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val dialog = mForm
        // 0xb is bits 1, 2 and 8: an enabledState change, a new form or invalidateAll(). For
        // example, flags of 1 give 1 and 0xb = 1, so the visibility is recomputed.
        val formChanged = 0xbL and dirtyFlags
        var b1: Boolean? = null
        if (formChanged != 0L) {
            val isBusy = dialog?.enabledState
            // Registering, even with null, keeps slot 0 pointed at the current form's
            // enabledState, so its later changes reach onFieldChange(). b1 stays null when the
            // form, its LiveData or its value is null.
            updateLiveDataRegistration(0, isBusy)
            if (isBusy != null) {
                b1 = isBusy.value as Boolean?
            }
        }

        // Listeners are attached only on the full refresh, since the callback objects are created
        // once and never replaced.
        if ((dirtyFlags and 8L) != 0L) {
            saveButton.setOnClickListener(mCallback9)
            closeButton.setOnClickListener(dialogCallBack)
            searchButton.setOnClickListener(mCallback11)
        }
        // All sixteen views receive the same b1, so they are shown or hidden together.
        if (formChanged != 0L) {
            ViewBindingsKt.setVisibleOrGone(phoneInput, b1)
            ViewBindingsKt.setVisibleOrGone(countryInput, b1)
            ViewBindingsKt.setVisibleOrGone(contactInput, b1)
            ViewBindingsKt.setVisibleOrGone(cityInput, b1)
            ViewBindingsKt.setVisibleOrGone(taxInput, b1)
            ViewBindingsKt.setVisibleOrGone(ownerInput, b1)
            ViewBindingsKt.setVisibleOrGone(zipInput, b1)
            ViewBindingsKt.setVisibleOrGone(titleView, b1)
            ViewBindingsKt.setVisibleOrGone(subtitleView, b1)
            ViewBindingsKt.setVisibleOrGone(addressView, b1)
            ViewBindingsKt.setVisibleOrGone(phoneView, b1)
            ViewBindingsKt.setVisibleOrGone(nameLabelView, b1)
            ViewBindingsKt.setVisibleOrGone(rowContainer, b1)
            ViewBindingsKt.setVisibleOrGone(priceView, b1)
            ViewBindingsKt.setVisibleOrGone(totalView, b1)
            ViewBindingsKt.setVisibleOrGone(infoView, b1)
        }
    }

    /**
     * Dispatches on the id given to each ClickCallback in the init block. Every branch reads mForm
     * at click time and does nothing when it is null.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            1 -> {
                val dialog = mForm
                if (dialog != null) {
                    dialog.dismiss()
                }
            }
            2 -> {
                val form = mForm
                if (form != null) {
                    val searchText = form.viewDataBinding.searchInput.text
                    if (searchText != null) {
                        val input = searchText.toString()
                        // A cached conversion of the same input is reused. Otherwise each
                        // character is looked up in latinToCyrillicMap, falling back to the
                        // mapping of its lowercase form converted to uppercase, and then to the
                        // character itself; the result is cached.
                        var query: String? = LatinTransliterator.cyrillicCache[input]
                        if (query == null) {
                            val builder = StringBuilder(input.length)
                            for (index in 0 until input.length) {
                                val char = input[index]
                                val mappedChar = LatinTransliterator.latinToCyrillicMap[char]
                                // For example, an uppercase letter with no entry of its own but a
                                // mapped lowercase form gets the uppercased mapping, while a digit
                                // with no entry in either form is copied unchanged.
                                builder.append(
                                    mappedChar ?: LatinTransliterator.latinToCyrillicMap[Character.toLowerCase(
                                        char
                                    )]?.let { Character.toUpperCase(it) } ?: char
                                )
                            }
                            query = builder.toString()
                            LatinTransliterator.cyrillicCache.put(input, query)
                        }
                        // A query built here has one character per input character, so an input
                        // such as "ab" stops with a toast and starts no lookup, while "abc"
                        // continues.
                        if (query.length < 3) {
                            Toast.makeText(
                                form.context,
                                2132017210,
                                Toast.LENGTH_LONG
                            ).show()
                            return
                        }
                        // The progress dialog is shown on the click and passed, with the converted
                        // query, to CompanyLookupTask. That task runs through
                        // launchInLifecycleAuto with the form as its first argument.
                        val progressDialog =
                            ProgressDialog.show(
                                form.context,
                                form.context.getString(2132017566),
                                form.context.getString(2132017567)
                            )
                        AppUtils.launchInLifecycleAuto(
                            form,
                            { CompanyLookupTask(form, progressDialog, query).run() }
                        )
                        return
                    }
                }
            }
            3 -> {
                val form = mForm
                if (form != null) {
                    // Address and email are taken as typed; only the name length is checked before
                    // saving.
                    val name = form.viewDataBinding.nameInput.text.toString()
                    val address = form.viewDataBinding.addressInput.text.toString()
                    val email = form.viewDataBinding.emailInput.text.toString()
                    // A one-character name such as "A" sets an error on the name field, moves
                    // focus there and saves nothing; a two-character name passes.
                    if (name.length < 2) {
                        form.viewDataBinding.nameInput.setError("Името е прекратко!")
                        form.viewDataBinding.nameInput.requestFocus()
                        return
                    }
                    // The save runs through launchInLifecycleAuto; this branch does not dismiss
                    // the dialog itself.
                    AppUtils.launchInLifecycleAuto(
                        form,
                        { CustomerSaveAction(form, name, address, email)() }
                    )
                    return
                }
            }
        }
    }

    companion object {
        /**
         * Maps layout view IDs to binding slots 20 through 25, for the views that mapBindings()
         * locates by ID.
         */
        val viewIds: SparseIntArray
        private fun bindings(
            bindingComponent: androidx.databinding.DataBindingComponent?,
            root: View
        ): Array<Any?> {
            // 26 is the slot count. Slot 0 is the root, which the init block casts to
            // ConstraintLayout.
            return androidx.databinding.ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                26,
                null, viewIds
            )
        }

        init {
            viewIds = SparseIntArray()
            viewIds.put(2131428336, 20)
            viewIds.put(2131427939, 21)
            viewIds.put(2131427670, 22)
            viewIds.put(2131427645, 23)
            viewIds.put(2131427648, 24)
            viewIds.put(2131427650, 25)
        }
    }

    /**
     * Runs after the field initializers. It clears the tags set for binding and calls setRootTag()
     * to tie this binding to the root view. invalidateAll() comes last, once the callbacks it will
     * attach exist.
     */
    init {
        saveButton.tag = null
        phoneInput.tag = null
        countryInput.tag = null
        contactInput.tag = null
        cityInput.tag = null
        taxInput.tag = null
        ownerInput.tag = null
        zipInput.tag = null
        closeButton.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        titleView = bindings[11] as TextView
        titleView.tag = null
        subtitleView = bindings[13] as TextView
        subtitleView.tag = null
        addressView = bindings[15] as TextView
        addressView.tag = null
        phoneView = bindings[17] as TextView
        phoneView.tag = null
        nameLabelView = bindings[2] as TextView
        nameLabelView.tag = null
        rowContainer = bindings[3] as LinearLayout
        rowContainer.tag = null
        searchButton = bindings[4] as ImageButton
        searchButton.tag = null
        priceView = bindings[5] as TextView
        priceView.tag = null
        totalView = bindings[7] as TextView
        totalView.tag = null
        infoView = bindings[9] as TextView
        infoView.tag = null
        setRootTag(view)

        mCallback9 = ClickCallback(this, 3)
        mCallback11 = ClickCallback(this, 2)
        dialogCallBack = ClickCallback(this, 1)
        invalidateAll()
    }
}
