/*
 * Fragment that lists a restaurant's employees in a grid and sends each employee action (delete,
 * role change, RFID tag, PIN code, pattern code) to a dialog or a background action. onCreate
 * reads the restaurant_id argument and feeds the DAO's employee stream into employeesLiveData.
 * onBindingReady sets up the grid and hands this fragment to the layout binding as its viewModel.
 * Between onResume and onPause the fragment is registered with the view model's RFID readers and
 * polls their availability every 500 ms. Item clicks and the create menu both open
 * EmployeeDialogFragment, and they differ only in whether user_id is passed.
 */
package app.production

import android.app.AlertDialog
import android.nfc.Tag
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import app.coroutines.SynchronizedLazyImpl
import app.database.SwitchableLiveData
import app.di.viewModelFactoryProducer
import app.pos.RoutingFunction
import app.pos.SetEmployeeRoleAction
import app.pos.ui.EmployeeDialogFragment
import app.pos.ui.EmployeeRfidAction
import app.printer.discovery.ResourceSupplier
import app.printing.ActionHandler
import app.receipt3.RestaurantReceiptViewModel
import app.ui.BaseBindingFragment
import app.ui.SearchMenuBinder
import app.ui.binding.RecyclerItemBinding2
import app.ui.pin.CodeEntryDialog
import app.ui.pin.TagScanDialog
import app.util2.distinct
import app.util2.encodeBase64
import app.util2.launchInMain
import app.util2.launchNamed
import app.util2.subscribeAsync
import kotlinx.coroutines.delay
import mk.ebar.management.R
import mk.ebar.management.data.AppDatabase
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.data.model.Role
import mk.ebar.management.data.model.UniqueItem
import mk.ebar.management.rfid.reader.RfidScanListener

class EmployeeListFragment : BaseBindingFragment<RecyclerItemBinding2>(
    R.layout.fragment_restaurant_settings, R.menu.menu_employees
), StaffActions, RfidScanListener {

    /**
     * Set from the restaurant_id argument in onCreate and stays 0 until then.
     */
    var restaurantId = 0L
    @get:JvmName("getRestaurantViewModel")
    private val viewModel by viewModels<RestaurantReceiptViewModel>(factoryProducer = viewModelFactoryProducer)


    /**
     * Read through value by database, onCreate and onScan.
     */
    private val lazyDatabase = SynchronizedLazyImpl<AppDatabase>(ResourceSupplier(this, 3))

    val database: AppDatabase get() = lazyDatabase.value

    /**
     * Starts false and is rewritten on every 500 ms poll while the fragment is resumed.
     */
    val nfcSupportedLiveData = MutableLiveData(false)
    override fun isNfcSupported(): MutableLiveData<Boolean> = nfcSupportedLiveData
    val currentUserLiveData = MutableLiveData<EmployeeProfile?>()
    override fun getCurrentUser(): MutableLiveData<EmployeeProfile?> = currentUserLiveData
    /**
     * Fed by the DAO query that onCreate adds as a source.
     */
    val employeesLiveData = SwitchableLiveData<List<EmployeeProfile>>(3)
    val tagHandler = ItemAdapter(this)
    /**
     * Starts empty and is bound to the menu's search view in onCreateOptionsMenu.
     */
    val searchQuery = MutableLiveData("")

    /**
     * Typed Any, so any reader has to cast it to a list.
     */
    var items: Any = emptyList<UniqueItemBase>()

    override fun onBindingReady(binding: RecyclerItemBinding2) {
        // All grid and binding setup sits inside this block, so none of it happens if the view or
        // its resources are null.
        view?.resources?.apply {
            val width = displayMetrics.widthPixels / getDimensionPixelSize(R.dimen.minimum_item_width)
            // Span count is how many minimum-width items fit across the screen, using integer
            // division. For example, 1080 px / 300 px gives 3, and a result under 1 is raised to
            // 1.
            val storageSpanCount = if (width < 1) 1 else width
            val layoutManager = GridLayoutManager(context, storageSpanCount)
            // The lookup receives the same span count as the layout manager.
            layoutManager.spanSizeLookup = HeaderSpanSizeLookup(this@EmployeeListFragment, storageSpanCount)
            binding.recyclerView.layoutManager = layoutManager

            // The binding is stored before its variables are set, and executePendingBindings
            // applies them now rather than on the next frame.
            this@EmployeeListFragment.binding = binding
            binding.viewModel = this@EmployeeListFragment
            binding.lifecycleOwner = viewLifecycleOwner
            binding.executePendingBindings()

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getLong returns 0 for a missing key instead of null, so the exception is thrown
        // only when arguments itself is null.
        restaurantId = arguments?.getLong("restaurant_id") ?: throw Exception("Argument restaurant_id is not set")
        val employeesLiveData = lazyDatabase.value.restaurantEmployeeDao.getEmployeesByRestaurantIdLiveData(restaurantId).distinct()
        this.employeesLiveData.addSource(employeesLiveData)
        // The observer is tied to the fragment's own lifecycle, not to the view's lifecycle.
        createViewModel().repository.observeUserProfile().observe(this, LiveDataObserverAdapter(RoutingFunction(this, 2)))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        SearchMenuBinder.bindSearch(menu, this.searchQuery)
    }

    override fun release() {
    }

    /**
     * The employee is removed only through the Yes listener; No just dismisses the dialog.
     */
    override fun onDeleteClick(item: EmployeeProfile) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.delete)
            .setMessage(getString(R.string.delete_employee_confirmation, item.profile.name))
            .setPositiveButton(R.string.yes, RemoveEmployeeClickListener(this@EmployeeListFragment, item))
            .setNegativeButton(R.string.no, DismissDialogListener2())
            .create()
            .show()
    }

    override fun onItemClick(view: View, item: UniqueItem) {
        // Only EmployeeItem opens the dialog, and any other UniqueItem kind is ignored. user_id
        // carries the clicked employee's id.
        if (item is EmployeeItem) {
            val employeeId = item.profile.employee.employeeId
            val dialog = EmployeeDialogFragment()
            dialog.arguments = Bundle().apply {
                putLong("restaurant_id", restaurantId)
                putLong("user_id", employeeId)
            }
            dialog.show(childFragmentManager, "create_employee")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_create -> {
                val dialog = EmployeeDialogFragment()
                dialog.arguments = Bundle().apply {
                    putLong("restaurant_id", restaurantId)
                    // Unlike the item-click path, this dialog is given no user_id.
                    remove("user_id")
                }
                dialog.show(childFragmentManager, "create_employee")
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        activity?.let {
            // Unregisters the same activity and listener that onResume registered.
            createViewModel().rfidReaders.unregister(it, this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume starts a new loop. The loop ends at the first check after the fragment
        // leaves the resumed state.
        launchInMain {
            while (isResumed) {
                activity?.let {
                    nfcSupportedLiveData.value = createViewModel().rfidReaders.isAvailable(it)
                }
                delay(500)
            }
        }
        activity?.let {
            createViewModel().rfidReaders.register(it, this)
        }
    }

    override fun onRoleChange(item: EmployeeProfile, role: Role) {
        // Picking the employee's current role does nothing. Any other role is applied by
        // SetEmployeeRoleAction in a named coroutine.
        if (role == item.employee.role) {
            return
        }
        val rid = item.employee.employeeId
        val restaurant = createViewModel().restaurant
        launchNamed("setUserRestaurantRole") { with(SetEmployeeRoleAction(restaurant, restaurantId, rid, role)) { invoke() } }
    }

    override fun onSetRfidClick(item: EmployeeProfile) {
        TagScanDialog(requireActivity(), createViewModel().restaurant, EmployeeRfidAction(2, this, item))
            .setOnDismissListener(RfidDismissListener(this))
    }

    override fun onSetPinCodeClick(item: EmployeeProfile) {
        // The false flag selects PIN entry; the pattern-code path passes true.
        CodeEntryDialog(
            requireContext(), createViewModel().repository, restaurantId, false, PinCodeSubmitListener(this, item)
        ).show()
    }

    override fun onSetPatternCodeClick(item: EmployeeProfile) {
        CodeEntryDialog(
            requireContext(), createViewModel().repository, restaurantId, true, { ActionHandler(3, this, item)(it) }
        ).show()
    }

    override fun onScan(tagId: ByteArray, tag: Tag?): Boolean {
        val dao = lazyDatabase.value.restaurantEmployeeDao
        // Stored NFC tokens are looked up by the Base64 text of the tag id. A null result, or a
        // result that is not an EmployeeProfile, opens nothing.
        val base64 = tagId.encodeBase64()
        // A card already bound to an employee opens that employee.
        subscribeAsync(dao.getByNfcTokenSingle(base64)) { profile: Any? -> (profile as? EmployeeProfile)?.let { onItemClick(requireView(), EmployeeItem(it)) } }
        // True is returned at once, before the asynchronous lookup finishes.
        return true
    }

    /**
     * This and the next two accessors all return the same view model instance.
     */
    override fun createViewModel(): RestaurantReceiptViewModel = viewModel

    fun viewModel(): RestaurantReceiptViewModel = viewModel

    fun getViewModel(): RestaurantReceiptViewModel = viewModel

    /** The restaurant whose staff is listed, under the name the pattern-code handler reads. */
    val businessId: Long get() = restaurantId

    /** The list's binding while the view exists (the pattern-code handler shows its message on it). */
    var binding: RecyclerItemBinding2? = null
}
