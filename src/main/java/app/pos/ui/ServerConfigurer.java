/*
 * Function1 picked by a kind code: kind 0 takes an Integer argument and returns Unit without
 * acting on it, and any other kind throws IllegalArgumentException when invoked.
 */
package app.pos.ui;

import io.ktor.server.application.ApplicationKt;
import io.ktor.server.application.ServerConfigBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ServerConfigurer implements Function1 {
    public final int kind;

    public ServerConfigurer(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast still throws ClassCastException if kind 0 gets an argument that is not
                // an Integer; a null argument passes.
                Integer integer = (Integer) obj;
                return Unit.INSTANCE;
            default:
                // Ktor's own step (its hidden member), never created by the project.
                throw new IllegalArgumentException("kind");
        }
    }
}
