/*
 * Models a membership identification whose constructor fields map to table columns, while the RFID
 * serial and the program object are kept only in memory. Display values are derived from the
 * columns, and setLocalizedName writes the commissioner name that name then reads. userIdProgram
 * must be assigned before loyaltyProgram or getDescription is used, or the lateinit access throws.
 */
package mk.ebar.management.data.model.identification

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

import android.content.Context

import java.util.UUID

import mk.ebar.management.data.model.Localizable

data class IdentificationUserIdProgram @JvmOverloads constructor(
    @PrimaryKey override var id: Long,
    @ColumnInfo(name = "user_id_program_id")
    val userIdProgramId: Long,
    @ColumnInfo(name = "amount", defaultValue = "0")
    val amount: Int = 0,
    @ColumnInfo(name = "sector", defaultValue = "0")
    val sector: Int = 0,
    @ColumnInfo(name = "verifier")
    val verifier: UUID = UUID_ZERO,
    @ColumnInfo(name = "user_id_program_user_id")
    val userId: Long? = null,
    @ColumnInfo(name = "user_id_program_user_name")
    val userName: String? = null,
    @ColumnInfo(name = "user_id_program_user_picture")
    val userPicture: String? = null,
    @ColumnInfo(name = "user_id_program_user_email")
    val userEmail: String? = null,

    @ColumnInfo(name = "user_id_program_commissioner_name_id")
    val commissionerNameId: Long? = null,

    @ColumnInfo(name = "commissioner_name")
    var commissionerName: String? = null,

    @ColumnInfo(name = "user_id_program_commissioner_address")
    val commissionerAddress: String? = null,

    @ColumnInfo(name = "user_id_program_commissioner_id")
    val commissionerId: Long? = null,

    override val active: Boolean = true,

    ) : UserIdentification(UserIdProgramType.MEMBERSHIP), Localizable {

    @Transient
    var rfidSerial: Long = 0L

    @Transient
    lateinit var userIdProgram: UserIdProgram

    /** The program under the name the identification dialog uses. */
    val loyaltyProgram: UserIdProgram get() = userIdProgram

    /**
     * The amount is stored in hundredths, so 250 becomes 2.5. The value is computed once, when the
     * object is built.
     */
    @Transient
    val amountPrice: Double = amount / 100.0

    /**
     * Uses the commissioner address if there is one, then the user email, or an empty string when
     * both are null.
     */
    val address
        get() = commissionerAddress ?: userEmail.orEmpty()

    fun getDescription(context: Context) =
        "<b>${userIdProgram.getDescription(context)}</b> (${userIdProgram.localizedName})"

    override val nameId: Long
        get() = commissionerNameId ?: 0

    override fun setLocalizedName(value: String) {
        commissionerName = value
    }

    /**
     * A non-empty commissioner name is shown with the user name in parentheses, as "A (B)". An
     * empty or null commissioner name falls back to the user name, then to "n/a".
     */
    val name
        get() = commissionerName?.takeIf { it.isNotEmpty() }?.let { cName ->
            userName?.let { uName -> "$cName ($uName)" } ?: cName
        } ?: userName ?: "n/a"
}
