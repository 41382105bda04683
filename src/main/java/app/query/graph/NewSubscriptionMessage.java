/*
 * Deferred log text for subscribing to a scope from a timestamp while leaving a different existing
 * listener. invoke concatenates the scope, timestamp and listener through their string forms.
 */
package app.query.graph;

import app.sync2.ClientSyncListener;

import kotlin.jvm.functions.Function0;

public final class NewSubscriptionMessage implements Function0 {
  public final Scope graph;
  public final long timestamp;
  public final ClientSyncListener subscription;

  public NewSubscriptionMessage(Scope graph, long timestamp, ClientSyncListener subscription) {
    this.graph = graph;
    this.timestamp = timestamp;
    this.subscription = subscription;
  }

  @Override
  public final Object invoke() {
    return "Subscribing to " + graph + " from " + timestamp + ". Unsubscribed from " + subscription + " due to a different subscription";
  }
}
