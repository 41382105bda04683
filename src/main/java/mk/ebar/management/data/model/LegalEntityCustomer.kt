/*
 * A legal-entity customer whose display name is set separately from its stored name id. Its
 * description joins an address with the city's translation as a cached LiveData. It supports a
 * field-by-field text search and a copy with toLatin applied to its text fields.
 */
package mk.ebar.management.data.model

import androidx.lifecycle.LiveData
import androidx.room.Ignore
import app.database.SwitchableLiveData
import mk.ebar.management.data.AppDatabase
import app.util2.toLatin

data class LegalEntityCustomer (
    val name: Long,
    val imageLogoBg: String,
    val cityNameId: Long,
    val address: String,
    val contactName: String?,
    val phone: String?,
    val billingName: String?,
    val billingAddress: String?,
    val discount: Double
) : Customer(), Localizable {

    override val nameId: Long get() = name

    @Ignore
    override val isLegalEntity : Boolean = true

    /**
     * Not a constructor property, so it starts empty until setLocalizedName runs, and data-class
     * copy does not carry it over.
     */
    var companyName: String = ""

    override val localName: String get() = companyName

    override fun setLocalizedName(value: String) {
        companyName = value
    }

    @Ignore
    private var descriptionSingle : LiveData<String>? = null

    /**
     * Built once on the first call, so later calls return the same LiveData even if another
     * database is passed.
     */
    override fun getDescription(database: AppDatabase): LiveData<String> {
        if (descriptionSingle == null) {
            val result = SwitchableLiveData<String>(3)
            // Street address (or billing address when empty) followed by the city name
            result.addSourceWithMapper(database.translationDao().getTranslationLiveData(cityNameId)) { city ->
                val addressWithCity = if (address.isNotEmpty()) {
                    address
                } else if (!billingAddress.isNullOrEmpty()) {
                    billingAddress
                } else null

                // Example: an empty address, billingAddress "Main St 5" and city "Town" give "Main
                // St 5, Town"; with both addresses empty, only the city.
                addressWithCity?.let { "$it, $city" } ?: city
            }
            descriptionSingle = result
        }
        return descriptionSingle!!
    }

    /**
     * Returns the first field that contains the query, checking name, address, phone, then contact
     * name. The match is case-sensitive and yields null if no field matches.
     */
    override fun match(query: String): String? =
        localName.takeIf { it.contains(query, false) }
            ?: address.takeIf { it.contains(query, false) }
            ?: phone?.takeIf { it.contains(query, false) }
            ?: contactName?.takeIf { it.contains(query, false) }

    override val info: String get() = billingName ?: ""

    override fun copyAsLatin() = copy(
        address = address.toLatin(),
        contactName = contactName?.toLatin(),
        phone = phone?.toLatin(),
        billingName = billingName?.toLatin(),
        billingAddress = billingAddress?.toLatin())
        .also {
            // Required because copy leaves companyName empty; it is set from this object's name
            // after toLatin.
            it.setLocalizedName(localName.toLatin())
        }
}
