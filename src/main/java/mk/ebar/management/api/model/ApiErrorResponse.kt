/*
 * Holds one optional error text, which may be null.
 */
package mk.ebar.management.api.model

data class ApiErrorResponse(
    val error:String?
)
