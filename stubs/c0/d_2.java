package c0;

import android.content.Context;

import androidx.databinding.adapters.ObservableListAdapter;

import java.util.List;

/**
 * The shrunk build's name of ObservableListAdapter as android:entries makes it, with its short member
 * name. The shrunk build erased its type argument, and the bindings name it without one.
 */
@SuppressWarnings("unchecked")
public class d_2 extends ObservableListAdapter<Object> {

    public d_2(Context context, List<?> list) {
        super(context, (List<Object>) list, android.R.layout.simple_spinner_item, android.R.layout.simple_spinner_dropdown_item, 0);
    }

    public void b(List<?> list) {
        setList((List<Object>) list);
    }
}
