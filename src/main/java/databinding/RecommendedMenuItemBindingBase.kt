package databinding

/** The name the shrunk build left for the recommended-item row binding (item_recommended_view). */
typealias RecommendedMenuItemBindingBase = app.ui.binding.MenuItemBindingBase
