/*
 * Wraps a no-argument function as a dialog cancel listener, so that cancelling simply invokes the
 * function and ignores the dialog.
 */
package app.production;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class InvokeOnCancelListener implements DialogInterface.OnCancelListener
{
	public final Function0 callback;

	public InvokeOnCancelListener(Function0 callback)
	{
		this.callback = callback;
	}

	@Override
	public final void onCancel(DialogInterface dialog)
	{
		this.callback.invoke();
	}
}
