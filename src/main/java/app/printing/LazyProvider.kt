/*
 * Yields one of four values, selected by kind, from an untyped source. The source's cast and any
 * failure happen only when invoke is called.
 */
package app.printing

import androidx.databinding.DataBindingUtil
import app.pos.RepositoryProvider as PrefsProvider
import app.receipt3.AppViewModelFactory
import app.ui.binding.ButtonsListInputBindingBase
import app.ui.dialog.IntegerInputDialog


import java.io.File

import mk.ebar.management.R
import mk.ebar.management.services.PosService

class LazyProvider(
    private val source: Any,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Each call creates a new temp file. File.createTempFile throws if keyStoreName is shorter
        // than three characters.
        0 -> File.createTempFile((source as PosService).keyStoreName, ".jks")
        1 -> (source as String) + ": new entry - skipped"
        2 -> {
            val context = (source as IntegerInputDialog).layoutInflater
            // The binding is inflated with no parent and is not attached.
            DataBindingUtil.inflate(
                context, R.layout.fragment_numpad_button_inputdialog, null, false, null
            ) as ButtonsListInputBindingBase
        }
        else -> PrefsProvider.getPrefs((source as AppViewModelFactory).context)
    }
}
