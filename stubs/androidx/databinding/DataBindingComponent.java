package androidx.databinding;

/**
 * Stand-in for the data-binding runtime's DataBindingComponent: the component a binding is built with.
 * This app has no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
