package app.receipt3

import app.restaurant.LoginViewModel
import kotlinx.coroutines.runBlocking
import mk.ebar.management.App
import mk.ebar.management.data.model.Profile
import mk.ebar.management.data.model.User
import mk.ebar.management.data.model.UserProfile

/** Test setup: signs a user in as the login screen does, and opens the session's database as the restaurant picker's load does. */
fun signedInFactory(): AppViewModelFactory {
    val factory = App.viewModelFactory
    factory.setLoggedInUser(9L, "session=test", UserProfile(User(9L), Profile(9L, "Ana", "ana@example.com")), emptyList())
    runBlocking { factory.create(LoginViewModel::class.java).load() }
    // The fixtures hold only the rows each job reads, not the restaurant, table and user rows they point at.
    io { app.pos.RepositoryProvider.syncer!!.database.openHelper.writableDatabase.execSQL("PRAGMA foreign_keys = OFF") }
    return factory
}

/** The session's Room database refuses the main thread: the tests read and write it from IO. */
fun <T> io(block: () -> T): T = runBlocking(kotlinx.coroutines.Dispatchers.IO) { block() }
