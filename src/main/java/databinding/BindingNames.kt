package databinding

/** Names the shrunk build left for bindings of app.ui.binding, each one for the class it names. */
typealias ActivityOrdersBinding = app.ui.binding.ActivityPosOrdersBinding
typealias FragmentProductListBinding = app.ui.binding.ProductionItemsBindingBase
typealias MenuCategoryItemBinding = app.ui.binding.MenuCategoryItemBinding
typealias DialogProductSearchBinding = app.ui.binding.SearchListBindingBase
