package app.pos.ui;

import io.ktor.server.engine.ApplicationEngine;
import io.ktor.server.engine.EmbeddedServerKt;
import io.ktor.server.engine.EngineConnectorConfig;
import io.ktor.server.routing.Route;
import io.ktor.server.routing.RoutingBuilderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Three cases chosen by kind. The target and obj types must match what each case casts to.
 */
public final class ServerStarter implements Function1 {

    public final int kind;
    public final Object target;

    public ServerStarter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                Long dayStart = (Long) obj;
                // A null Long throws here on unboxing, before startOfDay is set.
                dayStart.longValue();
                ((DashboardViewModel) this.target).getStartOfDay().postValue(dayStart);
                return Unit.INSTANCE;
            case 1:
                // Kind 1 requires target to be an EngineConnectorConfig array.
                // Ktor's own step (its hidden member), never created by the project.
                throw new IllegalArgumentException("kind");

            default:
                Function2 action = (Function2) target;
                // Ktor's own step (its hidden member), never created by the project.
                throw new IllegalArgumentException("kind");
        }
    }
}
