/*
 * Room entity for one line of an order: the stored columns hold product, order, price, discount,
 * quantity, tax and print status. The three @Ignore fields are relations that are not stored and
 * stay null until a caller fills them, for example OrderItemDao.getByOrderIdRecursive. copyFrom
 * and copyFields move those relations onto another instance, isSame compares the stored columns,
 * and appendDisplayText turns changed stock items into HTML lines.
 */
package mk.ebar.management.data.model

import android.content.Context
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import app.util2.nextId
import app.util2.nowMillis
import math.toIntIfWhole

/**
 * The index on orderId backs the DAO queries, nearly all of which filter by orderId.
 */
@Entity(indices = [
    Index("orderId")])
data class OrderItem(
        @PrimaryKey(autoGenerate = false)
        override var id: Long = nextId(),
        val productId: Long,
        val orderId: Long,
        val warehouseId: Long,
        val productionDepartmentId: Long,
        var refOrderItemId: Long? = null,
        val groupItemId: Long? = null,
        val price: Double,
        var productName: String,
        val discount: Double = 0.0,
        val quantity: Double = 1.0,
        val isDomestic: Boolean,
        val taxRate: Float,
        val taxGroup: String,
        val ticketPrintStatus: PrintStatus = PrintStatus.NOT_PRINTED,
        val created: Long = nowMillis(),
        val updated: Long = nowMillis()
) : DelIdModel() {

    @Ignore
    var product: Product? = null

    @Ignore
    var menuItemGroupItem: MenuItemGroupItem? = null

    @Ignore
    var stockItems: List<OrderItemStockItem>? = null

    /**
     * Copies the references to all three transient relations and returns this, so it can be
     * chained after a constructor or copy().
     */
    fun copyFrom(other: OrderItem): OrderItem {
        product = other.product
        menuItemGroupItem = other.menuItemGroupItem
        stockItems = other.stockItems
        return this
    }

    /**
     * Unlike copyFrom, this leaves menuItemGroupItem untouched and carries over only product and
     * stockItems.
     */
    fun copyFields(other: OrderItem): OrderItem {
        product = other.product
        stockItems = other.stockItems
        return this
    }

    // Compares the persisted fields except the print status and the update time
    fun isSame(other: OrderItem?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (id != other.id) return false
        if (productId != other.productId) return false
        if (orderId != other.orderId) return false
        if (warehouseId != other.warehouseId) return false
        if (productionDepartmentId != other.productionDepartmentId) return false
        if (refOrderItemId != other.refOrderItemId) return false
        if (groupItemId != other.groupItemId) return false
        // Doubles and the Float are compared exactly, so values that differ only by rounding count
        // as different.
        if (price != other.price) return false
        if (productName != other.productName) return false
        if (discount != other.discount) return false
        if (quantity != other.quantity) return false
        if (isDomestic != other.isDomestic) return false
        if (taxRate != other.taxRate) return false
        if (taxGroup != other.taxGroup) return false
        return created == other.created
    }

    fun appendDisplayText(context: Context, textBuilder: StringBuilder, prefix: String = "") {
        // Only stock items whose adjusted quantity differs from the original are listed, and a
        // null stockItems writes nothing. Each entry starts with <br/>, so the HTML line break
        // comes before the entry, and a newline follows it.
        stockItems?.filter { it.adjQuantity != it.quantity }?.forEach {
            // An adjusted quantity of 0 means the stock item was removed, so its name is struck
            // through.
            if (it.adjQuantity == 0.0) {
                textBuilder.append("<br/>$prefix- <strike>${it.stockType?.localizedName}</strike>")
                textBuilder.append('\n')
            } else if (it.productItem?.isCheckbox == true) {
                textBuilder.append("<br/>" + prefix + "+ " + it.stockType?.localizedName)
                textBuilder.append('\n')
            } else {
                // The unit label is "?" when the stock type, its uom or its resource id is null.
                val availableUomName = it.stockType?.uom?.unitResId?.let {
                    context.getString(it)
                } ?: "?"
                // An original quantity of 0 means the stock item was added: "+ name" is printed,
                // with the unit label appended directly after the name.
                if (it.quantity == 0.0) {
                    textBuilder.append("<br/>$prefix+ ${it.stockType?.localizedName}$availableUomName")
                    textBuilder.append('\n')
                } else {
                    // Otherwise the old quantity is struck out and followed by the new one, each
                    // with the unit label. Both quantities pass through toIntIfWhole.
                    textBuilder.append("<br/>" + prefix + "+ <strike>" +
                            it.quantity.toIntIfWhole() + availableUomName + "</strike> " +
                            it.adjQuantity.toIntIfWhole() + availableUomName + " " +
                            it.stockType?.localizedName)
                    textBuilder.append('\n')
                }
            }
        }
    }

    /**
     * Returns the owning order's id, not this item's own id.
     */
    override val itemIdCode: Long
        get() = orderId

    companion object {
        @JvmField val NOT_DISCOUNTABLE = -1.0

        /**
         * Fresh product and order ids with warehouse and department 0. All other fields keep their
         * defaults: quantity 1.0, discount 0.0, NOT_PRINTED, and now for created and updated.
         */
        fun generateTest(name: String = "Тест Продукт"): OrderItem = OrderItem(
                productId = nextId(),
                orderId = nextId(),
                warehouseId = 0,
                productionDepartmentId = 0,
                price = 80.0,
                productName = name,
                isDomestic = false,
                taxRate = 0.1f,
                taxGroup = "A")
    }
}
