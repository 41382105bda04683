/*
 * Country record that holds a numeric id and a name.
 */
package mk.ebar.management.api.model

data class CountryReponse(val countryId:Long,val name:String)
