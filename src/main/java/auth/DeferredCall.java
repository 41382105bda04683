/*
 * Deferred no-argument function whose kind picks what to produce from the payload: a log text
 * about a skipped WebSocket message, an exception, or a coroutine scope.
 */
package auth;

import app.database.AndroidSqliteConnection;
import app.sync2.WSMessage;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import app.concurrent.StringConcatUtils;
import kotlinx.coroutines.CoroutineScopeKt;

public final class DeferredCall implements Function0 {
    public final int kind;
    public final Object payload;

    public DeferredCall(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                WSMessage message = (WSMessage) this.payload;
                // Kind 0 expects a WSMessage payload and places its action's enum name between the
                // two fixed phrases.
                return StringConcatUtils.concat("Ignoring message ", message.getAction().name(), " while authenticating");
            case 1:
                // Kind 1 never returns a value and throws on every call.
                throw new IllegalArgumentException("kind");
            default:
                // Any other kind expects an AndroidSqliteConnection payload and builds a new
                // CoroutineScope on its scope's coroutine context.
                return CoroutineScopeKt.CoroutineScope(((AndroidSqliteConnection) this.payload).getScope().getCoroutineContext());
        }
    }
}
