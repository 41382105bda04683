/*
 * Binds the RFID card dialog to its RfidCardDialog presenter. executeBindings observes the
 * presenter's state, verifier, statusMessage and writing LiveData, and from them sets button
 * visibility, the fix switch's look and visibility, the status text and the write icon. Clicks
 * come back through three ClickCallback handlers to _internalCallbackOnClick, which clears the
 * verifier or dismisses, validates and submits the typed amount, or toggles the fix state. Setters
 * and LiveData observers only OR bits into dirtyFlag and request a rebind. Bits 1, 2, 4 and 8 are
 * the four LiveData slots, 16 is the presenter and 32 full invalidation, and executeBindings adds
 * higher bits while it runs.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapters
import app.employees.ui.RfidCardDialog
import app.employees.ui.amountText
import math.MathUtil
import app.regex.AmountParser
import callback.ClickCallback
import app.util2.ContextDrawables
import app.util2.postOrSetValue
import app.util2.setTextColorTint
import app.util2.setVisibleOrGone
import app.util2.setVisibleOrInvisible
import mk.ebar.management.R
import pos.ui.RfidState

class RfidFixDialogBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : CheckoutDialogBinding(
    bindingComponent,
    root,
    bindings[5] as Button,
    bindings[6] as Button,
    bindings[7] as Button,
    bindings[8] as EditText,
    bindings[2] as FrameLayout,
    bindings[10] as LinearLayout,
    bindings[1] as TextView
), ClickCallback.Listener {

    companion object {
        /**
         * Indices 8 to 10 are for views that have ids but no binding expressions; mapBindings
         * places them in those slots of the 11-entry bindings array.
         */
        val sViewsWithIds = android.util.SparseIntArray()

        init {
            sViewsWithIds.put(R.id.fill_layout, 8)
            sViewsWithIds.put(R.id.state_text, 9)
            sViewsWithIds.put(R.id.loading_bar, 10)
        }
    }

    /**
     * All reads and writes are synchronized so a setter or observer bit is not lost against the
     * read-and-reset in executeBindings.
     */
    var dirtyFlag: Long = -1L

    val writeStatusText: TextView

    val writeIcon: ImageView

    val stateHandler: ClickCallback
    val verifierHandler: ClickCallback
    val clickHandler: ClickCallback

    constructor(bindingComponent: DataBindingComponent?, root: View)
            : this(bindingComponent, root, ViewDataBinding.mapBindings(
        bindingComponent, root, 11, null, sViewsWithIds
    ))

    init {
        cancelButton.tag = null
        confirmButton.tag = null
        fixSwitch.tag = null
        contentFrame.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        writeStatusText = bindings[3] as TextView
        writeStatusText.tag = null
        writeIcon = bindings[4] as ImageView
        writeIcon.tag = null
        titleText.tag = null
        setRootTag(root)
        // The number given to each handler is the sourceId that _internalCallbackOnClick switches
        // on: 1 for cancel, 2 for confirm and 3 for the fix switch.
        stateHandler = ClickCallback(this, 3)
        verifierHandler = ClickCallback(this, 1)
        clickHandler = ClickCallback(this, 2)
        invalidateAll()
    }

    override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        when (sourceId) {
            1 -> {
                val presenter = presenter
                if (presenter != null) {
                    val verifier = presenter.verifier
                    if (verifier != null) {
                        // A pending verifier is cleared first; otherwise the dialog closes
                        if (verifier.value != null) {
                            postOrSetValue(verifier, null)
                            return
                        }
                        presenter.dismiss()
                    }
                }
            }
            2 -> {
                val presenter = presenter
                if (presenter != null) {
                    // Both failure paths put an error on the amount field and focus it without
                    // calling clickHandler. Empty text is caught before parsing.
                    val amountText = presenter.binding.amountText.text.toString()
                    if (amountText.isEmpty()) {
                        presenter.binding.amountText.error = "Can't be empty"
                        presenter.binding.amountText.requestFocus()
                        return
                    }
                    // A null result from parseAmount is treated as unparseable text and shown with
                    // a second error message.
                    val amount = AmountParser.parseAmount(amountText)
                    if (amount == null) {
                        presenter.binding.amountText.error = "Невалиден број"
                        presenter.binding.amountText.requestFocus()
                        return
                    }
                    // The parsed amount is rounded by MathUtil.roundAmount, then passed on as a
                    // Double together with the presenter.
                    presenter.clickHandler(presenter, MathUtil.roundAmount(amount).toDouble())
                }
            }
            3 -> {
                val presenter = presenter
                if (presenter != null) {
                    val state = presenter.state
                    if (state != null) {
                        val current = state.value
                        // Toggles between FIX_IT and SHOW_ACTION; any other current value, NONE or
                        // null included, becomes FIX_IT. With no state LiveData the click does
                        // nothing.
                        state.value = if (current == RfidState.FIX_IT) RfidState.SHOW_ACTION else RfidState.FIX_IT
                        return
                    }
                }
            }
        }
    }

    override fun executeBindings() {
        var drawable: Drawable?

        var textColor: Int
        var verifierPending: Boolean
        var hasVerifier: Boolean
        var message: String?
        var writePending: Boolean
        var writeResult: Boolean?
        var notNoneState: Boolean

        var flag = synchronized(this) {
            val tempFlag = dirtyFlag
            dirtyFlag = 0L
            tempFlag
        }
        val presenter = presenter
        var stateVisible = false
        var stateRef: LiveData<RfidState>?
        var state: RfidState?

        if (flag and 0x3FL != 0L) {
            // 0x31 covers the state slot, a new presenter and full invalidation; only then is the
            // state reread and the switch restyled.
            val fixStateFlag = flag and 0x31L
            if (fixStateFlag != 0L) {
                stateRef = presenter?.state
                // Registering slot 0 on the current LiveData makes its later changes arrive at
                // onFieldChange with id 0.
                updateLiveDataRegistration(0, stateRef)
                state = stateRef?.value
                val shouldShowFix = state == RfidState.FIX_IT

                if (fixStateFlag != 0L) {
                    flag = flag or (if (shouldShowFix) 2176L else 1088L)
                }
                // The switch's text color and background drawable both depend on FIX_IT versus
                // every other state.
                textColor = getColorFromResource(fixSwitch, if (shouldShowFix) 2131099741 else 2131101137)
                drawable = ContextDrawables.getDrawable(
                    fixSwitch.context,
                    if (shouldShowFix) 2131230946 else 2131230952
                )
            } else {
                textColor = 0
                stateRef = null
                state = null
                drawable = null
            }

            val verifierFlag = flag and 0x33L
            if (verifierFlag != 0L) {
                val verifierRef = presenter?.verifier
                updateLiveDataRegistration(1, verifierRef)
                val verifier = verifierRef?.value
                // verifierPending needs a verifier-related bit (2, 16 or 32) and no verifier
                // value. A state-only change leaves it false, but the views it drives are skipped
                // in that case anyway.
                verifierPending = flag and 0x32L != 0L && verifier == null
                hasVerifier = verifier != null
                if (verifierFlag != 0L) {
                    // Bit 0x200 marks a verifier that is present; only then is the state read
                    // below to decide the fix switch.
                    flag = flag or (if (hasVerifier) 0x200L else 0x100L)
                }
            } else {
                hasVerifier = false
                verifierPending = false
            }

            notNoneState = true
            if (flag and 0x34L != 0L) {
                val messageRef = presenter?.statusMessage
                updateLiveDataRegistration(2, messageRef)
                message = messageRef?.value
            } else {
                message = null
            }

            if (flag and 0x38L != 0L) {
                val writingRef = presenter?.writing
                updateLiveDataRegistration(3, writingRef)
                writeResult = writingRef?.value
                // safeUnbox turns a null Boolean into false, so the status text is shown while
                // writing is false or unset and hidden once it is true.
                writePending = !safeUnbox(writeResult)
            } else {
                writeResult = null
                writePending = false
            }
        } else {
            notNoneState = true
            textColor = 0
            writePending = false
            hasVerifier = false
            verifierPending = false
            message = null
            writeResult = null
            stateRef = null
            state = null
            drawable = null
        }

        if (flag and 0x200L != 0L) {
            if (presenter != null) {
                // The state LiveData is fetched again here because stateRef stays null when no
                // state bit was set in this pass, for example on a verifier-only change.
                stateRef = presenter.state
            }
            updateLiveDataRegistration(0, stateRef)
            // Example: a verifier just arrived (flag 0x2, then 0x202) and the state is FIX_IT, so
            // notNoneState stays true and the switch becomes visible. A state of NONE hides it.
            val currentState = if (stateRef != null) stateRef.value else state
            if (currentState == RfidState.NONE) {
                notNoneState = false
            }
        } else {
            notNoneState = false
        }

        // The fix switch is shown only while a verifier is present and the state is not NONE
        val fixVisibleFlag = flag and 0x33L
        if (fixVisibleFlag != 0L && hasVerifier) {
            stateVisible = notNoneState
        }

        if (flag and 0x20L != 0L) {
            // Listeners are attached only on full invalidation (bit 32), which init triggers
            // through invalidateAll.
            cancelButton.setOnClickListener(verifierHandler)
            confirmButton.setOnClickListener(clickHandler)
            fixSwitch.setOnClickListener(stateHandler)
        }

        if (flag and 0x32L != 0L) {
            // With no verifier the confirm button is visible, the title is enabled and the content
            // frame is gone; a verifier reverses all three, and the button is hidden through
            // setVisibleOrInvisible rather than setVisibleOrGone.
            setVisibleOrInvisible(confirmButton, verifierPending)
            setVisibleOrGone(contentFrame, hasVerifier)
            titleText.isEnabled = verifierPending
        }

        if (flag and 0x31L != 0L) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(fixSwitch, drawable)
            setTextColorTint(fixSwitch, textColor)
        }

        if (fixVisibleFlag != 0L) {
            setVisibleOrGone(fixSwitch, stateVisible)
        }

        if (flag and 0x34L != 0L) {
            TextBindingAdapters.setText(writeStatusText, message)
        }

        if (flag and 0x38L != 0L) {
            setVisibleOrGone(writeStatusText, writePending)
            // The write icon receives the raw writing value, not its negation as the status text
            // does.
            setVisibleOrGone(writeIcon, writeResult)
        }
    }

    override fun onFieldChange(id: Int, fieldRef: Any?, fieldUpdate: Int): Boolean {
        when (id) {
            // Ids are the LiveData slots used in executeBindings: 0 state, 1 verifier, 2
            // statusMessage, 3 writing. Slot 3 is handled inline with bit 8.
            0 -> return onChangeFixState(fieldUpdate)
            1 -> return onChangeVerifier(fieldUpdate)
            2 -> return onChangeStatusMessage(fieldUpdate)
            3 -> {
                if (fieldUpdate == 0) {
                    synchronized(this) {
                        dirtyFlag = dirtyFlag or 8L
                    }
                    return true
                }
            }
        }
        return false
    }

    override fun setVariable(id: Int, fieldRef: Any?): Boolean {
        // Id 3 is the only variable; it goes through setPresenter so the bit, the notification and
        // the rebind stay in one place.
        if (3 == id) {
            setPresenter(fieldRef as RfidCardDialog?)
            return true
        }
        return false
    }

    override fun setPresenter(presenter: RfidCardDialog?) {
        this.presenter = presenter
        // Bit 16 is in every LiveData mask, so a new presenter rereads and re-registers all four
        // LiveData.
        synchronized(this) { dirtyFlag = dirtyFlag or (1 shl 4).toLong() }
        notifyPropertyChanged(3)
        requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 32 alone passes every mask, including the listener check, so a full rebind touches
            // every view.
            dirtyFlag = 32L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (dirtyFlag != 0L) return true }
        return false
    }

    fun onChangeFixState(fieldUpdate: Int): Boolean {
        // Each onChange helper marks only its own slot bit on fieldUpdate 0; other update kinds
        // are reported as unhandled.
        if (fieldUpdate == 0) {
            synchronized(this) {
                dirtyFlag = dirtyFlag or 1L
            }
            return true
        } else {
            return false
        }
    }

    fun onChangeVerifier(fieldUpdate: Int): Boolean {
        if (fieldUpdate == 0) {
            synchronized(this) {
                dirtyFlag = dirtyFlag or 2L
            }
            return true
        } else {
            return false
        }
    }

    fun onChangeStatusMessage(fieldUpdate: Int): Boolean {
        if (fieldUpdate == 0) {
            synchronized(this) {
                dirtyFlag = dirtyFlag or 4L
            }
            return true
        } else {
            return false
        }
    }
}
