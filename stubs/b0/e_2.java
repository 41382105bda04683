package b0;

import androidx.databinding.DataBindingComponent;

/** The shrunk build's name of androidx.databinding.DataBindingComponent, kept for the bindings' constructors. */
public interface e_2 extends DataBindingComponent {
}
