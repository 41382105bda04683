package app.orders;


import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import mk.ebar.management.App;
import mk.ebar.management.ui.pos.PoSOrdersActivity;

/**
 * The kind is fixed at construction. Kind 0 returns the app's shared view model factory; any other
 * kind throws.
 */
public final class PoSOrdersProvider implements Function0 {

	public final int kind;

	public PoSOrdersProvider(final int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0: {
				KClass lastFragmentClass = PoSOrdersActivity.lastFragmentClass;
				final List<String> list = mk.ebar.management.App.supportedLanguages;
				return App.AppHelper.getViewModelFactory();
			}
			default: {
				throw new IllegalArgumentException("kind");
			}
		}
	}
}
