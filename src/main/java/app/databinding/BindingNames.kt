package app.databinding

/** A name the shrunk build left for the employee revenue row's binding (employee_revenue_category_item). */
typealias EmployeeRevenueItemBinding = app.ui.binding.PagerItemBinding
