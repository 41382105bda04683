package app.util2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback contract for a changed selection, carrying the item and a no-argument function.
 */
public interface SelectionChangeListener<T> {
    void onSelectionChanged(View view, T item, Function0<Unit> callback);
}
