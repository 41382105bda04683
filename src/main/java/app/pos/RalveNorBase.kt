package app.pos

import android.content.Context

/**
 * The session holder the user database extends: the account, this device's UUID, and the flag that
 * cancels a running init (the one logout sets as cleared).
 */
open class RalveNorBase(userId: Long, context: Context, val deviceUuid: String) :
    SessionIdHolder(userId, context, deviceUuid) {
    val userId: Long get() = key

    var canceled: Boolean by this::cleared
}
