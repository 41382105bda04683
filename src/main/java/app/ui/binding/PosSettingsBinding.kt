/*
 * Binds the point-of-sale settings layout to a PosSetupViewModel and a PosDetailDialog. Four edit
 * fields are two-way bound to the view model's fiscalValue, markerValue, wifiSsid and wifiPass
 * LiveData, and the title shows extraValue through a string template. Setting a variable or a
 * LiveData change ORs a bit into dirtyFlags and requests a rebind; executeBindings then snapshots
 * and clears the flags and updates only the views whose bits are set. Text edits flow back through
 * the four InverseBindingListener classes, and the three ClickCallbacks route taps to
 * _internalCallbackOnClick, which opens discovery dialogs or saves the settings and dismisses the
 * dialog.
 */
package app.ui.binding

import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import callback.ClickCallback
import mk.ebar.management.R
import app.pos.ui.PosDetailDialog
import app.pos.ui.PosSetupViewModel
import pos.PrinterDiscoveryDialog
import app.pos.ui.PrinterSettingsDialog
import app.pos.ui.PrinterSettingsDialog2
import app.util2.launchIn
import app.util2.launchTask
import app.util2.setLongClickListener

/**
 * Views reach the base class by their mapBindings slot: 8 is the action button, 2, 4, 6 and 7 the
 * edit fields, and 1 the title.
 */
class PosSettingsBinding private constructor(
  _bindingComponent: DataBindingComponent?,
  _root: View,
  ms: Array<Any?>,
) : ProductEditBinding(
  _bindingComponent,
  _root,
  ms[8] as Button,
  ms[2] as EditText,
  ms[4] as EditText,
  ms[6] as EditText,
  ms[7] as EditText,
  ms[1] as TextView,
), ClickCallback.Listener {

    // The base binding holds these views and variables under other names; these read and write them.
    private var detailState
        get() = mSetupViewModel
        set(value) { mSetupViewModel = value }
    private var orderState
        get() = mOrderState
        set(value) { mOrderState = value }
  /**
   * Each inverse listener is created once per binding and is attached as the text watcher of one
   * edit field during the full rebind.
   */
  val fiscalUrlChangeListener: FiscalUrlChangeListener =
    FiscalUrlChangeListener()
  val printerUrlChangeListener: PrinterUrlChangeListener =
    PrinterUrlChangeListener()
  val statusChangeListener: StatusChangeListener =
    StatusChangeListener()
  val extraChangeListener: ExtraChangeListener =
    ExtraChangeListener()

  // Bits 0x01-0x10 track the observed LiveData fields, 0x20 the target,
  // 0x40 the view model and 0x80 a full rebind.
  var dirtyFlags: Long = -1L

  /**
   * Slots 3 and 5 of the mapped views; a tap opens printer discovery and a long press opens the
   * printer settings.
   */
  val fiscalUrlButton: ImageButton
  val printerUrlButton: ImageButton
  /**
   * The integer given to each ClickCallback is the sourceId that _internalCallbackOnClick switches
   * on: 1 for the fiscal button, 2 for the printer button and 3 for the action button.
   */
  val mCallback1: ClickCallback
  val mCallback3: ClickCallback
  val mCallback2: ClickCallback
  /**
   * Created lazily in executeBindings and reused across rebinds; only their state field is
   * replaced.
   */
  var fiscalUrlClickListener: FiscalUrlClickListener? = null
  var printerUrlClickListener: PrinterUrlClickListener? = null

  init {
    // The label views are only type-checked.
    ms[9] as TextView
    ms[10] as TextView
    ms[11] as TextView
    ms[12] as TextView
    // mapBindings has already located these views, so their tags are cleared.
    actionButton.tag = null
    nameEdit.tag = null
    priceEdit.tag = null
    stockEdit.tag = null
    barcodeEdit.tag = null
    (ms[0] as ConstraintLayout).tag = null
    fiscalUrlButton = (ms[3] as ImageButton)
    fiscalUrlButton.tag = null
    printerUrlButton = (ms[5] as ImageButton)
    printerUrlButton.tag = null
    titleText.tag = null
    setRootTag(_root)
    mCallback1 = ClickCallback(this, 1)
    mCallback3 = ClickCallback(this, 3)
    mCallback2 = ClickCallback(this, 2)
    // Leaves dirtyFlags at 128, so the first executeBindings does a full rebind that attaches the
    // listeners and fills every field.
    invalidateAll()
  }

  /**
   * Maps 13 views from the layout; sViewsWithIds supplies slots 9 to 12 for views found by id.
   */
  constructor(bindingComponent: DataBindingComponent?, root: View) : this(
    bindingComponent,
    root,
    ViewDataBinding.mapBindings(
      bindingComponent, root, 13,
      null,
      sViewsWithIds,
    ),
  )

  /**
   * Copies the text of nameEdit into fiscalValue after a user edit; if no view model is bound, the
   * edit is not stored. The three classes below follow the same pattern: priceEdit to markerValue,
   * stockEdit to wifiSsid and barcodeEdit to wifiPass.
   */
  inner class FiscalUrlChangeListener : InverseBindingListener {
    override fun onChange() {
      var value = TextViewBindingAdapter.getTextString(nameEdit)
      var holder = detailState
      if (holder != null) holder.fiscalValue.value = value
    }
  }

  inner class PrinterUrlChangeListener : InverseBindingListener {
    override fun onChange() {
      var value = TextViewBindingAdapter.getTextString(priceEdit)
      var holder = detailState
      if (holder != null) holder.markerValue.value = value
    }
  }

  inner class StatusChangeListener : InverseBindingListener {
    override fun onChange() {
      var value = TextViewBindingAdapter.getTextString(stockEdit)
      var holder = detailState
      if (holder != null) holder.wifiSsid.value = value
    }
  }

  inner class ExtraChangeListener : InverseBindingListener {
    override fun onChange() {
      var value = TextViewBindingAdapter.getTextString(barcodeEdit)
      var holder = detailState
      if (holder != null) holder.wifiPass.value = value
    }
  }

  /**
   * Each case does nothing when no view model is bound.
   */
  override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
    when (sourceId) {
      1 -> {
        val viewModel = detailState
        if (viewModel != null) {
          val context = view!!.context
          val id = viewModel.pos.id
          // Discovery for the fiscal button gets true and the pos id; the chosen url is written to
          // fiscalValue, which the binding then shows in nameEdit.
          PrinterDiscoveryDialog(context, true, viewModel.connector, id) { url ->
            viewModel.fiscalValue.value = url
          }
        }
      }

      2 -> {
        val viewModel = detailState
        if (viewModel != null) {
          val context = view!!.context
          // The printer variant passes false and no id, and stores the chosen url in markerValue.
          PrinterDiscoveryDialog(context, false, viewModel.connector, null) { url ->
            viewModel.markerValue.value = url
          }
        }
      }

      3 -> {
        val target = orderState
        val viewModel = detailState
        if (viewModel != null) {
          // Throws if a view model is set but no dialog has been bound through key 14.
          val dialog = target!!
          val deviceUUID = viewModel.pos.deviceUUID
          val connector = viewModel.connector
          val sameDevice = deviceUUID == connector.deviceUuid
          val printerUrl = viewModel.markerValue
          val fiscalUrl = viewModel.fiscalValue
          if (sameDevice) {
            if (viewModel.pos.fiscalPrinterUrl == fiscalUrl.value) {
              // The result of this comparison is not used.
              viewModel.pos.printerUrl == printerUrl.value
            }
          }
          val id = viewModel.pos.id
          val fiscal = fiscalUrl.value
          val printer = printerUrl.value
          // Missing Wi-Fi values are sent as empty strings, while null urls are passed on
          // unchanged.
          val ssid = viewModel.wifiSsid.value ?: ""
          val pass = viewModel.wifiPass.value ?: ""
          // The save and the reload are started by separate calls, and dismiss follows them
          // directly.
          launchTask("savePosSettings") {
            connector.savePosSettings(id, fiscal, printer, ssid, pass)
          }
          launchIn(viewModel) {
            viewModel.loadPos()
          }
          dialog.dismiss()
        }
      }
    }
  }

  public override fun executeBindings() {
    // Flags are read and cleared under the lock, so changes that arrive while the views are being
    // updated set fresh bits for another pass.
    val dirtyFlags = synchronized(this) {
      val status = this.dirtyFlags
      this.dirtyFlags = 0L
      status
    }
    val state = detailState
    var title: String? = null
    var value0: String? = null
    var value1: String? = null
    var value2: String? = null
    var value3: String? = null
    var stateClickListener: FiscalUrlClickListener? = null
    var stateClickListener3: PrinterUrlClickListener? = null
    // 0xdf covers every bit except 0x20, so binding only a new dialog skips reading the view
    // model.
    if (dirtyFlags and 0xdfL != 0L) {
      // 193 is 128|64|1: the fiscal field is re-read on a full rebind, on a new view model or on a
      // fiscalValue change. The masks 194, 196, 200 and 208 do the same for bits 2, 4, 8 and 16.
      if (dirtyFlags and 193L != 0L) {
        val mutableLiveData = if (state != null) state.fiscalValue else null
        // Registration slot numbers match the onFieldChange indices, so a later change to this
        // LiveData sets flag 1.
        updateLiveDataRegistration(0, mutableLiveData)
        if (mutableLiveData != null) {
          value0 = mutableLiveData.value
        }
      }
      if (dirtyFlags and 194L != 0L) {
        val mutableLiveData = if (state != null) state.markerValue else null
        updateLiveDataRegistration(1, mutableLiveData)
        if (mutableLiveData != null) {
          value1 = mutableLiveData.value
        }
      }
      if (dirtyFlags and 196L != 0L) {
        val mutableLiveData = if (state != null) state.wifiSsid else null
        updateLiveDataRegistration(2, mutableLiveData)
        if (mutableLiveData != null) {
          value2 = mutableLiveData.value
        }
      }
      // With a null view model both listener variables stay null, and null is what
      // setLongClickListener receives below.
      if (dirtyFlags and 192L != 0L && state != null) {
        stateClickListener = fiscalUrlClickListener
        if (stateClickListener == null) {
          stateClickListener = FiscalUrlClickListener()
          fiscalUrlClickListener = stateClickListener
        }
        stateClickListener.state = state
        stateClickListener3 = printerUrlClickListener
        if (stateClickListener3 == null) {
          stateClickListener3 = PrinterUrlClickListener()
          printerUrlClickListener = stateClickListener3
        }
        stateClickListener3.state = state
      }
      if (dirtyFlags and 200L != 0L) {
        val mutableLiveData = if (state != null) state.wifiPass else null
        updateLiveDataRegistration(3, mutableLiveData)
        if (mutableLiveData != null) {
          value3 = mutableLiveData.value
        }
      }
      if (dirtyFlags and 208L != 0L) {
        val mutableLiveData = if (state != null) state.extraValue else null
        updateLiveDataRegistration(4, mutableLiveData)
        if (mutableLiveData != null) {
          title = mutableLiveData.value
        }
        // The template is filled even when extraValue is null, in which case its argument is null.
        title = titleText.resources.getString(
          R.string.template_title_settings, title,
        )
      }
    }
    // Listeners and text watchers are attached only on the full-rebind bit, which invalidateAll
    // sets.
    if (dirtyFlags and 128L != 0L) {
      actionButton.setOnClickListener(mCallback3)
      // The inverse listener is the only watcher given, so each text change is copied back to the
      // view model.
      TextViewBindingAdapter.setTextWatcher(nameEdit, null, null, null, fiscalUrlChangeListener)
      TextViewBindingAdapter.setTextWatcher(priceEdit, null, null, null, printerUrlChangeListener)
      TextViewBindingAdapter.setTextWatcher(stockEdit, null, null, null, statusChangeListener)
      TextViewBindingAdapter.setTextWatcher(barcodeEdit, null, null, null, extraChangeListener)
      fiscalUrlButton.setOnClickListener(mCallback1)
      printerUrlButton.setOnClickListener(mCallback2)
    }
    // This also runs after an inverse update. The adapter skips text equal to the current content,
    // so a user edit is not overwritten by its own echo.
    if (dirtyFlags and 193L != 0L) {
      TextViewBindingAdapter.setText(nameEdit, value0)
    }
    if (dirtyFlags and 194L != 0L) {
      TextViewBindingAdapter.setText(priceEdit, value1)
    }
    if (dirtyFlags and 196L != 0L) {
      TextViewBindingAdapter.setText(stockEdit, value2)
    }
    if (dirtyFlags and 200L != 0L) {
      TextViewBindingAdapter.setText(barcodeEdit, value3)
    }
    if (dirtyFlags and 192L != 0L) {
      setLongClickListener(fiscalUrlButton, stateClickListener)
      setLongClickListener(printerUrlButton, stateClickListener3)
    }
    if (dirtyFlags and 208L != 0L) {
      TextViewBindingAdapter.setText(titleText, title)
    }
  }

  /**
   * True while any flag is set, including right after construction.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  /**
   * Replaces the flags rather than ORing them, because 128 alone already makes every view block
   * run.
   */
  override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 128L
    }
    requestRebind()
  }

  /**
   * The index is the registration slot from executeBindings. A change counts only when status is
   * 0, and returning true asks for a rebind.
   */
  public override fun onFieldChange(index: Int, other: Any?, status: Int): Boolean {
    when (index) {
      0 -> {
        other as LiveData<*>
        return onChangeFiscalPrinterUrl(status)
      }

      1 -> {
        other as LiveData<*>
        return onChangePrinterUrl(status)
      }

      2 -> {
        other as LiveData<*>
        return onChangeStatus(status)
      }

      3 -> {
        other as LiveData<*>
        return onChangeExtraUrl(status)
      }

      4 -> {
        other as LiveData<*>
        // Slot 4 is extraValue, which feeds the title.
        if (status == 0) {
          synchronized(this) { dirtyFlags = dirtyFlags or 16L }
          return true
        }
      }
    }
    return false
  }

  /**
   * Key 14 binds the dialog and key 16 the view model; any other key is refused with false.
   */
  override fun setVariable(key: Int, component: Any?): Boolean {
    if (14 == key) {
      bindOrderState(component as PosDetailDialog?)
      return true
    } else if (16 == key) {
      detailState = component as PosSetupViewModel?
      synchronized(this) {
        // Bit 64 refreshes every field and both long-click listeners for the new model.
        dirtyFlags = dirtyFlags or 64L
      }
      notifyPropertyChanged(16)
      requestRebind()
      return true
    } else {
      return false
    }
  }

  /**
   * Bit 32 alone fails the 0xdf mask in executeBindings, so a new dialog changes no views and is
   * read only when the action button is tapped.
   */
  override fun bindOrderState(state: PosDetailDialog?) {
    orderState = state
    synchronized(this) {
      dirtyFlags = dirtyFlags or 32L
    }
    notifyPropertyChanged(14)
    requestRebind()
  }

  /**
   * Sets bit 1 for slot 0, fiscalValue; any status other than 0 is ignored, as in the three
   * methods below.
   */
  fun onChangeFiscalPrinterUrl(status: Int): Boolean {
    if (status == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 1L
      }
      return true
    }
    return false
  }

  /**
   * Bit 2 belongs to slot 1, markerValue, shown in priceEdit.
   */
  fun onChangePrinterUrl(status: Int): Boolean {
    if (status == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 2L
      }
      return true
    }
    return false
  }

  /**
   * Bit 8 belongs to slot 3, wifiPass, shown in barcodeEdit.
   */
  fun onChangeExtraUrl(status: Int): Boolean {
    if (status == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 8L
      }
      return true
    }
    return false
  }

  /**
   * Bit 4 belongs to slot 2, wifiSsid, shown in stockEdit.
   */
  fun onChangeStatus(status: Int): Boolean {
    if (status == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 4L
      }
      return true
    }
    return false
  }

  /**
   * Long-click handler for the fiscal button. state must be set before a click, and nothing opens
   * when fiscalValue is null or empty.
   */
  class FiscalUrlClickListener : View.OnClickListener {
    var state: PosSetupViewModel? = null

    override fun onClick(view: View) {
      val mm = state
      val value = mm!!.fiscalValue.value
      val string = if (value != null && value.isNotEmpty()) value else null
      if (string != null) {
        // The stored url is parsed as a Uri for the settings dialog, whose result goes to
        // SetupCallbackAdapter with the view model and 0.
        PrinterSettingsDialog(
          view.context, Uri.parse(string), mm.connector, mm.pos.id,
        ) { url ->
          app.pos.ui.SetupCallbackAdapter(mm, 0)(url)
        }
      }
    }
  }

  /**
   * Applies the same check to markerValue. The second settings dialog writes its resulting Uri
   * back as a string, which refreshes priceEdit.
   */
  class PrinterUrlClickListener : View.OnClickListener {
    var state: PosSetupViewModel? = null

    override fun onClick(view: View) {
      val mm = state
      val value = mm!!.markerValue.value
      val string = if (value != null && value.isNotEmpty()) value else null
      if (string != null) {
        PrinterSettingsDialog2(
          view.context, Uri.parse(string),
        ) { url ->
          mm.markerValue.value = url.toString()
        }
      }
    }
  }

  companion object {
    @JvmField
    val sViewsWithIds: SparseIntArray =
      SparseIntArray()

    /**
     * These four layout ids fill slots 9 to 12 of the mapped views.
     */
    init {
      sViewsWithIds.put(R.id.contentEdit, 9)
      sViewsWithIds.put(R.id.emailEdit, 10)
      sViewsWithIds.put(R.id.passwordEdit, 11)
      sViewsWithIds.put(R.id.usernameEdit, 12)
    }
  }
}
