package app.sync2;

import app.utf82.SuspendSessionSource;

import io.ktor.client.request.forms.FormDslKt;
import io.ktor.server.sessions.CookieSessionBuilder;

import kotlin.jvm.functions.Function0;

public final class AckCallbackLogger implements Function0 {
  public final int kind;
  public final Object value;

  public AckCallbackLogger(Object value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  @Override
  public final Object invoke() {
    // Kind 0 expects a WSMessage and logs its action and id. Kind 1 expects a
    // SuspendSessionSource, and any other kind a CookieSessionBuilder. Other value types throw
    // ClassCastException.
    switch (this.kind) {
      case 0:
        WSMessage wsMessage = (WSMessage) this.value;
        return "Firing Ack Callback: " + wsMessage.getAction() + " " + wsMessage.getId();
      case 1:
        SuspendSessionSource sessionSource = (SuspendSessionSource) this.value;
        return FormDslKt.a(sessionSource);
      default:
        CookieSessionBuilder builder = (CookieSessionBuilder) this.value;
        return CookieSessionBuilder.a(builder);
    }
  }
}
