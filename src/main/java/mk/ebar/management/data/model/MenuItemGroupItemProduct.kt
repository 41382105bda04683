/*
 * Gson-mapped value holding a group item's main-product flag, quantity ("qty") and price
 * ("item_price").
 */
package mk.ebar.management.data.model

import com.google.gson.annotations.SerializedName

data class MenuItemGroupItemProduct(
    @SerializedName("main_product")
    val mainProduct: Boolean,
    @SerializedName("qty")
    val quantity: Double,
    @SerializedName("item_price")
    val price: Double
)
