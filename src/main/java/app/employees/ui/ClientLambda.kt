package app.employees.ui

import mk.ebar.management.data.model.identification.IdentificationUserIdProgram

// Several single-argument lambdas sharing one class; the variant picks which one runs.
class ClientLambda(private val variant: Int) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        return when (variant) {
            0 -> (obj as IdentificationUserIdProgram).id
            // Returns the first character as a string, or an empty string for empty input.
            1 -> (obj as String).firstOrNull()?.toString() ?: ""
            else -> throw IllegalArgumentException("variant $variant")
        }
    }

}
