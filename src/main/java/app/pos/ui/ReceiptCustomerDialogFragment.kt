/*
 * Shows a searchable customer list for a saved receipt's restaurant and writes the picked customer
 * onto that receipt. onCreate reads the receipt id and mode from the arguments, then loads the
 * receipt's POS and the receipt itself in two separate lifecycle jobs. The POS must be loaded
 * before reloadCustomers does anything, so its success handler triggers the first load, and the
 * view-mode selector triggers later ones. A pick, from a list click or from similarNameCustomer,
 * starts a background job chosen by customer type and hands the customer and the job to
 * selectCustomer(customer, job) on the UI thread.
 */
package app.pos.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import app.database.SwitchableLiveData
import app.pos.ReceiptCustomerUpdate
import app.pos.ReceiptIndividualCustomerSet
import app.pos.ReceiptIndividualOnlyCustomerSet
import app.pos.RepositoryProvider
import app.receipt3.ReceiptViewModel
import app.ui.BaseBindingDialogFragment
import kotlinx.coroutines.Job
import app.ui.binding.AbstractSearchBarBinding
import app.util2.asyncInLifecycle
import app.util2.asyncInLifecycleNamed
import app.util2.ui
import app.util2.uiLaunch
import mk.ebar.management.App
import mk.ebar.management.R
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.Customer
import mk.ebar.management.data.model.IndividualCustomer
import mk.ebar.management.data.model.LegalEntityCustomer
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.Receipt
import mk.ebar.management.data.model.UniqueItem
import mk.ebar.management.data.model.localizeLocalizableList

class ReceiptCustomerDialogFragment : BaseBindingDialogFragment<AbstractSearchBarBinding>(R.layout.abstract_search_bar),
    DatabaseItemListener {
    companion object {
        /** Opens the picker on a saved receipt (the table dialog's customer icon, for its shown receipt). */
        fun show(manager: androidx.fragment.app.FragmentManager, receiptId: Long) = ReceiptCustomerDialogFragment().apply {
            // This entry point always opens the full picker, with receipt_profile_only false.
            arguments = Bundle().apply { putLong("receipt_id", receiptId); putBoolean("receipt_profile_only", false) }
        }.show(manager, "receipt_customer")
    }

    internal val api: ReceiptViewModel = App.viewModelFactory.create(ReceiptViewModel::class.java)
    private val database: AppDatabase = api.database

    override fun getDatabase(): AppDatabase = database

    val customers = SwitchableLiveData<List<Customer>>(3)
    val customerSearchListener = CustomerAdapter(this)

    override fun createViewModel(): ReceiptViewModel = api

    /** Takes over a pick when it answers true (then nothing more happens here). */
    var customerSelectListener: (suspend (Customer, Job) -> Boolean)? = null

    internal var receiptId: Long = 0L
    var receiptProfileOnly: Boolean = false
    lateinit var pos: Pos

    /** The customer the new-customer dialog (SelectionDialog) hands back: it is picked at once. */
    var similarNameCustomer: Customer? = null
        set(value) {
            field = value
            // Setting null only clears the field; a non-null customer goes straight through
            // selectCustomer.
            value?.let { selectCustomer(it) }
        }
    private var receipt: Receipt? = null
    val searchText = MutableLiveData("")

    fun reloadCustomers(viewMode: Int) {
        // Before the POS has loaded there is no restaurant id to query, so nothing happens.
        if (!::pos.isInitialized) return
        // In profile-only mode the selector shows a single option at index 0, so this check keeps
        // that mode on individual customers. In the full picker, index 0 means legal entities and
        // any other index means individual customers.
        if (viewMode == 0 && !receiptProfileOnly) {
            customers.addSourceWithMapper(
                ui(database.userDao().getLegalEntityCustomersByRestaurantIdLiveData(pos.restaurantId))
                    .localizeLocalizableList(database)
            ) { it }
        } else {
            customers.addSourceWithMapper(
                ui(database.userDao().getIndividualCustomersByRestaurantIdLiveData(pos.restaurantId))
            ) { it }
        }
        // Assigning the value to itself re-emits the current list after the source switch; it is
        // posted to the list view's queue.
        binding.run { itemList.post { customers.value = customers.value } }
        // Scrolls back to the first row 100 ms after the switch.
        binding.run { itemList.postDelayed({ itemList.scrollToPosition(0) }, 100) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getLong returns 0 for a missing key, so this throws only when there are no
        // arguments at all; the same holds for the boolean below.
        receiptId = arguments?.getLong("receipt_id") ?: throw Exception("receipt_id not set")
        receiptProfileOnly = arguments?.getBoolean("receipt_profile_only")
            ?: throw Exception("receipt_profile_only not set")

        asyncInLifecycle("loadReceiptPos") {
            // A null result leaves pos uninitialized, and reloadCustomers then keeps returning
            // early.
            database.receiptDao().getPos(receiptId)?.also { pos = it }
        }.apply {
            // The first load uses whatever view mode the selector shows at that moment.
            onSuccess = { reloadCustomers(binding.optionsButton.selectedIndex) }
            onError = { it.printStackTrace() }
            start()
        }

        asyncInLifecycle("loadReceipt") {
            database.receiptDao().getById(receiptId)
        }.apply {
            // Until this finishes, receipt is null, and a pick sends null previous customer and
            // commissioner ids.
            onSuccess = { receipt = it }
            onError = { it.printStackTrace() }
            start()
        }
    }


    override fun bindBinding(dataBinding: AbstractSearchBarBinding) {
        dataBinding.searchState = this
        // subList(1, 2) keeps only the second view mode, which reloadCustomers maps to individual
        // customers.
        val options = if (receiptProfileOnly) {
            resources.getStringArray(R.array.individual_customer_view_modes).toList()
                .subList(1, 2)
        } else resources.getStringArray(R.array.individual_customer_view_modes).toList()
        dataBinding.optionsButton.apply {
            setOptions(0, options)
            setOnSelectionChangeListener { viewMode -> reloadCustomers(viewMode) }
        }
    }

    override fun release() {}

    override fun onStart() {
        super.onStart()
        // The width comes from the dialog_width dimension, and the height matches the parent.
        dialog?.window?.setLayout(
            resources.getDimensionPixelSize(R.dimen.dialog_width),
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Every clicked item is cast to Customer, so other item types would throw.
     */
    override fun onItemClick(view: View, item: UniqueItem) = selectCustomer(item as Customer)

    /** Sets the picked customer on the receipt, then closes (unless the listener takes over). */
    fun selectCustomer(customer: Customer) {

        // Arguments are read now, so the job works on the receipt state at click time.
        val job = when (customer) {
            is IndividualCustomer -> {
                // The repository must already exist; a null one throws here.
                val repository = RepositoryProvider.mainRepository!!
                val previousCustomerId = receipt?.customerId
                val customerId = customer.id
                // Profile-only mode and the full picker use different individual-customer updates,
                // and both get the receipt id, the new customer id and the previous customer id.
                if (receiptProfileOnly) {
                    asyncInLifecycleNamed("setReceiptIndividualCustomer") {
                        ReceiptIndividualCustomerSet(repository,
                            receiptId,
                            customerId,
                            previousCustomerId
                        ).invoke()
                    }
                } else {
                    asyncInLifecycleNamed("setReceiptIndividualOnlyCustomer") {
                        ReceiptIndividualOnlyCustomerSet(repository,
                            receiptId,
                            customerId,
                            previousCustomerId
                        ).invoke()
                    }
                }
            }
            is LegalEntityCustomer -> {
                val repository = RepositoryProvider.mainRepository!!
                // A legal-entity pick also passes on the receipt's commissioner id.
                val commissionerId = receipt?.commissionerId
                val previousCustomerId = receipt?.customerId
                val customerId = customer.id
                asyncInLifecycleNamed("setReceiptLegalEntityCustomer") {
                    ReceiptCustomerUpdate(repository,
                        receiptId,
                        customerId,
                        commissionerId,
                        previousCustomerId
                    )()
                }
            }
            else -> return
        }.start()

        // The job was started just above, so the two-argument overload receives a job that is
        // already running.
        uiLaunch { selectCustomer(customer, job) }
    }
}
