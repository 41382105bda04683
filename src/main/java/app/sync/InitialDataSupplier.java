package app.sync;

import io.ktor.server.netty.NettyApplicationCall;
import io.ktor.server.netty.cio.NettyHttpResponsePipeline;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.sync.schema.DatabaseEntity;

/**
 * Kind selects the result: kind 0 builds an initial-data log line, any other kind hands the
 * pipeline and call to NettyHttpResponsePipeline.h.
 */
public final class InitialDataSupplier implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 needs a List target and a DatabaseEntity argument; the casts fail only
                // when invoked.
                return "Initial Data: " + ((List) this.target).size() + " records for " + ((DatabaseEntity) this.argument).tableName;
            default:
                return NettyHttpResponsePipeline.h((NettyHttpResponsePipeline) this.target, (NettyApplicationCall) this.argument);
        }
    }

    public InitialDataSupplier(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }
}
