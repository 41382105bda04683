package app.employees.ui

import android.util.Log
import mk.ebar.management.data.model.Receipt

// Several single-argument lambdas sharing one class; the variant picks which one runs.
class ReceiptLambda(private val variant: Int) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        return when (variant) {
            // The id is the type's declaration position, so reordering the enum changes these ids.
            0 -> (obj as UserIdentificationView).type.ordinal.toLong()
            1 -> {
                val receipt = obj as Receipt?
                Log.d("CreateOrder", "Receipt: " + receipt?.toString())
                Unit
            }
            else -> throw IllegalArgumentException("variant $variant")
        }
    }

}
