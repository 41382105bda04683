/*
 * Describes one restaurant: its address, logo images, contact details, city, subscription, map
 * location with radius, currency and language.
 */
package mk.ebar.management.data.model

import app.util2.AppUtils

/**
 * A new instance takes its id from AppUtils.nextId() unless one is given. It defaults to inactive,
 * FREE, zero coordinates and radius, version 1, MKD and MK.
 */
data class Restaurant(
    override var id: Long = AppUtils.nextId(),
    override var name: Long,
    val address: String,

    val imageLogo: String,
    val imageLogoBg: String,

    val phone: String? = "",
    val website: String? = "",
    val workingHours: String? = "",
    val city: Long,
    val active: Boolean = false,
    val subscription: Subscription = Subscription.FREE,
    val locationLat: Double = 0.0,
    val locationLng: Double = 0.0,
    val locationRadius: Double = 0.0,
    val version: Int = 1,
    val currency: String = "MKD",
    val lang: String = "MK",
    val legalInfo: String? = null
) : TranslatableModel()
