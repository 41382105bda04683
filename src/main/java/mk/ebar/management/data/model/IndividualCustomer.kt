/*
 * Models a customer that is not a legal entity, whose name, phone, address and email feed the base
 * customer's id, description, search and transliteration hooks.
 */
package mk.ebar.management.data.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import mk.ebar.management.data.AppDatabase
import app.util2.toLatin

data class IndividualCustomer(
    val name: String,
    val email: String,
    val phone: String?,
    val address: String?,
) : Customer() {

    override val isLegalEntity: Boolean = false

    /**
     * Flips the sign of the code produced by the base class.
     */
    override val itemIdCode: Long
        get() = -super.itemIdCode.toLong()
    override val localName: String get() = name
    override fun getDescription(database: AppDatabase): LiveData<String> =
        MutableLiveData<String>(phone)

    override val info: String get() = email ?: ""
    /**
     * Returns the first field that contains the query, case-sensitively: name first, then address,
     * then phone matched by prefix; null when nothing matches.
     */
    override fun match(query: String): String? {
        return localName
            .takeIf { it.contains(query, false) }
            ?: address
                .takeIf { it?.contains(query, false) ?: false }
            ?: phone
                .takeIf { it?.startsWith(query, false) ?: false }
            ?: name.takeIf { it.contains(query, false) }
    }
    /**
     * Passes every text field through toLatin via copy, producing a new instance.
     */
    override fun copyAsLatin(): IndividualCustomer {
        return copy(
            name = name.toLatin(),
            address = address?.toLatin(),
            phone = phone?.toLatin(),
            email = email.toLatin()
        )
    }
}
