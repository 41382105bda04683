package app.pos.ui;

import io.ktor.client.HttpClient;
import io.ktor.client.plugins.websocket.BuildersKt;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.network.sockets.SocketOptions;
import io.ktor.network.sockets.TcpSocketBuilder;

import kotlin.jvm.functions.Function1;

/**
 * Four separate mappings chosen by kind. obj must be the type that the chosen case casts to.
 */
public final class ClientBuilderMapper implements Function1 {
    public final int kind;

    public ClientBuilderMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 returns the item's text. The other kinds delegate to Ktor client and
                // socket builders.
                var settings = (DiffableItem) obj;
                return settings.text;

            case 1:
                var client = (HttpClient) obj;
                // Ktor's own step (its hidden member), never created by the project.
                throw new IllegalArgumentException("kind");

            case 2:
                var fixedBuilder = (HttpRequestBuilder) obj;
                // Ktor's own step (its hidden member), never created by the project.
                throw new IllegalArgumentException("kind");

            default:
                var socketOptions = (SocketOptions.TCPClientSocketOptions) obj;
                // Ktor's own step (its hidden member), never created by the project.
                throw new IllegalArgumentException("kind");
        }
    }
}
