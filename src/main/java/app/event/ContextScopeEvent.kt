package app.event

/**
 * ids is nullable, so null and an empty list can differ.
 */
data class ContextScopeEvent(
    val id: Long,
    val field: Int,
    val time: Long,
    val scopeId: Int,
    val contextId: Long,
    val ids: List<String>?,
    val modifier: Long
)
