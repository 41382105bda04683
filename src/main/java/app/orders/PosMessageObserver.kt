package app.orders

import app.util2.AppUtils
import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref
import orders.AlertsMonitor as AppMessageNotifier
import mk.ebar.management.data.model.AppMessage

class PosMessageObserver(
    private val viewModel: AppMessageNotifier,
    val listRef: Ref.ObjectRef<List<AppMessage>>
) : Observer<List<AppMessage>> {
    override fun onChanged(it: List<AppMessage>) {
        // Each emission hands the whole message list and listRef to UnseenMessagesSync as a named IO job.
        AppUtils.launchOnIoNamed("posMessage") { UnseenMessagesSync(viewModel, it, listRef).run() }
    }
}
