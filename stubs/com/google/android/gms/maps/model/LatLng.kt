// Stand-in for play-services-maps' LatLng (maps is not served here): a point for the Places
// stand-in's location bias.
package com.google.android.gms.maps.model

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)
