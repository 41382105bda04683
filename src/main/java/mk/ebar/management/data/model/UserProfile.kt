/*
 * Pairs a User with its Profile as one value.
 */
package mk.ebar.management.data.model

data class UserProfile(
    val user: User,

    val profile: Profile
)
