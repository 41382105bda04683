/*
 * Full-width list item that wraps a ProductionDepartment and derives its id code from the
 * department id.
 */
package app.pos.ui;

import mk.ebar.management.data.model.ProductionDepartment;
import mk.ebar.management.data.model.UniqueItem;

public final class ProductionDepartmentItem implements FullWidthItem {
    public final ProductionDepartment department;

    public ProductionDepartmentItem(ProductionDepartment productionDepartment) {
        this.department = productionDepartment;
    }

    @Override // app.pos.ui.FullWidthItem
    public final boolean getFullWidth() {
        return true;
    }

    @Override // mk.ebar.management.data.model.UniqueItem
    public final long getItemIdCode() {
        // A shift binds looser than +, so the code is (folded id + 393216) << 8; id 1 folds to 1
        // and gives 393217 << 8 = 100663552. A large id can fold to a negative int before the
        // offset is added.
        long id = this.department.getId();
        // hash of the id, offset into the department range and shifted
        return (int) (id ^ id >>> 32) + 393216L << 8;
    }

    @Override // mk.ebar.management.data.model.UniqueItem
    public final boolean isSameItem(UniqueItem uniqueItem) {
        return UniqueItem.DefaultImpls.isSameItem(this, uniqueItem);
    }
}
