package app.customersearch;

import V6.M_2;
import V6.ScopeUtils;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import kotlin.collections.EmptyList;

import tasks.FailureListener;

/**
 * On a Places failure, logs the message and publishes an empty result list.
 */
public final class PlacesFailureListener implements FailureListener {
    public final M_2 scope;
    public final MutableLiveData results;

    public PlacesFailureListener(final M_2 scope, final MutableLiveData results) {
        this.scope = scope;
        this.results = results;
    }

    @Override // tasks.FailureListener
    public final void onFailure(final Exception ex) {
        final StringBuilder stringBuilder;
        String message = ex.getMessage();
        // A null message is appended as the text "null".
        stringBuilder = new StringBuilder("Places Failed: ");
        stringBuilder.append(message);
        Log.i("InputReceiptNoteDialog", stringBuilder.toString());
        final boolean active = ScopeUtils.isActive(this.scope);
        // No update is posted once ScopeUtils reports the scope inactive.
        if (!active) {
            return;
        }
        this.results.i(EmptyList.INSTANCE);
    }
}
