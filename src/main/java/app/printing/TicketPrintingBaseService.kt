/*
 * Start and stop logic for the ticket printing service, driven by handleStart and handleStop and
 * guarded by the started flag. The first handleStart resets PRINTING orders and order items to
 * TO_BE_PRINTED, observes printers and connection state, and starts the orders and receipts
 * watchers; every call then checks the intent for a PRINT_RECEIPT request and launches a print
 * task. handleStop removes the printer observers, stops the watchers, clears disposables and
 * resets started, so a later start sets everything up again. The lifecycle comes from a lazily
 * created ServiceLifecycleDispatcher, and the code requires this object to be a
 * TicketPrintingService.
 */
package app.printing

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ServiceLifecycleDispatcher
import io.reactivex.disposables.CompositeDisposable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import mk.ebar.management.data.model.PrintStatus
import app.util2.AppUtils

abstract class TicketPrintingBaseService(
    context : Context
   ) : ContextWrapper(context), LifecycleOwner {
        /**
         * Built on first access by LifecycleDispatcherProvider kind 0, so lifecycle and the start
         * and stop calls share one dispatcher.
         */
        val lifecycleHolder = lazy(LifecycleDispatcherProvider(this, 0))

        var started = false
        val disposables = CompositeDisposable()

        fun handleStart(intent: Intent?) {
            // Setup runs once per started period; repeated starts only reach the intent handling
            // below.
            if (!started) {
                started = true
                Log.i("TicketPrintingService", "Starting Service")

                (lifecycleHolder.value as ServiceLifecycleDispatcher).onServicePreSuperOnStart()
                // Throws ClassCastException unless the concrete subclass is TicketPrintingService.
                val service = this as TicketPrintingService
                Log.d("TicketPrintingService", "WMT: Create Ticket-Printer-Service")
                // entries left in PRINTING are queued for printing again
                AppUtils.execute(
                    service.database().orderDao()
                        .fixPrintingStatus(
                            PrintStatus.PRINTING,
                            PrintStatus.TO_BE_PRINTED
                        )
                )
                AppUtils.execute(
                    service.database().orderItemDao()
                        .fixPrintingStatus(
                            PrintStatus.PRINTING,
                            PrintStatus.TO_BE_PRINTED
                        )
                )

                // Mutable flag handed to PrintersChangedHandler so its value persists across
                // printer updates.
                val databaseTriggered = Ref.BooleanRef()

                // The service is the LifecycleOwner, so updates follow the dispatcher's lifecycle;
                // handleStop removes these observers.
                service.state().printers.observe(service,
                    Observer(PrintersChangedHandler(databaseTriggered, service))
                )

                (lifecycleHolder.value as ServiceLifecycleDispatcher).onServicePreSuperOnStart()

                // Each watcher gets 300L, an action and table names: orders reacts to Receipt,
                // Order and OrderItem, receipts only to Receipt.
                service.ordersWatcher.start(
                    300L, OrdersChangedAction(service, 0), service.database(), arrayOf(
                        "Receipt", "Order", "OrderItem"
                    )
                )
                service.receiptsWatcher.start(
                    300L, ReceiptsChangedAction(service, 0), service.database(), arrayOf(
                        "Receipt"
                    )
                )

                val ralveNor = service.state().network.sync.ralveNor
                service.connectionState.observe(service,
                    Observer(ConnectionStateObserver(0, LinkedHashMap(), ralveNor))
                )
            }

            val service = this as TicketPrintingService
            Log.d("TicketPrintingService", "WMT: Start Ticket-Printer-Service")

            // a print request needs a receipt id and a printer url
            if (intent != null) {
                if (intent.getSerializableExtra("action") == TicketPrintingService.Action.PRINT_RECEIPT) {

                    // A receiptId of 0, the default when the extra is missing, or a null or blank
                    // printerUrl drops the request without any log.
                    intent.getLongExtra("receiptId", 0L).takeIf { it != 0L }?.let { receiptId ->
                        intent.getStringExtra("printerUrl").let {
                            if (it.isNullOrBlank()) null
                            else it
                        }?.let {
                            // Printing runs in GlobalScope, so handleStop does not cancel a print
                            // already launched.
                            GlobalScope.launch(block = PrintReceiptTask(service, it, receiptId))
                        }
                    }
                }
            }

        }

        fun handleStop() {
            if (started) {
                Log.i("TicketPrintingService", "Stopping Service")

                (lifecycleHolder.value as ServiceLifecycleDispatcher).onServicePreSuperOnDestroy()

                val service = this as TicketPrintingService
                Log.d("TicketPrintingService", "WMT: Destroy Ticket-Printer-Service")
                service.state().printers.removeObservers(service)

                service.ordersWatcher.stop()
                service.receiptsWatcher.stop()
                service.statusWatcher.stop()

                // clear disposes current subscriptions but keeps the container usable for the next
                // start.
                disposables.clear()
                started = false
            }
        }


        /**
         * Reading lifecycle forces the lazy dispatcher, so it exists even before handleStart.
         */
        override val lifecycle: Lifecycle
            get() = (lifecycleHolder.value as ServiceLifecycleDispatcher).lifecycle
    }
