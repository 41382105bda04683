/*
 * Login error body with error and message strings, both nullable.
 */
package mk.ebar.management.api.model

data class LoginErrorResponse (val error:String?,val message:String?)
