package app.employees.ui


// Several single-argument lambdas sharing one class; the variant picks which one runs.
class ItemIdOrServerConfigLambda(private val variant: Int) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        return when (variant) {
            // Same id as UserProgramHeaderItem.itemIdCode, so both keys stay in step.
            0 -> (obj as UserProgramHeaderItem).userIdProgram.id
            else -> throw IllegalArgumentException("variant $variant")
        }
    }

}
