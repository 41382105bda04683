/*
 * Keeps the table dialog's pager in step with its receipt list. Each call compares the new list
 * with the receipt ids from the previous call, held in st, and replaces st at the end.
 */
package pos.ui

import kotlin.jvm.internal.Ref
import mk.ebar.management.data.model.CustomerReceipt

class ReceiptListUpdater(
    private val st: Ref.ObjectRef<List<Long>>,
    private val out: TableReceiptsDialog,
) :
    (List<CustomerReceipt>?) -> Unit {
    override operator fun invoke(receiptList: List<CustomerReceipt>?) {
        val set = receiptList.orEmpty()
        // Receipts existed before and now none do, so the table dialog closes.
        if (st.element.isNotEmpty() && set.isEmpty()) {
            out.dismiss()
        } else {
            if (set.size > st.element.size) {
                val ids = set.map { it.receiptId }

                // A pending receiptId takes priority. When that id is absent from the list, the
                // let still yields Unit, so the new-receipt scroll below is skipped as well.
                out.receiptId?.let {
                    val indexOf = ids.indexOf(it)
                    if (indexOf >= 0) {
                        out.receiptId = null
                        out.binding.viewPager.postDelayed(
                            ScrollToPositionTask(out, indexOf), 300L)
                    }
                } ?: run {
                    val diff = ids.minus(st.element).firstOrNull()

                    diff?.let {
                        val indexOf = ids.indexOf(diff)
                        out.binding.viewPager.postDelayed(
                            ScrollToOffsetTask(out, indexOf), 300L)
                    }
                }
            } else if (set.size < st.element.size) {
                // Acts only when the last page is shown: with 2 receipts left and page 1 current,
                // the pager moves to page 0.
                if (out.binding.viewPager.currentItem == set.size - 1) {
                    out.binding.viewPager.setCurrentItem(
                        kotlin.math.max(set.size - 2, 0),
                        true
                    )
                }
            }
        }

        st.element = set.map { it.receiptId }
    }
}
