/*
 * On click, stops the POS, ticket printing and background sync services, then hands a
 * RestartAction for the fragment to AppUtils.launchOnDefault.
 */
package app.pos.ui2

import android.content.Context
import android.content.DialogInterface
import app.printing.TicketPrintingService
import app.util2.AppUtils
import mk.ebar.management.services.BackgroundSyncService
import mk.ebar.management.services.PosService

class ResetSyncClickListener(
    val context: Context,
    val viewModel: RestaurantFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        PosService.stop2(context)

        TicketPrintingService.stop()

        BackgroundSyncService.stop(context)

        // The restart is queued only after all three stop calls have returned.
        AppUtils.launchOnDefault { RestartAction(viewModel)() }

    }

}
