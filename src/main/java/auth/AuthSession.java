/*
 * Session contract exposing the authenticated id, with or without a SyncContext, an authorize call
 * for a grant and scope, and the local and remote device ids.
 */
package auth;

import app.query.graph.SyncContext;
import app.query.graph.Scope;

import io.ralvenor.net.auth.NotAuthorized;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AuthSession {

    String getAuthId() throws NotAuthorized;
    String getAuthId(SyncContext context) throws NotAuthorized;

    /**
     * Takes a Continuation and returns Object, the JVM shape of a Kotlin suspend function, and may
     * throw NotAuthorized.
     */
    Object authorize(SyncContext context, long grantId, Scope scope, Continuation<? super Unit> continuation) throws NotAuthorized;

    String getLocalDeviceId();
    String getRemoteDeviceId();
}
