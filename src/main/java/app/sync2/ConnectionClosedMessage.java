/*
 * Builds a log line saying that a client's connection closed and how many scopes it was
 * unsubscribed from.
 */
package app.sync2;

import io.ralvenor.net.WSSyncClient;

import kotlin.jvm.functions.Function0;

public final class ConnectionClosedMessage implements Function0 {
  public final WSSyncClient client;
  public final int scopeCount;

  public ConnectionClosedMessage(WSSyncClient client, int scopeCount) {
    this.client = client;
    this.scopeCount = scopeCount;
  }

  @Override
  public final Object invoke() {
    // For example, client id 7 with scopeCount 2 gives "Connection closed (7). Unsubscribed from 2
    // scopes."
    return "Connection closed (" + client.getId() + "). Unsubscribed from " + scopeCount + " scopes.";
  }
}
