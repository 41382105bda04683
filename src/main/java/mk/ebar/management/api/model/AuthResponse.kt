/*
 * Authentication result with a success flag, an optional message and an optional verifier that
 * defaults to null.
 */
package mk.ebar.management.api.model

data class AuthResponse(val ok:Boolean,
                        val message:String?,
                        val verifier:String? = null)
