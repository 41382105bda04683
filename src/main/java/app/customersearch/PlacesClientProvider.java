/*
 * Supplies a Places client for a dialog fragment, or null while the fragment has no context. The
 * Places SDK is initialized with the application context only if it is not initialized yet, and
 * then a client is created for the fragment's context.
 */
package app.customersearch;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;

import kotlin.jvm.functions.Function0;

/**
 * With kind 0, target must be a ReceiptNoteDialog and the result is a Places client. Other kinds
 * are refused.
 */
public final class PlacesClientProvider implements Function0 {
    public final int kind;
    public final Object target;

    public PlacesClientProvider(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final Fragment fragment = (ReceiptNoteDialog) this.target;
                final Context context = fragment.getContext();
                PlacesClient client;
                // getContext() returns null when the fragment is not attached, and in that case
                // the caller receives null instead of a client.
                if (context != null) {
                    if (!Places.isInitialized()) {
                        // requireContext cannot throw here because the context was just checked to
                        // be non-null.
                        Places.initializeWithNewPlacesApiEnabled(fragment.requireContext().getApplicationContext(),
                                "YOUR_PLACES_API_KEY");
                    }
                    client = Places.createClient(context);
                } else {
                    client = null;
                }
                return client;
            }
            default:
                throw new IllegalArgumentException("kind");
        }
    }
}
