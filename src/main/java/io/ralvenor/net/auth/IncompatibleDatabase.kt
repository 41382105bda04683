package io.ralvenor.net.auth

/** The server refuses this app's database version; the message is the version it wants. */
class IncompatibleDatabase(message: String?) : Exception(message)
class NotAuthorized(message: String? = null) : Exception(message)
