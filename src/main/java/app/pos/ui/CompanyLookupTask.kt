/*
 * Searches a public company register for a name and lets the user pick a match. run() fetches the
 * results page with Jsoup and keeps each row that has a non-empty name and a link as a ProResult.
 * It then switches to the main thread to close the progress dialog and either show a list built
 * from those results or a not-found message. Any failure is reported to Crashlytics and ends with
 * that same message.
 */
package app.pos.ui

import com.google.firebase.crashlytics.FirebaseCrashlytics

import android.app.ProgressDialog
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.util2.AppUtils
import java.net.URLEncoder
import org.jsoup.Jsoup

class CompanyLookupTask(private val dialog: SelectionDialog, private val progressDialog: ProgressDialog, private val companyName: String) : Runnable {
    override fun run() {
        try {
            // The company name is URL-encoded, so spaces and Cyrillic letters reach the query
            // intact.
            val URL = "https://www.ujp.gov.mk/mk/prebaruvanje_pravni_lica/prebaruvaj?pravno_lice=" +
                    URLEncoder.encode(companyName, "UTF-8") + "&x=0&y=0"
            val doc = Jsoup.connect(URL).get()
            val rowResults = doc.select(".tabela tr > td:nth-child(2)")
            val results = rowResults.mapNotNull {
                it.text()?.trim()
                        ?.takeIf { r -> r.isNotEmpty() }?.let { res ->
                            val href = it.select("a[href]").firstOrNull { link -> link.hasAttr("href") }?.attr("href") ?: ""
                            // A row with a name but no link is dropped, so every result can be
                            // opened later.
                            val urlChild = href.takeIf { s -> s.isNotEmpty() } ?: return@let null
                            ProResult(res, "https://www.ujp.gov.mk$urlChild")
                        }
            }
            AppUtils.launchOnMain(dialog) {
                progressDialog.dismiss()
                // An empty result and a failed request both show the same formatted message, built
                // from companyName.
                if (results.isEmpty()) {
                    Toast.makeText(dialog.context, dialog.context.getString(2132017209, companyName), Toast.LENGTH_LONG).show()
                } else {
                    AlertDialog.Builder(dialog.context).run {
                        setTitle(2132017495)
                        setItems(results.map { it.name }.toTypedArray(), ProviderPickListener(dialog, ArrayList(results)))
                        create().show()
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            AppUtils.launchOnMain(dialog) {
                progressDialog.dismiss()
                Toast.makeText(dialog.context, dialog.context.getString(2132017209, companyName), Toast.LENGTH_LONG).show()
            }
        }
    }
}
