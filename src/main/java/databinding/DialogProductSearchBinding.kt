package databinding

/** The name the shrunk build left for this binding of app.ui.binding (one file each, so one binding that does not compile takes no other name with it). */
typealias DialogProductSearchBinding = app.ui.binding.SearchListBindingBase
