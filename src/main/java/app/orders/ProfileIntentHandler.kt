/*
 * Profile callback that opens the table receipts dialog for a POS. It then marks as seen any
 * messages named in the launching intent.
 */
package app.orders

import android.content.Intent
import pos.ui.TableReceiptsDialog
import app.util2.AppUtils
import mk.ebar.management.data.model.EmployeeProfile
import mk.ebar.management.ui.pos.PoSOrdersActivity

internal class ProfileIntentHandler(
    private val activity: PoSOrdersActivity,
    private val posId: Long,
    private val intent: Intent
) : (EmployeeProfile) -> Unit {
    override fun invoke(profile: EmployeeProfile) {
        PoSOrdersActivity.lastFragmentClass

        val list = TableReceiptsDialog.openDialogs
        TableReceiptsDialog.TableReceiptsDialogFactory.showWithDefaults(
            activity.supportFragmentManager,
            posId,
            null,
            0,
            null,
            28
        )

        // The single id defaults to 0 when the extra is absent, and only a non-null result
        // launches the single-message update.
        val messageId = AppUtils.nonZeroOrNull(intent.getLongExtra("messageId", 0L))

        if (messageId != null) {
            AppUtils.launchInLifecycleAuto(activity, activity.markMessageSeen(messageId.toLong()))
        }

        // The array extra is checked separately, so an intent carrying both a single id and an
        // array triggers both updates.
        val messageIds = intent.getLongArrayExtra("messageIds")
        if (messageIds != null) {
            AppUtils.launchInLifecycleAuto(activity, activity.markMessagesSeen(messageIds))
        }

    }
}
