/*
 * Holds one restaurant as returned by the API, nesting its city, languages, employee roles, POS
 * entries and stored configs.
 */
package mk.ebar.management.api.model

import mk.ebar.management.data.model.RestaurantConfig

/**
 * Location is given as a latitude and longitude with a radius, and working hours as a single
 * string.
 */
data class RestaurantResponse (
        val address: String,
        val city: CityResponse,
        val id: Long,
        val imageLogo: String,
        val imageLogoBg: String,
        val languages: List<LanguageResponse>,
        val employees: List<RestaurantEmployeeInfo>,
        val poss: List<PosResponse>,
        val configs: List<RestaurantConfig>,
        val locationLat: Double,
        val locationLng: Double,
        val locationRadius: Double,
        val name: String,
        val phone: String,
        val website: String,
        val workingHours: String
)
