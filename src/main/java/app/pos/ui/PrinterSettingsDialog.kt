/*
 * A modal dialog for editing a fiscal printer's URI. It reads the model, operator code and
 * operator password from the URI's query and exposes them as LiveData for a data-bound layout.
 * buildUri then writes them back into a new URI. Construction parses the query and then shows the
 * dialog, so onCreate sees the parsed values when it fills the model spinner. The dialog can also
 * set up the printer's RS232-to-TCP adapter in a lifecycle-bound coroutine, posting progress to
 * messageState and holding busyState true until that ends.
 */
package app.pos.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.MutableLiveData
import app.pos.RestaurantSyncController
import app.printer.PrinterModel
import app.ui.BaseDialog
import app.ui.binding.DialogPrinterSettingsBinding
import app.util2.launchInLifecycleAuto
import mk.ebar.management.R
import app.util2.getQueryParam
import mk.ebar.management.printer.fiscal.connector.NetworkConnector
import mk.ebar.management.printer.fiscal.connector.getConfigurableRS232TcpAdapterType
import java.util.Locale

class PrinterSettingsDialog(
  context: Context,
  private val printerUri: Uri,
  private val repo: RestaurantSyncController,
  private val timeout: Long?,
  val onConfirm: (Uri) -> Unit,
) : BaseDialog(context) {
  /**
   * The working URI; currentUri falls back to the constructor's printerUri only if this holds
   * null.
   */
  val uriState = MutableLiveData(printerUri)
  val modelState = MutableLiveData(PrinterModel.DATECS_FP)
  val opCodeState = MutableLiveData("1")
  val opPassState = MutableLiveData(modelState.value?.defaultPass ?: "0000")
  val tcpHostState = MutableLiveData("")
  val busyState = MutableLiveData(false)
  val messageState = MutableLiveData<String>()
  val connectionState = MutableLiveData(false)
  /**
   * Computed once at construction, so later changes to uriState do not update it.
   */
  val isTcp = currentUri.scheme.equals("tcp", ignoreCase = true)

  val currentUri: Uri
    get() = uriState.value ?: printerUri

  /** The fiscal tools' names for the busy flag, the printer URI builder and the repository. */
  val busyLive: MutableLiveData<Boolean> get() = busyState

  // The operator set-up's names for the form's values.
  val opCodeLive: MutableLiveData<String> get() = opCodeState
  val opPassLive: MutableLiveData<String> get() = opPassState
  val selectedModelLive: MutableLiveData<PrinterModel> get() = modelState

  fun buildQueryUri(authority: String?): Uri = buildUri(authority)

  val repository: RestaurantSyncController get() = repo

  init {
    val parameters = currentUri
    val stringValue = parameters.getQueryParam("model").orEmpty()
    // The name match ignores case, so "datecs_fp" selects DATECS_FP; a missing or unknown model
    // also falls back to DATECS_FP.
    val selected = PrinterModel.entries.firstOrNull { it.name.equals(stringValue, ignoreCase = true) }
      ?: PrinterModel.DATECS_FP
    modelState.value = selected
    // Only a positive integer is kept, and in normalized form: "007" becomes "7", while "0", "-3"
    // or "abc" become "1".
    opCodeState.value =
        currentUri.getQueryParam("opCode")
          ?.toIntOrNull()
          ?.takeIf { it > 0 }
          ?.toString()
          ?: "1"
    // Same check, then padded to four digits: "42" becomes "0042". A missing or invalid value
    // takes the selected model's default, not DATECS_FP's.
    opPassState.value =
        currentUri.getQueryParam("opPass")
          ?.toIntOrNull()
          ?.takeIf { it > 0 }
          ?.toString()
          ?.padStart(4, '0')
          ?: selected.defaultPass

    // Runs last so that the states already hold parsed values when showing the dialog leads to
    // onCreate, which selects the spinner item from modelState.
    show()
  }

  /** The reset dialog's answers (OK: DHCP, cancel: a static IP): the adapter set-up below. */
  fun connect(enable: Boolean) = configureSocketAdapter(enable)

  fun configureSocketAdapter(enable: Boolean) {
    busyState.postValue(true)
    val adapter = currentUri.getConfigurableRS232TcpAdapterType()
    val host = currentUri.host ?: throw Error("No host in $currentUri")
    // Uri.port is -1 when the URI gives no port; that and 0 both fall back to 9101.
    val port = currentUri.port.takeIf { it > 0 } ?: 9101

    // A failed set-up ends like a finished one: the dialog is usable again and shows the last step.
    launchInLifecycleAuto {
      runCatching {
        NetworkConnector.configureRS232Adapter(adapter, enable, timeout, host, port) { _, message ->
          messageState.postValue(message)
        }
      }
      busyState.postValue(false)
    }
  }

  /** Rebuilds the printer URI with the selected model and operator credentials, keeping the other query parameters. */
  fun buildUri(authority: String?): Uri {
    // Keys are compared in lowercase, so "OPCODE" or "opCode" in the old query is dropped and
    // written back once as "opCode".
    val replacedKeys = listOf("model", "opcode", "oppass")
    val model = modelState.value ?: PrinterModel.DATECS_FP
    val builder = currentUri.buildUpon().clearQuery()
    // A null or empty authority keeps the current host and port.
    authority?.takeIf { it.isNotEmpty() }?.let { builder.encodedAuthority(it) }
    for (name in currentUri.queryParameterNames) {
      if (!replacedKeys.contains(name.lowercase(Locale.ROOT))) {
        builder.appendQueryParameter(name, currentUri.getQueryParam(name))
      }
    }
    return builder
      .appendQueryParameter("model", model.name)
      .appendQueryParameter("opCode", opCodeState.value ?: "1")
      .appendQueryParameter("opPass", opPassState.value ?: model.defaultPass)
      .build()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val binding = DialogPrinterSettingsBinding.inflate(LayoutInflater.from(context))
    setContentView(binding.root)
    val models = PrinterModel.entries.toTypedArray()
    binding.spinnerFiscalDeviceModel.adapter = ArrayAdapter(
        context,
        android.R.layout.simple_dropdown_item_1line,
        models.map { it.label.ifBlank { it.name } }
      ).also { adapter ->
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
      }
    binding.spinnerFiscalDeviceModel.setSelection(models.indexOf(modelState.value ?: PrinterModel.DATECS_FP))
    binding.spinnerFiscalDeviceModel.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The spinner also reports its initial selection; this check stops that report from
        // replacing a password parsed from the URI with the model's default.
        if (models[position] == modelState.value) return
        modelState.postValue(models[position])
        // Choosing a different model replaces the password with that model's default.
        opPassState.postValue(models[position].defaultPass)
      }

      override fun onNothingSelected(parent: AdapterView<*>?) {
      }
    }
    // The layout observes the LiveData fields with this dialog's lifecycle and calls the dialog's
    // methods as its handler.
    binding.lifecycleOwner = this
    binding.handler = this
    binding.executePendingBindings()
    // The back key and touches outside the dialog do not dismiss it.
    setCancelable(false)
  }

  override fun onStart() {
    super.onStart()
    // The width comes from a dimension resource and the height follows the content; the soft
    // keyboard starts hidden.
    window?.setLayout(context.resources.getDimensionPixelSize(R.dimen.dialog_printer_settings_width), WRAP_CONTENT)
    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
  }
}
