/*
 * Scrapes a company details page with Jsoup and copies the recognised fields into a selection
 * dialog's form. fetchAndFillRows walks the table rows under the tabela class, matches each first
 * cell's label and keeps the second cell's text, then applies the values through
 * launchInLifecycleDefault tied to the dialog. The progress dialog is dismissed on every path:
 * after filling, when no name was found, and after a failure, which is also sent to Crashlytics
 * and shown as a toast. MenuImporter wraps the call as a suspend function of a coroutine scope.
 */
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
        var url = item.url
        // Blocking network fetch; any connection, HTTP or parse failure throws and lands in the
        // catch block below.
        val doc = Jsoup.connect(url).get()
        val rows = doc.select(".tabela tr")
        var name: String? = null
        var registrationNumber: String? = null
        var taxNumber: String? = null
        var bankAccount: String? = null
        var bank: String? = null
        var address: String? = null
        var city: String? = null
        var phone: String? = null
        for (row in rows) {
            // Rows with fewer than two cells are skipped, so cells[1] below always exists.
            if (row.children().size >= 2) {
                val cells = row.children()
                val label = if (cells.isEmpty()) null else cells[0].text()?.trim()
                if (label != null) {
                    // A label that repeats on the page overwrites its earlier value, so the last
                    // matching row wins.
                    when (label) {
                        "Назив" -> name = cells[1].text().trim()
                        "Правна форма" -> cells[1].text().trim()
                        "Матичен број" -> registrationNumber = cells[1].text().trim()
                        "ЕДБ" -> taxNumber = cells[1].text().trim()
                        "Дејност" -> cells[1].text().trim()
                        "Жиро сметка" -> bankAccount = cells[1].text().trim().trimStart('0')
                        "Депонент банка" -> bank = cells[1].text().trim()
                        "Адреса" -> address = cells[1].text().trim()
                        "Место" -> city = cells[1].text().trim()
                        "Телефон" -> phone = cells[1].text().trim()
                    }
                }
            }
        }
        // The other fields are applied only when a name was found; without a name everything
        // parsed is dropped.
        name?.let {
            launchInLifecycleDefault(selection) {
                dialog.dismiss()
                it.let { selection.viewDataBinding.nameField.setText(it) }
                val taxNumber = taxNumber
                taxNumber?.let { selection.viewDataBinding.taxNumberField.setText(it) }
                val registrationNumber = registrationNumber
                registrationNumber?.let { selection.viewDataBinding.registrationNumberField.setText(it) }
                val bankAccount = bankAccount
                bankAccount?.let { selection.viewDataBinding.bankAccountField.setText(it) }
                val bank = bank
                bank?.let { selection.viewDataBinding.bankField.setText(it) }
                val address = address
                address?.let { selection.viewDataBinding.addressField.setText(it) }
                val city = city
                city?.let { selection.viewDataBinding.cityField.setText(it) }
                val phone = phone
                phone?.let { selection.viewDataBinding.phoneField.setText(it) }
                Unit
            }
        }
        // With no name the form is left untouched and only the progress dialog closes.
        if (name == null) {
            launchInLifecycleDefault(selection) {
                dialog.dismiss()
            }
        }
    } catch (exception: Exception) {
        // Only Exception subclasses are caught and reported; Errors propagate.
        FirebaseCrashlytics.getInstance().recordException(exception)
        launchInLifecycleDefault(selection) {
            dialog.dismiss()
            // The message resource is formatted with the company's name from item.
            Toast
                .makeText(
                    selection.context,
                    selection.context.getString(2132017208, item.name),
                    Toast.LENGTH_LONG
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
    /**
     * The scope argument is not used; the call simply delegates to fetchAndFillRows.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fetchAndFillRows(item, selection, dialog)
}
