/*
 * Pairs a POS id with a device UUID and the Uri used for syncing.
 */
package app.pos

import android.net.Uri

data class PosSync(val posId: Long, val deviceUUID: String, val syncUri: Uri)
