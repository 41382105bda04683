/*
 * Runnable with two modes chosen by which constructor built it. Type 0 delivers a loaded Typeface
 * to a font request entry's callback, skipping a null callback. Type 1 binds a connection holder's
 * connection to a component name through ConnectionUtils.bind.
 */
package app.font;

import android.content.ComponentName;
import android.graphics.Typeface;

import connection.ConnectionHolder;
import connection.ConnectionUtils;
import provider.FontRequests;
import resources.ThreadLocalUtils;

public final class FontResultRunnable
		implements Runnable {
	public final int type;
	public final Object target;
	public final Object argument;

	public FontResultRunnable(FontRequests.Entry target, Typeface argument) {
		this.type=0;
		this.target = target;
		this.argument = argument;
	}

	public FontResultRunnable(ConnectionHolder target, ComponentName argument) {
		this.type=1;
		// This constructor stores its arguments swapped, with target holding the ComponentName and
		// argument holding the ConnectionHolder, and run() casts them in that order.
		this.target = argument;
		this.argument = target;
	}

	@Override
	public final void run() {
		ThreadLocalUtils.FontCallback callback;
		switch (type) {
			case 0:
				callback = ((FontRequests.Entry) this.target).callback;
				if (callback != null)
					callback.onLoaded((Typeface) this.argument);
				break;
			default:
				ConnectionUtils.bind(((ConnectionHolder) argument).connection, (ComponentName) target);
				break;
		}
	}
}
