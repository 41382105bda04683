package app.pos

import app.sync2.ClientModeStub
import ralvenor.RalveNorAuthHandler

/** The sync client's authenticator: it sends the signed-in session's cookie in AUTH. */
class ZeroAuthenticator(private val handler: RalveNorAuthHandler, timeout: Long, interval: Long) :
    ClientModeStub(timeout, interval) {
    override fun getAuthentication(): String = handler.token
}
