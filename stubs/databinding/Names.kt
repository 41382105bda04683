package databinding

/** A name the shrunk build left for the data-binding runtime's ViewDataBinding. */
typealias Binding = androidx.databinding.ViewDataBinding

/** The binding type UniformReceiptsFragment receives, the runtime's ViewDataBinding. */
typealias BindingDataBinding = androidx.databinding.ViewDataBinding
