package c0;

import android.view.View;

import androidx.databinding.adapters.ViewBindingAdapter;

/** The shrunk build's name of ViewBindingAdapter, with its short member names. */
public class h_2 extends ViewBindingAdapter {

    public static void a(View view, View.OnClickListener clickListener, boolean clickable) {
        setOnClick(view, clickListener, clickable);
    }
}
