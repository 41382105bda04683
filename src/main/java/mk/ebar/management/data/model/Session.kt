/*
 * Holds one user's session on a device: ids, an optional device public key, network addresses,
 * timestamps, an optional table link and client version details. The id, device UID, uuid and both
 * timestamps get fresh values at construction, so each omitted-argument session is new. Equality,
 * hashing and text form are written by hand so the key array is handled by content.
 */
package mk.ebar.management.data.model

import app.util2.nextId
import app.util2.nowMillis
import java.util.UUID

data class Session(
    override var id: Long = nextId(),
    val userId: Long,
    val deviceUID: String = UUID.randomUUID().toString(),
    val publicKey: ByteArray? = null,
    val uuid: String = UUID.randomUUID().toString(),
    val publicIP: String = "",
    val localIP: String? = "",
    val created: Long = nowMillis(),
    val lastUsed: Long = nowMillis(),
    val tableId: Long? = null,
    val tableTime: Long? = null,
    val appVersion: Int = 0,
    val devPlatform: String = "UNKNOWN",
    val platform: String = "MY_E_BAR",
    val clientVersion: String = ""
) : BaseIdModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as Session

        if (id != other.id) return false
        if (userId != other.userId) return false
        if (deviceUID != other.deviceUID) return false
        // Two null keys match and one null key does not; otherwise the keys must hold the same
        // bytes.
        if (publicKey != null) {
            if (other.publicKey == null) return false
            if (!publicKey.contentEquals(other.publicKey)) return false
        } else if (other.publicKey != null) return false
        if (uuid != other.uuid) return false
        if (publicIP != other.publicIP) return false
        if (localIP != other.localIP) return false
        if (created != other.created) return false
        if (lastUsed != other.lastUsed) return false
        if (tableId != other.tableId) return false
        if (tableTime != other.tableTime) return false

        // appVersion, devPlatform, platform and clientVersion are never compared, so sessions
        // differing only in them are equal.
        return true
    }

    override fun hashCode(): Int {
        // Folds in the same fields as equals, so equal sessions hash alike; the key adds its
        // content hash, and nulls add 0.
        var result = super.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + deviceUID.hashCode()
        result = 31 * result + (publicKey?.contentHashCode() ?: 0)
        result = 31 * result + uuid.hashCode()
        result = 31 * result + publicIP.hashCode()
        result = 31 * result + (localIP?.hashCode() ?: 0)
        result = 31 * result + created.hashCode()
        result = 31 * result + lastUsed.hashCode()
        result = 31 * result + (tableId?.hashCode() ?: 0)
        result = 31 * result + (tableTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // contentToString prints the key's bytes, or null when absent, and lists the fields equals
        // skips too.
        return "Session(id=$id, userId=$userId, deviceUID=$deviceUID, publicKey=${publicKey.contentToString()}, uuid=$uuid, publicIP=$publicIP, localIP=$localIP, created=$created, lastUsed=$lastUsed, tableId=$tableId, tableTime=$tableTime, appVersion=$appVersion, devPlatform=$devPlatform, platform=$platform, clientVersion=$clientVersion)"
    }
}
