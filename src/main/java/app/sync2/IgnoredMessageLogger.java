/*
 * Builds a log line naming the action of a message that is ignored while authentication is in
 * progress.
 */
package app.sync2;

import app.concurrent.StringConcatUtils;

import kotlin.jvm.functions.Function0;

public final class IgnoredMessageLogger implements Function0 {
  public final WSMessage message;

  public IgnoredMessageLogger(WSMessage message) {
    this.message = message;
  }

  @Override
  public final Object invoke() {
    // Calls name() on the action, so both the message and its action must be non-null when the
    // function is invoked.
    return StringConcatUtils.concat("Ignoring message ", message.getAction().name(), " while authenticating");
  }
}
