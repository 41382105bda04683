/*
 * Provides a java.sql.Connection placeholder: close does nothing, isClosed reports true, and every
 * other operation throws Kotlin's NotImplementedError. That error extends Error rather than
 * SQLException, so catch blocks written for JDBC failures or for Exception do not stop it. The
 * class has no fields, so every instance behaves the same way. A caller can pass one wherever a
 * Connection is required, but can only close it or ask whether it is closed.
 */
package app.db.jdbc;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Map;
import java.util.Properties;

import kotlin.NotImplementedError;

public final class UnimplementedConnection implements Connection {
    /**
     * Throws even though there are no warnings to clear, so warning housekeeping on this
     * connection cannot run.
     */
    @Override
    public final void clearWarnings() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * One of just two methods that return normally, so try-with-resources and explicit close calls
     * finish without error, any number of times.
     */
    @Override
    public final void close() {
    }

    /**
     * Throws whatever the auto-commit state is, and that state cannot be read either, because
     * getAutoCommit also throws.
     */
    @Override
    public final void commit() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final Array createArrayOf(String typeName, Object[] elements) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * Each large-object factory here throws before creating anything, whether it is asked for a
     * Blob, Clob, NClob or SQLXML.
     */
    @Override
    public final Blob createBlob() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final Clob createClob() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final NClob createNClob() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final SQLXML createSQLXML() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * Every createStatement form throws, whatever type, concurrency or holdability is requested,
     * so no SQL can be run through a plain statement.
     */
    @Override
    public final Statement createStatement() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final Struct createStruct(String typeName, Object[] attributes) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * Throws instead of returning a default, so code that saves and restores auto-commit around a
     * transaction fails at the save step.
     */
    @Override
    public final boolean getAutoCommit() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * The catalog and schema getters and setters all throw, so neither value can be read or
     * switched.
     */
    @Override
    public final String getCatalog() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * Both getClientInfo forms throw, whether asked by name or for all Properties, so even an
     * absent key yields an Error rather than null.
     */
    @Override
    public final String getClientInfo(String name) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final int getHoldability() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * Throws, so any code that inspects driver capabilities or table metadata through this
     * connection stops here.
     */
    @Override
    public final DatabaseMetaData getMetaData() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * The isolation level can be neither read nor set, so callers cannot fall back to a default
     * level.
     */
    @Override
    public final int getTransactionIsolation() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * The type-map getter and setter both throw, so custom SQL type mappings can be neither
     * consulted nor installed.
     */
    @Override
    public final Map<String, Class<?>> getTypeMap() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final SQLWarning getWarnings() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * Returns true from construction onward, and because close changes nothing the answer never
     * flips, so a caller that checks isClosed before use sees every instance as closed.
     */
    @Override
    public final boolean isClosed() {
        return true;
    }

    @Override
    public final boolean isReadOnly() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * Throws for any timeout, including zero, rather than returning false, so a validity probe
     * ends in an Error even though isClosed answers normally.
     */
    @Override
    public final boolean isValid(int timeout) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * The wrapper checks throw instead of returning false, so a driver-specific type cannot be
     * reached through this connection; unwrap below behaves the same way.
     */
    @Override
    public final boolean isWrapperFor(Class<?> iface) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * The SQL text is never inspected, so any input, null included, ends in the same error.
     */
    @Override
    public final String nativeSQL(String sql) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * Every prepareCall form throws, so stored procedures cannot be invoked whatever result-set
     * options are passed.
     */
    @Override
    public final CallableStatement prepareCall(String sql) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * Every prepareStatement form throws before the SQL is looked at, including the forms that ask
     * for generated keys by flag, by index array or by name array.
     */
    @Override
    public final PreparedStatement prepareStatement(String sql) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * Releasing, creating and rolling back to a savepoint all throw, so no partial rollback can be
     * set up.
     */
    @Override
    public final void releaseSavepoint(Savepoint savepoint) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * Plain rollback throws as well, so an error handler that calls rollback raises a second Error
     * instead of recovering.
     */
    @Override
    public final void rollback() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * Throws for true and false alike, so the connection cannot be switched into or out of manual
     * transaction mode.
     */
    @Override
    public final void setAutoCommit(boolean autoCommit) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final void setCatalog(String catalog) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final void setClientInfo(String name, String value) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final void setHoldability(int holdability) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final void setReadOnly(boolean readOnly) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final Savepoint setSavepoint() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final void setTransactionIsolation(int level) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final void setTypeMap(Map<String, Class<?>> map) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final <T> T unwrap(Class<T> iface) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final Statement createStatement(int resultSetType, int resultSetConcurrency) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final Properties getClientInfo() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final void rollback(Savepoint savepoint) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final void setClientInfo(Properties properties) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final Savepoint setSavepoint(String name) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final PreparedStatement prepareStatement(String sql, int[] columnIndexes) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final PreparedStatement prepareStatement(String sql, String[] columnNames) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final void setSchema(String schema) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final String getSchema() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * Neither the executor nor the timeout is used or even null-checked; abort and all three
     * network-timeout methods throw.
     */
    @Override
    public final void abort(java.util.concurrent.Executor executor) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final void setNetworkTimeout(java.util.concurrent.Executor executor, int milliseconds) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final int getNetworkTimeout() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }
}
