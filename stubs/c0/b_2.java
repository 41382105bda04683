package c0;

import android.widget.CompoundButton;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

/** The shrunk build's name of CompoundButtonBindingAdapter, with its short member names. */
public class b_2 extends CompoundButtonBindingAdapter {

    public static void a(CompoundButton view, boolean checked) {
        setChecked(view, checked);
    }
}
