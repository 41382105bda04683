/*
 * Runnable that reports a font-load failure: when run, it passes the stored error code to the
 * request entry's font callback, and does nothing when that callback is null.
 */
package app.font;

import provider.FontRequests;
import resources.ThreadLocalUtils;

public final class FontErrorRunnable
		implements Runnable {
	public final FontRequests.Entry callback;
	public final int code;

	public FontErrorRunnable(FontRequests.Entry callback, int code) {
		this.callback = callback;
		this.code = code;
	}

	@Override
	public final void run() {
		ThreadLocalUtils.FontCallback callback=this.callback.callback;

		if (callback != null)
			callback.onFailed(this.code);
	}
}
