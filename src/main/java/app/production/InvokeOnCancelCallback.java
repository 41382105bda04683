/*
 * Cancel listener that runs the stored no-argument callback each time the dialog is cancelled,
 * without using the dialog.
 */
package app.production;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class InvokeOnCancelCallback implements DialogInterface.OnCancelListener
{
	public final Function0 callback;
	public InvokeOnCancelCallback(Function0 callback)
	{
		this.callback = callback;
	}

	@Override
	public final void onCancel(DialogInterface dialog)
	{
		this.callback.invoke();
	}
}
