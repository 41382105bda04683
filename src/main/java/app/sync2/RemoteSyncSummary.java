package app.sync2;

import fiscal.protocol.ChangesLabel;

import kotlin.jvm.functions.Function0;

public final class RemoteSyncSummary implements Function0 {
  public final int kind;
  public final Object value;

  public RemoteSyncSummary(Object value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  @Override
  public final Object invoke() {
    // Kind 0 expects a WSSync and logs how many records its data holds. Other kinds were Ktor's
    // own; nothing here creates them.
    switch (this.kind) {
      case 0:
        WSSync wsSync = (WSSync) this.value;
        return ChangesLabel.format(wsSync.getData().getRecords().size(), "Remote Sync. Changes: ");
      default:
        throw new IllegalArgumentException("kind");
    }
  }
}
