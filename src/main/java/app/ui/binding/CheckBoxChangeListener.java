/*
 * Copies the check box's current checked state into the bound item's enabled live value whenever
 * the check box reports a change. It does nothing when no item is bound or the item returns no
 * enabled source.
 */
package app.ui.binding;

import app.pos.ui.TitledItem;

// Writes the check box state back to the bound item (two-way binding)
public final class CheckBoxChangeListener implements androidx.databinding.InverseBindingListener {
    public final CheckBoxItemBinding binding;

    public CheckBoxChangeListener(CheckBoxItemBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        CheckBoxItemBindingBase itemBinding = binding;
        boolean checked = itemBinding.checkBox.isChecked();
        TitledItem titledItem = itemBinding.item;
        if (titledItem != null) {
            androidx.lifecycle.LiveData enabled = titledItem.getEnabled();
            // The cast below requires the enabled source to be a MutableLiveData; any other
            // LiveData type throws ClassCastException here.
            if (enabled != null) {
                ((androidx.lifecycle.MutableLiveData) enabled).setValue(checked);
            }
        }
    }
}
