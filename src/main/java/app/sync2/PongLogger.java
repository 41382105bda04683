package app.sync2;

import io.ralvenor.net.WSSyncClient;

import kotlin.jvm.functions.Function0;

public final class PongLogger implements Function0 {
  public final int kind;

  public PongLogger(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    // Kind 0 returns a fixed pong message. Other kinds were Ktor's own; nothing here creates them.
    switch (this.kind) {
      case 0: {
        WSSyncClient.Companion companion = WSSyncClient.Companion;
        return "Receiving pong";
      }
      default:
        throw new IllegalArgumentException("kind");
    }
  }
}
