/*
 * Returns the application's view model factory from App.AppHelper when invoked. Both branches of
 * the switch on mode do the same thing, so every mode value gives the same result.
 */
package app.production;

import java.util.List;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.App;

public final class ModeSwitchLoader implements Function0
{
	public final int mode;

	public ModeSwitchLoader(int mode)
	{
		this.mode = mode;
	}

	@Override
	public final Object invoke()
	{
		switch (this.mode)
		{
			case 0:
				List<String> list = App.supportedLanguages;
				return App.AppHelper.getViewModelFactory();
			default:
				List<String> list2 = App.supportedLanguages;
				return App.AppHelper.getViewModelFactory();
		}
	}
}
