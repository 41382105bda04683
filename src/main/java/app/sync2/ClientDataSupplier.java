/*
 * Builds, only when invoked, a log line with a client's id and the record count of its initial
 * data, chosen by an integer kind.
 */
package app.sync2;

import app.event.InitialData;

import io.ralvenor.net.WSSyncClient;

import kotlin.jvm.functions.Function0;


public final class ClientDataSupplier implements Function0 {
  public final int kind;
  public final Object value;
  public final Object payload;

  /**
   * Unlike the other kind-based functions here, this constructor takes the kind first, then the
   * value and the payload whose types the kind decides.
   */
  public ClientDataSupplier(int kind, Object value, Object payload) {
    this.kind = kind;
    this.value = value;
    this.payload = payload;
  }

  @Override
  public final Object invoke() {
    // Kind 0 expects a WSSyncClient value and an InitialData payload; nothing creates other kinds.
    switch (this.kind) {
      case 0:
        WSSyncClient client = (WSSyncClient) this.value;
        return "Data To Send (" + client.getId() + "): " + ((InitialData) this.payload).recordCount();
      default:
        // An unknown kind fails and puts its number in the message, so kind 3 gives "kind 3".
        throw new IllegalArgumentException("kind " + kind);
    }
  }
}
