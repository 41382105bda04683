/*
 * Kotlin one-argument function whose behaviour is chosen by the int passed to the constructor.
 * Selector 0 maps an InventoryCounterItem to its state boxed as a Double, and any other selector
 * returns null.
 */
package app.inventory.ui;



import kotlin.jvm.functions.Function1;

import mk.ebar.management.data.model.InventoryCounterItem;

public final class MappingFunction implements Function1 {
	public final int capacity;


	public MappingFunction(int postfix) {
		super();
		this.capacity = postfix;
	}


	@Override
	public final Object invoke(final Object initialCapacity) {
		switch (this.capacity) {
			case 0: {
				final InventoryCounterItem item = (InventoryCounterItem) initialCapacity;
				// A null argument yields null instead of failing, while a non-null argument of
				// another type throws ClassCastException at the cast above.
				return item != null ? Double.valueOf(item.getState()) : null;
			}
			// Nothing creates another selector.
			default:
				return null;
		}
	}
}
