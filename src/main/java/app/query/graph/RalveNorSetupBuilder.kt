package app.query.graph

import app.sync2.ClientModeStub

/**
 * tables and contextBuilders are mutable lists that start empty; fastInitialSync defaults to off.
 */
data class RalveNorSetupBuilder(
    val tables: MutableList<String> = ArrayList(),
    val contextBuilders: MutableList<ContextBuilder> = ArrayList(),
    val updateTrackingTable: String? = null,
    val changesStreamingTable: String? = null,
    val relationsSetupProcessor: Any? = null,
    var authenticator: ClientModeStub = ClientModeStub(5000, 5000),
    var fastInitialSync: Boolean = false,
    val debugTag: String = "RalveNor"
) {
    /** Tables without a rule of their own sync in full. */
    var enableSyncByDefault: Boolean = false

    companion object {
        /** A new set-up with the defaults. */
        val default: RalveNorSetupBuilder get() = RalveNorSetupBuilder()
    }
}

/** The set-up builder under the name its callers use. */
typealias SetupBuilder = RalveNorSetupBuilder
