package app.sync2;

import fiscal.protocol.ChangesLabel;

import io.ktor.server.http.content.PreCompressedResponse;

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
    // Kind 0 expects a WSSync and logs how many records its data holds. Other kinds expect a
    // PreCompressedResponse instead.
    switch (this.kind) {
      case 0:
        WSSync wsSync = (WSSync) this.value;
        return ChangesLabel.format(wsSync.getData().getRecords().size(), "Remote Sync. Changes: ");
      default:
        PreCompressedResponse preCompressedResponse = (PreCompressedResponse) this.value;
        return PreCompressedResponse.b(preCompressedResponse);
    }
  }
}
