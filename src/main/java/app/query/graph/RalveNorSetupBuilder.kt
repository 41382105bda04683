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
)
