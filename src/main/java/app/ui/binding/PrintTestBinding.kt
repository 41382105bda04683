/*
 * Binds a printer settings form to a PrinterSettingsDialog2 view model. Two check boxes, a seek
 * bar, four text fields and two labels stay in sync with the model's LiveData, and six buttons
 * trigger test prints or close the dialog. Changes arrive by two paths: LiveData updates reach
 * onFieldChange, which sets a bit in mDirtyFlags, and user edits reach the inverse listeners,
 * which write the view value back into the matching LiveData. executeBindings reads and clears
 * mDirtyFlags under the same lock and updates only the views whose bits are set. Button clicks go
 * through ClickCallback objects whose numeric ids select a branch of _internalCallbackOnClick,
 * which starts print jobs through AppUtils.launchOnIoNamed.
 */
package app.ui.binding

import android.content.Context
import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.SeekBarBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import app.pos.ui.PrintTestPageJob
import app.pos.ui.PrinterSettingsDialog2
import app.printer.PrintReceiptLambda
import app.printer.PrintTicketCoroutine
import app.printer.PrinterTextFormatter
import app.util2.AppUtils
import callback.ClickCallback
import com.google.android.material.textfield.TextInputEditText
import mk.ebar.management.R
import mk.ebar.management.data.model.PrintReceiptOrders

/**
 * Hands views from the mapped array to SettingsFormBinding by fixed slot, so each index must match
 * the position mapBindings gives that view. Implementing ClickCallback.Listener makes every button
 * callback land in _internalCallbackOnClick.
 */
class PrintTestBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>,
) : SettingsFormBinding(
    component, view,
    os[15] as Button?,
    os[10] as Button?,
    os[12] as Button?,
    os[13] as Button?,
    os[11] as Button?,
    os[14] as Button?,
    os[7] as CheckBox?,
    os[8] as CheckBox?,
    os[18] as Spinner?,
    os[6] as SeekBar?,
    os[9] as TextInputEditText?,
    os[1] as TextView?,
    os[5] as TextView?,
), ClickCallback.Listener {

    /**
     * mapBindings walks the layout under view and fills a 22-slot array, using viewIndexMap to
     * place the views listed there. The array then goes to the private constructor.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 22, null, viewIndexMap),
    )

    /**
     * Bits 0 to 6 mark the seven LiveData slots in registration order: opwData, sicData,
     * labelData, feedData, widthData, charsetCodeData, negData. Bit 7 (128) marks a new view model
     * and bit 8 (256) a full rebind. The initial -1 is replaced by 256 when init calls
     * invalidateAll. Every later read and write happens inside synchronized(this).
     */
    var mDirtyFlags: Long = -1

    /**
     * Copies enableBox's checked state into viewModel.negData and does nothing when the view model
     * or negData is null. The LiveData change then comes back through slot 6 and re-applies the
     * same value to the box.
     */
    val autoPrintListener = object : InverseBindingListener {
        override fun onChange() {
            val onFlagChange: Boolean = enableBox.isChecked()

            val viewModelNegData = viewModel

            if (viewModelNegData != null) {
                val viewModelNegDataValue = viewModelNegData.negData
                if (viewModelNegDataValue != null) {
                    viewModelNegDataValue.setValue(onFlagChange)
                }
            }
        }
    }
    /**
     * Same pattern for visibleBox, writing into sicData, which is observed as slot 1.
     */
    val cutterListener = object : InverseBindingListener {
        override fun onChange() {
            val onFlagChange: Boolean = visibleBox.isChecked()

            val viewModelSicData = viewModel

            if (viewModelSicData != null) {
                val viewModelSicDataValue = viewModelSicData.sicData
                if (viewModelSicDataValue != null) {
                    viewModelSicDataValue.setValue(onFlagChange)
                }
            }
        }
    }

    /**
     * Writes seek bar progress into widthData. The rebind that follows compares progress before
     * setting it, so the echoed value does not move the bar again.
     */
    val progressListener = object : InverseBindingListener {
        override fun onChange() {
            val seekBarProgress: Int = seekBar.getProgress()

            val viewModelWidthData = viewModel

            if (viewModelWidthData != null) {
                val viewModelWidthDataValue = viewModelWidthData.widthData
                if (viewModelWidthDataValue != null) {
                    viewModelWidthDataValue.setValue(seekBarProgress)
                }
            }
        }
    }

    /**
     * Copies inputField text into labelData, which the test-print branches read as the text to
     * print.
     */
    val nameListener = object : InverseBindingListener {
        override fun onChange() {
            val inputFieldTextString = TextViewBindingAdapter.getTextString(inputField)

            val viewModelLabelData = viewModel

            if (viewModelLabelData != null) {
                val viewModelLabelDataValue = viewModelLabelData.labelData
                if (viewModelLabelDataValue != null) {
                    viewModelLabelDataValue.setValue(inputFieldTextString)
                }
            }
        }
    }

    /**
     * Sends titleInput text to charsetCodeData, which is observed as slot 5.
     */
    val titleListener = object : InverseBindingListener {
        override fun onChange() {
            val titleInputTextString = TextViewBindingAdapter.getTextString(titleInput)

            val viewModelCharsetCodeData = viewModel

            if (viewModelCharsetCodeData != null) {
                val viewModelCharsetCodeDataValue =
                    viewModelCharsetCodeData.charsetCodeData
                if (viewModelCharsetCodeDataValue != null) {
                    viewModelCharsetCodeDataValue.setValue(titleInputTextString)
                }
            }
        }
    }

    /**
     * Sends subtitleInput text to feedData, which is observed as slot 3.
     */
    val subtitleListener = object : InverseBindingListener {
        override fun onChange() {
            val subtitleInputTextString = TextViewBindingAdapter.getTextString(subtitleInput)

            val viewModelFeedData = viewModel

            if (viewModelFeedData != null) {
                val viewModelFeedDataValue = viewModelFeedData.feedData
                if (viewModelFeedDataValue != null) {
                    viewModelFeedDataValue.setValue(subtitleInputTextString)
                }
            }
        }
    }

    /**
     * Sends codeInput text to opwData, which is observed as slot 0.
     */
    val codeListener = object : InverseBindingListener {
        override fun onChange() {
            val codeInputTextString = TextViewBindingAdapter.getTextString(codeInput)

            val viewModelOpwData = viewModel

            if (viewModelOpwData != null) {
                val viewModelOpwDataValue = viewModelOpwData.opwData
                if (viewModelOpwDataValue != null) {
                    viewModelOpwDataValue.setValue(codeInputTextString)
                }
            }
        }
    }

    /**
     * These three fields are held only here, not in SettingsFormBinding, and are filled from array
     * slots 2, 3 and 4 during init.
     */
    val titleInput: TextInputEditText
    val subtitleInput: TextInputEditText
    val codeInput: TextInputEditText
    /**
     * One callback per button. The integer given in init is the sourceId that
     * _internalCallbackOnClick switches on.
     */
    val normPrintListener: ClickCallback
    val dismissListener: ClickCallback
    val printTestListener: ClickCallback
    val ticketPrintListener: ClickCallback
    val closeListener: ClickCallback
    val charsetPrintListener: ClickCallback

    /**
     * Clears the binding tags on every bound view and on the root ScrollView, records this binding
     * on the root, creates the click callbacks and schedules the first full rebind.
     */
    init {
        firstButton.setTag(null)
        secondButton.setTag(null)
        thirdButton.setTag(null)
        fourthButton.setTag(null)
        fifthButton.setTag(null)
        sixthButton.setTag(null)
        enableBox.setTag(null)
        visibleBox.setTag(null)
        seekBar.setTag(null)
        inputField.setTag(null)
        (os[0] as ScrollView).setTag(null)
        titleInput = os[2] as TextInputEditText
        titleInput.setTag(null)
        subtitleInput = os[3] as TextInputEditText
        subtitleInput.setTag(null)
        codeInput = os[4] as TextInputEditText
        codeInput.setTag(null)
        titleText.setTag(null)
        summaryText.setTag(null)
        setRootTag(view)
        // Ids: 4 formatting sample, 5 select and dismiss, 1 label test, 2 sample ticket, 6 close,
        // 3 charset test. executeBindings attaches each callback to its button.
        normPrintListener = ClickCallback(this, 4)
        dismissListener = ClickCallback(this, 5)
        printTestListener = ClickCallback(this, 1)
        ticketPrintListener = ClickCallback(this, 2)
        closeListener = ClickCallback(this, 6)
        charsetPrintListener = ClickCallback(this, 3)
        // Runs after every field above is assigned, because the rebind it requests reads all of
        // them.
        invalidateAll()
    }

    /**
     * Swaps mDirtyFlags to 0 inside the lock and works from the copy. A change that arrives while
     * views are being updated sets a new bit and gets its own pass instead of being lost.
     */
    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        // With no view model, every value below keeps its default: null text, unchecked boxes and
        // progress 0.
        val dialog = viewModel

        var opwDataValue: String? = null
        var sicDataValue = false
        var labelDataValue: String? = null
        var feedDataValue: String? = null
        var widthDataValue = 0
        var widthSummary: String? = null
        var charsetCodeDataValue: String? = null
        var titleTextResourcesValue: String? = null
        var negDataValue = false

        // 511 covers all nine bits. Every narrower mask below includes 256 and 128, so a full
        // rebind or a new view model refreshes every value, while a single LiveData change
        // refreshes only its own slot. For example, 386 is 256 + 128 + 2 for sicData.
        if ((dirtyFlags and 511L) != 0L) {
            if ((dirtyFlags and 385L) != 0L) {
                val opwData = dialog?.opwData
                // Registers this LiveData as slot 0, again after each view model swap, so its
                // later changes call onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, opwData)
                if (opwData != null) {
                    opwDataValue = opwData.getValue()
                }
            }
            if ((dirtyFlags and 386L) != 0L) {
                val sicData = dialog?.sicData
                updateLiveDataRegistration(1, sicData)
                // safeUnbox turns a null Boolean into false, so an unset value leaves the check
                // box unchecked.
                sicDataValue = ViewDataBinding.safeUnbox(sicData?.getValue())
            }
            if ((dirtyFlags and 388L) != 0L) {
                val labelData = dialog?.labelData
                updateLiveDataRegistration(2, labelData)
                if (labelData != null) {
                    labelDataValue = labelData.getValue()
                }
            }
            if ((dirtyFlags and 392L) != 0L) {
                val feedData = dialog?.feedData
                updateLiveDataRegistration(3, feedData)
                if (feedData != null) {
                    feedDataValue = feedData.getValue()
                }
            }
            if ((dirtyFlags and 400L) != 0L) {
                val widthData = dialog?.widthData
                updateLiveDataRegistration(4, widthData)
                // A null value unboxes to 0. With widthData 8 the summary is formatted with 32,
                // and with no view model it gets 0 rather than 24.
                widthDataValue = ViewDataBinding.safeUnbox(widthData?.getValue())
                // the summary shows the seek bar value plus 24
                val displayWidth = if (dialog != null) widthDataValue + 24 else 0
                widthSummary = summaryText.getResources()
                    .getString(R.string.printer_width_summary, displayWidth)
            }
            if ((dirtyFlags and 416L) != 0L) {
                val charsetCodeData = dialog?.charsetCodeData
                updateLiveDataRegistration(5, charsetCodeData)
                if (charsetCodeData != null) {
                    charsetCodeDataValue = charsetCodeData.getValue()
                }
            }
            // printerUri is not observed, so the title refreshes only on a full rebind or a new
            // view model; mask 384 holds no LiveData bit. A null URI passes null scheme and
            // authority into the format string.
            if ((dirtyFlags and 384L) != 0L) {
                val viewModelGetPrinterUri: Uri? = dialog?.printerUri

                var viewModelGetPrinterUriScheme: String? = null
                var viewModelGetPrinterUriAuthority: String? = null
                if (viewModelGetPrinterUri != null) {
                    viewModelGetPrinterUriAuthority = viewModelGetPrinterUri.authority
                    viewModelGetPrinterUriScheme = viewModelGetPrinterUri.scheme
                }

                titleTextResourcesValue = titleText.getResources()
                    .getString(
                        R.string.printer_name,
                        viewModelGetPrinterUriScheme,
                        viewModelGetPrinterUriAuthority
                    )
            }
            if ((dirtyFlags and 448L) != 0L) {
                val negData = dialog?.negData
                updateLiveDataRegistration(6, negData)
                negDataValue = ViewDataBinding.safeUnbox(negData?.getValue())
            }
        }
        // Bit 256 is set only by invalidateAll, so listeners and watchers are attached on a full
        // rebind, not on every value change.
        if ((dirtyFlags and 256L) != 0L) {
            firstButton.setOnClickListener(closeListener)
            secondButton.setOnClickListener(printTestListener)
            thirdButton.setOnClickListener(charsetPrintListener)
            fourthButton.setOnClickListener(normPrintListener)
            fifthButton.setOnClickListener(ticketPrintListener)
            sixthButton.setOnClickListener(dismissListener)

            // The null argument leaves no plain change listener, so only the inverse listener
            // reacts when the box is toggled.
            CompoundButtonBindingAdapter.setListeners(enableBox, null, autoPrintListener)
            CompoundButtonBindingAdapter.setListeners(visibleBox, null, cutterListener)

            SeekBarBindingAdapter.setOnSeekBarChangeListener(
                seekBar,
                null /* start */,
                null /* stop */,
                null /* progress changed */,
                progressListener
            )

            TextViewBindingAdapter.setTextWatcher(
                inputField,
                null /* before */,
                null /* on */,
                null /* after */,
                nameListener
            )

            TextViewBindingAdapter.setTextWatcher(
                titleInput,
                null /* before */,
                null /* on */,
                null /* after */,
                titleListener
            )

            TextViewBindingAdapter.setTextWatcher(
                subtitleInput,
                null /* before */,
                null /* on */,
                null /* after */,
                subtitleListener
            )

            TextViewBindingAdapter.setTextWatcher(
                codeInput,
                null /* before */,
                null /* on */,
                null /* after */,
                codeListener
            )
        }
        // Each view write uses the same mask as the read that computed its value, so a view is
        // touched only when its source or the view model changed.
        if ((dirtyFlags and 448L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(enableBox, negDataValue)
        }
        if ((dirtyFlags and 386L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(visibleBox, sicDataValue)
        }
        if ((dirtyFlags and 400L) != 0L) {
            // Skipping equal progress avoids resetting the bar to the value progressListener has
            // just written.
            if (widthDataValue != seekBar.getProgress()) {
                seekBar.setProgress(widthDataValue)
            }
            TextViewBindingAdapter.setText(summaryText, widthSummary)
        }
        if ((dirtyFlags and 388L) != 0L) {
            TextViewBindingAdapter.setText(inputField, labelDataValue)
        }
        if ((dirtyFlags and 416L) != 0L) {
            TextViewBindingAdapter.setText(titleInput, charsetCodeDataValue)
        }
        if ((dirtyFlags and 392L) != 0L) {
            TextViewBindingAdapter.setText(subtitleInput, feedDataValue)
        }
        if ((dirtyFlags and 385L) != 0L) {
            TextViewBindingAdapter.setText(codeInput, opwDataValue)
        }
        if ((dirtyFlags and 384L) != 0L) {
            TextViewBindingAdapter.setText(titleText, titleTextResourcesValue)
        }
    }

    /**
     * Returns true while any bit remains, including the full rebind queued by init before the
     * first executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }

        return false
    }

    /**
     * Replaces the flags with 256 rather than OR-ing into them. Since every mask in
     * executeBindings includes 256, this still refreshes all views and reattaches the listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 256L
        }

        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, and fieldId 0 signals that the
     * LiveData value changed. Each handled case sets bit (1 shl slot) and returns true; slot 6
     * (negData) is handled inline with 0x40. Any other id returns false and marks nothing.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onField0Changed(fieldId)
            }

            1 -> {
                return onField1Changed(fieldId)
            }

            2 -> {
                return onField2Changed(fieldId)
            }

            3 -> {
                return onField3Changed(fieldId)
            }

            4 -> {
                return onField4Changed(fieldId)
            }

            5 -> {
                return onField5Changed(fieldId)
            }

            6 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x40L
                    }

                    return true
                }
            }

        }
        return false
    }

    /**
     * Handles slot 0, opwData: sets 0x1, which mask 385 picks up to refresh codeInput.
     */
    fun onField0Changed(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }

                return true
            }
        }
        return false
    }

    /**
     * Handles slot 1, sicData: sets 0x2, which mask 386 picks up for visibleBox.
     */
    fun onField1Changed(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }

                return true
            }
        }
        return false
    }

    /**
     * Handles slot 2, labelData: sets 0x4, which mask 388 picks up for inputField.
     */
    fun onField2Changed(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }

                return true
            }
        }
        return false
    }

    /**
     * Handles slot 3, feedData: sets 0x8, which mask 392 picks up for subtitleInput.
     */
    fun onField3Changed(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }

                return true
            }
        }
        return false
    }

    /**
     * Handles slot 4, widthData: sets 0x10, which mask 400 picks up for the seek bar and the
     * summary.
     */
    fun onField4Changed(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }

                return true
            }
        }
        return false
    }

    /**
     * Handles slot 5, charsetCodeData: sets 0x20, which mask 416 picks up for titleInput.
     */
    fun onField5Changed(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }

                return true
            }
        }
        return false
    }

    /**
     * Accepts only variable id 13, cast to PrinterSettingsDialog2. Any other id returns false and
     * changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (13 == variableId) {
            setViewModel(variable as PrinterSettingsDialog2?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Sets bit 128, which is in every mask of executeBindings. The next pass therefore
     * re-registers all seven LiveData slots against the new model and rewrites every view.
     */
    override fun setViewModel(viewModel: PrinterSettingsDialog2?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(13)
        requestRebind()
    }

    /**
     * Receives every ClickCallback, with sourceId being the id given in init. Each branch does
     * nothing when viewModel is null.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // fallback text when the label field is empty
        val sampleText =
            "\u0430\u0434\u0453\u0435\u0436\u0437\u0455\u0438\u0458\u043d\u0459\u043f\u0440\u0441\u045c\u0443\u0444\u0445\u0446\u0447\u045f\u0448"

        when (sourceId) {
            // Prints labelData through PrintTicketCoroutine on the URI the dialog builds. It falls
            // back to sampleText only when labelData holds null.
            1 -> {
                viewModel?.let { dialog ->
                    val context: Context = dialog.getContext()
                    val uri: Uri? = dialog.buildPrinterUri()
                    val labelData: String? = dialog.labelData.getValue()
                    val label = labelData ?: sampleText

                    AppUtils.launchOnIoNamed(
                        "printTest",
                        PrintTicketCoroutine(uri, context, label, null),
                    )
                }
            }
            // Builds a PrintReceiptOrders with a fresh id, the current time and fixed placeholder
            // values, then passes it with the dialog to PrintTestPageJob.
            2 -> {
                viewModel?.let { dialog ->
                    val order = PrintReceiptOrders(
                        AppUtils.nextId(),
                        AppUtils.nowMillis(),
                        "1",
                        "A",
                        "G",
                        "*Customer Name*",
                        "*Employee Name*",
                        "*Note*",
                        1,
                    )

                    AppUtils.launchOnIoNamed(
                        "testTicketPrint",
                        PrintTestPageJob(dialog, order, null),
                    )
                }
            }
            // Chooses the text the same way as branch 1 but prints through PrintReceiptLambda. The
            // URI is asserted non-null here, so a null buildPrinterUri result throws before any
            // job starts.
            3 -> {
                viewModel?.let { dialog ->
                    val context: Context = dialog.getContext()
                    val uri: Uri? = dialog.buildPrinterUri()

                    val labelData: String? = dialog.labelData.getValue()
                    val text: String = labelData ?: sampleText

                    AppUtils.launchOnIoNamed(
                        "printTestCharset",
                        PrintReceiptLambda(uri!!, context, text, null),
                    )
                }
            }
            // Runs a markup sample through PrinterTextFormatter.applyEscapeCodes with false as its
            // second argument. It prints the result the same way as branch 1, under the same job
            // name.
            4 -> {
                viewModel?.let { dialog ->
                    val label = PrinterTextFormatter.applyEscapeCodes(
                        "norm <b>bold</b> <u>uline</u> <neg>neg</neg> <strike>strike</strike></br><small>small</small> <big>big</big> <tall>tall</tall> <bigTall>bigTall</bigTall>",
                        false,
                    )

                    val context: Context = dialog.getContext()
                    val uri: Uri? = dialog.buildPrinterUri()

                    AppUtils.launchOnIoNamed(
                        "printTest",
                        PrintTicketCoroutine(uri, context, label, null),
                    )
                }
            }
            // Passes the built URI to onPrinterSelected, then dismisses. A null URI throws at the
            // assertion before either step runs.
            5 -> {
                viewModel?.let { dialog ->
                    val uri: Uri? = dialog.buildPrinterUri()
                    dialog.onPrinterSelected.invoke(uri!!)
                    dialog.dismiss()
                }
            }
            // Dismisses without calling onPrinterSelected.
            6 -> {
                viewModel?.let { dialog ->
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * Assigns slots 16 to 21 of the mapBindings array to the listed ids. It is filled once when
     * the class loads, before any binding is constructed.
     */
    companion object {
        val viewIndexMap = SparseIntArray()

        init {
            viewIndexMap.put(R.id.nameInput, 16)
            viewIndexMap.put(R.id.printer_charset_label, 17)
            viewIndexMap.put(R.id.printer_charset_helper, 18)
            viewIndexMap.put(R.id.printer_charset_input, 19)
            viewIndexMap.put(R.id.printer_label_bottom, 20)
            viewIndexMap.put(R.id.imageView2, 21)
        }
    }
}
