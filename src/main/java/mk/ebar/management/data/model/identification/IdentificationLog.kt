package mk.ebar.management.data.model.identification

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.util2.AppUtils
import mk.ebar.management.data.model.BaseIdModel
import java.util.UUID

/**
 * One row per action on an identification. The id and time defaults are taken at construction, so
 * copy() keeps the original id and time.
 */
@Entity
data class IdentificationLog(

    @PrimaryKey
    override var id: Long = AppUtils.nextId(),

    /**
     * [Identification]
     */
    val identificationId: Long,

    /**
     * Device on which [userId] performed this action on [identificationId].
     */
    val deviceUUID: UUID,

    val time: Long = AppUtils.nowMillis(),

    /**
     * User ID who has performed this action on [identificationId].
     */
    val userId: Long,

    val action: IdentificationAction = IdentificationAction.SCAN,

    /**
     * Details of the action.
     */
    val details: String? = null,

) : BaseIdModel()

/** The log entry under the names the identification dialogs use: the device and the acting employee. */
fun IdentificationLog(identificationId: Long, deviceUuid: UUID, employeeId: Long, action: IdentificationAction) =
    IdentificationLog(identificationId = identificationId, deviceUUID = deviceUuid, userId = employeeId, action = action)

fun IdentificationLog(identificationId: Long, deviceId: UUID, employeeId: Long, action: IdentificationAction, details: String? = null) =
    IdentificationLog(identificationId = identificationId, deviceUUID = deviceId, userId = employeeId, action = action, details = details)
