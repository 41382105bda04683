/*
 * Kind 0 passes the received URI as text to the connector dialog's listener and closes the dialog;
 * other kinds set the value on a MediatorLiveData.
 */
package app.pos.ui

import android.net.Uri
import androidx.lifecycle.MediatorLiveData

class UriCallbackLambda(private val owner: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                (owner as ConnectorDialog).onMessage?.invoke((p1 as Uri).toString())
                owner.dismiss()
            }
            else -> (owner as MediatorLiveData<Any?>).value = p1
        }
    }

}
