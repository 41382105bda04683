/*
 * Groups a receipt line's discounts, item price, and item and order quantities.
 */
package mk.ebar.management.data.model

data class ReceiptItemsPrice(val receiptDiscount: Double,
                             val itemDiscount: Double,
                             val itemPrice: Double,
                             val itemQuantity: Float,
                             val orderQuantity: Float)
