package databinding

/** The name the shrunk build left for the POS menu category row binding (item_menu_category_view). */
typealias MenuCategoryItemBinding = app.ui.binding.MenuCategoryItemBinding2
