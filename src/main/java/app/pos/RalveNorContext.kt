/*
 * Groups the sync manager, database, auth handler and sync state. The api, client, ralveNorManager
 * and scopeStore getters all return the same ralveNor instance, so they are interchangeable.
 */
package app.pos

import app.deviceid.RalveNorManager
import mk.ebar.management.data.AppDatabase
import ralvenor.RalveNorAuthHandler

class RalveNorContext(
    val ralveNor: RalveNorManager,
    val database: AppDatabase,
    val ralveNorAuthHandler: RalveNorAuthHandler,
    val ralveNorState: RalveNorState,
    invalidationTracker: TableObserverSet,
) {
    val api: RalveNorManager get() = ralveNor

    val client: RalveNorManager get() = ralveNor

    val ralveNorManager: RalveNorManager get() = ralveNor

    val scopeStore: RalveNorManager get() = ralveNor
}
