/*
 * Builds a log line saying that a client's connection finished and how many scopes it was
 * unsubscribed from.
 */
package app.sync2;

import io.ralvenor.net.WSSyncClient;

import kotlin.jvm.functions.Function0;

public final class ConnectionFinishedMessage implements Function0 {
  public final WSSyncClient client;
  public final int scopeCount;

  public ConnectionFinishedMessage(WSSyncClient client, int scopeCount) {
    this.client = client;
    this.scopeCount = scopeCount;
  }

  @Override
  public final Object invoke() {
    // For example, client id 7 with scopeCount 3 gives "Connection finish (7). Unsubscribed from 3
    // scopes."
    return "Connection finish (" + client.getId() + "). Unsubscribed from " + scopeCount + " scopes.";
  }
}
