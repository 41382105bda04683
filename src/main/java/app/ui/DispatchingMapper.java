/*
 * A single-argument function whose behaviour is fixed by kind. Kind 0 logs and ignores its
 * argument. Kind 1 passes the argument as a map to RestaurantConfigKt.isShowMenuItemInfoEnabled.
 * Any other kind describes an order stock item. An argument of the wrong type fails with
 * ClassCastException.
 */
package app.ui;

import android.util.Log;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mk.ebar.management.data.model.OrderItemStockItem;
import mk.ebar.management.data.model.OrderKt;
import mk.ebar.management.data.model.RestaurantConfigKt;

public final class DispatchingMapper implements Function1 {
    public final int kind;

    public DispatchingMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                Log.d("DeviceRequest", "Finished!");
                return Unit.INSTANCE;
            }
            case 1: {
                return RestaurantConfigKt.isShowMenuItemInfoEnabled((Map) value);
            }
            default: {
                return OrderKt.describeStockItem((OrderItemStockItem) value);
            }
        }
    }
}
