package auth;

import app.database.AndroidSqliteConnection;
import app.sync2.WSMessage;

import io.ktor.server.plugins.MutableOriginConnectionPoint;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import scopes.ScopeUtils;
import text.StringConcat;

/**
 * One Function0 class for three deferred results; kind selects which, and payload must have the
 * type that branch casts to.
 */
public final class DeferredCall implements Function0 {
    public final int kind;
    public final Object payload;

    public DeferredCall(Object obj, int kind) {
        this.kind = kind;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 builds a log text naming the action of the message that was skipped.
                WSMessage message = (WSMessage) this.payload;
                return StringConcat.concat("Ignoring message ", message.getAction().name(), " while authenticating");
            case 1:
                return MutableOriginConnectionPoint.i((MutableOriginConnectionPoint) this.payload);
            default:
                // Any kind other than 0 or 1 expects an AndroidSqliteConnection and builds a scope
                // from its lazily held coroutine context.
                Object x = ScopeUtils.createScope((CoroutineContext) ((AndroidSqliteConnection) this.payload).pendingLazy.getValue());
                return x;
        }
    }
}
