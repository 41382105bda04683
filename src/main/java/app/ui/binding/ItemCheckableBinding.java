/*
 * Abstract binding base for a checkable row, with a CheckBox and three text views in final fields.
 * It has two public variables: a SplitReceiptItem in mFirstModel and an ItemQuantityClickHandler
 * in mSecondModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.pos.ui.ItemQuantityClickHandler;
import app.pos.ui.SplitReceiptItem;

public abstract class ItemCheckableBinding extends androidx.databinding.ViewDataBinding {
    public ItemCheckableBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root,
            CheckBox CheckBox,TextView Title,TextView Subtitle,TextView Detail) {
        // One local field slot is reserved for an observable a subclass may register.
        super(_bindingComponent, root, 1);
        this.mCheckBox = CheckBox;
        this.mTitle = Title;
        this.mSubtitle = Subtitle;
        this.mDetail = Detail;
    }
    public final CheckBox mCheckBox;
    public final TextView mTitle;
    public final TextView mSubtitle;
    public final TextView mDetail;
    public ItemQuantityClickHandler mSecondModel;
    public SplitReceiptItem mFirstModel;
    public static final int sDefaultIndex = 0;
}
