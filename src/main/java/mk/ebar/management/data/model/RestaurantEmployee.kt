/*
 * Room entity that links an employee to a restaurant under the composite key (restaurantId,
 * employeeId). It holds the employee's role, language, login credentials and a JSON userData
 * string, with an index on each credential column for lookups. userData is parsed lazily into
 * EmployeeUserData and cached on the instance, and updateEmployeeUserData returns a re-serialized
 * copy instead of changing the instance. Top-level helpers order roles by enum ordinal and map
 * integers back to Role.
 */
package mk.ebar.management.data.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import mk.ebar.management.api.model.gson
import mk.ebar.management.data.model.identification.UserIdProgramAccess

@Entity(
    indices = [Index(value = ["pinCode"]), Index(value = ["patternCode"]), Index(value = ["nfcTag"])],
    primaryKeys = ["restaurantId", "employeeId"]
)
data class RestaurantEmployee(
    val restaurantId: Long,
    val employeeId: Long,
    val role: Role,
    val lang: String,
    val code: String? = null,
    var pinCode: String? = "",
    var patternCode: String? = "",
    val nfcTag: String? = "",
    val userData: String = "",
    val faceData: ByteArray? = null,
    val userIdProgramAccess: UserIdProgramAccess = UserIdProgramAccess.USE_AND_RECHARGE
) {
    @Ignore
    private var _employeeUserData: EmployeeUserData? = null

    /** The employee may print tickets while the role allows it. */
    val canPrintTickets: Boolean get() = role.canPrintTickets

    // Parsed once from userData and cached afterwards
    val employeeUserData: EmployeeUserData
        get() {
            // The cache has no synchronization, so concurrent first reads may each parse userData
            // and store their own result.
            var data = _employeeUserData
            if (data == null) {
                data = EmployeeUserData.parseOrDefault(userData)
                _employeeUserData = data
            }

            return data
        }

    /**
     * The copy starts with an empty cache, so the receiver keeps its old parsed data; the returned
     * instance must be the one that gets saved.
     */
    fun updateEmployeeUserData(data: EmployeeUserData): RestaurantEmployee =
        copy(userData = gson.toJson(data))

    // userIdProgramAccess is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RestaurantEmployee

        if (restaurantId != other.restaurantId) return false
        if (employeeId != other.employeeId) return false
        if (role != other.role) return false
        if (lang != other.lang) return false
        if (code != other.code) return false
        if (pinCode != other.pinCode) return false
        if (patternCode != other.patternCode) return false
        if (nfcTag != other.nfcTag) return false
        if (userData != other.userData) return false
        // faceData is compared by content, not by array reference; the generated data-class equals
        // would compare references.
        if (faceData != null) {
            if (other.faceData == null) return false
            if (!faceData.contentEquals(other.faceData)) return false
        } else if (other.faceData != null) return false

        return true
    }

    /**
     * Uses the same fields as equals, with contentHashCode for faceData; both must change together
     * to keep equal objects hashing alike.
     */
    override fun hashCode(): Int {
        var result = restaurantId.hashCode()
        result = 31 * result + employeeId.hashCode()
        result = 31 * result + role.hashCode()
        result = 31 * result + lang.hashCode()
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (pinCode?.hashCode() ?: 0)
        result = 31 * result + (patternCode?.hashCode() ?: 0)
        result = 31 * result + (nfcTag?.hashCode() ?: 0)
        result = 31 * result + userData.hashCode()
        result = 31 * result + (faceData?.contentHashCode() ?: 0)
        return result
    }
}

/**
 * Compares declaration order of Role entries; a null receiver is never at least any role.
 */
fun Role?.isAtLeast(role: Role): Boolean {
    return this != null && this.ordinal >= role.ordinal
}

/**
 * null or an index outside Role.entries gives defaultValue. For example, -1, or 9 when there are
 * fewer entries, returns the default.
 */
fun Int?.toRole(defaultValue: Role): Role {
    return this?.let { Role.entries.getOrNull(it) } ?: defaultValue
}
