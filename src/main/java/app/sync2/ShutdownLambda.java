package app.sync2;

import app.format.MessageFormat2;

import io.ktor.client.engine.HttpClientEngineBase;
import io.ktor.network.tls.TLSClientHandshake;

import kotlin.jvm.functions.Function0;

public final class ShutdownLambda implements Function0 {
  public final int kind;
  public final Object value;

  public ShutdownLambda(Object value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  @Override
  public final Object invoke() {
    // Kind 0 expects a WebSocketManager.Session and logs its session id. Kind 1 expects an
    // HttpClientEngineBase, and any other kind a TLSClientHandshake.
    switch (this.kind) {
      case 0:
        WebSocketManager.Session session = (WebSocketManager.Session) this.value;
        return MessageFormat2.concat("Shutdown ", session.getSessionId());
      case 1:
        HttpClientEngineBase engineBase = (HttpClientEngineBase) this.value;
        return HttpClientEngineBase.a(engineBase);
      default:
        TLSClientHandshake handshake = (TLSClientHandshake) this.value;
        return TLSClientHandshake.f(handshake);
    }
  }
}
