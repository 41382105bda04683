/*
 * Runs the point-of-sale orders screen. It checks the launch intent's restaurant and POS ids,
 * loads the session in the view model, and wires the session's LiveData (employee, POS, config,
 * inventory, updates, sync state, last receipt) to the toolbar menu and to helper observers. Every
 * touch and key goes through onUserActivity, which resets the session's idle state and checks for
 * updates. Card scans and keyboard shortcuts go through the session's login and withEmployee
 * checks. The lifecycle callbacks write the employee, POS and table ids to settings and register
 * the RFID readers only while the screen is resumed. On destroy they schedule a session stop task
 * whose delay depends on the device and on isLeaving, which finishSilently sets.
 */
package mk.ebar.management.ui.pos

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.PowerManager
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.ui.UpdateActivity as BaseActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import databinding.ActivityOrdersBinding
import app.pos.ui.FiscalPrinterFragment as FiscalToolsDialog
import dialogs.LogoutHandler
import dialogs.ReceiptErrorHandler
import factory.SharedViewModelFactoryProvider
import identification.AdoptPrinterClickListener
import app.employees.ui.IdentificationDialogFragment as UserIdentificationDialog
import app.inventory.ui.PosFragment as InventoryCountersDialog
import java.text.NumberFormat
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import mk.ebar.management.App
import mk.ebar.management.R
import mk.ebar.management.data.model.AppMessage
import mk.ebar.management.data.model.IncomeChannels
import mk.ebar.management.data.model.Role
import mk.ebar.management.data.model.SettlementType
import mk.ebar.management.data.model.VirtualTableType
import mk.ebar.management.data.model.getLastLiveData
import mk.ebar.management.data.model.identification.EmployeeUser
import mk.ebar.management.data.model.identification.UserIdProgramType
import mk.ebar.management.data.model.identification.UserIdentification
import mk.ebar.management.data.model.isAtLeast
import mk.ebar.management.data.model.manageReceiptsEmployee
import mk.ebar.management.data.model.translationCache
import mk.ebar.management.rfid.reader.IdentificationScanListener
import mk.ebar.management.services.BackgroundSyncService
import modes.ModeSelectionListener
import orders.AssignPrinterClickListener
import app.orders.PosOrdersDismissListener as CancelDialogListener
import app.orders.DismissDialogListener as CloseDialogListener
import app.orders.EmployeesSettlementDialogOpener as CtrlAShortcutAction
import app.orders.InventoryCountersDialogOpener as CtrlCShortcutAction
import orders.CtrlFShortcutAction
import orders.CtrlRShortcutAction
import orders.EmployeeObserver
import app.orders.FiscalAlertClickListener as FiscalPrintClickListener
import orders.HostMatcher
import orders.IgnoringObserver
import app.printing.FiscalPrintingLambda
import orders.LastReceiptObserver
import orders.LoginStateObserver
import orders.OpenReceiptCallback
import orders.PosStartObserver
import app.orders.PosOrdersViewModel as PosViewModel
import app.orders.CaseFunction0
import app.orders.DismissListener
import app.orders.EmployeeProfileHandler
import app.orders.PosConnectionObserver
import app.orders.PosMessageObserver
import app.orders.ProfileIntentHandler
import app.orders.WorkingTimeChangeHandler
import orders.PosViewModelFactoryProvider
import orders.PrintClickListener
import orders.ReceiptMapper
import orders.ReceiptSummary
import orders.SelectedPosObserver
import orders.TakeAwayErrorHandler
import orders.TicketPrinterObserver
import app.ui.pin.EmployeeLoginDialog as TrackedDialog
import app.database.AppSettings as Settings
import app.restaurant.stock.ProductListFragment as ProductsFragment
import app.receipt2.ReceiptListFragment as ReceiptsFragment
import app.pos.IdleType as ActivityState
import session.ConfigMapper
import session.InventoryObserver
import session.OpenTakeAwayCallback
import session.PosEventObserver
import session.PosRegistry
import session.SessionScheduler
import app.pos.PosSyncStopTask as StopSessionTask
import session.SyncStateObserver
import app.pos.WorkingTime
import app.settlement.EmployeeSettlementFragment as EmployeesSettlementDialog
import shared.SharedViewModel
import app.tables.TablesFragment as TableManagementFragment
import app.tables.TablesFragment
import app.util2.distinct
import app.util2.launchDetached
import app.util2.mapValue
import app.util2.nullIfZero
import app.util2.observeNotNull
import app.util2.observeUntil
import app.util2.restartApp
import app.util2.setIfChanged
import app.util2.unbindViews
import app.receipt3.LazyRefreshObserver as LifecycleWorkerLazy
import workers.AlertsMonitorFactory
import workers.ConfigObserver
import workers.LoginCancelHandler
import workers.StatusMapper
import workers.StatusObserver
import app.printing.TicketPrintingService as TicketPrinterService

/**
 * Card scans reach onIdentification through IdentificationScanListener, but only while the RFID
 * readers are registered, which is from onResume to onPause.
 */
class PoSOrdersActivity : BaseActivity(true), IdentificationScanListener, app.util2.IdleHost {
  /**
   * Companion members are static, so the values below are shared by every instance of the screen
   * and outlive a recreated activity.
   */
  companion object {
    /**
     * The content fragment to restore. onStart creates it when the back stack is empty, and the
     * tables menu item creates it too, both through createInstance, so the class needs a
     * no-argument constructor. When it is null, neither of them shows anything.
     */
    @JvmField
    var lastFragmentClass: KClass<*>? = app.pos2.PosReceiptsFragment::class

    /** The screen's view model class (app.db.jdbc.ConnectionFactorySupplier reads it to load this class first). */
    @JvmField
    val viewModelClass: KClass<*> = PosViewModel::class

    /** A touch or key on the POS screen (MixedActionFunction's form). */
    fun onUserActivity(activity: PoSOrdersActivity) = activity.onUserActivity(activity)
  }

  /**
   * This is true only after finishSilently, and onResume and restartForWorkingDay set it back to
   * false. onPause reads it to clear or save the ids, onDestroy reads it to choose a short stop
   * delay, and the ticket printer refresh loop stops when it is true.
   */
  var isLeaving: Boolean = false
  /**
   * This is set only at the very end of onCreate, so onStart loads the session itself only when
   * onCreate returned before that point.
   */
  var isLoaded: Boolean = false

  /**
   * This holds the last payment dialog, and showPaymentDialog dismisses it before it opens a new
   * one, so that method shows at most one at a time.
   */
  var currentDialog: AlertDialog? = null
  /**
   * This is the time in milliseconds of the last blocked back press, and it is compared against
   * the 600 ms double-press window in onBackPressed.
   */
  var lastBackPressTime: Long = 0L
  /**
   * This is copied from the intent's posId extra in onCreate or onStart, written to settings in
   * onResume and used by createTakeAwayTable. It can differ from the selected POS that the menu
   * handlers read.
   */
  var posId: Long = 0L

  lateinit var binding: ActivityOrdersBinding

  /**
   * The view model is created lazily in the activity's viewModelStore, so it survives
   * configuration changes. The viewModel getter is its only reader here.
   */
  val mainViewModel = ViewModelLazy(
    PosViewModel::class,
    { viewModelStore },
    PosViewModelFactoryProvider(0),
    { defaultViewModelCreationExtras }
  )
  val sharedViewModel = ViewModelLazy(
    SharedViewModel::class,
    { viewModelStore },
    SharedViewModelFactoryProvider(1),
    { defaultViewModelCreationExtras }
  )

  /**
   * This decides which of the tables and receipts menu items onPrepareOptionsMenu shows. On a new
   * instance it is still TABLES when onCreate reads it to size the mode selector.
   */
  var viewMode: ViewMode = ViewMode.TABLES
  /**
   * This starts at -1, and onPrepareOptionsMenu later sets it through setIfChanged either to a
   * color int or back to -1.
   */
  @JvmField val badgeCount: MutableLiveData<Int> = MutableLiveData(-1)

  /** The header's tint: badgeCount holds it (a light grey while no update waits, else white). */
  val backgroundColor: androidx.lifecycle.LiveData<Int> get() = badgeCount

  /** The header's progress bar: -2 hidden, -1 busy (the working-day reload), else percent. */
  val loadingProgress: MutableLiveData<Int> = MutableLiveData(-2)
  /**
   * The no-argument Handler binds to the looper of the thread that builds the activity, which is
   * the main thread.
   */
  val handler = Handler()

  /**
   * This holds the Job of the refresh loop launched in onStart. Each onStart cancels the previous
   * one before it launches a new one, so a stop and start does not leave two loops running.
   */
  private var ticketPrinterRefreshJob: Job? = null

  /**
   * The lazily created value is cast to PowerManager.WakeLock by the wakeLock getter further down.
   */
  val wakeLockLazy = lazy(CaseFunction0(this, 0))
  val posViewModelLazy = lazy(AlertsMonitorFactory(this, 1))

  // Starts or stops the ticket printer service depending on the reported state
  val ticketPrinterWatcher = LifecycleWorkerLazy(this, true, "start-tps") { enabled: Boolean ->
    Log.d("OrdersActivity", "WMT: Start-Ticket-Printer-Service worker $enabled")
    // The service start or stop runs in a lifecycle-scoped coroutine, so it happens after this
    // callback has already returned false.
    this@PoSOrdersActivity.launchInLifecycle {
      Log.d("OrdersActivity", "WMT: Start-Ticket-Printer-Service worker $enabled (starting)")
      if (enabled) {
        TicketPrinterService.start(this@PoSOrdersActivity, null)
      } else {
        TicketPrinterService.stop()
      }
    }
    false
  }

  val viewModel: PosViewModel get() = mainViewModel.value

  /** The ticket printer service's worker under the name app.orders reads it by. */
  val startTicketPrinterWorker get() = ticketPrinterWatcher

  /**
   * This form without arguments passes this activity to the overload below.
   */
  fun onUserActivity() = onUserActivity(this)

  /** A touch in one of the screen's dialogs: the idle timer starts over for that kind of work. */
  override fun onIdleWindowTouch(idleType: app.pos.IdleType) = viewModel.session.setActivityState(idleType)

  /** A menu action as the keyboard shortcuts and the mode button open it. */
  fun openMenuAction(itemId: Int) {
    // findItem also returns items that onPrepareOptionsMenu hid, so a shortcut runs the same
    // branch of onOptionsItemSelected as a tap even when the item is not visible. An id missing
    // from the inflated menu does nothing.
    binding.toolbar.menu.findItem(itemId)?.let { onOptionsItemSelected(it) }
  }

  /**
   * This goes through the action_take_away branch, which creates a TO_GO virtual table for the
   * selected POS in the background.
   */
  fun openTakeAway() = openMenuAction(R.id.action_take_away)

  /** The backend's device requests (re-sync and the like) are polled while the POS screen shows. */
  fun refreshSession(repository: app.pos.RestaurantSyncController) = startDeviceRequestHandler(repository)

  /** The order and device-alert notifications need the permission to show. */
  fun onSetupFinished() = requestNotificationPermission()

  val wakeLock: PowerManager.WakeLock get() = wakeLockLazy.value as PowerManager.WakeLock

  /**
   * Activity calls this on a touch down and on key events. The early return means nothing is
   * counted while no POS is registered.
   */
  override fun onUserInteraction() {
    super.onUserInteraction()
    if (PosRegistry.current == null) return

    onUserActivity(this)
  }

  /**
   * Each touch or key event sets the session back to the DEFAULT idle state and asks the base
   * activity to check for updates without forcing it. The work is done on the activity passed in,
   * which is the same instance in every call shown here.
   */
  fun onUserActivity(activity: PoSOrdersActivity) {
    val status = ActivityState.DEFAULT
    activity.viewModel.session.setActivityState(status)
    activity.checkForUpdateOnResume(false)
  }

  override fun dispatchKeyEvent(event: KeyEvent): Boolean {
    Log.i("OrdersActivity", "dispatchKeyEvent ${event.keyCode}")
    onUserActivity(this)

    // The key goes to the focused views and to onKeyDown first, and the code below sees it only
    // when none of them handled it.
    val isHandled = super.dispatchKeyEvent(event)
    if (isHandled) {
      return true
    }

    when (event.keyCode) {
      KeyEvent.KEYCODE_ESCAPE -> {
        // An Escape that nothing else consumed closes a visible login overlay and counts as
        // handled. Every other key reports not handled.
        if (viewModel.session.loginVisible.value == true) {
          viewModel.session.hideLogin()
          return true
        }
      }

      else -> {}
    }

    return false
  }

  /**
   * Every motion event, including moves, resets the idle state before the views receive it.
   */
  override fun dispatchTouchEvent(event: MotionEvent): Boolean {
    onUserActivity(this)
    return super.dispatchTouchEvent(event)
  }

  @SuppressLint("MissingSuperCall")
  override fun onBackPressed() {
    // While an employee is logged in and the login overlay is hidden, back never leaves directly.
    // It refreshes the view mode if a fragment was popped, and otherwise needs a quick second
    // press.
    if (viewModel.session.isEmployeeLoggedIn() && viewModel.session.loginVisible.value != true) {
      // Popping a fragment takes priority over the double-press exit, and the view mode and menu
      // are then recomputed from what is left showing.
      if (popBackStackIfNeeded()) {
        updateViewMode()
        return
      }

      val currentTime = System.currentTimeMillis()
      // The second press must come within 600 ms of the first. For example, presses at 1000 and
      // 1400 ms finish the screen, while a press at 1700 ms is 700 ms later, so it shows the toast
      // again and becomes the new first press.
      if (currentTime - lastBackPressTime < 600L) {
        // Second back press within the interval leaves the screen
        finishSilently()
        return
      }

      lastBackPressTime = currentTime
      Toast.makeText(this, R.string.work_time_back_blocked, Toast.LENGTH_SHORT).show()
      return
    }

    // With no employee logged in, or with the login overlay showing, back pops a fragment if there
    // is one and otherwise reopens the login for the current POS. This path never finishes the
    // activity.
    if (popBackStackIfNeeded()) {
      updateViewMode()
      return
    }

    viewModel.session.hideLogin()
    viewModel.session.showLogin(this, viewModel.session.currentPosId())
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The selected POS's id, or 0 when none is selected, is passed as pos_id to every fragment and
    // dialog below.
    val posId = this.viewModel.session.pos.value?.id ?: 0L

    when (item.itemId) {
      R.id.action_tables_and_tas -> {
        // When lastFragmentClass is null this item does nothing, and viewMode stays as it was.
        val fragmentClass = lastFragmentClass
        if (fragmentClass != null) {
          val fragment = fragmentClass.createInstance() as Fragment
          this.showFragment(fragment)
          this.viewMode = ViewMode.TABLES
          this.invalidateOptionsMenu()
        }
      }

      R.id.action_receipts -> {
        val fragment = ReceiptsFragment()
        fragment.arguments = Bundle().apply { putLong("pos_id", posId) }
        showFragment(fragment, false)
        viewMode = ViewMode.RECEIPTS
        invalidateOptionsMenu()
      }

      R.id.action_manage_daily_emission_pos -> {
        val dialog = FiscalToolsDialog().also {
          it.arguments = Bundle().apply { putLong("pos_id", posId) }
        }
        dialog.show(supportFragmentManager, "dialog_fiscal_tools")
      }

      R.id.action_manage_daily_settlement_pos -> {
        val fragmentManager = supportFragmentManager
        // The settlement type is typed as nullable, and settlement_type is put in the arguments
        // only when it is not null.
        val all: IncomeChannels? = SettlementType.ALL
        val dialog = EmployeesSettlementDialog()
        dialog.arguments = Bundle().apply {
          putLong("pos_id", posId)
          if (all != null) {
            putInt("settlement_type", all.value)
          }
        }
        // The tag includes the POS id, so POS 7 gives employees_settlement_7.
        dialog.show(fragmentManager, "employees_settlement_$posId")
      }

      R.id.action_inventory -> {
        val fragmentManager = supportFragmentManager
        val dialog = InventoryCountersDialog().also {
          it.arguments = Bundle().apply { putLong("pos_id", posId) }
        }
        dialog.show(fragmentManager, "inventory_counters_$posId")
      }

      R.id.action_table_management -> {
        val fragment = TableManagementFragment()
        fragment.arguments = Bundle().apply { putLong("pos_id", posId) }
        showFragment(fragment, false)
      }

      R.id.action_products -> {
        val fragment = ProductsFragment()
        fragment.arguments = Bundle().apply { putLong("pos_id", posId) }
        // The product list reads its restaurant under restaurant_id.
        fragment.requireArguments().putLong("restaurant_id", intent.getLongExtra("restaurantId", 0L))
        showFragment(fragment, false)
      }

      R.id.action_manage_last_receipts_pos -> {
        // lastReceipt is read right after the refresh is requested. If it is still null, the
        // method returns false without calling super and shows no dialog.
        viewModel.refreshLastReceipt()
        val summary = viewModel.lastReceipt.value ?: return false
        showPaymentDialog(summary, false)
      }

      R.id.action_take_away -> {
        // The POS id is copied to a local before the block so the background task creates the
        // table for the POS selected when the item was tapped.
        val tableOwnerPosId = posId
        val task = backgroundTask {
          viewModel.session.createVirtualTable(tableOwnerPosId, VirtualTableType.TO_GO)
        }
        // Both callbacks are attached before start, so neither outcome is missed.
        task.onSuccess = OpenTakeAwayCallback(this, 1)
        task.onError = TakeAwayErrorHandler(this, 0)
        task.start()
      }

      R.id.action_id_and_card -> {
        val fragmentManager = supportFragmentManager
        val dialog = UserIdentificationDialog()
        // A serial of 0 marks the dialog as opened from the menu, while onIdentification passes
        // the scanned card's serial.
        dialog.arguments = Bundle().apply { putLong("rfid_serial", 0L) }
        // The fallback tag is used only when the class has no simple name.
        dialog.show(fragmentManager, UserIdentificationDialog::class.simpleName ?: "user-identification-dialog")
      }

      R.id.check_for_update_menu_option -> {
        requestUpdate(true)
      }

      R.id.action_fiscal_worker -> {
        val role = viewModel.session.employee.value?.employee?.role
        // Below shift manager, or with no selected POS, the item is not handled. This matches the
        // visibility rule in onPrepareOptionsMenu.
        if (!role.isAtLeast(Role.SHIFT_MANAGER)) return false

        val pos = viewModel.session.pos.value ?: return false

        // A POS without a device UUID gets the dialog that assigns a fiscal printer.
        if (pos.deviceUUID.isNullOrEmpty()) {
          android.app.AlertDialog.Builder(this)
            .setTitle(R.string.configuration_fix)
            .setMessage(getString(R.string.no_fiscal_printer_assigned, pos.localizedName))
            .setPositiveButton(R.string.ok, AssignPrinterClickListener(0, pos, this))
            .setNegativeButton(R.string.cancel, CancelDialogListener(0))
            .setCancelable(false)
            .create()
            .show()

          return true
        } else if (pos.fiscalPrinterUrl.isNullOrEmpty() && pos.deviceUUID == viewModel.repository.localDeviceUuid) {
          android.app.AlertDialog.Builder(this)
            .setTitle(R.string.offline_mode)
            .setMessage(getString(R.string.fiscal_printer_worker_service_offline, pos.localizedName))
            .setPositiveButton(R.string.ok, AdoptPrinterClickListener(1, pos, this))
            .setNegativeButton(R.string.cancel, CloseDialogListener(0))
            .setCancelable(false)
            .create()
            .show()
          return true
        }
      }

      R.id.logout_menu_option -> {
        // The login request asks for a scan at EMPLOYEE role or higher, and one of the two
        // handlers finishes the logout or the cancel.
        val onLoginCancelClick = LoginCancelHandler(this, 1)
        val onLoggedIn = LogoutHandler(this, 2)
        viewModel.session.requestLogin(
          this,
          true,
          false,
          R.string.scan_to_logout,
          Role.EMPLOYEE,
          true,
          onLoginCancelClick,
          onLoggedIn
        )
      }
    }

    // Every branch that doesn't return early still returns super's result.
    return super.onOptionsItemSelected(item)
  }

  fun showPaymentDialog(it: ReceiptSummary, force: Boolean) {
    // The amount is formatted in the app's locale with the currency suffix added. For example,
    // with an English locale 1234.5 becomes "1,234.5 ден.".
    val localizedAmount = NumberFormat.getInstance(appLocale())
      .format(it.amount).let { amount -> "$amount ден." }

    currentDialog?.dismiss()
    val builder = AlertDialog.Builder(this).apply {
      setIcon(R.drawable.ic_baseline_print_24)
      setTitle(R.string.m2fis_receipt_history)
      // 63 is HtmlCompat.FROM_HTML_MODE_COMPACT.
      setMessage(HtmlCompat.fromHtml(getString(R.string.last_receipt_message, localizedAmount), 63))
      // The buttons are created with null listeners, and their real listeners are set through
      // getButton after show. This keeps a click from closing the dialog automatically, and
      // getButton returns the buttons only once the dialog is shown.
      setNeutralButton(R.string.print_invoice, null)
      setPositiveButton(R.string.print_fiscal_receipt, null)
      setNegativeButton(R.string.close, null)
      setCancelable(false)
    }

    val dialog = builder.create().also {
      it.show()
    }

    val button = dialog.getButton(AlertDialog.BUTTON_NEUTRAL)

    // Keeps the print button text and state in sync with the printing status
    val printButtonListener = ButtonUpdater(button)
    // The observation is tied to the dialog's lifecycle, and the same observer is handed to the
    // dismiss listener.
    viewModel.lastReceipt.observe(dialog, printButtonListener)
    dialog.setOnDismissListener(
      DismissListener(
        this, printButtonListener
      )
    )

    button.setOnClickListener(
      PrintClickListener(
        this
      )
    )

    dialog.getButton(AlertDialog.BUTTON_POSITIVE)
      .setOnClickListener(
        FiscalPrintClickListener(
          this, it, localizedAmount
        )
      )

    if (force) {
      // -1 and -2 are AlertDialog.BUTTON_POSITIVE and BUTTON_NEGATIVE. Only those two are locked
      // for 3 seconds, and the print-invoice button stays usable.
      val tabs = listOf(-1, -2)

      // Disable the positive and negative buttons for a short while
      tabs.forEach { dialog.getButton(it).isEnabled = false }

      // The delay runs in the dialog's lifecycle scope, so it is dropped if the dialog is
      // destroyed before the 3 seconds pass.
      dialog.launchInLifecycle {
        delay(3000)

        tabs.forEach { dialog.getButton(it).isEnabled = true }
      }
    }

    currentDialog = dialog
  }

  /**
   * This maps isPrinting to the neutral button's label and enabled state each time lastReceipt
   * emits.
   */
  class ButtonUpdater(private val button: Button) : Observer<ReceiptSummary> {
    override fun onChanged(value: ReceiptSummary) {
      if (value.isPrinting) {
        button.setText(R.string.printing)
        button.isEnabled = false
      } else {
        button.setText(R.string.print_invoice)
        button.isEnabled = true
      }
    }
  }

  fun updateViewMode() {
    // This relies on the tables fragment being added under its class's simple name, the same tag
    // that onStart looks up. Anything else showing counts as RECEIPTS.
    val fragment = supportFragmentManager.findFragmentByTag(TablesFragment::class.simpleName)

    viewMode = if (fragment != null && fragment.isAdded) {
      ViewMode.TABLES
    } else {
      ViewMode.RECEIPTS
    }

    this.invalidateOptionsMenu()
  }

  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    // Inflate the menu; this adds items to the action bar if it is present.
    menuInflater.inflate(R.menu.menu_pos, menu)
    return true
  }

  override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
    val employeeProfile = viewModel.session.employee.value
    val loggedEmployee = employeeProfile?.employee
    val currentPos = viewModel.session.pos.value
    val employeeRole = loggedEmployee?.role

    // Take-away needs at least EMPLOYEE role and a POS that takes take-away orders. A missing
    // employee or POS hides the item.
    menu?.findItem(R.id.action_take_away)?.isVisible =
      loggedEmployee?.role?.isAtLeast(Role.EMPLOYEE) == true && currentPos?.taOrderType == true

    menu?.findItem(R.id.action_take_away_test)?.isVisible = false
    // Exactly one of these two items is visible, and it switches to the mode that is not showing.
    menu?.findItem(R.id.action_tables_and_tas)?.isVisible = this.viewMode != ViewMode.TABLES
    menu?.findItem(R.id.action_receipts)?.isVisible = this.viewMode != ViewMode.RECEIPTS

    // Fiscal tools appear only on the device the POS is bound to, and only while someone is logged
    // in.
    menu?.findItem(R.id.action_manage_daily_emission_pos)?.isVisible =
      currentPos?.deviceUUID == viewModel.repository.localDeviceUuid && loggedEmployee != null

    menu?.findItem(R.id.action_table_management)?.isVisible =
      employeeRole.isAtLeast(Role.EMPLOYEE)

    // The config flag lowers the products item's threshold from SHIFT_MANAGER to EMPLOYEE.
    menu?.findItem(R.id.action_products)?.isVisible =
      if (viewModel.session.config.value.manageReceiptsEmployee()) {
        employeeRole.isAtLeast(Role.EMPLOYEE)
      } else {
        employeeRole.isAtLeast(Role.SHIFT_MANAGER)
      }

    menu?.findItem(R.id.action_manage_daily_settlement_pos)?.isVisible =
      employeeRole.isAtLeast(Role.EMPLOYEE)

    // Inventory needs at least one inventory item and at least SHIFT_MANAGER role.
    menu?.findItem(R.id.action_inventory)?.isVisible =
      !viewModel.session.inventoryItems.value.isNullOrEmpty() && employeeRole.isAtLeast(Role.SHIFT_MANAGER)

    menu?.findItem(R.id.logout_menu_option)?.isVisible =
      viewModel.session.loginVisible.value == true

    menu?.findItem(R.id.action_manage_last_receipts_pos)?.isVisible =
      viewModel.lastReceipt.value != null

    // These cases follow the two dialog cases in onOptionsItemSelected: a POS with no device UUID,
    // or a POS with no printer URL that is bound to this device.
    menu?.findItem(R.id.action_fiscal_worker)?.isVisible =
      if (employeeRole.isAtLeast(Role.SHIFT_MANAGER)) {
        if (currentPos != null) {
          if (currentPos.deviceUUID.isNullOrEmpty()) {
            true
          } else {
            // A POS without a fiscal printer URL can be adopted by the device it is bound to
            val hasFiscalPrinter = !currentPos.fiscalPrinterUrl.isNullOrEmpty()
            val isFiscalWorker = currentPos.deviceUUID == viewModel.repository.localDeviceUuid

            !hasFiscalPrinter && isFiscalWorker
          }
        } else {
          false
        }
      } else {
        false
      }

    menu?.findItem(R.id.action_update_status)?.let { updateMenuItem ->
      val updates: MutableList<Uri> = try {
        viewModel.repository.updates().value?.filterRestUpdates()?.toMutableList() ?: ArrayList()
      } catch (e: Exception) {
        ArrayList()
      }

      // Drop entries for the sync host unless the POS runs on this device
      if (currentPos?.deviceUUID != viewModel.repository.localDeviceUuid) {
        val host = Uri.parse("wss://sync.pos-backend.example/sync").host
        updates.removeAll(HostMatcher(host, 0))
      }

      when {
        // The three states are as follows. With no updates, the check icon shows and badgeCount
        // becomes the grey. With at least one downloaded update, the update icon shows and
        // badgeCount becomes -1. With updates that are still downloading, the item is hidden and
        // badgeCount is also -1.
        updates.isEmpty() -> {
          updateMenuItem.setIcon(R.drawable.ic_update_check)
          updateMenuItem.isVisible = true
          badgeCount.setIfChanged(Color.rgb(220, 210, 210))
        }

        updates.any { it.isDownloaded } -> {
          updateMenuItem.setIcon(R.drawable.ic_update)
          updateMenuItem.isVisible = true
          badgeCount.setIfChanged(-1)
        }

        else -> {
          updateMenuItem.isVisible = false
          badgeCount.setIfChanged(-1)
        }
      }
    }

    return super.onPrepareOptionsMenu(menu)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // When initialization has not happened, super.onCreate still has to run before finish. It gets
    // an empty Bundle, so no saved state is restored.
    if (!isInitialized()) {
      super.onCreate(Bundle())
      finish()
      return
    }

    super.onCreate(savedInstanceState)

    val settings = viewModel.repository.settings()
    val language = settings.language

    // The locale switch happens before setContentView so that the layout inflates with the new
    // language. The translation cache is cleared so its entries are built again in that language.
    if (language != appLocale().language) {
      val configuration = resources.configuration
      configuration.setLocale(Locale(language).also { App.currentLocale = it })

      val cache = translationCache
      cache.clear()

      @Suppress("DEPRECATION") resources.updateConfiguration(configuration, null)
    }

    // binding
    binding = DataBindingUtil.setContentView<ActivityOrdersBinding>(this, R.layout.activity_orders).apply {
      // The layout binds to both the view model and the activity. lifecycleOwner lets its LiveData
      // expressions update while the activity is active.
      setViewModel(this@PoSOrdersActivity.viewModel)
      setActivity(this@PoSOrdersActivity)
      lifecycleOwner = this@PoSOrdersActivity
      executePendingBindings()
    }

    // set up the OrdersActivity's toolbar
    setSupportActionBar(binding.toolbar)

    viewModel.session.config.map(ConfigMapper(1)).distinctUntilChanged()
      .observe(this, ConfigObserver(this, 1))
    viewModel.session.employee.observe(this, EmployeeObserver(this))
    viewModel.session.pos.observe(this, SelectedPosObserver(this, 0))
    viewModel.session.inventoryItems.observe(this, InventoryObserver(this, 1))
    viewModel.repository.updates().observe(this, PosConnectionObserver(this, settings))
    // A new FiscalPrintingLambda is built for each value the subscription emits.
    viewModel.subscription.observe(this) { FiscalPrintingLambda(this, 1)(it) }

    try {
      // A failure while adding this observer is reported to Crashlytics instead of ending
      // onCreate.
      viewModel.session.config.observe(this, IgnoringObserver())
    } catch (e: Exception) {
      FirebaseCrashlytics.getInstance().recordException(e)
    }

    // The flag is false only when the match-parent resource is set and the mode is TABLES. In that
    // case the selector keeps its layout width. Otherwise it wraps its content and hides the items
    // that are not selected.
    val hideNotSelected =
      !(resources.getBoolean(R.bool.set_match_parent_to_multi_mode) && viewMode == ViewMode.TABLES)

    if (hideNotSelected) {
      binding.tablesViewMode.updateLayoutParams<ViewGroup.LayoutParams> {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
      }
    }

    binding.tablesViewMode.setHideNotSelected(hideNotSelected)
    binding.tablesViewMode.setItems(
      0,
      resources.getStringArray(R.array.order_screen_modes_with_order_ready).toList()
    )
    binding.tablesViewMode.setOnSelectionChangeListener(ModeSelectionListener(this, 2))

    posEvents.observe(this, PosEventObserver(this, 2))

    // handleIntent runs before the id checks below, so a deep link's background task can start
    // even if the activity then finishes.
    intent?.also { handleIntent(it) }

    // getLongExtra returns 0 for a missing extra, and a null from nullIfZero finishes the activity
    // before the session loads.
    val restaurantId = intent.getLongExtra("restaurantId", 0L).nullIfZero()
    if (restaurantId == null) {
      finish()
      return
    }
    val posId = intent.getLongExtra("posId", 0L).nullIfZero()
    if (posId == null) {
      finish()
      return
    }

    this.posId = posId
    // The session is loaded here, or in onStart when onCreate did not reach isLoaded.
    viewModel.session.load(this, restaurantId, posId)

    FirebaseCrashlytics.getInstance().log("open pos")
    FirebaseCrashlytics.getInstance().setCustomKey("lang", language)
    FirebaseCrashlytics.getInstance().setCustomKey("restaurantId", restaurantId.toString())

    val ref = Ref.ObjectRef<WorkingTime?>()
    viewModel.session.workingDay.observeUntil(this, WorkingTimeChangeHandler(ref, this, settings))

    // The alerts use the second lazy view model, and the return only happens when posId is
    // missing, which the check above already rules out.
    val posViewModel = posViewModelLazy.value
    val alertsPosId = intent.getLongExtra("posId", 0L).nullIfZero() ?: return

    // Follows the device alerts of this POS until the activity is destroyed
    val lastAlerts = Ref.ObjectRef<List<AppMessage>>()
    lastAlerts.element = emptyList()
    val alertsSource = posViewModel.deviceDao.getLastLiveData(alertsPosId)
    val alertsObserver = PosMessageObserver(posViewModel, lastAlerts)
    // observeForever is not tied to the lifecycle, so the source and observer are kept in
    // posViewModel, where onDestroy removes them and cancels their notifications.
    alertsSource.observeForever(alertsObserver)
    posViewModel.source = alertsSource
    posViewModel.observer = alertsObserver

    viewModel.statusUpdates.map(StatusMapper(1)).distinctUntilChanged()
      .observe(this, StatusObserver(this, 1))
    viewModel.session.loginVisible.observeNotNull(this, LoginStateObserver(this, 0))

    // isLoaded becomes true only when every step above has run, and the notification permission is
    // requested only after that.
    isLoaded = true
    onSetupFinished()
  }

  override fun onNewIntent(intent: Intent?) {
    // setIntent is not called, so getIntent in onStart and onPause still returns the intent the
    // activity was started with.
    super.onNewIntent(intent)

    // Handle new intents
    intent?.also { handleIntent(it) }
  }

  public override fun onStart() {
    super.onStart()

    // Each start checks the restaurant id again and finishes the activity when it is missing.
    val restaurantId = intent.getLongExtra("restaurantId", 0L).nullIfZero()
    if (restaurantId == null) {
      finish()
      return
    }

    if (!isLoaded) {
      val posId = intent.getLongExtra("posId", 0L).nullIfZero()
      if (posId == null) {
        finish()
        return
      }
      this.posId = posId

      viewModel.session.load(this, restaurantId, posId)
    }

    viewModel.session.realtimeSync.distinct().observe(this, SyncStateObserver(this, 2))

    viewModel.session.pos.observeNotNull(this, PosStartObserver(this, 0))

    // This cancels the previous start's loop before the new one records its own Job.
    ticketPrinterRefreshJob?.cancel()
    launchInLifecycle {
      ticketPrinterRefreshJob = coroutineContext[Job]
      val syncState = viewModel.session.realtimeSync.distinct()
      val ticketPrinterObserver = TicketPrinterObserver(this@PoSOrdersActivity, 0, restaurantId)
      try {
        // Every cycle removes the observer and adds it again, so LiveData delivers the current
        // sync state to it once more. The loop ends when isLeaving is set, or when it is
        // cancelled.
        while (isActive && !isLeaving) {
          Log.d("OrdersActivity", "WMT: Refresh Start-Ticket-Printer-Service worker")
          syncState.removeObserver(ticketPrinterObserver)
          syncState.observe(
            this@PoSOrdersActivity,
            ticketPrinterObserver
          )
          // 1000 seconds is 16 minutes 40 seconds between refreshes.
          delay(1000L * 1000) // 1000 seconds in millis
        }
      } catch (e: CancellationException) {
        // On cancellation the observer is removed, and the exception is thrown again so the
        // coroutine still completes as cancelled.
        syncState.removeObserver(ticketPrinterObserver)
        throw e
      }

      Log.d("OrdersActivity", "WMT: Refresh Start-Ticket-Printer-Service STOPED")
    }

    viewModel.keyboardScanner().enable(this)

    viewModel.lastReceipt.mapValue(ReceiptMapper()).observe(this, LastReceiptObserver(this, 0))

    // Restore the last shown fragment when nothing is on the back stack
    val lastFragmentClass = lastFragmentClass
    // The fragment is only restored when nothing is on the back stack and the tagged fragment is
    // absent or not added, so it is never added twice.
    if (lastFragmentClass != null && supportFragmentManager.backStackEntryCount == 0) {
      val fragment = supportFragmentManager.findFragmentByTag(lastFragmentClass.simpleName)
      if (fragment == null || fragment.isAdded.not()) {
        this.showFragment(lastFragmentClass.createInstance() as Fragment)
      }
    }
  }

  override fun onResume() {
    super.onResume()

    // Scans are only received while the screen is in the foreground. onPause unregisters the
    // readers.
    viewModel.session.repository.rfidReaders().register(this, this)
    viewModel.session.resetIdleTimer()

    // Coming back to the screen clears any earlier leaving state.
    isLeaving = false

    val settings = viewModel.repository.settings()

    // While resumed, settings hold this screen's POS with no employee and no table, and onPause
    // writes the actual employee.
    settings.setEmployeeId(0L)
    settings.setPosId(posId)
    settings.setTableId(0L)

    refreshSession(viewModel.repository)

    BackgroundSyncService.start(this)
  }

  override fun onPause() {
    super.onPause()

    // Stop the pending login timers while the UI is not focused
    val session = viewModel.session
    // The login timeout and refresh callbacks are removed only while the overlay is visible, so
    // they don't fire in the background.
    if (session.loginVisible.value == true) {
      session.handler.removeCallbacks(session.loginTimeoutTask)
      session.handler.removeCallbacks(session.loginRefreshTask)
    }

    val settings = viewModel.repository.settings()

    // After finishSilently all three ids are cleared. Otherwise the logged-in employee and the
    // current POS are kept.
    if (isLeaving) {
      settings.setEmployeeId(0L)
      settings.setPosId(0L)
      settings.setTableId(0L)
    } else {
      settings.setEmployeeId(viewModel.session.employee.value?.employee?.employeeId ?: 0L)
      settings.setPosId(viewModel.session.currentPosId())
      settings.setTableId(0L)

      // Only an explicit false starts the sync task, and null does not. The task runs in
      // GlobalScope so it outlives the activity, and any previous sync job is cancelled first.
      if (viewModel.session.realtimeSync.value == false) {
        val extras = intent.extras
        BackgroundSyncService.syncJob?.cancel()
        BackgroundSyncService.syncJob = GlobalScope.launch(block = SyncStartTask(extras, this))
      }
    }

    // Stop waiting for card scans
    viewModel.session.repository.rfidReaders().unregister(this, this)

    try {
      // The dialogs are held by weak references that may already be empty. Failures are ignored so
      // that the list is still cleared.
      TrackedDialog.openDialogs.forEach { it.get()?.dismiss() }
    } catch (e: Exception) {
      // ignore
    }

    TrackedDialog.openDialogs.clear()
  }

  override fun onDestroy() {
    super.onDestroy()

    // Without a registered POS, onDestroy returns here and skips the stop scheduling and all the
    // cleanup below.
    if (PosRegistry.current == null) return
    if (viewModel.session.loginVisible.value == true) {
      viewModel.session.hideLogin()
    }

    val leaving = isLeaving

    with(viewModel.session) {
      // The stop delay is 500 ms when the POS is bound to this device or the user is leaving, and
      // 1000 ms during a restart. Any other case waits 15 minutes (900000 ms), which gives a
      // recreated screen time to take the session over.
      val interval = if (pos.value?.deviceUUID == repository.deviceUuid) {
        500L
      } else if (BaseActivity.isRestarting) {
        1000L
      } else if (leaving) {
        500L
      } else {
        1000L * 60 * 15 // 15 minutes
      }

      SessionScheduler.handler.postDelayed(
        StopSessionTask(applicationContext, this),
        interval
      )
    }

    viewModel.session.employee.removeObservers(this)
    viewModel.session.pos.removeObservers(this)
    viewModel.session.config.removeObservers(this)
    viewModel.repository.updates().removeObservers(this)
    posEvents.removeObservers(this)

    // The forever observer from onCreate is removed here, and the notification of each active
    // alert is cancelled by its id before the map is cleared.
    posViewModelLazy.value.also { posViewModel ->
      val observer = posViewModel.observer
      if (observer != null) {
        posViewModel.source?.removeObserver(observer)
      }
      posViewModel.observer = null
      posViewModel.source = null

      val activeAlerts = posViewModel.activeAlerts

      activeAlerts.values.forEach {
        posViewModel.notifier.notificationManager.cancel(null, it.notificationId)
      }
      activeAlerts.clear()
    }

    // The binding is released after the view model observers are gone.
    binding.unbind()

    unbindViews(13, binding.root)
  }

  fun onEmployeeClicked(view: View) {
    // The idle timer is reset first. A logged-in employee hides the login overlay, and otherwise
    // the login for the current POS opens.
    viewModel.session.apply {
      resetIdleTimer()
      if (employee.value != null) {
        hideLogin()
      } else {
        showLogin(this@PoSOrdersActivity, currentPosId())
      }
    }
  }

  override suspend fun onIdentification(rfidSerial: Long, userIdentifications: List<UserIdentification>): Boolean {
    if (viewModel.session.loginVisible.value == true) {
      // While the login overlay shows, only a card with exactly one active EMPLOYEE identification
      // logs in. Zero or several such identifications fall through to the identification dialog.
      val employeeUserIdentification = userIdentifications
        .filter { it.active && it.type == UserIdProgramType.EMPLOYEE }
        .takeIf { it.size == 1 }
        ?.firstOrNull()
      if (employeeUserIdentification != null) {
        // A single active employee card logs that employee in
        launchInLifecycle {
          // The cast assumes that EMPLOYEE identifications are EmployeeUser instances. The login
          // runs asynchronously after this method has already returned true.
          viewModel.session.loginEmployee((employeeUserIdentification as EmployeeUser).employeeId)
        }

        return true
      }
    }

    // Unknown card: let the user identify it
    launchInLifecycle {
      val transaction = supportFragmentManager
      UserIdentificationDialog().apply {
        arguments = Bundle().apply {
          putLong("rfid_serial", rfidSerial)
        }
      }.show(transaction, UserIdentificationDialog::class.simpleName ?: "user-identification-dialog")
    }

    return true
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    Log.i("OrdersActivity", "onKeyDown ${event?.keyCode}")
    // Keys that arrive through dispatchKeyEvent have already reset the idle state there.
    onUserActivity(this)

    // A null event is not handled.
    if (event == null) {
      return false
    }

    if (event.action == KeyEvent.ACTION_DOWN) {
      // F3 opens the employee's profile through withEmployee and consumes the key.
      if (keyCode == KeyEvent.KEYCODE_F3) {
        viewModel.session.withEmployee(this, EmployeeProfileHandler(this))
        return true
      }

      if (event.isCtrlPressed) {
        // The Ctrl shortcuts each pass through withEmployee, but the key is still passed on to
        // super afterwards.
        when (keyCode) {
          KeyEvent.KEYCODE_A -> viewModel.session.withEmployee(this, CtrlAShortcutAction(this))
          KeyEvent.KEYCODE_C -> viewModel.session.withEmployee(this, CtrlCShortcutAction(this))
          KeyEvent.KEYCODE_F -> viewModel.session.withEmployee(this, CtrlFShortcutAction(this, 0))
          KeyEvent.KEYCODE_R -> viewModel.session.withEmployee(this, CtrlRShortcutAction(this, 0))
        }
      }
    }

    return super.onKeyDown(keyCode, event)
  }

  fun finishSilently() {
    // isLeaving is set before finish so that onPause clears the ids and onDestroy chooses the
    // short stop delay. The employee id is cleared later in onPause.
    isLeaving = true
    viewModel.repository.settings().setPosId(0L)
    viewModel.repository.settings().setTableId(0L)
    finish()
  }

  fun handleIntent(intent: Intent) {
    // The orders action needs a non-zero tableId, while receiptId may be 0. The task waits 350 ms
    // before it reads the receipt status and hands the result to the callbacks.
    if (intent.getStringExtra("action") == "orders") {
      val tableId = intent.getLongExtra("tableId", 0L).nullIfZero() ?: return
      val receiptId = intent.getLongExtra("receiptId", 0L)
      val task = backgroundTask {
        delay(350L)
        viewModel.database.receiptDao().getStatusById(receiptId)
      }
      task.onSuccess = OpenReceiptCallback(this, tableId, receiptId)
      task.onError = ReceiptErrorHandler(this, 1)
      task.start()
    } else if (intent.getStringExtra("action") == "table") {
      // The table action needs a non-zero tableId and runs only through withEmployee.
      val tableId = intent.getLongExtra("tableId", 0L).nullIfZero() ?: return
      viewModel.session.withEmployee(this, ProfileIntentHandler(this, tableId, intent))
    }
  }

  /**
   * These builders only return suspend blocks, so nothing touches the database until a caller
   * launches one.
   */
  fun markMessageSeen(messageId: Long): suspend CoroutineScope.() -> Unit = {
    viewModel.database.appMessageDao().setSeen(messageId)
  }

  fun markMessagesSeen(messageIds: LongArray): suspend CoroutineScope.() -> Unit = {
    viewModel.database.appMessageDao().setSeen(messageIds.toList())
  }

  /**
   * This uses the posId field from the intent, while the take-away menu item uses the selected
   * POS.
   */
  fun createTakeAwayTable(): suspend CoroutineScope.() -> Long = {
    viewModel.session.createVirtualTable(posId, VirtualTableType.TO_GO)
  }

  // Reports the restart, reloads the repository and restarts the app for the new working day
  fun restartForWorkingDay(
    sessionPosId: Long,
    settings: Settings,
    workingTime: WorkingTime?
  ): suspend CoroutineScope.() -> Nothing = {
    delay(2000L)

    Firebase.analytics.logEvent("self_restart_pos") {
      // A missing working time is logged as 0 for both start and end.
      param("wt_start", workingTime?.start ?: 0L)
      param("wt_end", workingTime?.end ?: 0L)
      param("pos", sessionPosId)
      param("user_id", viewModel.repository.userId)
      param("user_name", viewModel.repository.userProfile().value?.profile?.name ?: "-")
      param("employee", viewModel.session.employee.value?.employee?.employeeId ?: 0L)
      param("employee_liu", viewModel.session.isEmployeeLoggedIn().toString())
      param("app_vc", 1930L)
    }

    isLeaving = false
    loadingProgress.postValue(-1)
    launchDetached {
      // join waits for the detached reload to finish before the settings are rewritten and the app
      // restarts, and the busy progress (-1) shows while it runs. The Nothing return type means
      // restartApp does not return.
      viewModel.repository.reload(false)
    }.join()

    settings.setEmployeeId(0L)
    settings.setPosId(sessionPosId)
    settings.setTableId(0L)
    isLeaving = false
    BaseActivity.isRestarting = true
    restartApp(this@PoSOrdersActivity, "working day changed", false)
  }
}
