/*
 * Holds a product id, its name and a quantity as immutable values.
 */
package mk.ebar.management.data.model

data class StockUsedByProduct(
        val productId: Long,
        val productName: String,
        val quantity: Double
)
