// Stand-in for the Google Places SDK's model classes (see api/Places.kt).
package com.google.android.libraries.places.api.model

import android.text.style.CharacterStyle
import com.google.android.gms.maps.model.LatLng
import java.util.UUID

class AutocompleteSessionToken private constructor(private val id: String) {
    override fun toString() = id

    companion object {
        @JvmStatic fun newInstance() = AutocompleteSessionToken(UUID.randomUUID().toString())
    }
}

class CircularBounds private constructor(val center: LatLng, val radius: Double) {
    companion object {
        @JvmStatic fun newInstance(center: LatLng, radius: Double) = CircularBounds(center, radius)
    }
}

class AutocompletePrediction(
    val placeId: String,
    val types: List<String>,
    private val primaryText: String,
    private val secondaryText: String,
) {
    /**
     * The style is ignored and plain text comes back, while the Places SDK applies it to the parts
     * that match the query.
     */
    fun getPrimaryText(style: CharacterStyle?): CharSequence = primaryText
    fun getSecondaryText(style: CharacterStyle?): CharSequence = secondaryText
    fun getFullText(style: CharacterStyle?): CharSequence = "$primaryText, $secondaryText"
}

class AddressComponent(val name: String, val shortName: String?, val types: List<String>)

class AddressComponents(private val components: List<AddressComponent>) {
    fun asList(): List<AddressComponent> = components
}

class Place(val id: String?, val addressComponents: AddressComponents?, val phoneNumber: String?) {
    enum class Field { ID, ADDRESS_COMPONENTS, PHONE_NUMBER }
}
