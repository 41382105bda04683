/*
 * Builds a log line saying that a subscription had no data to send, with its subscribe time, scope
 * and relative start time.
 */
package app.sync2;

import app.query.graph.Scope;

import kotlin.jvm.functions.Function0;

public final class NoDataOnSubscribe implements Function0 {
  public final long subscribeTime;
  public final Scope scope;
  public final long fromRelativeTime;

  public NoDataOnSubscribe(long subscribeTime, Scope scope, long fromRelativeTime) {
    this.subscribeTime = subscribeTime;
    this.scope = scope;
    this.fromRelativeTime = fromRelativeTime;
  }

  @Override
  public final Object invoke() {
    // The scope appears through its toString, and string concatenation turns a null scope into
    // "null".
    return "No data to send on subscribe " + subscribeTime + " " + scope + " fromRelativeTime: " + fromRelativeTime;
  }
}
