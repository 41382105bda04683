/*
 * Maps observed values for receipt screens, chosen by kind. For kind 0, a tab index sets the
 * filter state of the dialog's receipt view model and returns Unit. For any other kind, a pos id
 * becomes a live data of that pos's QR orders. That live data is cached per pos in the shared
 * ReceiptCacheHolder.cache through a weak reference, so repeat calls can reuse it. A zero pos id
 * gets a new live data holding an empty list.
 */
package pos.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import app.orders.QrOrdersQuery
import app.receipt3.PosViewModel
import app.receipt3.ReceiptCacheHolder
import app.receipt3.ViewTypeState
import app.receipts.ui.PosTablesFilterViewModel
import app.util2.isNotZero
import app.util2.postOrSetValue
import java.lang.ref.WeakReference

class ReceiptsLiveDataMapper(
    private val owner: Any,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        return when(kind) {
            0 -> {
                // A null or non-Int tab throws on this cast.
                val tab = o as Int
                (owner as SelectPosReceiptsDialog).run {
                    with(receiptViewModel.value as PosTablesFilterViewModel) {
                        // Tab 0 shows all tables, and any other index shows occupied ones.
                        filterState.postOrSetValue(if (tab == 0) ViewTypeState.ALL else ViewTypeState.OCUPIED)
                    }
                }
                Unit
            }
            else -> {
                val posId = o as Long?
                if (posId.isNotZero) {
                    // For example, pos id 7 gives the key "qr-orders-7".
                    val posKey = "qr-orders-${posId}"
                    val viewModel = owner as PosViewModel
                    // Reuse a still referenced live data for this pos
                    val cache = ReceiptCacheHolder.cache
                    // Through the weak reference, the live data can be collected once nothing else
                    // holds it; get() then returns null and a new one is built below.
                    val cached = (cache[posKey] as WeakReference<*>?)?.get()
                    if (cached != null) {
                        return cached
                    }
                    // distinctUntilChanged keeps back an emission equal to the one before it.
                    val listResult = app.database.QueryLiveData.create(
                        100L,
                        QrOrdersQuery(posId!!, 4),
                        viewModel.database,
                        arrayOf("Receipt", "Order", "RestaurantEmployee", "RestaurantTable")
                    ).distinctUntilChanged()
                    // The cache stores the wrapped live data, so later callers get the same
                    // instance that was returned here.
                    cache[posKey] = WeakReference(listResult)
                    listResult
                }
                else {
                    // This empty live data is built anew on every call and is never cached.
                    MutableLiveData(emptyList<Any>())
                }
            }
        }
    }
}
