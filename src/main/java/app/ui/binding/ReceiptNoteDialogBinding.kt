/*
 * Binds a receipt-note dialog's views to a ReceiptDialogViewModel and a ReceiptNoteDialog through
 * Android data binding. Nine LiveData fields are observed, and each change sets one bit in
 * mDirtyFlags. requestRebind later runs executeBindings, which reads only the groups whose bits
 * are set and pushes those values into the views. User edits flow the other way through five
 * InverseBindingListener inner classes, which write view text or checked state back into the
 * matching LiveData. Clicks and list selections reach _internalCallbackOnClick and
 * _internalCallbackOnItemSelect as numeric source ids. Those handlers toggle a restaurant setting,
 * dismiss the dialog, launch a clear or save coroutine, or fill fields from a chosen search
 * result.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import callback.ClickCallback
import callback.ItemSelectCallback
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.material.textfield.TextInputEditText
import app.coroutines.CoroutineLauncher
import scheduler.IoDispatcher
import app.crash.CrashReporter
import com.google.android.gms.tasks.TaskExecutors
import pos.ui.MessageGroupingLambda
import mk.ebar.management.data.model.RestaurantConfigType
import app.orders.PosAddressSyncCallback
import app.orders.PosOrdersActions
import app.pos.UpdateRestaurantConfigJob
import app.customersearch.setItems
import app.customersearch.CursorToEndRunnable
import app.customersearch.CustomerSearchAdapter
import app.customersearch.ItemClickHandler
import app.customersearch.ItemFailureListener
import app.customersearch.NoteSaveCoroutine
import app.customersearch.ReceiptClearCoroutine
import app.customersearch.ReceiptDialogViewModel
import app.customersearch.ReceiptNoteDialog
import app.customersearch.SearchItem
import androidx.lifecycle.lifecycleScope
import app.util2.AppUtils
import app.util2.ViewBindingsKt

/**
 * Implements both callback listener interfaces so the ClickCallback and ItemSelectCallback objects
 * created in init can route back here with their source ids. The base class receives the
 * auto-complete fields at binding indexes 7 and 1 and the buttons at indexes 11, 13 and 12.
 */
class ReceiptNoteDialogBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FiscalViewModel(
    bindingComponent,
    root,
    bindings[7] as AutoCompleteTextView,
    bindings[1] as AutoCompleteTextView,
    bindings[11] as Button,
    bindings[13] as Button,
    bindings[12] as Button
), ClickCallback.Listener, ItemSelectCallback.ItemSelectListener {

    // views
    val mCheckBox: CheckBox

    /**
     * Its background is one of two drawables, picked in executeBindings by whether
     * addressSearchEnabled holds true.
     */
    val mBackgroundFrame: FrameLayout

    /**
     * Clicking it runs source id 2, which flips the address-search restaurant setting.
     */
    val mContainerLayout: LinearLayout

    /**
     * The three icons share one tint rule: one color resource when addressSearchEnabled is true,
     * and another when it is false or null.
     */
    val mIconLeft: ImageView

    val mIconMiddle: ImageView

    val mIconRight: ImageView

    /**
     * Two-way bound to the view model's noteText: executeBindings writes noteText here, and
     * TitleTextListener writes edits back.
     */
    val mTitleInput: TextInputEditText

    /**
     * Two-way bound to the view model's nameText, which also receives the title of an item picked
     * from the search list.
     */
    val mNoteInput: TextInputEditText

    /**
     * Each of these five listeners carries one inverse-binding direction, and all of them are
     * installed only in the 0x800 block of executeBindings.
     */
    val mFirstAutoCompleteListener = FirstAutoCompleteListener()

    val mSecondAutoCompleteListener = SecondAutoCompleteListener()

    val mCheckBoxListener = CheckBoxListener()

    val mTitleTextListener = TitleTextListener()

    val mNoteTextListener = NoteTextListener()

    // Bits 0x1-0x100 track the observed LiveData fields, 0x200 the dialog, 0x400 the view model, 0x800 a full rebind.
    var mDirtyFlags = -0x1.toLong()

    // callbacks
    val mCancelCallback: ClickCallback

    /**
     * Source id 1: item clicks on searchInput, handled in _internalCallbackOnItemSelect.
     */
    val mSecondListCallback: ItemSelectCallback

    /**
     * Source id 6, wired to saveButton: gathers every field and starts NoteSaveCoroutine.
     */
    val mNavigateCallback: ClickCallback

    /**
     * Source id 2, wired to mContainerLayout.
     */
    val mAddressCallback: ClickCallback

    /**
     * Source id 3: item clicks on addressInput, which copy the chosen address into addressText.
     */
    val mFirstListCallback: ItemSelectCallback

    /**
     * Source id 4, wired to closeButton: it only dismisses the dialog.
     */
    val mSearchCallback: ClickCallback

    /**
     * mapBindings walks the inflated root into 17 slots; indexes 0 to 13 are the bound views and
     * 14 to 16 come from sViewsWithIds.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds)
    )

    /**
     * Tags are cleared once mapBindings has used them to locate each view, and setRootTag stores
     * this binding on the root view. The callbacks are created before invalidateAll, whose rebind
     * attaches them to the views.
     */
    init {
        this.addressInput.setTag(null)
        this.searchInput.setTag(null)
        this.closeButton.setTag(null)
        this.saveButton.setTag(null)
        this.clearButton.setTag(null)
        (bindings[0] as ScrollView).setTag(null)
        this.mCheckBox = bindings[10] as CheckBox
        this.mCheckBox.setTag(null)
        this.mBackgroundFrame = bindings[2] as FrameLayout
        this.mBackgroundFrame.setTag(null)
        this.mContainerLayout = bindings[3] as LinearLayout
        this.mContainerLayout.setTag(null)
        this.mIconLeft = bindings[4] as ImageView
        this.mIconLeft.setTag(null)
        this.mIconMiddle = bindings[5] as ImageView
        this.mIconMiddle.setTag(null)
        this.mIconRight = bindings[6] as ImageView
        this.mIconRight.setTag(null)
        this.mTitleInput = bindings[8] as TextInputEditText
        this.mTitleInput.setTag(null)
        this.mNoteInput = bindings[9] as TextInputEditText
        this.mNoteInput.setTag(null)
        setRootTag(root)
        this.mCancelCallback = ClickCallback(this, 5)
        this.mSecondListCallback = ItemSelectCallback(this, 1)
        this.mNavigateCallback = ClickCallback(this, 6)
        this.mAddressCallback = ClickCallback(this, 2)
        this.mFirstListCallback = ItemSelectCallback(this, 3)
        this.mSearchCallback = ClickCallback(this, 4)
        invalidateAll()
    }

    /**
     * Registration index 0 is addressSearchEnabled. LiveData changes arrive with field id 0, so
     * any other id is ignored and reports no change.
     */
    fun onChangeModelAddress(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1
        }
        return true
    }

    /**
     * Marks checkboxChecked (registration index 5), so only the checkbox-state block reruns.
     */
    fun onChangeModelFlag(i: Int): Boolean {
        if (i != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x20
        }
        return true
    }

    /**
     * Bit 0x400 is part of every per-field mask in executeBindings. A new model therefore
     * re-registers all nine LiveData fields and refreshes their views. The adapters, keyed on
     * 0x200 and 0x800, are left alone.
     */
    fun setDialogModel(dialogModel: ReceiptDialogViewModel?) {
        this.viewModel = dialogModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x400
        }
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    // callbacks
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // Each branch reads the current dialog or model at click time and does nothing when the
        // one it needs is null.
        when (sourceId) {
            2 -> {
                val model = this.viewModel
                if (model != null) {
                    // If the addressSearchEnabled LiveData object itself is null, the click is
                    // ignored.
                    val flag = model.addressSearchEnabled
                    if (flag != null) {
                        val isVisible = ViewDataBinding.safeUnbox(flag.value as Boolean?)
                        val storeId = model.restaurantId()
                        val configKey = RestaurantConfigType.RECEIPT_NOTE_ADDRESS_SEARCH
                        val deviceId = model.session
                        // Stores the negated value, so each click flips the address-search
                        // setting. A LiveData value of null counts as false.
                        val params = UpdateRestaurantConfigJob(
                            !isVisible,
                            deviceId,
                            storeId,
                            configKey, null
                        )
                        AppUtils.launch(params)
                    }
                }
            }
            4 -> {
                val receiptNote = this.dialog
                if (receiptNote != null) {
                    receiptNote.dismiss()
                }
            }
            // Bound to clearButton. ReceiptClearCoroutine is launched with the dialog's
            // lifecycleScope and IoDispatcher, and the dialog is passed as both of its first two
            // arguments.
            5 -> {
                val receiptNote = this.dialog
                if (receiptNote != null) {
                    val scope = receiptNote.lifecycleScope
                    CoroutineLauncher.launch(
                        scope,
                        IoDispatcher.instance,
                        ReceiptClearCoroutine(receiptNote, receiptNote, null),
                        2
                    )
                }
            }
            // Bound to saveButton. Every one of the six LiveData objects must be non-null for the
            // save to start, though the values inside may be null and are passed on as they are.
            6 -> {
                val dialog = this.dialog
                val model = this.viewModel
                if (dialog != null && model != null) {
                    val savedMonth = model.selectedId
                    if (savedMonth != null) {
                        val month = savedMonth.value as Long?
                        val savedDay = model.searchText
                        if (savedDay != null) {
                            val day = savedDay.value as String?
                            val savedYear = model.addressText
                            if (savedYear != null) {
                                val year = savedYear.value as String?
                                val savedTotal = model.noteText
                                if (savedTotal != null) {
                                    val total = savedTotal.value as String?
                                    val savedNote = model.nameText
                                    if (savedNote != null) {
                                        val note = savedNote.value as String?
                                        val flag = model.checkboxChecked
                                        if (flag != null) {
                                            val isAddress = flag.value as Boolean?
                                            val isLogged = AppUtils.isValidId(dialog.viewModel.receiptId)
                                            // The allowMissingReceipt flag is only read when the receipt id is invalid.
                                            if (isLogged || dialog.posViewModel.isEditing) {
                                                // NoteSaveCoroutine takes, in order, the values of
                                                // checkboxChecked, selectedId, nameText, noteText,
                                                // addressText, then the dialog, then searchText.
                                                val coroutineScope = AppUtils.createTask(
                                                    dialog,
                                                    NoteSaveCoroutine(
                                                        isAddress,
                                                        month,
                                                        note,
                                                        total,
                                                        year,
                                                        dialog,
                                                        day,
                                                        null
                                                    )
                                                )
                                                // Handlers are attached before start() is called:
                                                // success goes to PosOrdersActions with the dialog,
                                                // and failure goes to MessageGroupingLambda.
                                                coroutineScope.onSuccess = { PosOrdersActions(dialog, 2)(it) }
                                                coroutineScope.onError = { MessageGroupingLambda(1)(it) }
                                                coroutineScope.start()
                                            } else {
                                                // With no valid receipt id and no edit in progress,
                                                // nothing is saved and only an exception is recorded
                                                // with the crash reporter.
                                                CrashReporter.getInstance().recordException(
                                                    Exception("Invalid receiptId in InputReceiptDialog.save")
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Source id 1 comes from searchInput and id 3 from addressInput. A null item or a missing
     * dialog is ignored.
     */
    override fun _internalCallbackOnItemSelect(sourceId: Int, item: SearchItem?) {
        when (sourceId) {
            1 -> {
                val dialog = this.dialog
                if (dialog != null && item != null) {
                    // postValue is delivered later on the main thread, so these three fields are
                    // not yet updated when the code below runs.
                    dialog.viewModel.searchText.postValue("")
                    dialog.viewModel.nameText.postValue(item.title)
                    dialog.viewModel.selectedId.postValue(item.itemId)
                    // Example: an item without a placeId, or a dialog whose placesClient holds
                    // null, skips the lookup and falls through to fillFields with the item's own
                    // address and detail.
                    val placeId = item.placeId
                    if (placeId != null) {
                        val fields = listOf(
                            Place.Field.ID,
                            Place.Field.ADDRESS_COMPONENTS,
                            Place.Field.PHONE_NUMBER
                        )
                        val client = dialog.placesClient.value as com.google.android.libraries.places.api.net.PlacesClient?
                        val request = if (client != null) {
                            client.fetchPlace(FetchPlaceRequest.newInstance(placeId, fields))
                        } else {
                            null
                        }
                        val result = if (request != null) {
                            // Success is forwarded to PosAddressSyncCallback. Failures run
                            // ItemFailureListener on the main thread, and that listener receives
                            // the picked item too.
                            val success = PosAddressSyncCallback(dialog, 1)
                            val task = request.addOnSuccessListener { success(it) }
                            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, ItemFailureListener(dialog, item))
                            task
                        } else {
                            null
                        }
                        // The place lookup fills the address itself once it completes.
                        if (result != null) {
                            return
                        }
                    }
                    // Reached only when no place lookup was started.
                    dialog.fillFields(item.address, item.detail)
                }
            }
            3 -> {
                val dialog = this.dialog
                if (dialog != null && item != null) {
                    // A null address becomes an empty string.
                    dialog.viewModel.addressText.postValue(item.address ?: "")
                    val viewModel = dialog.binding as FiscalViewModel
                    val command = CursorToEndRunnable(dialog)
                    // The cursor runnable is queued 100 ms later on the address field, after the
                    // postValue above has been issued.
                    viewModel.addressInput.postDelayed(
                        command,
                        100
                    )
                }
            }
        }
    }

    /**
     * Flags are copied and cleared under the lock, so a change arriving mid-pass sets fresh bits
     * and requests another rebind rather than being lost. Example: ticking the checkbox leaves
     * only 0x20 set. 0x20 passes the 0xdff test, only the 0xc20 block reads checkboxChecked, and
     * setChecked is the only view update that runs.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val dialog = this.dialog
        val model = this.viewModel
        var firstAdapter: CustomerSearchAdapter? = null
        var secondAdapter: CustomerSearchAdapter? = null
        // Adapters come from the dialog. They are read only when the dialog is set and either the
        // dialog changed or a full rebind is pending.
        if ((dirtyFlags and 0xa00L) != 0L && dialog != null) {
            secondAdapter = dialog.searchAdapter.value
            firstAdapter = dialog.addressAdapter.value
        }
        var iconRightColor = 0
        var iconLeftColor = 0
        var drawableId: Drawable? = null
        var noteText: String? = null
        var listItems: List<app.customersearch.SearchOption>? = null
        var secondListItems: List<app.customersearch.SearchOption>? = null
        var firstText: String? = null
        var modelTotalData = false
        var iconMiddleColor = 0
        var resolvedColor = 0
        var secondText: String? = null
        var totalText: String? = null

        // 0xdff covers every bit except 0x200, so a dialog-only change skips all model reads.
        if ((dirtyFlags and 0xdffL) != 0L) {
            val addressFlags = dirtyFlags and 0xc01L
            if (addressFlags != 0L) {
                val searchEnabled = if (model != null) model.addressSearchEnabled else null
                // updateLiveDataRegistration moves observation at index 0 to the current object,
                // and a null model or field unregisters it. In that case the colors and drawable
                // follow the false branch, because safeUnbox turns null into false.
                updateLiveDataRegistration(0, searchEnabled)
                val enabled = ViewDataBinding.safeUnbox(
                    if (searchEnabled != null) searchEnabled.value as Boolean? else null
                )
                if (addressFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (enabled) 696320L else 348160L)
                }
                iconRightColor = if (enabled) {
                    ViewDataBinding.getColorFromResource(mIconRight, 2131101153)
                } else {
                    ViewDataBinding.getColorFromResource(mIconRight, 2131099726)
                }
                iconLeftColor = if (enabled) {
                    ViewDataBinding.getColorFromResource(mIconLeft, 2131101153)
                } else {
                    ViewDataBinding.getColorFromResource(mIconLeft, 2131099726)
                }
                // The drawable is resolved against the frame's own context.
                drawableId = AppCompatResources.getDrawable(
                    mBackgroundFrame.context,
                    if (enabled) 2131230857 else 2131230858
                )
                iconMiddleColor = if (enabled) {
                    ViewDataBinding.getColorFromResource(mIconMiddle, 2131101153)
                } else {
                    ViewDataBinding.getColorFromResource(mIconMiddle, 2131099726)
                }
            }
            if ((dirtyFlags and 0xc02L) != 0L) {
                val modelReceipt = if (model != null) model.selectedId else null
                updateLiveDataRegistration(1, modelReceipt)
                val modelDateData = if (modelReceipt != null) modelReceipt.value as Long? else null
                if (model != null) {
                    // The checkbox text resource depends on whether selectedId holds an id that
                    // AppUtils.isValidId accepts. A null model leaves it at 0.
                    if (modelDateData != null && AppUtils.isValidId(modelDateData)) {
                        resolvedColor = 2132017735
                    } else {
                        resolvedColor = 2132017721
                    }
                }
            }
            // From here on, each block re-registers one field and reads its value. A null LiveData
            // leaves the local null, and that null is then written to the view as it is.
            if ((dirtyFlags and 0xc04L) != 0L) {
                val modelNote = if (model != null) model.nameText else null
                updateLiveDataRegistration(2, modelNote)
                if (modelNote != null) {
                    noteText = modelNote.value as String?
                }
            }
            // addressPredictions feeds addressInput's dropdown items, while searchResults below
            // feeds searchInput's.
            if ((dirtyFlags and 0xc08L) != 0L) {
                val columnSettings = if (model != null) model.addressPredictions else null
                updateLiveDataRegistration(3, columnSettings)
                if (columnSettings != null) {
                    listItems = columnSettings.value as List<app.customersearch.SearchOption>?
                }
            }
            if ((dirtyFlags and 0xc10L) != 0L) {
                val searchResults = if (model != null) model.searchResults else null
                updateLiveDataRegistration(4, searchResults)
                if (searchResults != null) {
                    secondListItems = searchResults.value as List<app.customersearch.SearchOption>?
                }
            }
            if ((dirtyFlags and 0xc20L) != 0L) {
                val thirdFlag = if (model != null) model.checkboxChecked else null
                updateLiveDataRegistration(5, thirdFlag)
                modelTotalData = ViewDataBinding.safeUnbox(
                    if (thirdFlag != null) thirdFlag.value as Boolean? else null
                )
            }
            if ((dirtyFlags and 0xc40L) != 0L) {
                val thirdText = if (model != null) model.addressText else null
                updateLiveDataRegistration(6, thirdText)
                if (thirdText != null) {
                    firstText = thirdText.value as String?
                }
            }
            if ((dirtyFlags and 0xc80L) != 0L) {
                val fourthText = if (model != null) model.searchText else null
                updateLiveDataRegistration(7, fourthText)
                if (fourthText != null) {
                    secondText = fourthText.value as String?
                }
            }
            // noteText uses the mask 0xd00 because its bit, 0x100, lies outside the low byte.
            if ((dirtyFlags and 0xd00L) != 0L) {
                val fifthText = if (model != null) model.noteText else null
                updateLiveDataRegistration(8, fifthText)
                if (fifthText != null) {
                    totalText = fifthText.value as String?
                }
            }
        }

        // Each apply step below reuses the mask of the block that computed its value, so a view is
        // written only when its source was recomputed in this pass.
        if ((dirtyFlags and 0xc40L) != 0L) {
            TextViewBindingAdapter.setText(this.addressInput, firstText)
        }
        // Both adapters are set together whenever either one is refreshed.
        if ((dirtyFlags and 0xa00L) != 0L) {
            this.addressInput.setAdapter(firstAdapter)
            this.searchInput.setAdapter(secondAdapter)
        }
        // Listeners and callbacks are fixed objects, so they are attached only on a full rebind;
        // init's invalidateAll ensures that rebind happens.
        if ((dirtyFlags and 0x800L) != 0L) {
            val firstInput = this.addressInput
            val firstCallback = mFirstListCallback
            if (firstInput != null) {
                if (firstCallback == null) {
                    firstInput.setOnItemClickListener(null)
                } else {
                    firstInput.setOnItemClickListener(ItemClickHandler(firstCallback))
                }
            }
            // The inverse listener runs after each text change and pushes the field's text into
            // addressText.
            TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, null, mFirstAutoCompleteListener)
            val secondInput = this.searchInput
            val secondCallback = mSecondListCallback
            if (secondInput != null) {
                if (secondCallback == null) {
                    secondInput.setOnItemClickListener(null)
                } else {
                    secondInput.setOnItemClickListener(ItemClickHandler(secondCallback))
                }
            }
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, mSecondAutoCompleteListener)
            this.closeButton.setOnClickListener(mSearchCallback)
            this.saveButton.setOnClickListener(mNavigateCallback)
            this.clearButton.setOnClickListener(mCancelCallback)
            // CompoundButtonBindingAdapter calls mCheckBoxListener on each checked change, and
            // that listener writes checkboxChecked.
            CompoundButtonBindingAdapter.setListeners(mCheckBox, null, mCheckBoxListener)
            mContainerLayout.setOnClickListener(mAddressCallback)
            TextViewBindingAdapter.setTextWatcher(mTitleInput, null, null, null, mTitleTextListener)
            TextViewBindingAdapter.setTextWatcher(mNoteInput, null, null, null, mNoteTextListener)
        }
        if ((dirtyFlags and 0xc08L) != 0L) {
            setItems(this.addressInput, listItems)
        }
        if ((dirtyFlags and 0xc80L) != 0L) {
            TextViewBindingAdapter.setText(this.searchInput, secondText)
        }
        if ((dirtyFlags and 0xc10L) != 0L) {
            setItems(this.searchInput, secondListItems)
        }
        if ((dirtyFlags and 0xc20L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(mCheckBox, modelTotalData)
        }
        if ((dirtyFlags and 0xc02L) != 0L) {
            ViewBindingsKt.setTextResource(mCheckBox, resolvedColor)
        }
        if ((dirtyFlags and 0xc01L) != 0L) {
            // The frame gets its new background only on SDK 16 and later; on older builds it keeps
            // its current one.
            if (ViewDataBinding.getBuildSdkInt() >= 16) {
                mBackgroundFrame.setBackground(drawableId)
            }
            ViewBindingsKt.setTint(mIconLeft, iconLeftColor)
            ViewBindingsKt.setTint(mIconMiddle, iconMiddleColor)
            ViewBindingsKt.setTint(mIconRight, iconRightColor)
        }
        // mTitleInput shows noteText and mNoteInput shows nameText. TextViewBindingAdapter.setText
        // skips the write when the text is already equal, which stops an inverse listener's own
        // update from looping back.
        if ((dirtyFlags and 0xd00L) != 0L) {
            TextViewBindingAdapter.setText(mTitleInput, totalText)
        }
        if ((dirtyFlags and 0xc04L) != 0L) {
            TextViewBindingAdapter.setText(mNoteInput, noteText)
        }
    }

    /**
     * True while any dirty bit is still waiting for executeBindings.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0.toLong()) {
                return true
            }
        }
        return false
    }

    /**
     * Assigns rather than ORs. 0x800 is in every mask executeBindings tests, so this one bit
     * reruns every block and also reattaches the listeners.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x800
        }
        super.requestRebind()
    }

    /**
     * Registration index n sets bit 1 shl n. For example, index 6 (addressText) sets 0x40 through
     * onChangeModelTotal.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeModelAddress(fieldId)
            1 -> onChangeModelNote(fieldId)
            2 -> onChangeModelDateFlag(fieldId)
            3 -> onChangeModelDate(fieldId)
            4 -> onChangeModelPlace(fieldId)
            5 -> onChangeModelFlag(fieldId)
            6 -> onChangeModelTotal(fieldId)
            7 -> onChangeModelReceipt(fieldId)
            8 -> {
                if (fieldId != 0) {
                    false
                } else {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 0x100
                    }
                    true
                }
            }
            else -> false
        }
    }

    /**
     * Variable 14 is the dialog and variable 16 is the view model; any other id returns false to
     * show it was not consumed.
     */
    public override fun setVariable(variableId: Int, `object`: Any?): Boolean {
        if (14 == variableId) {
            this.dialog = `object` as ReceiptNoteDialog?
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x200
            }
            notifyPropertyChanged(14)
            super.requestRebind()
            return true
        }
        if (16 == variableId) {
            setDialogModel(`object` as ReceiptDialogViewModel?)
            return true
        }
        return false
    }

    /**
     * Marks addressPredictions (registration index 3).
     */
    fun onChangeModelDate(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 8
        }
        return true
    }

    /**
     * Marks nameText (registration index 2).
     */
    fun onChangeModelDateFlag(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4
        }
        return true
    }

    /**
     * Marks selectedId (registration index 1), which reruns the checkbox text-resource block.
     */
    fun onChangeModelNote(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2
        }
        return true
    }

    /**
     * Marks searchResults (registration index 4).
     */
    fun onChangeModelPlace(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x10
        }
        return true
    }

    /**
     * Marks searchText (registration index 7).
     */
    fun onChangeModelReceipt(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x80
        }
        return true
    }

    /**
     * Marks addressText (registration index 6).
     */
    fun onChangeModelTotal(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x40
        }
        return true
    }

    /**
     * Pushes the checkbox's checked state into checkboxChecked with setValue. View listeners fire
     * on the main thread, which setValue requires.
     */
    inner class CheckBoxListener : InverseBindingListener {
        override fun onChange() {
            val checked = this@ReceiptNoteDialogBinding.mCheckBox.isChecked
            val model = this@ReceiptNoteDialogBinding.viewModel
            if (model != null) {
                val vm = model.checkboxChecked
                if (vm != null) {
                    vm.setValue(checked)
                }
            }
        }
    }

    /**
     * Writes addressInput's text to addressText. When the view model or the field is null, the
     * edit is not stored anywhere.
     */
    inner class FirstAutoCompleteListener : InverseBindingListener {
        override fun onChange() {
            val s = TextViewBindingAdapter.getTextString(this@ReceiptNoteDialogBinding.addressInput)
            val model = this@ReceiptNoteDialogBinding.viewModel
            if (model != null) {
                val ld = model.addressText
                if (ld != null) {
                    ld.setValue(s)
                }
            }
        }
    }

    /**
     * Writes searchInput's text to searchText, under the same null rule as addressInput.
     */
    inner class SecondAutoCompleteListener : InverseBindingListener {
        override fun onChange() {
            val s = TextViewBindingAdapter.getTextString(this@ReceiptNoteDialogBinding.searchInput)
            val model = this@ReceiptNoteDialogBinding.viewModel
            if (model != null) {
                val ld = model.searchText
                if (ld != null) {
                    ld.setValue(s)
                }
            }
        }
    }

    /**
     * Writes mNoteInput's text to nameText, the reverse of the setText at the end of
     * executeBindings.
     */
    inner class NoteTextListener : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(this@ReceiptNoteDialogBinding.mNoteInput)
            val model = this@ReceiptNoteDialogBinding.viewModel
            if (model != null) {
                val vm = model.nameText
                if (vm != null) {
                    vm.setValue(text)
                }
            }
        }
    }

    /**
     * Writes mTitleInput's text to noteText.
     */
    inner class TitleTextListener : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(this@ReceiptNoteDialogBinding.mTitleInput)
            val model = this@ReceiptNoteDialogBinding.viewModel
            if (model != null) {
                val vm = model.noteText
                if (vm != null) {
                    vm.setValue(text)
                }
            }
        }
    }

    companion object {
        // Views with ids but without binding expressions, mapped to their binding indexes.
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * Indexes 14 to 16 follow the 14 bound views at 0 to 13, and together they fill the 17
         * slots that mapBindings is given.
         */
        init {
            sViewsWithIds.put(2131427586, 14)
            sViewsWithIds.put(2131428336, 15)
            sViewsWithIds.put(2131427422, 16)
        }
    }
}
