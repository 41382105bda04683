/*
 * Supplies the fixed log text for a subscribe data acknowledgement when the function is invoked.
 */
package app.sync2;

import kotlin.jvm.functions.Function0;

public final class SubscribeAckLogger implements Function0 {
  @Override
  public final Object invoke() {
    return "Subscribe Data ACK";
  }
}
