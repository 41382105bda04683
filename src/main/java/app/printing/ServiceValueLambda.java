package app.printing;

import app.pos.Repository;

import io.ktor.server.plugins.MutableOriginConnectionPoint;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.services.PosService;

public final class ServiceValueLambda implements Function0 {
    public final int kind;
    public final Object target;

    public ServiceValueLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                // Reading the static field makes sure PosService is initialized.
                int i = PosService.classInit;
                // The first read of the lazy value may create the repository. Kind 0 needs a
                // PosService target; other kinds need a MutableOriginConnectionPoint.
                return ((Repository) ((PosService) target).repositoryLazy.getValue()).getDatabase();

            default:
                // Ktor's own step (its hidden member), never created by the project.
                throw new IllegalArgumentException("kind");
        }
    }
}
