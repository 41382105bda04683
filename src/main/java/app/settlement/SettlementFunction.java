package app.settlement;

import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.forms.FormBuildersKt;
import io.ktor.network.tls.TLSCommonKt;
import io.ktor.network.tls.TLSConfigBuilder;
import io.ktor.server.routing.RoutingPath;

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
			case 1:
				return FormBuildersKt.b((HttpRequestBuilder)argument);
			case 2:
				return TLSCommonKt.a((TLSConfigBuilder)argument);
			default:
				return ((RoutingPath.Companion) null).b((String)argument);
		}
	}

	public SettlementFunction(int type) {
		this.kind = type;
	}
}
