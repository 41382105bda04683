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
) {
    /** The changed row's id. */
    val rowId: Long get() = id

    /** The changed field: a column's global id, a table id times 100 for the row, negative for a delete. */
    val nodeId: Int get() = if (kotlin.math.abs(this.field) < 100) this.field * 100 else this.field

    /** The deleted row's key values, as "column=value". */
    val keys: List<String>? get() = ids
}
