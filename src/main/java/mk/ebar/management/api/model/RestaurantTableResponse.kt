/*
 * Describes a restaurant table by group, floor and name, with an id.
 */
package mk.ebar.management.api.model

import java.io.Serializable

import mk.ebar.management.data.model.BaseIdModel

import app.util2.AppUtils

/**
 * When no id is given, a new one is taken from AppUtils.nextId(). The id overrides the one in
 * BaseIdModel, and Serializable lets instances go through Java serialization.
 */
data class RestaurantTableResponse(override var id: Long = AppUtils.nextId(), val group: String, val floor: Int, val name: String) : BaseIdModel(), Serializable
