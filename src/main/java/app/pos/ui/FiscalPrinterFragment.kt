package app.pos.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.database.SwitchableLiveData
import app.printer.FiscalDeviceResult
import app.printer.FiscalCashState
import app.printing.FiscalAction
import app.printing.FiscalPrinter
import app.ui.BaseBindingDialogFragment
import app.ui.binding.PosItemBinding
import app.ui.dialog.TextInputDialog
import app.util2.AppUtils
import com.google.android.material.datepicker.MaterialDatePicker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mk.ebar.management.App
import mk.ebar.management.R
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.Role
import mk.ebar.management.data.model.UniqueItem
import mk.ebar.management.printer.fiscal.connector.NetworkConnector
import mk.ebar.management.printer.fiscal.connector.getConfigurableRS232TcpAdapterType
import java.util.Date

/**
 * The fiscal panel of a POS (tag dialog_fiscal_tools, argument pos_id): the fiscal printer's
 * reports and cash commands as tiles, the fiscal and ticket printers of the POS and of this
 * terminal's production departments with their polled status, and their set-up.
 */
class FiscalPrinterFragment : BaseBindingDialogFragment<PosItemBinding>(R.layout.dialog_fiscal_printer), FiscalPrinterView {

    private val model: PosViewModel by lazy { App.viewModelFactory.create(PosViewModel::class.java) }

    override fun createViewModel(): PosViewModel = model

    fun getViewModel(): PosViewModel = model

    @JvmField
    val adapter = MixedItemAdapter(this)

    /** The printer the commands run on: this terminal's fiscal printing, with its status. */
    private val fiscalPrinting = MutableLiveData<FiscalPrinter>()

    /** The running cash-totals read of the POS's fiscal printer. */
    var printJob: Job? = null

    /** One status poll per printer URL while the panel is open. */
    internal val testers = HashMap<String, PrinterConnectionTester>()

    /** The poll of the printer whose configuration question is open: paused until it closes. */
    internal var activePoll: PrinterConnectionTester? = null

    override fun getFiscalPrintingService(): LiveData<FiscalPrinter> = fiscalPrinting

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val posId = arguments?.getLong("pos_id") ?: throw Exception("pos_id not set")
        val printer = FiscalPrinter(requireContext(), this, model.repository)
        fiscalPrinting.value = printer
        model.posMediator.setSource(model.database.posDao().getByIdLiveData(posId) as LiveData<Pos?>)
        model.terminalMediator.setSource(printer.statusData)
        model.posMediator.observe(this) { pos -> readCashState(pos, printer) }
        model.combinedState.observe(this) { list -> (list as List<*>?)?.filterIsInstance<DeviceItem>()?.forEach { watch(it) } }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindingReady(binding: PosItemBinding) {
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3).apply {
            spanSizeLookup = PosSpanSizeLookup(model.combinedState as MediatorLiveData<List<Any>>, 3)
        }
    }

    /** Reads the cash totals of the POS's fiscal printer (a cash command of 0). */
    private fun readCashState(pos: Pos?, printer: FiscalPrinter) {
        printJob?.cancel()
        val url = pos?.fiscalPrinterUrl?.takeIf { it.isNotEmpty() } ?: return
        // On IO, as the panel's other commands: the command's status is posted, never set ahead of it.
        printJob = AppUtils.launchInLifecycleAuto(this) { showResult(printer.runCommand(FiscalAction.CashInOut(0), url) { it }) }
    }

    /** A command's result: the cash totals it carries go to the tiles. */
    internal fun showResult(result: Any?) {
        ((result as? FiscalDeviceResult<*>)?.result as? FiscalCashState)?.let { model.selectedLiveData.postValue(it) }
    }

    /** Starts polling the item's printer (once per URL) and shows its status on the item. */
    private fun watch(item: DeviceItem) {
        val url = item.url?.takeIf { it.isNotEmpty() } ?: return
        val context = requireContext().applicationContext
        val tester = testers.getOrPut(url) {
            PrinterConnectionTester(url, item is PosDeviceItem && url == item.pos.fiscalPrinterUrl).also {
                lifecycleScope.launch { PrinterPollingCoroutine(it, context).run(this) }
            }
        }
        item.items.setSource(tester.status)
    }

    override fun onItemClick(v: View, item: UniqueItem) {}

    override fun release() {}

    override fun onFiscalActionClick(v: View, posListItem: PosListItem, fiscalPrinter: FiscalPrinter) {
        val context = v.context
        val url = posListItem.pos.fiscalPrinterUrl
        if (url.isNullOrEmpty()) {
            Toast.makeText(context, R.string.no_fiscal_printer_assigned, Toast.LENGTH_LONG).show()
            return
        }
        // The tiles in PosItemsBuilder2's order: cash in, cash out, X report, daily closure (Z),
        // periodic report, detailed daily report, device info, paper feed, unblock.
        when (posListItem.parent) {
            PosViewModel.ICON_ORDER -> TextInputDialog(context, R.string.p5_fiscal_cash_in, R.string.p5_fiscal_amount,
                InputType.TYPE_CLASS_NUMBER) { AmountInputListener(fiscalPrinter, this, v, url)(it) }
            PosViewModel.ICON_PAYMENT -> TextInputDialog(context, R.string.p5_fiscal_cash_out, R.string.p5_fiscal_amount,
                InputType.TYPE_CLASS_NUMBER) { PriceCheckListener(fiscalPrinter, this, v, url)(it) }
            PosViewModel.ICON_TABLE -> confirm(context, R.string.p5_fiscal_x_report, ActionClickListener(fiscalPrinter, this, v, url))
            PosViewModel.ICON_KITCHEN -> lifecycleScope.launch {
                // Receipts still open on the POS make the closure ask twice.
                val open = withContext(Dispatchers.IO) { model.database.receiptDao().hasOpenReceipts(posListItem.pos.id) }
                ConfirmDialogHandler(fiscalPrinter, this@FiscalPrinterFragment, context, url)(open)
            }
            PosViewModel.ICON_RECEIPT -> MaterialDatePicker.Builder.dateRangePicker().build().apply {
                addOnPositiveButtonClickListener { DateRangeConfirmListener(fiscalPrinter, this@FiscalPrinterFragment, v, url)(it) }
            }.show(childFragmentManager, "fiscal_report_range")
            PosViewModel.ICON_PRINTER -> confirm(context, R.string.p5_fiscal_detailed_report, ViewSaveListener(fiscalPrinter, this, v, url))
            PosViewModel.ICON_STAFF -> run(FiscalAction.Info, fiscalPrinter, context, url)
            PosViewModel.ICON_CLOSE -> run(FiscalAction.Feed, fiscalPrinter, context, url)
            PosViewModel.ICON_REFRESH -> run(FiscalAction.Unblock, fiscalPrinter, context, url)
        }
    }

    private fun confirm(context: Context, message: Int, onPrint: android.content.DialogInterface.OnClickListener) {
        AlertDialog.Builder(context).setMessage(message)
            .setPositiveButton(R.string.print, onPrint)
            .setNegativeButton(R.string.text_cancel, null).show()
    }

    private fun run(action: FiscalAction, printer: FiscalPrinter, context: Context, url: String) {
        AppUtils.launchInLifecycleAuto(this) {
            val result = printer.runCommand(action, url) { it }
            withContext(Dispatchers.Main) { Toast.makeText(context, (result as? FiscalDeviceResult<*>)?.let { "${it.model} ${it.serial}: ${it.result ?: ""}" }
                ?: (if (result == Unit) getString(action.textResId) else result?.toString()) ?: getString(R.string.message_print_receipt_failed), Toast.LENGTH_LONG).show() }
        }
    }

    /** The daily closure's last question; printing it runs the closure (Z report). */
    fun showConfirmDialog(context: Context, printer: FiscalPrinter, url: String) {
        confirm(context, R.string.p5_fiscal_z_report, ConfirmSaveListener(printer, this, context, url))
    }

    /** A printer row: a shift manager opens its settings (or the POS/department's); the panel is the dialog. */
    override fun onEscPrinterClick(posEscItem: DeviceItem, printerStatusInfo: PrinterStatusInfo?) {
        PrinterShiftManagerListener(this, posEscItem.uri ?: return, posEscItem).onClick(requireDialog(), 0)
    }

    /** A long press picks another device through the device search; at a serial adapter (its type the URI's path), it first asks whether to configure it. */
    override fun onEscPrinterLongClick(posEscItem: DeviceItem, printerStatusInfo: PrinterStatusInfo?) {
        val uri = posEscItem.uri?.takeIf { runCatching { it.getConfigurableRS232TcpAdapterType() }.isSuccess } ?: return ShiftManagerClickListener(this, posEscItem).onClick(requireDialog(), 0)
        activePoll = testers[uri.toString()]?.apply { checking = true }
        AlertDialog.Builder(requireContext()).setTitle(R.string.configure_device).setMessage(R.string.configure_serial_device_message)
            .setPositiveButton(R.string.force_configure) { _, _ ->
                model.requestRoleAccess(requireActivity(), Role.SHIFT_MANAGER, R.string.pos_access_shift_manager, EmployeeProfileUploadLambda(this, uri, posEscItem))
            }
            .setNegativeButton(R.string.configure, ShiftManagerRoleClickListener(this, uri, posEscItem))
            .setNeutralButton(R.string.find_device, ShiftManagerClickListener(this, posEscItem))
            .setOnDismissListener(PrinterDismissListener(this, uri)).show()
    }

    /** Configures the serial adapter at uri (by DHCP or at its present address), its steps shown on the row; the POS keeps the address it ends at. */
    fun configureEscPrinter(uri: Uri, dhcp: Boolean, state: SwitchableLiveData<*>) {
        val posId = requireArguments().getLong("pos_id")
        AppUtils.asyncInLifecycleAuto(this) {
            NetworkConnector.configureRS232Adapter(uri.getConfigurableRS232TcpAdapterType(), dhcp, posId, uri.host ?: throw Error("No host in $uri"),
                onStep = { step, text -> ConfigCallback(state)(step, text) })
        }.apply {
            onSuccess = { FiscalCheckCallback(uri, this@FiscalPrinterFragment, posId, state)(it) }
            onError = { Toast.makeText(requireContext(), "$it", Toast.LENGTH_LONG).show() }
        }.start()
    }

    override fun onSetUpEscPrinter(posItem: PosItem) {
        model.requestRoleAccess(requireActivity(), Role.SHIFT_MANAGER, R.string.pos_access_shift_manager) {
            ConnectorDialog(requireContext(), posItem.highlighted, model.dataSource, posItem.pos.id) { found ->
                val target = PosDeviceItem(posItem.pos, posItem.pos.localizedName, null, posItem.highlighted)
                if (posItem.highlighted) FiscalCheckCallback(Uri.parse(found), this, posItem.pos.id, target.items).invoke(null)
                else ActionHandler(0, target, this)(Uri.parse(found))
            }
        }
    }

    override fun onSetUpEscPrinter(departmentItem: ProductionDepartmentItem) {
        model.requestRoleAccess(requireActivity(), Role.SHIFT_MANAGER, R.string.pos_access_shift_manager) {
            ConnectorDialog(requireContext(), false, model.dataSource, null) { found ->
                val target = ProductionDepartmentItem2(departmentItem.department, departmentItem.department.localizedName, null, SwitchableLiveData(3))
                ActionHandler(0, target, this)(Uri.parse(found))
            }
        }
    }

    /** A report or command of the panel, run on the fiscal printer at url; errors are shown by it. */
    abstract class PanelCommand(
        private val printer: FiscalPrinter,
        private val fragment: FiscalPrinterFragment,
        private val url: String,
    ) : suspend (CoroutineScope) -> Unit {
        abstract val action: FiscalAction

        override suspend fun invoke(scope: CoroutineScope) {
            fragment.showResult(printer.runCommand(action, url) { it })
        }
    }

    /** X report. */
    class DailyReportCoroutine(printer: FiscalPrinter, view: View, url: String, fragment: FiscalPrinterFragment, continuation: Any?) :
        PanelCommand(printer, fragment, url) {
        override val action: FiscalAction get() = FiscalAction.DailyReport
    }

    /** Z report: the daily closure. */
    class DailyClosureCoroutine(printer: FiscalPrinter, context: Context, url: String, fragment: FiscalPrinterFragment, continuation: Any?) :
        PanelCommand(printer, fragment, url) {
        override val action: FiscalAction get() = FiscalAction.DailyClosure
    }

    class DetailedDailyReportCoroutine(printer: FiscalPrinter, view: View, url: String, fragment: FiscalPrinterFragment, continuation: Any?) :
        PanelCommand(printer, fragment, url) {
        override val action: FiscalAction get() = FiscalAction.DetailedDailyReport
    }

    class PeriodicReportCoroutine(printer: FiscalPrinter, view: View, url: String, private val from: Date, private val to: Date,
                                  fragment: FiscalPrinterFragment, continuation: Any?) : PanelCommand(printer, fragment, url) {
        override val action: FiscalAction get() = FiscalAction.PeriodicReport(from, to, true)
    }

    class PeriodicReportSummaryCoroutine(printer: FiscalPrinter, view: View, url: String, private val from: Date, private val to: Date,
                                         fragment: FiscalPrinterFragment, continuation: Any?) : PanelCommand(printer, fragment, url) {
        override val action: FiscalAction get() = FiscalAction.PeriodicReport(from, to, false)
    }

    class CashInCoroutine(printer: FiscalPrinter, view: View, url: String, private val amount: Int, fragment: FiscalPrinterFragment,
                          continuation: Any?) : PanelCommand(printer, fragment, url) {
        override val action: FiscalAction get() = FiscalAction.CashInOut(amount)
    }

    class CashOutCoroutine(printer: FiscalPrinter, view: View, url: String, private val amount: Int, fragment: FiscalPrinterFragment,
                           continuation: Any?) : PanelCommand(printer, fragment, url) {
        override val action: FiscalAction get() = FiscalAction.CashInOut(-amount)
    }
}
