/*
 * Lets the user pick a customer in a side-pane dialog and returns the choice through the
 * activity-scoped customer list model. A two-row toggle switches the list between customers of the
 * selected point of sale and all customers. A click hands the customer to the model's selection
 * callback and then dismisses the dialog.
 */
package app.pos.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import app.ui.BaseBindingDialogFragment
import app.ui.binding.SearchableListBinding
import app.util2.postOrSetValue
import mk.ebar.management.R
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.Customer
import mk.ebar.management.data.model.IndividualCustomer
import mk.ebar.management.data.model.LegalEntityCustomer
import mk.ebar.management.data.model.UniqueItem

class CustomerPickerDialog2: BaseBindingDialogFragment<SearchableListBinding>(R.layout.picker_dialog), DatabaseItemListener {

    // Scoped to the hosting activity
    val viewModel: CustomerListModel by ViewModelLazy(
        CustomerListModel::class,
        { requireActivity().viewModelStore },
        CustomerListFactoryProducer(),
        { requireActivity().defaultViewModelCreationExtras },
    )

    override fun createViewModel() = viewModel

    override fun bindBinding(binding: SearchableListBinding) {
        binding.apply {
            stateButton.apply {
                // Row 0 is preselected so that the initial load below matches it; with no selected
                // point of sale, nothing is loaded.
                setSelected(0)

                viewModel.posState.selectedPos.value?.let {
                    viewModel.loadCustomers(0, it)
                }
                // Row 1 loads every customer; any other row reloads the point-of-sale list, again
                // only when a point of sale is selected.
                setOnSelectionChangeListener { row ->
                    if(row == 1) {
                        viewModel.loadAllCustomers()
                    } else {
                        viewModel.posState.selectedPos.value?.let {
                            viewModel.loadCustomers(0, it)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.searchQuery.postOrSetValue("")
        // Only a null arguments Bundle throws here; a Bundle lacking the key makes getBoolean
        // return false.
        viewModel.isLoading.postOrSetValue(arguments?.getBoolean("receipt_profile_only") ?: throw Exception("receipt_profile_only not set"))

        dismissListeners += DialogDismissHandler(this)
    }

    override fun onItemClick(view: View, item: UniqueItem) {
        val customer = item as Customer
        // Individual customers go in the second callback slot and legal entities in the first;
        // other subtypes or a null callback skip the call, but the dialog still closes.
        when(customer) {
            is IndividualCustomer -> viewModel.onCustomerSelected?.invoke(null, customer)
            is LegalEntityCustomer -> viewModel.onCustomerSelected?.invoke(customer, null)
        }
        dismiss()
    }

    val backCallback = CustomerAdapter(this)

    override fun onStart() {
        super.onStart()
        // Width comes from the left pane dimension and height matches the parent; the dialog
        // window exists by onStart.
        dialog?.window?.setLayout(
            resources.getDimensionPixelSize(R.dimen.leftPane),
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
    }

    override fun getDatabase(): AppDatabase = createViewModel().database

    object CustomerPickerFactory {
        fun create() = CustomerPickerDialog2().apply {
            arguments = Bundle().apply {
                // Supplies the argument that onCreate requires.
                putBoolean("receipt_profile_only", false)
            }
        }
    }

    override fun release() { }
}
