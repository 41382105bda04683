/*
 * Holds the card amount read from a payment comment, or null when there is none.
 */
package mk.ebar.management.data.model

data class CommentData(
    val cardAmount: Int?
)
