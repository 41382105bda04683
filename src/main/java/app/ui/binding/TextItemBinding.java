/*
 * Abstract binding for a single TextView row, with a TranslationEdit in firstHandler and an
 * ItemClickListener in secondHandler. inflate() builds it from the item_translation layout with no
 * binding component.
 */
package app.ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.pos.ui.ItemClickListener;
import app.pos.ui.TranslationEdit;

public abstract class TextItemBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public final TextView textView;

    public ItemClickListener secondHandler;

    public TranslationEdit firstHandler;

    public TextItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, TextView textView) {
        // One local field is declared for a subclass to observe.
        super(_bindingComponent, _root, 1);
        this.textView = textView;
    }

    public static TextItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, mk.ebar.management.R.layout.item_translation, root, attachToRoot, null);
    }
}
