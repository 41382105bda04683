package app.orders;

import io.ktor.client.request.forms.FormDslKt;

import java.util.List;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.App;
import mk.ebar.management.ui.pos.ProductionOrdersActivity;

/**
 * The kind is fixed at construction. Kinds 0 and 1 both return the app's shared view model
 * factory; any other kind returns FormDslKt.b().
 */
public final class ProductionListProvider implements Function0 {

	public final int kind;

	public ProductionListProvider(final int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke() {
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
				return FormDslKt.b();
			}
		}
	}
}
