/*
 * Shows a full-screen dialog for one POS. It reads the restaurant and POS ids from its arguments,
 * loads that POS's events into a PosViewModel scoped to the dialog, embeds the receipts fragment
 * and builds an action menu. updateMenuItems decides which actions are visible from the signed-in
 * employee's role, the current POS, this device's key, the inventory and the sync addresses;
 * refreshReceipts reruns it. Menu clicks go to PosMenuItemClickListener. The companion's show
 * drops open requests that arrive too close together.
 */
package pos.ui

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.printer.discovery.PrinterDiscoveryFactory
import app.receipts.ui.PosTablesFilterViewModel
import app.receipts.ui.UniformReceiptsFragment
import app.ui.BaseBindingDialogFragment
import app.ui.binding.MainScreenBindingBase
import app.ui.FragmentRemover
import app.util2.isPrivateHost
import app.util2.maybePostValueOnAnyThread
import mk.ebar.management.R
import mk.ebar.management.data.model.Role
import mk.ebar.management.data.model.isAtLeast

class SelectPosReceiptsDialog : BaseBindingDialogFragment<MainScreenBindingBase>(R.layout.dialog_select_pos_receipts) {
    companion object {
        /**
         * Time of the last accepted open request, shared by every instance in the process.
         */
        private var lastOpenTime = 0L

        // Ignores open requests that arrive too soon after the previous one
        fun show(fManager: FragmentManager, restaurantId: Long, posId: Long) {
            val now = System.currentTimeMillis()
            // A request within 300 ms of the stamp is logged and ignored; for example, a second
            // tap 120 ms after the first opens nothing.
            if (now - lastOpenTime < 300) {
                Log.e("SelectPosReceiptsDialog", "Try to open multiple dialogs too fast.")
                return
            }

            lastOpenTime = System.currentTimeMillis() + 1000

            SelectPosReceiptsDialog().apply {
                arguments = bundleOf(
                    "restaurant_id" to restaurantId,
                    "pos_id" to posId,
                )
                lastOpenTime = System.currentTimeMillis()
                FragmentRemover.removeFragmentByTag(fManager, "select_pos_receipt")
                show(fManager, "select_pos_receipt")
            }
        }
    }

    override fun onBindingReady(binding: MainScreenBindingBase) {
        binding.apply {
            val hideData = resources.getBoolean(R.bool.hide_data)
            toggleButton.apply {
                isVisible = hideData
                if (!hideData) {
                    updateLayoutParams<ViewGroup.LayoutParams> {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }

                setHideNotSelected(!hideData)
                setOptions(
                    0,
                    resources.getStringArray(R.array.select_pos_types).toList()
                )
                setOnSelectionChangeListener { OnItemSelectListener(this@SelectPosReceiptsDialog, 0)(it) }
            }

            MenuInflater(context).apply {
                inflate(R.menu.pos_receipt_options, actionMenu.menu)

                updateMenuItems()
                actionMenu.setOnMenuItemClickListener(PosMenuItemClickListener(this@SelectPosReceiptsDialog))
            }
        }
    }

    /**
     * Resolves to this dialog itself, so posViewModel lives in the dialog's own store and is
     * cleared with it.
     */
    private val ownerLazy: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }
    private val posViewModel: ViewModelLazy<PosViewModel> =
        ViewModelLazy(
            PosViewModel::class,
            { ownerLazy.value.viewModelStore },
            PrinterRepository(0),
            {
                (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            })

    /**
     * Scoped to the activity's store, so every fragment of that activity that requests
     * PosTablesFilterViewModel the same way gets this instance.
     */
    val receiptViewModel: ViewModelLazy<PosTablesFilterViewModel> = ViewModelLazy(
        PosTablesFilterViewModel::class,
        { requireActivity().viewModelStore },
        PrinterDiscoveryFactory(1),
        { requireActivity().defaultViewModelCreationExtras }
    )

    /**
     * Starts at -1 and receives a color from the sync-status branch of updateMenuItems.
     */
    val receiptCount = MutableLiveData<Int>(-1)

    /**
     * All model access in this class goes through here; ViewModelLazy fetches the model from the
     * dialog's store on the first call and caches it.
     */
    public override fun createViewModel(): PosViewModel {
        return posViewModel.value
    }

    /** The panel's model, as its list handlers name it. */
    fun vm() = createViewModel()

    /** The panel's model, as its binding names it (its orderViewModel serves the footer's login). */
    val mainViewModel: PosViewModel get() = createViewModel()

    /** A POS or sync-address change shows the menu actions that now apply. */
    fun refreshReceipts() = updateMenuItems()

    @Suppress("NAME_SHADOWING")
    fun updateMenuItems() {
        binding.actionMenu.menu.apply {
            // Snapshots taken once per call. A null employee hides the to-go and sync-now actions
            // regardless of the other conditions.
            val employee = createViewModel().session.employeeProfile.value?.employee
            val currentPos = createViewModel().currentPos.value

            findItem(R.id.action_to_go_today)?.apply {
                setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
                setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
                isVisible = employee?.role?.isAtLeast(Role.EMPLOYEE) == true &&
                        currentPos != null && currentPos.taOrderType
            }

            findItem(R.id.action_sync_now)?.apply {
                // Shown only when this device is the POS's own device and someone is signed in; a
                // null POS matches only if the device key is null as well.
                isVisible = currentPos?.deviceUUID == createViewModel().device.deviceKey && employee != null
            }
            findItem(R.id.action_settlement)?.apply {
                isVisible = employee?.role.isAtLeast(Role.EMPLOYEE)
            }
            findItem(R.id.action_counters)?.apply {
                isVisible = createViewModel().inventoryItems.value?.isNotEmpty() == true &&
                        employee?.role.isAtLeast(Role.SHIFT_MANAGER)
            }
            findItem(R.id.action_open_shift)?.apply {
                isVisible = createViewModel().hasOpenShift.value == true
            }
            findItem(R.id.action_show_deleted_items)?.apply {
                setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
                isVisible = createViewModel().alignment.value != null
            }
            // For shift managers and above with a POS loaded, a POS with no device UUID shows the
            // item. Otherwise the item shows only when the POS is bound to this device and has no
            // fiscal printer URL; for example, the same device plus a URL hides it.
            findItem(R.id.action_priwer)?.apply {
                setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
                val multiplePrinters = employee?.role.isAtLeast(Role.SHIFT_MANAGER)
                if (multiplePrinters) {
                    val currentPosLocal = currentPos
                    if (currentPosLocal != null) {
                        if (currentPosLocal.deviceUUID.isNullOrEmpty()) {
                            isVisible = true
                        } else if (!currentPosLocal.fiscalPrinterUrl.isNullOrEmpty() || currentPosLocal.deviceUUID != createViewModel().device.deviceKey) {
                            isVisible = false
                        } else {
                            isVisible = true
                        }

                    } else {
                        isVisible = false
                    }
                } else {
                    isVisible = false
                }
            }

            findItem(R.id.action_status)?.apply {
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

                // Any exception while reading the sync addresses counts as an empty list, which
                // selects the no-printer icon below.
                val result: MutableList<Uri> = try {
                    createViewModel().device.syncUris().value?.toMutableList() ?: arrayListOf()
                } catch (e: Exception) {
                    arrayListOf()
                }

                // The server endpoint only counts when this device is the POS's own device
                if (currentPos?.deviceUUID != createViewModel().device.deviceKey) {
                    // Only the host part is compared, so any sync URI on that server host is
                    // dropped whatever its scheme, port or path.
                    val serverUri = Uri.parse("wss://api.pos-sync.example/sync").host
                    result.removeAll { uri -> uri.host == serverUri }
                }

                when {
                    // With no usable sync address, the item stays visible with the no-printer icon
                    // and receiptCount gets a non-white color.
                    result.isEmpty() -> {
                        setIcon(R.drawable.ic_no_printer)
                        isVisible = true
                        receiptCount.maybePostValueOnAnyThread(Color.rgb(220, 210, 210))
                    }

                    // A private-host address takes priority over public ones: the offline-capable
                    // icon shows and receiptCount turns white.
                    result.any { it.isPrivateHost() } -> {
                        setIcon(R.drawable.ic_synced_allow_offline)
                        isVisible = true
                        receiptCount.maybePostValueOnAnyThread(Color.WHITE)
                        return
                    }

                    else -> {
                        // Only public addresses remain, so the status item is hidden.
                        isVisible = false
                        receiptCount.maybePostValueOnAnyThread(Color.WHITE)
                    }
                }
            }
        }
    }

    /**
     * Adds the receipts fragment under the tag that onCreate checks, so a restored dialog does not
     * get a second copy.
     */
    fun showPosTables(posId: Long) {
        UniformReceiptsFragment().apply {
            arguments = bundleOf("pos_id" to posId)
        }.let {
            // allowStateLoss lets the commit run after state is saved without throwing, but the
            // addition may then be lost on restore.
            childFragmentManager.commit(allowStateLoss = true) {
                val animAlpha = android.R.anim.fade_in
                setCustomAnimations(
                    animAlpha,
                    R.anim.alpha_fade_out,
                    animAlpha,
                    R.anim.alpha_fade_out
                )

                add(R.id.fragmentContainer, it, "pos_tables")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getLong returns 0 for a missing key, so these dismiss branches run only when
        // arguments itself is null; a missing pos_id gives posId 0.
        val restaurantId = arguments?.getLong("restaurant_id") ?: run {
            dismiss()
            return
        }

        val posId = arguments?.getLong("pos_id")?.also {
            this.posId = it
        } ?: run {
            dismiss()
            return
        }

        createViewModel().loadPosEvents(posId)
        if (childFragmentManager.findFragmentByTag("pos_tables") == null) {
            showPosTables(posId)
        }

        // All observers use the fragment as lifecycle owner, so they stay registered until
        // onDestroy, not only while the view exists.
        createViewModel().session.employeeProfile.observe(this, DeviceInfo(this))

        createViewModel().currentPos.observe(
            this,
            PosChangeHandler(this)
        )

        createViewModel().inventoryItems
            .observe(this) { MenuGroupMapper(this, 0)(it) }

        createViewModel().device.syncUris().observe(this, DetachedSafeObserver(this))
    }

    var posId: Long = 0

    override fun onStart() {
        super.onStart()
        // Set in onStart, when the dialog window exists, so the dialog fills the screen instead of
        // using the default dialog size.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
