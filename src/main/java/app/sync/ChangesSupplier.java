package app.sync;

import java.util.List;

import kotlin.jvm.functions.Function0;

import fiscal.protocol.ChangesLabel;

/**
 * Kind 0 labels a list size for logging. Other kinds were Ktor's own (Url.c); nothing here creates them.
 */
public final class ChangesSupplier implements Function0 {
    public final int kind;
    public final Object target;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                List list = (List) this.target;
                // The size is read at invoke time, so changes made to the list after construction
                // are counted.
                return ChangesLabel.format(list.size(), "Changes: ");
            default:
                throw new IllegalArgumentException("kind");
        }
    }

    public ChangesSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
