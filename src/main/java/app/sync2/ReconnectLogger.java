/*
 * Builds a log line that announces a reconnect of a session after a delay, for example
 * "Reconnecting to abc in 5000 ms."
 */
package app.sync2;

import kotlin.jvm.functions.Function0;

public final class ReconnectLogger implements Function0 {
  public final WebSocketManager.Session session;
  public final long delayMs;

  public ReconnectLogger(WebSocketManager.Session session, long delayMs) {
    this.session = session;
    this.delayMs = delayMs;
  }

  @Override
  public final Object invoke() {
    return "Reconnecting to " + session.getSessionId() + " in " + delayMs + " ms.";
  }
}
