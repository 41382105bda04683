/*
 * Turns a Places autocomplete response into address suggestions and posts them to results. A
 * response is dropped once the dialog's lifecycle scope is no longer active, or when that scope
 * has no Job. Predictions are first ordered by PredictionSearchCoroutine's comparator. Each one
 * then becomes an ADDRESS SearchItem wrapped in a SearchOption.
 */
package app.customersearch

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.Job

class PredictionsHandler(
    val fragment: InputReceiptNoteDialog,
    val results: MutableLiveData<List<SearchOption>>,
) : Function1<FindAutocompletePredictionsResponse, Unit> {
    override fun invoke(response: FindAutocompletePredictionsResponse) {
        val active = fragment.lifecycleScope.coroutineContext.get(Job.Key)?.isActive ?: return
        if (!active) {
            return
        }
        val searches = response.autocompletePredictions.sortedWith(PredictionSearchCoroutine.PredictionTypeComparator())
            .map { suggestion ->
                when {
                    // Address-like predictions use the primary text as both title and address and
                    // keep no placeId; others keep the placeId and take the secondary text as
                    // their address.
                    suggestion.types.any { type -> type == "route" || type == "geocode" || type == "address" || type == "premise" } -> {
                        val formatted = suggestion.getPrimaryText(null)
                        SearchItem(CustomerType.ADDRESS, formatted.toString(), address = formatted.toString())
                    }
                    else -> SearchItem(
                        CustomerType.ADDRESS, suggestion.getPrimaryText(null).toString(),
                        placeId = suggestion.placeId, address = suggestion.getSecondaryText(null).toString()
                    )
                }
            }
            .map(::SearchOption)
        Log.i("InputReceiptNoteDialog", "Places: $searches")
        results.postValue(searches)
    }
}
