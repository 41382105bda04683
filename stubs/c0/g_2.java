package c0;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** The shrunk build's name of TextViewBindingAdapter, with its short member names. */
public class g_2 extends TextViewBindingAdapter {

    public static String a(TextView view) {
        return getTextString(view);
    }

    public static void c(TextView view, CharSequence text) {
        setText(view, text);
    }
}
