/*
 * Supplies the fixed text "Disconnected" as a log message, built only when the function is
 * invoked.
 */
package app.sync2;

import io.ralvenor.net.WSSyncClient;

import kotlin.jvm.functions.Function0;

public final class DisconnectedLogger implements Function0 {
  @Override
  public final Object invoke() {
    WSSyncClient.Companion companion = WSSyncClient.Companion;
    return "Disconnected";
  }
}
