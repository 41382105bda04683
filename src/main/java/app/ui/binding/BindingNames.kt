package app.ui.binding

/** Names the app gives binding bases of this package, each one for the class it names. */
typealias MainTabsBinding = MainTabsBindingBase
typealias MainScreenBindingBase = MainScreenBaseBinding
typealias AutocompleteBinding = FiscalViewModel
typealias TableGroupTitleBinding = UniformReceiptsGroupBinding
typealias TableGroupRowBinding = DrawableTextBindingBase
typealias TableReceiptGroupBinding = ReceiptTableItemBase
typealias DialogPrinterSettingsBinding = DispatchContext
typealias ReceiptItemBinding = OrderCardBindingBase
typealias ListItem03Binding = AbstractThreeTextBinding
typealias FieldEditorItemBinding = FormBinding2
typealias ReceiptItemBindingBase = ReceiptDataBindingBase
