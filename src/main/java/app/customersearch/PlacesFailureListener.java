/*
 * Handles a failed Places request by logging its message. If the coroutine scope is still active,
 * it then publishes an empty list to the results LiveData.
 */
package app.customersearch;

import com.google.android.gms.tasks.OnFailureListener;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import kotlin.collections.EmptyList;


public final class PlacesFailureListener implements OnFailureListener {
    public final CoroutineScope scope;
    public final MutableLiveData results;

    public PlacesFailureListener(final CoroutineScope scope, final MutableLiveData results) {
        this.scope = scope;
        this.results = results;
    }

    @Override
    public final void onFailure(final Exception ex) {
        final StringBuilder stringBuilder;
        // The message may be null, and StringBuilder.append then writes the text "null" into the
        // log line.
        String message = ex.getMessage();
        stringBuilder = new StringBuilder("Places Failed: ");
        stringBuilder.append(message);
        Log.i("InputReceiptNoteDialog", stringBuilder.toString());
        // Once the scope has been cancelled, no result is posted and only the log entry remains.
        final boolean active = CoroutineScopeKt.isActive(this.scope);
        if (!active) {
            return;
        }
        // postValue queues the update for the main thread, so this works from whatever thread
        // calls the listener.
        this.results.postValue(EmptyList.INSTANCE);
    }
}
