package ralvenor

import app.pos.UserDataRepository

/**
 * The session's side of the sync authenticator: it answers for the signed-in account and device of
 * the repository that made it.
 */
class RalveNorAuthHandler(val repository: UserDataRepository) {
    val userId: Long get() = repository.userId

    val deviceUuid: String get() = repository.deviceUuid

    /** What the sync client sends in AUTH: the session cookie, empty without one. */
    val token: String get() = repository.cookie ?: ""
}
