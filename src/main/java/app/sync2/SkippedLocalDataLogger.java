package app.sync2;

import io.ralvenor.net.WSSyncClient;

import kotlin.jvm.functions.Function0;

public final class SkippedLocalDataLogger implements Function0 {
  public final int kind;

  public SkippedLocalDataLogger(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    // Kind 0 gives a fixed message about skipped local data. Other kinds were Ktor's own; nothing here creates them.
    switch (this.kind) {
      case 0: {
        WSSyncClient.Companion companion = WSSyncClient.Companion;
        return "Skipped local data dispatched to the original sender";
      }
      default:
        throw new IllegalArgumentException("kind");
    }
  }
}
