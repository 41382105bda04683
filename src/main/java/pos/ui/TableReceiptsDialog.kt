/*
 * Full-screen dialog that shows one table's receipts in a pager. It opens through a factory that
 * refuses rapid repeat opens and clears the shared tag first. onCreate points the activity-scoped
 * ReceiptViewModel3's activeReceipts, paidReceipts and tables at the table id from the arguments,
 * and onDestroy unlinks them again. onStart feeds paidReceipts into the pager adapter and
 * dismisses the dialog on a forced order creation. onBindingReady reads the flag argument: flags 1
 * and 3 open the menu fragment, and flag 2 watches for the table.
 */
package pos.ui

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import mk.ebar.management.data.model.CustomerReceipt
import app.pos.ui.MultiLambda
import app.receipt.ReceiptPagerAdapter
import app.receipt3.ReceiptViewModel3
import app.receipt3.TableReceiptsObserver
import app.ui.BaseBindingDialogFragment
import app.ui.FragmentHost
import app.ui.FragmentRemover
import app.ui.LifecycleBinder
import app.ui.binding.MainTabsBinding
import app.util2.AppUtils
import mk.ebar.management.R
import mk.ebar.management.data.model.localizeLocalizableList

class TableReceiptsDialog : BaseBindingDialogFragment<MainTabsBinding>(R.layout.dialog_table_receipts) {
    companion object {
        /**
         * Millisecond timestamp used by show() to refuse repeat opens. It is pushed a second ahead
         * during setup, then reset to the moment the dialog was built.
         */
        var lastOpenTime: Long = 0L
        val openDialogs: MutableList<DialogInterface.OnKeyListener> = mutableListOf()

        /** The name some callers use for the factory. */
        val Factory get() = TableReceiptsDialogFactory

        /** The form the receipt actions call, with named arguments. */
        fun showWithDefaults(manager: FragmentManager, tableId: Long, nestedReceiptId: Long? = null, type: Int = 0, parentFrag: FragmentHost? = null) =
            TableReceiptsDialogFactory.show(manager, tableId, nestedReceiptId, type, parentFrag)

        fun show(manager: FragmentManager, tableId: Long, receiptId: Long? = null, flag: Int = 0, host: FragmentHost? = null) =
            TableReceiptsDialogFactory.show(manager, tableId, receiptId, flag, host)

        /** The table's receipts opened on its new-receipt page (a waiter call's table). */
        fun showNewReceiptsDialog(manager: FragmentManager, tableId: Long) = TableReceiptsDialogFactory.show(manager, tableId)
    }


    object TableReceiptsDialogFactory {

        fun show(manager: FragmentManager, tableId: Long, receiptId: Long? = null, flag: Int = 0, host: FragmentHost? = null): TableReceiptsDialog? {
            // Refuses an open within 300 ms of lastOpenTime. With lastOpenTime at 10000, a call at
            // 10200 returns null, while a call at 10300 proceeds.
            if (System.currentTimeMillis() - lastOpenTime < 300) {
                Log.e("TableReceiptsDialog", "Try to open multiple dialogs too fast.")
                return null
            }
            // blocks further opens while this dialog is being set up
            lastOpenTime = System.currentTimeMillis() + 1000
            // Clears the "table_receipts" tag before the new dialog is shown under that same tag.
            FragmentRemover.removeFragmentByTag(manager, "table_receipts")

            val fragment = TableReceiptsDialog()
            val bundle = Bundle()
            bundle.putLong("restaurant_table_id", tableId)
            bundle.putInt("table_receipts_flag", flag)
            if (receiptId != null)
                bundle.putLong("receipt_id", receiptId)
            fragment.arguments = bundle
            // Ends the one-second block, so the 300 ms window now counts from this moment.
            lastOpenTime = System.currentTimeMillis()

            LifecycleBinder.bindFragment(fragment, host)
            fragment.show(manager, "table_receipts")
            return fragment
        }

        /** show with its defaults; the last argument (the callers' default-argument mask) is not read. */
        fun showWithDefaults(manager: FragmentManager, tableId: Long, receiptId: Long? = null, mode: Int = 0, viewModel: FragmentHost? = null,
                             @Suppress("UNUSED_PARAMETER") mask: Int = 0) = show(manager, tableId, receiptId, mode, viewModel)
    }


    /**
     * Scoped to the activity's ViewModelStore, so every TableReceiptsDialog in that activity
     * shares one ReceiptViewModel3 and its LiveData.
     */
    private val viewModelProvider: Lazy<ReceiptViewModel3> = ViewModelLazy(
            ReceiptViewModel3::class,
            { requireActivity().viewModelStore },
            ViewModelFactory(),
            { requireActivity().defaultViewModelCreationExtras }
    )




    public override fun createViewModel() = viewModelProvider.value
    var tableId = 0L
    private var pageAdapter: ReceiptPagerAdapter? = null

    /** The pager's adapter as the tabs binding names it (it creates it once). */
    var pagerAdapter: ReceiptPagerAdapter?
        get() = pageAdapter
        set(value) { pageAdapter = value }
    var receiptId: Long? = null
    /**
     * Hands each non-null paidReceipts list to MultiLambda(2). It is registered with
     * observeForever, so onDestroy has to remove it.
     */
    private val pageLoader = Observer<List<CustomerReceipt>?> { it?.let { list -> MultiLambda(2)(list) } }

    init {
        fullScreen = true
    }

    override fun onBindingReady(binding: MainTabsBinding) {
        binding.viewPager.setPageTransformer(ZoomPageTransformer())

        // Flag 0, the default, becomes null, so the when below does nothing for it.
        var action = arguments?.getInt("table_receipts_flag", 0)
        if (action == 0)
            action = null


        when (action) {
            null -> {

            }
            1, 3 -> {
                // Flags 1 and 3 open the menu only when a loaded profile has an employee id;
                // otherwise they do nothing.
                val profile = createViewModel().orderViewModel.employeeProfile.value
                if (profile != null) {
                    profile.employee?.employeeId?.let {
                    val fragment = PosMenuFragment.newInstance(tableId, it)

                    LifecycleBinder.bindFragment(fragment, this)
                    fragment.show(childFragmentManager, "select_article_dialog")
                    // action is 1 or 3 in this branch, so the assertion holds, and the listener
                    // receives which of the two it was.
                    fragment.dismissListeners.add(TakeAwayDialogListener(fragment, action!!, this))
                }
                }
            }
            2 -> {
                // The condition answers true once the emitted table has this dialog's tableId, and
                // false for null or any other table.
                AppUtils.observeUntil(createViewModel().tables, this) { p1 ->
                    val selectedTable = p1?.takeIf { it.id == tableId }
                    if (selectedTable != null) {
                        return@observeUntil true
                    }
                    return@observeUntil false
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments there is no table id, so the dialog dismisses itself.
        arguments?.let {
            tableId = it.getLong("restaurant_table_id")
            val viewModel = createViewModel()
            Log.i("Pagerrr", "setTableId")
            // Active receipts for the table come from the receipt DAO, wrapped and then localized
            // against the same database.
            val activeReceiptsSource = AppUtils.wrapLiveData(
                    viewModel.database.receiptDao().getActiveReceiptsByTableLiveData(tableId)
            ).localizeLocalizableList(viewModel.database)
            viewModel.activeReceipts.setSource(activeReceiptsSource)
            // paidReceipts is derived from activeReceipts through a TableReceiptsObserver keyed by
            // this table id.
            viewModel.paidReceipts.addSourceWithMapper(viewModel.activeReceipts, TableReceiptsObserver(tableId))
            viewModel.tables.addSourceWithMapper(AppUtils.wrapLiveData(viewModel.database.tableDao().getByIdLiveData(tableId))) { it }
            // Bundle.getLong returns 0 for a missing key, so whenever arguments exist receiptId
            // becomes 0 rather than null.
            receiptId = arguments?.getLong("receipt_id")

            // For the same reason this is never null here, so pageLoader is registered on every
            // pass through this block.
            arguments?.getLong("employee")?.let {
                createViewModel().paidReceipts.observeForever(pageLoader)
            }
        } ?: dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Undoes onCreate's wiring on the shared view model: the forever observer first, then the
        // three table-bound sources.
        createViewModel().run {
            paidReceipts.removeObserver(pageLoader)
            activeReceipts.unlinkSource(true)
            paidReceipts.unlinkSource(true)
            tables.unlinkSource(true)
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter together with the view; pagerAdapter lets the binding set a new one.
        pageAdapter = null
    }


    override fun onStart() {
        super.onStart()

        // Stretches the dialog window to fill the screen in both directions.
        dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)

        // Installed here and cleared in onStop, so the key listener acts only while the dialog is
        // started.
        dialog?.setOnKeyListener(TableReceiptsKeyListener(this))


        // Ids from the previous list; it starts empty each time onStart runs.
        var oldIds: List<Long> = emptyList()
        // A dialog closed before leaves the shared list null (onDestroy): nothing shows until this table's receipts come.
        createViewModel().paidReceipts.observe(this, Observer<List<CustomerReceipt>?> {
            if (it == null) return@Observer
            val ids = it.map { it.id }
            // Animates only when exactly one id is new. [1, 2] becoming [1, 2, 3] animates. A
            // first list of two receipts, which has two new ids, does not, and neither does a
            // removal.
            if (it.count { it.id !in oldIds } == 1) {
                pageAdapter?.animatePaging()
            }
            pageAdapter?.submitList(it)
            oldIds = ids
        })

        // On a forced order creation the dialog closes and forceCreateOrder is reset on the
        // profile object before the condition answers true.
        AppUtils.observeUntil(createViewModel().orderViewModel.employeeProfile, this@TableReceiptsDialog) { p1 ->

            if (p1?.forceCreateOrder == true) {

                dismiss()

                p1.forceCreateOrder = false

                return@observeUntil true

            }
            return@observeUntil false
        }
    }


    override fun onStop() {
        super.onStop()
        // Pairs with onStart, so no key listener stays on a stopped dialog.
        dialog?.setOnKeyListener(null)

    }
}
