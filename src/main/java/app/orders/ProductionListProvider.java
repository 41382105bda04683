/*
 * Supplies a ViewModelProvider.Factory as a Kotlin Function0 for the production orders screens.
 * Each valid kind gets the factory from App.AppHelper.getViewModelFactory().
 */
package app.orders;

import java.util.List;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.App;
import mk.ebar.management.ui.pos.ProductionOrdersActivity;

/**
 * The kind is fixed at construction. Kinds 0 and 1 both return the app's shared view model
 * factory.
 */
public final class ProductionListProvider implements Function0<ViewModelProvider.Factory> {

	public final int kind;

	public ProductionListProvider(final int kind) {
		this.kind = kind;
	}

	@Override
	public final ViewModelProvider.Factory invoke() {
		switch (this.kind) {
			case 0: {
				int zero = ProductionOrdersActivity.ZERO;
				final List<String> list = mk.ebar.management.App.supportedLanguages;
				return App.AppHelper.getViewModelFactory();
			}
			case 1: {
				final List<String> list2 = mk.ebar.management.App.supportedLanguages;
				return App.AppHelper.getViewModelFactory();
			}
			default: {
				// The constructor accepts any int, so kinds other than 0 or 1 fail only here, with
				// the kind in the message.
				throw new IllegalStateException("kind " + this.kind);
			}
		}
	}
}
