package app.employees.ui

import mk.ebar.management.data.model.Pos
import mk.ebar.management.data.model.identification.EmployeeUser

// Several single-argument lambdas sharing one class; the variant picks which one runs.
class EmployeeUserLambda(private val variant: Int) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        // Any variant other than 0 keeps only active entries; every element must be a Pos.
        return when (variant) {
            0 -> (obj as EmployeeUser).id
            else -> (obj as List<*>).filter { (it as Pos).active }
        }
    }
}
