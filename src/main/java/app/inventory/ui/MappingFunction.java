package app.inventory.ui;


import java.util.List;

import kotlin.jvm.functions.Function1;

import mk.ebar.management.data.model.InventoryCounterItem;
import mk.ebar.management.rfid.reader.RFIDReadersManager;

/**
 * The value in capacity picks which mapping invoke applies.
 */
public final class MappingFunction implements Function1 {
	public final int capacity;


	public MappingFunction(int postfix) {
		super();
		this.capacity = postfix;
	}


	@Override
	public final Object invoke(final Object initialCapacity) {
		switch (this.capacity) {
			// A null item maps to null rather than a Double.
			case 0: {
				final InventoryCounterItem item = (InventoryCounterItem) initialCapacity;
				return item != null ? Double.valueOf(item.getState()) : null;
			}
			// Any selector other than 0 or 1 lands here.
			default:
				return RFIDReadersManager.networkAvailability((List) initialCapacity);
		}
	}
}
