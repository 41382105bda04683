package pos.ui

import app.receipt3.ViewTypeState
import app.receipts.ui.PosTablesFilterViewModel
import app.util2.postOrSetValue

class ReceiptsLiveDataMapper(
    private val owner: Any,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        return when(kind) {
            0 -> {
                // Tab 0 shows all tables. Any other tab shows only occupied ones.
                val tab = o as Int
                (owner as SelectPosReceiptsDialog).run {
                    with(receiptViewModel.value as PosTablesFilterViewModel) {
                        filterState.postOrSetValue(if (tab == 0) ViewTypeState.ALL else ViewTypeState.OCUPIED)
                    }
                }
                Unit
            }
            else -> throw IllegalArgumentException("kind")
        }
    }
}
