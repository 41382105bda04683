/*
 * Holds the billing, VAT and bank details linked to a restaurant through restaurantId. Only
 * restaurantId, vat and bankAccount can change after construction, and currency defaults to MKD.
 */
package mk.ebar.management.data.model

import app.util2.AppUtils

class RestaurantBilling(
    override var id: Long = AppUtils.nextId(),
    var restaurantId: Long,
    val city: Long,
    val name: String,
    val regNumber: String,
    var vat: String,
    val bankName: String,
    val bankAddress: String,
    var bankAccount: String,
    val swift: String,
    val address: String,
    val contactPhone: String,
    val contactEmail: String,
    val contactPerson: String,
    val currency: String = "MKD"
) : DelIdModel()
