/*
 * Supplies the application's view model factory, obtained from App.AppHelper, each time it is
 * invoked.
 */
package app.production;

import java.util.List;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.App;

public final class LoadStringList implements Function0
{
	@Override
	public final Object invoke()
	{
		List<String> list = App.supportedLanguages;
		return App.AppHelper.getViewModelFactory();
	}
}
