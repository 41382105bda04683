/*
 * Builds a log line with the milliseconds until the next ping, for example "timeToNextPing 1500".
 */
package app.sync2;

import kotlin.jvm.functions.Function0;

public final class TimeToNextPingLogger implements Function0 {
  public final long nextPingMillis;

  public TimeToNextPingLogger(long nextPingMillis) {
    this.nextPingMillis = nextPingMillis;
  }

  @Override
  public final Object invoke() {
    return "timeToNextPing " + nextPingMillis;
  }
}
