package app.db

/** The database the sync engine's queries run on. */
typealias DatabaseProvider = app.database.SqliteQueryAdapter
