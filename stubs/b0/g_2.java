package b0;

import androidx.databinding.InverseBindingListener;

/** The shrunk build's name of androidx.databinding.InverseBindingListener, kept for the bindings' listeners. */
public interface g_2 extends InverseBindingListener {
}
