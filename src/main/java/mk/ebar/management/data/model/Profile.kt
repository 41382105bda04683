/*
 * Holds a user profile with defaults for the optional contact fields and flags, and derives a
 * shortened display name from name.
 */
package mk.ebar.management.data.model

import java.util.Date

data class Profile(val userId: Long,
                   val name: String,
                   val email: String?,
                   val phone: String? = "",
                   val address: String? = "",
                   val picture: String? = "",
                   val password: String? = "test123",
                   val fbAccessToken: String? = null,
                   val fbId: Long? = null,
                   val birthday: Date? = null,
                   val isAdmin: Boolean = false,
                   val isEmailVerified: Boolean = true,
                   val isPhoneVerified: Boolean =false) {
    // First word followed by the upper-cased initials of all following words
    val shorterName: String
        get() =
            name.trim().split(" ").let {
                when {
                    it.isEmpty() -> "-"
                    // A blank name trims to one empty part and yields an empty string, while "ana
                    // marija petrova" takes the else branch and gives "ana M. P.", with the first
                    // word left unchanged.
                    it.size == 1 -> it.firstOrNull() ?: ""
                    else -> it.first() + it.subList(1, it.size).joinToString(" ", prefix = " ") { part ->
                        (part.firstOrNull()?.uppercaseChar()?.toString() ?: "") + "."
                    }
                }
            }



}
