package app.receipts.ui;

import app.pos.RepositoryProvider;

import app.receipt3.BaseViewModel;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import mk.ebar.management.data.model.Pos;
import mk.ebar.management.ui.pos.ordering.uniform.UniformEmployeeReceiptsAdapter;
import mk.ebar.management.ui.service.StopServiceActivity;

public final class LazyValueFactory implements Function0 {
    public final Object owner;
    public final int kind;

    public LazyValueFactory(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * owner's type must match kind, or the cast throws: 0 for a UniformReceiptsFragment, 1 for a
     * StopServiceActivity, 2 (Ktor's step) throws, others for a BaseViewModel.
     */
    @Override
    public final Object invoke() {
        Object owner = this.owner;
        switch (kind) {
            default: {
                Pos it = ((BaseViewModel)owner).getOrderViewModel().pos.getValue();
                // With no current Pos, the restaurant id is 0.
                return it != null ? it.getRestaurantId() : 0L;
            }
            case 2: {
                // Ktor's own step (its hidden member), never created by the project.
                throw new IllegalArgumentException("kind");
            }
            case 1: {
                return RepositoryProvider.INSTANCE.getRepository((StopServiceActivity)owner);
            }
            case 0: 
        }
        return new UniformEmployeeReceiptsAdapter(new ReceiptItemClickAdapter((UniformReceiptsFragment)owner), (UniformReceiptsFragment)owner, EmptyList.INSTANCE);
    }
}
