/*
 * Function keyed by kind. Kinds 0 and 1 map a possibly null POS to its restaurant id boxed as
 * Long. Kinds 2 and above cast the argument to a Ktor socket option or environment builder and
 * then throw.
 */
package app.pos.ui;

import io.ktor.network.sockets.SocketOptions;
import io.ktor.network.sockets.TcpSocketBuilder;
import io.ktor.server.engine.ApplicationEnvironmentBuilder;
import io.ktor.server.engine.EmbeddedServerKt;

import app.orders.PosOrdersViewModel;

import kotlin.jvm.functions.Function1;

import mk.ebar.management.data.model.Pos;

public final class PosRestaurantMapper implements Function1 {
    public final int kind;

    public PosRestaurantMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        Long noRestaurant = null;
        switch (this.kind) {
            case 0: {
                Pos it = (Pos) value;
                // A null POS yields null rather than an id, so callers must treat null as having
                // no restaurant.
                return it != null ? Long.valueOf(it.getRestaurantId()) : noRestaurant;
            }
            case 1: {
                Pos it = (Pos) value;
                // Reading the static field forces PosOrdersViewModel to be initialized first.
                // Apart from that, kind 1 behaves exactly like kind 0.
                int defaultValue = PosOrdersViewModel.defaultValue;
                return it != null ? Long.valueOf(it.getRestaurantId()) : noRestaurant;
            }
            case 2: {
                // The cast runs before the throw, so an argument of the wrong type fails with
                // ClassCastException instead of IllegalArgumentException.
                SocketOptions.TCPClientSocketOptions it = (SocketOptions.TCPClientSocketOptions) value;
                // Ktor's own step (its hidden member), never created by the project.
                throw new IllegalArgumentException("kind");
            }
            default: {
                ApplicationEnvironmentBuilder builder = (ApplicationEnvironmentBuilder) value;
                // Ktor's own step (its hidden member), never created by the project.
                throw new IllegalArgumentException("kind");
            }
        }
    }
}
