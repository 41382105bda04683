package app.pos

/** What start() hands on once the sync engine runs. */
typealias ZeroStartedState = RalveNorContext

typealias ItemFactory = (RalveNorContext) -> Unit

typealias ResetHandler = () -> Unit

typealias SyncHandler = ralvenor.RalveNorAuthHandler
