/*
 * Deferred value chosen by kind. Kind 0 returns the shared Repository from RepositoryProvider and
 * builds it from the PosService on first use. Kind 1 turns a WSMessage payload into an error text.
 * Any other kind returns the classifier of the first KType in a list. Any throwable passes out
 * unchanged through a generic rethrow.
 */
package app.printing;

import app.pos.Repository;
import app.pos.RepositoryProvider;
import app.sync2.WSMessage;


import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

import mk.ebar.management.services.PosService;

public final class ServiceLambda implements Function0 {
    public final int kind;
    public final Object target;

    public ServiceLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            Object target = this.target;
            switch (this.kind) {
                case 0:
                    RepositoryProvider repositoryProvider = RepositoryProvider.INSTANCE;
                    PosService posService = (PosService) target;
                    // A cached repository is returned as is. Otherwise initRepository must fill
                    // cacheHolder, and a cache that is still null ends in an exception.
                    Repository instance = RepositoryProvider.cacheHolder;
                    if (instance != null) {
                        repositoryProvider.getClass();
                    } else {
                        repositoryProvider.initRepository(posService);
                        instance = RepositoryProvider.cacheHolder;
                        if (instance == null) {
                            throw new Exception("Failed to create repository");
                        }
                    }
                    return instance;

                case 1:
                    WSMessage wSMessage = (WSMessage) target;
                    return "Received error: " + wSMessage.getPayload();


                default:
                    return ((KType) ((ArrayList) target).get(0)).getClassifier();
            }
        }
        catch(Throwable exception) {
            throw rethrow(exception);
        }
    }

    /**
     * The unchecked cast to T lets checked exceptions leave invoke() without being declared or
     * wrapped; the return type exists only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
