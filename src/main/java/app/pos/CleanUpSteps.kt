package app.pos

import app.database.SqliteQueryAdapter

/** The user database's maintenance steps, as UserDataRepository runs them on the sync adapter. */
suspend fun SqliteQueryAdapter.removeReceiptsOlderThan(days: Int) = ReceiptsCleanUpJob(this, days).run()

suspend fun SqliteQueryAdapter.removeSessionsOlderThan(days: Int) = SessionsCleanUpLambda(this, days).invoke()
