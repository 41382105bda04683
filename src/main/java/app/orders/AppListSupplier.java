/*
 * Untyped Function0 that returns the app's shared view model factory from App.AppHelper each time
 * it is invoked.
 */
package app.orders;

import java.util.List;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.App;

public final class AppListSupplier implements Function0 {
	@Override
	public final Object invoke() {
		final List<String> list = mk.ebar.management.App.supportedLanguages;
		return App.AppHelper.getViewModelFactory();
	}
}
