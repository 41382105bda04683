/*
 * Shows one employee's receipts in a full-screen dialog with paged tabs, and opens an editor when
 * a given receipt turns up. onCreate reads the employee id from the arguments, links the
 * activity-scoped view model's receipt and profile data to database queries, and watches the open
 * receipts for the requested id; onDestroy undoes those links. onBindingReady uses the receipts
 * flag to start chained background syncs of departments and tables for the current restaurant.
 * onStart and onStop attach and detach the key dispatcher while the dialog is visible.
 */
package pos.ui

import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelLazy
import app.coroutines.SynchronizedLazyImpl
import app.receipt.ReceiptPagerAdapter
import app.receipt3.ReceiptsViewModel
import app.sync.DeleteEntrySupplier
import app.suppliers.GmtDateOrAppListSupplier
import app.ui.BaseBindingDialogFragment
import app.ui.binding.TabbedPagerBinding
import app.util2.asDistinct
import app.util2.observeUntil
import mk.ebar.management.R
import mk.ebar.management.data.model.CustomerReceipt
import mk.ebar.management.data.model.VirtualTableType
import mk.ebar.management.data.model.localizeLocalizableList

class ReceiptListDialog : BaseBindingDialogFragment<TabbedPagerBinding>(R.layout.dlg_receipt_list) {

    companion object {
        @JvmField val instances = ArrayList<ReceiptListDialog>()

        /** The key listeners GlobalKeyDispatcher feeds: the receipt pages (ReceiptDetailFragment) list themselves there while resumed. */
        @JvmField val keyListeners = TableReceiptsDialog.openDialogs

        object Factory {

            /**
             * Packs the arguments that onCreate and onBindingReady read. receipt_id is stored only
             * when receiptId is non-null. receiptsFlag picks the sync path, and a value of zero or
             * less skips syncing.
             */
            fun newInstance(employeeId: Long, receiptId: Long?, receiptsFlag: Int): ReceiptListDialog {
                return ReceiptListDialog().apply {
                    arguments = Bundle().apply {
                        putLong("employee_id", employeeId)
                        putInt("table_receipts_flag", receiptsFlag)
                        if (receiptId != null) putLong("receipt_id", receiptId)
                    }
                }
            }
        }

    }

    init {
        // Set in init, so it is in place before any lifecycle callback runs.
        fullScreen = true
    }

    /**
     * Scoped to the activity's view model store, so fragments using that store share this view
     * model and it outlives the dialog.
     */
    private val viewModel: ReceiptsViewModel by ViewModelLazy(
        ReceiptsViewModel::class,
        { requireActivity().viewModelStore },
        GmtDateOrAppListSupplier(1),
        { requireActivity().defaultViewModelCreationExtras }
    )
    var employeeId: Long = 0
    private var receiptId: Long? = null

    private val pages by SynchronizedLazyImpl(DeleteEntrySupplier(this, 1))

    /** The pager's adapter (made once), as the tabs binding names it. */
    val pagerAdapter: ReceiptPagerAdapter get() = pages as ReceiptPagerAdapter

    override fun createViewModel() = viewModel
    override fun onBindingReady(binding: TabbedPagerBinding) {
        binding.pager.setPageTransformer(ScalePageTransformer())
        // A missing bundle, a missing flag or a flag of zero or less returns early, after the page
        // transformer is set. Only positive flags start any work.
        val flag = arguments?.getInt("table_receipts_flag", 0)?.takeIf { it > 0 }
            ?: return
        // Flags 1 and 3 sync both the restaurant's own departments and tables and those of the
        // staff virtual table. Flag 2 syncs only the virtual ones, and any other positive value
        // does nothing.
        when (flag) {
            1, 3 -> {
                // Without a loaded restaurant there is nothing to sync against, so the method
                // returns.
                val restaurantId = viewModel.dataSource.posLiveData.value?.restaurantId ?: return
                // Resolves the staff virtual table id for the current table first. Every later
                // sync starts from this onSuccess.
                asyncInLifecycleAuto {
                    val virtualId = viewModel.dataSource.currentTableId()
                    viewModel.dataSource.resolveVirtualTableId(
                        virtualId,
                        VirtualTableType.STAFF
                    )
                }.apply {
                    onSuccess = { virtualTableId ->
                        asyncInLifecycleAuto { viewModel.dataSource.syncDepartments(restaurantId) }.apply {
                            // Tables sync only after departments succeed, and the receipts flag is
                            // passed through to that call.
                            onSuccess = {
                                asyncInLifecycleAuto { viewModel.dataSource.syncTables(restaurantId, flag) }
                                    .apply {
                                        onError = { Log.e("ReceiptDialog", "Error syncing departments", it) }
                                        execute()
                                    }
                            }
                            execute()
                        }
                        asyncInLifecycleAuto {
                            viewModel.dataSource.syncVirtualDepartments(restaurantId, virtualTableId)
                        }.apply {
                            // Virtual tables follow a successful virtual department sync and use
                            // the same resolved virtual table id.
                            onSuccess = {
                                asyncInLifecycleAuto {
                                    viewModel.dataSource.syncVirtualTables(
                                        restaurantId,
                                        virtualTableId
                                    )
                                }.apply {
                                    onError = { error ->
                                        Log.e("ReceiptDialog", "Error syncing tables", error)
                                    }
                                    execute()
                                }
                            }
                            onError = { error -> Log.e("ReceiptDialog", "Error syncing departments", error) }
                            execute()
                        }
                    }
                    onError = { e -> Log.e("ReceiptDialog", "Error resolving table receipts", e) }
                    execute()
                }
            }

            2 -> {
                val restaurantId = viewModel.dataSource.posLiveData.value?.restaurantId ?: return
                asyncInLifecycleAuto {
                    val virtualId = viewModel.dataSource.currentTableId()
                    viewModel.dataSource.resolveVirtualTableId(
                        virtualId,
                        VirtualTableType.STAFF
                    )
                }.apply {
                    onSuccess = { virtualTableId ->
                        asyncInLifecycleAuto {
                            viewModel.dataSource.syncVirtualDepartments(restaurantId, virtualTableId)
                        }.apply {
                            onSuccess = {
                                asyncInLifecycleAuto {
                                    viewModel.dataSource.syncVirtualTables(
                                        restaurantId,
                                        virtualTableId
                                    )
                                }.apply {
                                    onError = { error ->
                                        Log.e("ReceiptDialog", "Error syncing tables", error)
                                    }
                                    execute()
                                }
                            }
                            onError = { error -> Log.e("ReceiptDialog", "Error syncing departments", error) }
                            execute()
                        }
                    }
                    onError = { e -> Log.e("ReceiptDialog", "Error resolving table receipts", e) }
                    execute()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the dialog dismisses itself and leaves onCreate before any live data
        // is linked.
        with(arguments ?: run { dismiss(); return }) {
            employeeId = getLong("employee_id")
            val database = viewModel.database
            // The employee's active receipts pass through asDistinct and localizeLocalizableList
            // and then feed closedReceipts.
            val activeReceipts = database.receiptDao().getActiveEmployeeReceiptsLiveData(employeeId)
                .asDistinct()
                .localizeLocalizableList(database)
            // closedReceipts is linked before openReceipts, which maps from it with
            // ReceiptsByEmployee for the same employee.
            viewModel.closedReceipts.linkSource(activeReceipts)
            viewModel.openReceipts.linkMappedSource(viewModel.closedReceipts, ReceiptsByEmployee(employeeId))
            viewModel.employeeProfiles.linkSource(
                database.employeeProfileDao().getEmployeeProfileByIdLiveData(employeeId).asDistinct()
            )
        }

        receiptId = arguments?.getLong("receipt_id")
        // Holds the latest emitted list so the observer can search it together with
        // closedReceipts.
        var openReceipts: List<CustomerReceipt> = emptyList()

        viewModel.openReceipts.observe(this, {
            openReceipts = it
            // Searches both lists, so a requested id found only in closedReceipts still opens the
            // editor.
            val receipt = receiptId?.let { id ->
                (openReceipts + viewModel.closedReceipts.value.orEmpty()).find { it.id == id }
            }
            if (receipt != null) {
                // Cleared before the commit so that later emissions of the list don't open a
                // second editor for the same receipt.
                receiptId = null
                // Passing true allows state loss, so the editor is still added if the fragment
                // state has already been saved.
                childFragmentManager.commit(true) {
                    add(ReceiptEditorDialog.Factory.newInstance(receipt.id), null)
                }
            }
        })

        // The lambda returns true once loading is no longer in progress; it does nothing else with
        // the value.
        viewModel.dataSource.loadingState.observeUntil(this) { isLoading ->
            isLoading.not()
        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, when the dialog window exists, so the window fills the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Paired with onStop, which clears the listener, so keys reach the dispatcher only while
        // the dialog is started.
        dialog?.setOnKeyListener(GlobalKeyDispatcher())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the three links made in onCreate, because the activity-scoped view model outlives
        // this dialog.
        viewModel.closedReceipts.unlinkSource(forever = true)
        viewModel.openReceipts.unlinkSource(forever = true)
        viewModel.employeeProfiles.unlinkSource(forever = true)
    }

    override fun onStop() {
        super.onStop()
        dialog?.setOnKeyListener(null)
    }


}
