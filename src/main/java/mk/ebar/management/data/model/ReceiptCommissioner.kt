/*
 * Receipt commissioner with a discount, whose overridden name is typed Long.
 */
package mk.ebar.management.data.model

data class ReceiptCommissioner(
        override var id: Long,
        override var name: Long,
        val discount: Double
) : TranslatableModel()
