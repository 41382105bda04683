/*
 * Builds a log line for a subscribe request, showing its reset flag and the relative time it
 * starts from.
 */
package app.sync2;

import kotlin.jvm.functions.Function0;

public final class SubscribeRequestLogger implements Function0 {
  public final WSSubscribeRequest subscription;
  public final long fromRelativeTime;

  public SubscribeRequestLogger(WSSubscribeRequest subscription, long fromRelativeTime) {
    this.subscription = subscription;
    this.fromRelativeTime = fromRelativeTime;
  }

  @Override
  public final Object invoke() {
    // Reads getReset only when the function is invoked, so the line shows the request's state at
    // logging time.
    return "Subscribe-request! Reset: " + subscription.getReset() + ". From rel-time: " + fromRelativeTime;
  }
}
