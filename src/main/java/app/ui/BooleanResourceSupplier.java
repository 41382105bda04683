/*
 * Each time it is invoked, reads a boolean resource from the owning fragment's resources and
 * returns it boxed as a Boolean.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BooleanResourceSupplier implements Function0 {
    public final BaseBindingFragment owner;

    public BooleanResourceSupplier(BaseBindingFragment baseBindingFragment) {
        this.owner = baseBindingFragment;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(this.owner.getResources().getBoolean(2131034117));
    }
}
