/*
 * Observer that only logs each LiveData value at info level, with a separate message when the
 * value is null.
 */
package app.orders;

import android.util.Log;

import androidx.lifecycle.Observer;

public final class LoggingObserver <T> implements Observer<T> {
	@Override
	public final void onChanged(final T o) {
		if (o == null) {
			Log.i("OrdersActivity", "EmptyObserver (Configs): null");
		} else {
			Log.i("OrdersActivity", "EmptyObserver(Configs): " + o);
		}
	}
}
