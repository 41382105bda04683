/*
 * Turns a no-argument callback into a dialog cancel listener. Cancelling runs the callback, and
 * the dialog argument is ignored.
 */
package app.production;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class InvokeOnCancelAction implements DialogInterface.OnCancelListener
{
	public final Function0 callback;
	public InvokeOnCancelAction(Function0 callback)
	{
		this.callback = callback;
	}

	@Override
	public final void onCancel(DialogInterface dialog)
	{
		this.callback.invoke();
	}
}
