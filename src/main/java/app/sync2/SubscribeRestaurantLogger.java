/*
 * Builds a log line for a subscription to a restaurant, with its id, the scope's name and the
 * relative start time.
 */
package app.sync2;

import app.query.graph.SyncContext;
import app.query.graph.Scope;

import kotlin.jvm.functions.Function0;

public final class SubscribeRestaurantLogger implements Function0 {
  public final long restaurantId;
  public final Scope scope;
  public final long fromRelativeTime;

  public SubscribeRestaurantLogger(SyncContext context, long restaurantId, Scope scope, long fromRelativeTime) {
    this.restaurantId = restaurantId;
    this.scope = scope;
    this.fromRelativeTime = fromRelativeTime;
  }

  @Override
  public final Object invoke() {
    String name = scope.getName();
    // The scope must be non-null because its name is read here. For example, id 12, scope name
    // main and time 0 give "Subscribe to restaurant(12)[main] 0".
    return "Subscribe to restaurant(" + restaurantId + ")[" + name + "] " + fromRelativeTime;
  }
}
