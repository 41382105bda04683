/*
 * Point-of-sale record with an id, a name and nullable device and URL fields; it meets UniqueItem
 * by returning id as itemIdCode.
 */
package mk.ebar.management.api.model

import mk.ebar.management.data.model.UniqueItem

data class PosResponse(
    val id: Long,
    val name: String,
    val deviceUUID: String?,
    val printerUrl: String?,
    val fiscalPrinterUrl:String?,
    val syncUrl:String?
)  : UniqueItem {
    override val itemIdCode: Long
        get() = id
}
