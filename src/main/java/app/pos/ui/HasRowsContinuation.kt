package app.pos.ui

import com.google.firebase.crashlytics.FirebaseCrashlytics

import android.app.ProgressDialog
import android.widget.Toast
import app.util2.launchInLifecycleDefault
import org.jsoup.Jsoup

/**
 * Loads the page at [item]'s url, reads the business details from its table rows
 * and fills them into [selection]'s fields.
 */
suspend fun fetchAndFillRows(
    item: ProResult,
    selection: SelectionDialog,
    dialog: ProgressDialog
) {
    try {
        var result = item.url
        val doc = Jsoup.connect(result).get()
        val rows = doc.select(".tabela tr")
        var value: String? = null
        var value1: String? = null
        var value2: String? = null
        var value3: String? = null
        var value4: String? = null
        var value5: String? = null
        var value6: String? = null
        var value7: String? = null
        for (row in rows) {
            // Label and value come from cells[0] and cells[1], so rows with fewer than two cells
            // are skipped.
            if (row.children().size >= 2) {
                val cells = row.children()
                val label = if (cells.isEmpty()) null else cells[0].text()?.trim()
                if (label != null) {
                    // Labels not listed here are ignored. If a label appears twice, the later
                    // row's value wins.
                    when (label) {
                        "Назив" -> value = cells[1].text().trim()
                        "Правна форма" -> cells[1].text().trim()
                        "Матичен број" -> value1 = cells[1].text().trim()
                        "ЕДБ" -> value2 = cells[1].text().trim()
                        "Дејност" -> cells[1].text().trim()
                        "Жиро сметка" -> value3 = cells[1].text().trim().trimStart('0')
                        "Депонент банка" -> value4 = cells[1].text().trim()
                        "Адреса" -> value5 = cells[1].text().trim()
                        "Место" -> value6 = cells[1].text().trim()
                        "Телефон" -> value7 = cells[1].text().trim()
                    }
                }
            }
        }
        // Nothing is filled unless a "Назив" row was found. Each other field is set only when its
        // own row appeared on the page.
        value?.let {
            launchInLifecycleDefault(selection) {
                dialog.dismiss()
                it.let { selection.viewDataBinding.nameField.setText(it) }
                // Copying each captured var into a local val lets the null check and setText use
                // the same value.
                val value2 = value2
                value2?.let { selection.viewDataBinding.taxNumberField.setText(it) }
                val value1 = value1
                value1?.let { selection.viewDataBinding.registrationNumberField.setText(it) }
                val value3 = value3
                value3?.let { selection.viewDataBinding.bankAccountField.setText(it) }
                val value4 = value4
                value4?.let { selection.viewDataBinding.bankField.setText(it) }
                val value5 = value5
                value5?.let { selection.viewDataBinding.addressField.setText(it) }
                val value6 = value6
                value6?.let { selection.viewDataBinding.cityField.setText(it) }
                val value7 = value7
                value7?.let { selection.viewDataBinding.phoneField.setText(it) }
                Unit
            }
        }
        if (value == null) {
            launchInLifecycleDefault(selection) {
                dialog.dismiss()
            }
        }
    } catch (exception: Exception) {
        // Any failure while loading or parsing lands here. The dialog is dismissed and a long
        // toast naming the item is shown.
        FirebaseCrashlytics.getInstance().recordException(exception)
        launchInLifecycleDefault(selection) {
            dialog.dismiss()
            Toast
                .makeText(
                    selection.context,
                    selection.context.getString(2132017208, item.name),
                    1
                )
                .show()
        }
    }
}

/** The picked company's details page, loaded into the form (ProviderPickListener launches it). */
class MenuImporter(
    private val selection: SelectionDialog,
    private val item: ProResult,
    private val dialog: ProgressDialog,
    continuation: Any?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fetchAndFillRows(item, selection, dialog)
}
