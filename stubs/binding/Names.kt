package binding

/** A name the shrunk build left for the data-binding runtime's ViewDataBinding. */
typealias DataBindingUtil2 = androidx.databinding.ViewDataBinding
