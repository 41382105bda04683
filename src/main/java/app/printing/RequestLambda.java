package app.printing;

import app.pos.Repository;

import io.ktor.server.engine.BaseApplicationRequest;
import io.ktor.server.plugins.MutableOriginConnectionPoint;

import kotlin.jvm.functions.Function0;

import mk.ebar.management.services.PosService;

public final class RequestLambda implements Function0 {
    public final int kind;
    public final Object target;

    public RequestLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        // Kind 0 expects a PosService, kind 1 a BaseApplicationRequest, and any other kind a
        // MutableOriginConnectionPoint; a wrong target type throws ClassCastException.
        switch (this.kind) {
            case 0:
                // Reading the static field makes sure PosService is initialized.
                int i = PosService.classInit;
                // Resolved through the lazily created repository.
                return ((Repository) ((PosService) target).repositoryLazy.getValue()).getAppRepository();
            case 1:
                // Ktor's own step (its hidden member), never created by the project.
                throw new IllegalArgumentException("kind");
            default:
                // Ktor's own step (its hidden member), never created by the project.
                throw new IllegalArgumentException("kind");
        }
    }
}
