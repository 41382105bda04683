/*
 * Runs one debounced Places autocomplete query. It cancels and awaits the previous search job,
 * waits 250 ms, then sends the request; PredictionsHandler receives the results and
 * PlacesFailureListener the failures. The nested comparator orders predictions by how many of
 * their types pass the shared limiter.
 */
package app.customersearch

import androidx.lifecycle.MutableLiveData
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class PredictionSearchCoroutine(
    private val job: Job?,
    private val placesClient: PlacesClient,
    private val request: FindAutocompletePredictionsRequest,
    private val fragment: ReceiptNoteDialog,
    private val results: MutableLiveData<List<SearchOption>>
) {

    suspend fun run(scope: CoroutineScope) {
        // Cancel the previous search and debounce before querying Places
        job?.cancel()
        job?.join()
        // If this coroutine is cancelled during the delay, the request is never sent, so fast
        // typing only queries once input pauses.
        delay(250)
        placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener(PredictionsHandler(fragment, results)::invoke)
            .addOnFailureListener(PlacesFailureListener(scope, results))
    }

    class PredictionTypeComparator : Comparator<AutocompletePrediction> {
        override fun compare(
            o1: AutocompletePrediction,
            o2: AutocompletePrediction
        ): Int {
            val limiter = SharedConfig.sharedLimiter
            // Each count comes from the other prediction, which gives descending order. If o1 has
            // one matching type and o2 has three, compareValues(3, 1) is positive and o2 sorts
            // first. A null limiter result is not counted.
            val o1Count = o2.types.count { limiter(it) == true }
            val o2Count = o1.types.count { limiter(it) == true }
            // Predictions with more matching types come first
            return compareValues(o1Count, o2Count)
        }
    }
}
