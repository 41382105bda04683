/*
 * Holds a tax type linked to a country, with a code, a rate and an active flag; its text form
 * shows the name and the rate.
 */
package mk.ebar.management.data.model

import app.util2.AppUtils
import java.util.Locale

data class TaxType(
    override var id : Long = AppUtils.nextId(),
    val name: String,
    val countryId: Long,
    val code: String,
    val rate: Float,
    val active: Boolean = true
) : BaseIdModel() {
    override fun toString(): String {
        // The rate always has two decimals in the default locale, so name "VAT" with rate 18f
        // gives "VAT 18.00", or "VAT 18,00" where a comma is the decimal separator.
        return "$name ${String.format(Locale.getDefault(), "%.2f", rate)}"
    }
}
