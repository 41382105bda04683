package app.orders

import app.util2.AppUtils
import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref
import mk.ebar.management.data.model.AppMessage

class PosMessageObserver(
    private val viewModel: ReceiptManager,
    val listRef: Ref.ObjectRef<Any?>
) : Observer<List<AppMessage>> {
    override fun onChanged(it: List<AppMessage>) {
        // Each emission hands the whole message list and listRef to CacheReader as a named IO job.
        AppUtils.launchOnIoNamed("posMessage",  CacheReader(viewModel, it, listRef, null))
    }
}
