/*
 * Cancel listener that sets a multi-state button back to a stored index whenever its dialog is
 * cancelled, whatever that dialog was.
 */
package app.production;

import android.content.DialogInterface;

import mk.ebar.management.ui.views.MultiStateTextButton;

public final class RestoreSelectionOnCancel implements DialogInterface.OnCancelListener
{
	public final MultiStateTextButton button;
	public final int index;
	public RestoreSelectionOnCancel(MultiStateTextButton button, int index)
	{
		this.button = button;
		this.index = index;
	}

	@Override
	public final void onCancel(DialogInterface dialog)
	{
		this.button.setSelected(this.index);
	}
}
