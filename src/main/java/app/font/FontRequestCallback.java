/*
 * Completion consumer for a keyed font request: under FontFetcher.lock it takes and removes the
 * list of consumers waiting on its key in FontFetcher.cache, then passes the result to each of
 * them after the lock is released.
 */
package app.font;

import java.util.ArrayList;

import collection.LookupMap;
import util.pool.ResultConsumer;

public final class FontRequestCallback
		implements ResultConsumer {
	public final String key;

	public FontRequestCallback(String key) {
		this.key = key;
	}

	@Override
	public final void accept(Object value) {
		FontFetcher.Result result = (FontFetcher.Result) value;
		ArrayList callbacks;
		synchronized (FontFetcher.lock) {
			LookupMap<String, ArrayList<ResultConsumer<FontFetcher.Result>>> pending = FontFetcher.cache;
			callbacks = pending.get(this.key);
			// With no list pending for the key, nothing is called; because removal happens under
			// the lock, a given list is delivered at most once.
			if (callbacks == null)
				return;

			pending.remove(this.key);
		}

		for (int i = 0; i < callbacks.size(); i++)
			((ResultConsumer) callbacks.get(i)).accept(result);

	}
}
