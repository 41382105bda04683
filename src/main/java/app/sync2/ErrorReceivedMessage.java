package app.sync2;

import app.utf82.SuspendSessionSource;

import io.ktor.client.request.forms.FormDslKt;

import kotlin.jvm.functions.Function0;

public final class ErrorReceivedMessage implements Function0 {
  public final int kind;
  public final Object error;

  /**
   * The constructor takes the error before the kind. Kind 0 needs a WSMessage, whose payload is
   * logged. Other kinds need a SuspendSessionSource.
   */
  public ErrorReceivedMessage(Object error, int kind) {
    this.kind = kind;
    this.error = error;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        WSMessage wsMessage = (WSMessage) this.error;
        return androidx.datastore.preferences.protobuf.c0_2.a(wsMessage.getPayload(), "Received Error: ");
      default:
        SuspendSessionSource sessionSource = (SuspendSessionSource) this.error;
        return FormDslKt.h(sessionSource);
    }
  }
}
