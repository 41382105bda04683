/*
 * Routes a fetch result to a request entry through the executor: code 0 schedules a
 * FontResultRunnable carrying the typeface, and any other code schedules a FontErrorRunnable
 * carrying that code.
 */
package app.font;

import provider.FontRequests;

public final class FontRequestDispatcher {
	public final FontRequests.Entry callback;
	public final ConnectionExecutor executor;

	public FontRequestDispatcher(FontRequests.Entry callback, ConnectionExecutor executor) {
		this.callback = callback;
		this.executor = executor;
	}

	public final void dispatch(FontFetcher.Result result) {
		int code = result.code;
		ConnectionExecutor executor = this.executor;
		FontRequests.Entry entry = this.callback;
		if (code == 0) {
			executor.execute(new FontResultRunnable(entry, result.value));
			return;
		}

		executor.execute(new FontErrorRunnable(entry, code));
	}
}
