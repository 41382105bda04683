package app.production

/** The restaurant's own settings page (info, billing, tax types, device tools) is BaseRfidFragment. */
typealias DepartmentsFragment = BaseRfidFragment
