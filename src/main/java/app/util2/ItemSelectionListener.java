package app.util2;

import android.view.View;

/**
 * Callback contract for a view whose selection changed, carrying two typed values.
 */
public interface ItemSelectionListener<T, S> {
    void onItemSelectionChanged(View view, T t, S s);
}
