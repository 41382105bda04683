/*
 * Pairs a numeric id with a display name.
 */
package mk.ebar.management.data.model

data class IdLocalized(
    val id: Long,
    val name: String,
)
