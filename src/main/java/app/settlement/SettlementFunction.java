package app.settlement;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import mk.ebar.management.data.model.RestaurantConfigKt;

/**
 * Several small functions share one class, and kind decides which call runs and what type the
 * argument is cast to.
 */
public final class SettlementFunction implements Function1 {
	public final int kind;

	@Override
	public final Object invoke(Object argument) {
		switch(this.kind){
			case 0:
				// Kind 0 reads the total-only settlement flag from the restaurant config map.
				return RestaurantConfigKt.totalOnlySettlement((Map)argument);
			default:
				// The other kinds were a library's own steps (Ktor's hidden members).
				throw new IllegalArgumentException("kind");
		}
	}

	public SettlementFunction(int type) {
		this.kind = type;
	}
}
