/*
 * Deferred log text for subscribing to a scope from a timestamp by reusing an existing listener.
 * Unlike NewSubscriptionMessage, it prints the listener's getSubscription() value rather than the
 * listener.
 */
package app.query.graph;

import app.sync2.ClientSyncListener;

import kotlin.jvm.functions.Function0;

public final class ReuseSubscriptionMessage implements Function0 {
  public final Scope graph;
  public final long timestamp;
  public final ClientSyncListener subscription;

  public ReuseSubscriptionMessage(Scope graph, long timestamp, ClientSyncListener subscription) {
    this.graph = graph;
    this.timestamp = timestamp;
    this.subscription = subscription;
  }

  @Override
  public final Object invoke() {
    return "Subscribing to " + graph + " from " + timestamp + ". Reusing subscription " + subscription.getSubscription();
  }
}
