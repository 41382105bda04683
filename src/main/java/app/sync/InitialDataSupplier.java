package app.sync;


import java.util.List;

import kotlin.jvm.functions.Function0;

import app.sync.schema.DatabaseEntity;

/**
 * Kind selects the result: kind 0 builds an initial-data log line, other kinds were Netty's own
 * (nothing here creates them).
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
                return "Initial Data: " + ((List) this.target).size() + " records for " + ((DatabaseEntity) this.argument).getTableName();
            default:
                throw new IllegalArgumentException("kind");
        }
    }

    public InitialDataSupplier(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }
}
