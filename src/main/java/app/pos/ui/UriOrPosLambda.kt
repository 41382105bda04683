/*
 * Kind 0 reports the URI to the connector dialog and closes it, returning the result of dismiss.
 * Other kinds map a POS to getLastLiveData for its id.
 */
package app.pos.ui

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.receipts.ui.TableReceiptsViewModel
import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.getLastLiveData

class UriOrPosLambda(private val owner: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                (owner as ConnectorDialog).onMessage?.invoke((p1 as Uri).toString())
                owner.dismiss()
            }
            else -> {
                // A null POS yields live data that already holds an empty list, so observers still
                // receive a value.
                val pos = p1 as Pos?
                pos?.let { (owner as TableReceiptsViewModel).database.getLastLiveData(it.id) }
                    ?: MutableLiveData(emptyList<Any>())
            }
        }
    }

}
