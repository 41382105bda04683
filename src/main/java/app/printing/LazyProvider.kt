package app.printing

import app.customersearch.SearchItem
import app.customersearch.SearchOption
import app.databinding.DataBindingUtil2
import app.pos.RepositoryProvider as PrefsProvider
import app.receipt3.AppViewModelFactory
import app.ui.binding.ButtonsListInputBindingBase
import app.ui.dialog.IntegerInputDialog
import app.util2.LatinTransliterator


import java.io.File

import mk.ebar.management.R
import mk.ebar.management.services.PosService

/**
 * Kind picks what is produced and which type source must have.
 */
class LazyProvider(
    private val source: Any,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Each call creates another empty file; the key store name must be at least three
        // characters or createTempFile throws.
        0 -> File.createTempFile((source as PosService).keyStoreName, ".jks")
        1 -> (source as String) + ": new entry - skipped"
        2 -> {
            val context = (source as IntegerInputDialog).layoutInflater
            DataBindingUtil2.inflate(
                context, R.layout.fragment_numpad_button_inputdialog, null, false, null
            ) as ButtonsListInputBindingBase
        }
        3 -> {
            // Kind 3: name, business, note and notePlus go through toLatin; null optional fields
            // stay null.
            val original = (source as SearchOption).original
            val originalName = LatinTransliterator.toLatin(original.name)
            val originalBusiness = original.business?.let { LatinTransliterator.toLatin(it) }
            // Note only: "a, -b" loses the dash, gets a space for the comma ("a  b"), then one
            // pass turns double spaces into one ("a b").
            val originalNote = original.note?.let { LatinTransliterator.toLatin(it) }
                ?.replace("-", "")
                ?.replace(",", " ")
                ?.replace("  ", " ")
            val notePlus = original.notePlus?.let { LatinTransliterator.toLatin(it) }
            // Type, code and extra are copied unchanged.
            SearchItem(
                original.type, originalName, original.code, original.extra,
                originalBusiness, originalNote, notePlus
            )
        }
        else -> PrefsProvider.getPrefs((source as AppViewModelFactory).context)
    }
}
