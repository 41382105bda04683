/*
 * Protocol contract that authenticates itself or an incoming Ktor call into an AuthSession, and
 * reports database versions and a settable debug tag.
 */
package auth;

import io.ktor.server.application.ApplicationCall;

public interface FiscalProtocolBase {

    AuthSession authenticateSelf(String str);

    AuthSession authenticate(ApplicationCall applicationCall, String str);

    int getDatabaseVersion();

    String getDebugTag();

    int getSupportedDatabaseVersion();

    void setDebugTag(String str);
}
