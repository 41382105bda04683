package c0;

import android.content.Context;

import androidx.databinding.adapters.ObservableListAdapter;

import java.util.List;

/** The shrunk build's name of ObservableListAdapter as android:entries makes it, with its short member name. */
public class d_2<T> extends ObservableListAdapter<T> {

    public d_2(Context context, List<T> list) {
        super(context, list, android.R.layout.simple_spinner_item, android.R.layout.simple_spinner_dropdown_item, 0);
    }

    public void b(List<T> list) {
        setList(list);
    }
}
