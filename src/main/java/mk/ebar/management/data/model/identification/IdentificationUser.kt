package mk.ebar.management.data.model.identification

import androidx.room.Ignore
import androidx.room.PrimaryKey
import mk.ebar.management.data.model.UniqueItem

/**
 * User data assigned to an identification.
 */
data class IdentificationUser(

    @PrimaryKey
    val identificationId: Long,

    /**
     * [User]
     */
    val userId: Long? = null,

    /**
     * [UserCommissioner]
     */
    val commissionerId: Long? = null,

    /**
     * Config data as a string.
     */
    val config: String? = null,

    ) : UniqueItem {

    /**
     * Status whether this was deleted.
     */
    @Ignore
    var isDeleted: Boolean = false

    /**
     * The identification id doubles as the item code, so there is one item per identification
     * whatever its user or config.
     */
    override val itemIdCode: Long get() {
        return identificationId
    }
}
