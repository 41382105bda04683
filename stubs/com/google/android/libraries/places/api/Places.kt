// Stand-in for the Google Places SDK (not served here, and its host can't be reached): the client
// finds no autocomplete predictions and fetching a place fails, so the receipt-note dialog falls
// back to the customers stored on the device.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    private var initialized = false

    @JvmStatic fun isInitialized(): Boolean = initialized

    @JvmStatic fun initializeWithNewPlacesApiEnabled(context: Context, apiKey: String) {
        initialized = true
    }

    @JvmStatic fun createClient(context: Context): PlacesClient = object : PlacesClient {
        override fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> =
            Tasks.forResult(FindAutocompletePredictionsResponse(emptyList()))

        override fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> =
            Tasks.forException(IllegalStateException("Places is not available"))
    }
}
