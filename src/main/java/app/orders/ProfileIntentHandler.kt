package app.orders

import android.content.Intent
import pos.ui.TableReceiptsDialog
import app.util2.AppUtils
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.ui.pos.PoSOrdersActivity

/**
 * Runs once a profile is available. It opens the table receipts dialog for posId, then marks any
 * messages named in the intent as seen.
 */
internal class ProfileIntentHandler(
    private val activity: PoSOrdersActivity,
    private val posId: Long,
    private val intent: Intent
) : (EmployeeProfile) -> Unit {
    override fun invoke(profile: EmployeeProfile) {
        PoSOrdersActivity.lastFragmentClass

        val list = TableReceiptsDialog.openDialogs
        val a = activity
        val supportFragmentManager = a.supportFragmentManager
        val posId = posId
        TableReceiptsDialog.TableReceiptsDialogFactory.showWithDefaults(
            supportFragmentManager,
            posId,
            null,
            0,
            null,
            28
        )

        val c1 = intent
        // A missing messageId defaults to 0. Only a non-null result from nonZeroOrNull is marked
        // as seen.
        val number = c1.getLongExtra("messageId", 0L)
        val number2 = AppUtils.nonZeroOrNull(number)

        if (number2 != null) {
            val longValue: Long = number2.toLong()
            AppUtils.launchInLifecycleAuto(a, a.markMessageSeen(longValue))
        }

        // messageIds is handled separately, so an intent can carry both a single id and a batch.
        val longArrayExtra = c1.getLongArrayExtra("messageIds")
        if (longArrayExtra != null) {
            AppUtils.launchInLifecycleAuto(a, a.markMessagesSeen(longArrayExtra))
        }
    }
}
