/*
 * Value holder for one menu group with its order rows and a count of selected items. equals and
 * hashCode cover all three fields, but getItemIdCode comes from the group alone. So two instances
 * with different rows still share an id code.
 */
package app.order.edit;

import java.util.ArrayList;

import mk.ebar.management.data.model.MenuItemGroupWithItems;
import mk.ebar.management.data.model.UniqueItem;

public final class GroupOrderItems implements UniqueItem {
    public final MenuItemGroupWithItems group;
    public final ArrayList orderItems;
    public final double selectedCount;

    public GroupOrderItems(MenuItemGroupWithItems group, ArrayList orderItems, double selectedCount) {
        this.group = group;
        this.orderItems = orderItems;
        this.selectedCount = selectedCount;
    }

    /** The group's rows, as the Kotlin callers read them. */
    @SuppressWarnings("unchecked")
    public final ArrayList<GroupItemOrderItem> getItems() {
        // Unchecked cast. The field itself is returned, so changes made through the result reach
        // this object.
        return (ArrayList<GroupItemOrderItem>) this.orderItems;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GroupOrderItems)) {
            return false;
        }
        GroupOrderItems groupOrderItems = (GroupOrderItems) o;
        if (!this.group.equals(groupOrderItems.group)) {
            return false;
        }
        if (!this.orderItems.equals(groupOrderItems.orderItems)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, as
        // Double.equals does.
        return Double.compare(this.selectedCount, groupOrderItems.selectedCount) == 0;
    }

    @Override
    public final long getItemIdCode() {
        return this.group.getItemIdCode();
    }

    @Override
    public final int hashCode() {
        // Built as (group hash * 31 + rows hash) * 31 + the folded bits of selectedCount.
        int hashCode = this.group.hashCode() * 31;
        int hashCode2 = (hashCode + this.orderItems.hashCode()) * 31;
        long doubleToLongBits = Double.doubleToLongBits(this.selectedCount);
        // The high and low 32 bits of the double are XORed together, as Double.hashCode does.
        return ((int) ((doubleToLongBits ^ (doubleToLongBits >>> 32)) & 0xFFFFFFFF)) + hashCode2;
    }

    @Override
    public final boolean isSameItem(UniqueItem other) {
        return UniqueItem.DefaultImpls.isSameItem(this, other);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The labels differ from the field names: orderItems prints as groupOrderItems and
        // selectedCount as selectedItemsInGroup.
        sb.append("GroupOrderItems(groupWithItems=");
        sb.append(this.group);
        sb.append(", groupOrderItems=");
        sb.append(this.orderItems);
        sb.append(", selectedItemsInGroup=");
        sb.append(this.selectedCount);
        sb.append(')');
        return sb.toString();
    }
}
