package mk.ebar.management.ui.qr

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Receives the codes a built-in scanner broadcasts (the code is the "data" extra). */
abstract class CodeReceiver : BroadcastReceiver() {
    abstract fun onCodeReceived(code: String)

    override fun onReceive(context: Context, intent: Intent) {
        intent.getStringExtra("data")?.takeIf { it.isNotBlank() }?.let { onCodeReceived(it.trim()) }
    }
}
