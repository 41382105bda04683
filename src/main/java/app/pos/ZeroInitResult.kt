package app.pos

import app.deviceid.RalveNorManager

/** The outcome of the user database's sync-engine init, sent once to UserDataRepository.eventChannel. */
sealed class ZeroInitResult

class ZeroInitSuccess(val api: RalveNorManager) : ZeroInitResult()

class ZeroInitFailure(val error: Exception) : ZeroInitResult()

/** What start() hands on once the sync engine runs. */
typealias ZeroStartedState = RalveNorContext

typealias ItemFactory = (RalveNorContext) -> Unit

typealias ResetHandler = () -> Unit

typealias SyncHandler = ralvenor.RalveNorAuthHandler
