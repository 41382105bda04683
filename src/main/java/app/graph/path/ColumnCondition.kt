package app.graph.path

import app.prediction.PredictionListener
import app.prediction.PredictionTask
import app.prediction.TaskCallback
import app.registry.ListenerRegistry
import query.BinaryExpression
import query.ConditionBuilder
import query.quoteIdentifier

class ColumnCondition(val lowerBound: Any, val upperBound: Any? = null) : SqlCondition, TaskCallback {
    /**
     * With no upper bound the condition is open-ended: column >= lowerBound.
     */
    override fun applyTo(sqlBuilder: ConditionBuilder, column: String) {
        when (upperBound) {
            null -> {
                sqlBuilder.addConditions(BinaryExpression(column.quoteIdentifier(), ">=", lowerBound))
            }
            else -> {
                sqlBuilder.whereBetween(column, lowerBound, upperBound)
            }
        }
    }

    /**
     * Reuses both fields. lowerBound must be a ListenerRegistry and upperBound a
     * PredictionListener, or the casts throw ClassCastException.
     */
    override fun onComplete(task: PredictionTask) {
        val registry = lowerBound as ListenerRegistry
        val listener = upperBound as PredictionListener

        // Removal holds the registry lock, as other users of its listener list are expected to.
        synchronized(registry.lock) {
            registry.listeners.remove(listener)
        }
    }
}
