/*
 * Reacts to a change of the enabled flag or the typed text by launching an autocomplete search in
 * the dialog's lifecycle scope. The last query and the running job are kept in shared Ref holders,
 * so they outlive each call. One session token is reused for every request, and the launched
 * coroutine is given results.
 */
package app.customersearch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.CircularBounds
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class QueryChangeHandler(
    val results: MutableLiveData<List<SearchOption>>,
    val lastQuery: Ref.ObjectRef<String?>,
    val sessionToken: AutocompleteSessionToken,
    val searchJob: Ref.ObjectRef<Job?>,
    val fragment: InputReceiptNoteDialog,
    val placesClient: PlacesClient,
) : Function2<Boolean?, String?, Unit> {
    override fun invoke(
        enabled: Boolean?,
        filter: String?
    ) {
        if (enabled != true) {
            results.postValue(emptyList())
            return
        }
        val query = filter ?: return
        // The first query is only remembered; searching starts with a later non-empty one
        if (lastQuery.element == null || query.isEmpty()) {
            // Trace: with null stored, "a" is only stored and "ab" then searches; an empty query
            // is stored too, so the next non-empty one searches.
            lastQuery.element = query
            return
        }
        val radius = 5000.0
        // Biases predictions toward a circle with a 5000-metre radius, and restricts them to one
        // country code.
        val bounds = CircularBounds.newInstance(LatLng(41.99646, 21.43141), radius)
        val request = FindAutocompletePredictionsRequest.builder()
            .setQuery(query)
            .setCountries("MK")
            .setLocationBias(bounds)
            .setSessionToken(sessionToken)
            .build()
        val previous = searchJob.element
        // The prior job goes to the new coroutine, and the new job replaces it so that the next
        // change can hand it on.
        searchJob.element = fragment.lifecycleScope.launch { PredictionSearchCoroutine(previous, placesClient, request, fragment, results).run(this) }
    }
}
