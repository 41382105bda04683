/*
 * Binds one table row: a title with the table's name and a details text with its employees display
 * text. The row's background tint and the title color depend on whether the table is not occupied.
 * The handler and table setters mark dirty bits and request a rebind. executeBindings reads the
 * bits once, recomputes texts and colors when the table or initial bit is set, and attaches the
 * title's click listener on the first pass. Tapping the title forwards the view and the table to
 * the TableEmployeesHandler.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.tables2.TableEmployeesHandler;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import mk.ebar.management.data.model.TableEmployees;

public final class TableEmployeesItemBinding extends ItemEmployeeBinding implements ClickCallback.Listener {
    public final ConstraintLayout rootLayout;
    public final TextView detailsText;
    public final ClickCallback callback;
    public long dirtyFlags = -1;

    public TableEmployeesItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three views: index 0 is the root ConstraintLayout, 1 the title handed to the superclass
        // and 2 the details text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TableEmployeesItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        TextView textView = (TextView) bindings[2];
        this.detailsText = textView;
        textView.setTag(null);
        this.mTitle.setTag(null);
        setRootTag(root);
        this.callback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the initial bind; it also passes mask 6, so the first pass fills the texts
            // and colors as well.
            this.dirtyFlags = 4;
        }
        requestRebindInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long j = this.dirtyFlags;
            if (j == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 4 stores the handler (bit 1) and id 7 the table (bit 2); other ids return false.
        if (4 == variableId) {
            this.mModel = (TableEmployeesHandler) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(4);
            requestRebindInternal();
            return true;
        }
        if (7 == variableId) {
            setTableEmployees((TableEmployees) variable);
            return true;
        }
        return false;
    }

    public final void setTableEmployees(TableEmployees TableEmployees) {
        this.mEmployees = TableEmployees;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        requestRebindInternal();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // The handler and table are read at click time, and a null handler makes the tap do
        // nothing; id 1 is the only callback, so the id is ignored.
        TableEmployeesHandler tableEmployeesHandler = this.mModel;
        TableEmployees tableEmployees = this.mEmployees;
        if (tableEmployeesHandler != null) {
            tableEmployeesHandler.onItemClick(view, tableEmployees);
        }
    }

    @Override
    public final void executeBindings() {
        int i;
        int i3;
        int i4;
        boolean z;
        String displayText;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Dirty bits: 1 = model, 2 = table employees, 4 = initial bind.
        TableEmployees tableEmployees = this.mEmployees;
        // Mask 6 means the table changed or this is the initial bind. A handler change alone (j =
        // 1) updates nothing, since the handler is read only on click.
        long j2 = j & 6;
        String str = null;
        if (j2 != 0) {
            // With no table, z stays false, so the colors of the occupied branch are used and both
            // texts are null.
            if (tableEmployees != null) {
                str = tableEmployees.getName();
                z = tableEmployees.isNotOccupied();
                displayText = tableEmployees.getEmployeesDisplayText();
            } else {
                z = false;
                displayText = null;
            }
            if (j2 != 0) {
                j |= z ? 80 : 40;
            }
            // isNotOccupied picks one of two title colors and one of two color resources;
            // getColorFromResource resolves that resource against the root layout.
            i4 = z ? -12303292 : -1;
            ConstraintLayout constraintLayout = this.rootLayout;
            if (z) {
                i = 2131101141;
            } else {
                i = 2131101144;
            }
            i3 = ViewDataBinding.getColorFromResource(constraintLayout, i);
        } else {
            displayText = null;
            i3 = 0;
            i4 = 0;
        }
        if ((j & 6) != 0) {
            // setBackgroundTintList exists from API 21, so older builds skip the tint while the
            // texts still update.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.rootLayout.setBackgroundTintList(ColorStateList.valueOf(i3));
            }
            TextViewBindingAdapter.setText(this.detailsText, displayText);
            TextViewBindingAdapter.setText(this.mTitle, str);
            this.mTitle.setTextColor(i4);
        }
        if ((j & 4) != 0) {
            // The listener sits on the title view, not on the whole row.
            this.mTitle.setOnClickListener(this.callback);
        }
    }
}
