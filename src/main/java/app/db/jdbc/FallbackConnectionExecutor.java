/*
 * A ChannelConnectionPool built from a ConnectionFactorySupplier that is passed straight to its
 * parent constructor.
 */
package app.db.jdbc;

public final class FallbackConnectionExecutor extends ChannelConnectionPool {
    public FallbackConnectionExecutor(ConnectionFactorySupplier connectionFactorySupplier) {
        super(connectionFactorySupplier);
    }
}
