/*
 * City record with its id, its name and a nested country record.
 */
package mk.ebar.management.api.model

data class CityResponse (
    val cityId: Long,
    val country:CountryReponse,
    val name:String
)
