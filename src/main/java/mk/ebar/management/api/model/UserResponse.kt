/*
 * Carries a user's profile, session details and restaurants as the API returns them.
 */
package mk.ebar.management.api.model

import com.google.gson.annotations.SerializedName

/**
 * The field target puts the annotation on the backing field that Gson reads, so the JSON key
 * "ownsRestaurants" fills restaurants. posSyncUrl is the only property that may be null.
 */
data class UserResponse (
        val email: String,
        val isAdmin: Boolean,
        val isLoggedIn: Boolean,
        val deviceUUID: String,
        val name: String,
        val phone: String,
        val picture: String,
        @field:SerializedName("ownsRestaurants")
        val restaurants: List<RestaurantResponse>,
        val session: String,
        val language: String,
        val sessionId: Long,
        val id: Long,
        val posSyncUrl: String? = null
)
