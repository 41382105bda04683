/*
 * Room entity for a credit payment recorded by an employee and tied to a User row, with display
 * helpers for its title and card amount.
 */
package mk.ebar.management.data.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Deleting or re-keying the User cascades to its payments; because the key is deferred, the check
 * runs when the transaction commits.
 */
@Entity(
    foreignKeys = [ForeignKey(
        entity = User::class,
        parentColumns = arrayOf("id"),
        childColumns = arrayOf("employeeId"),
        onDelete = ForeignKey.CASCADE,
        onUpdate = ForeignKey.CASCADE,
        deferred = true,
    )]
)
data class CreditPayment(
    @PrimaryKey
    override var id: Long,
    val identificationId: Long,
    val employeeId: Long,
    val amount: Double,
    val commissionerId: Long?,
    val customerUserId: Long?, // user ID of the customer
    val customerName: String?,
    val comment: String,
    override var name: Long,
) : TranslatableModel() {

    // Evaluated once at construction. It appends the first three customerName characters to a
    // non-empty localizedName, so "Credit" and "Abcdef" give "Credit (Abc)". An empty
    // localizedName falls back to identificationId.
    val userTitle = localizedName.takeIf { it.isNotEmpty() }?.let { title ->
        customerName?.takeIf { it.isNotEmpty() }?.let {
            val shortName = it.take(3)
            "$title ($shortName)"
        } ?: title
    } ?: identificationId.toString()

    // Re-parsed from comment on every read; null when parsing yields null.
    val cardAmount: Int?
        get() = comment.parse()?.cardAmount

}
