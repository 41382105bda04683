package query

import db.schema.DatabaseBase

/**
 * Keeps the selections in the order they were added, and that order is the output order.
 */
public class SelectBuilder : SelectionSet {
    val selections = ArrayList<Expression>()

    /**
     * Each string becomes a RawExpression, so a string starting with SELECT is wrapped as a
     * subquery.
     */
    public override fun addSelection(vararg selection: String) {
        val elements = selection
        val destination0 = ArrayList<Expression>(elements.size)
        for (item in elements) {
            val local = RawExpression(item)
            destination0.add(local)
        }
        this.selections.addAll(destination0)
    }
    public override fun addSelection(vararg selections: Expression) {
        val elements = selections
        this.selections.addAll(elements)
    }

    public override fun addSelectionConst(vararg selections: Any?) {
        val elements = selections
        val destination0 = ArrayList<Expression>(elements.size)
        for (item in elements) {
            // Values become ValueExpression constants, not column names.
            val local = ValueExpression(item)
            destination0.add(local)
        }
        this.selections.addAll(destination0)
    }

    public override fun build(provider: DatabaseBase): String {
        if (this.selections.isEmpty()) {
            // With no selections, every column is selected.
            return "SELECT *"
        } else {
            // Items are joined with ", ", and names found in keywords are backtick-quoted.
            return "SELECT " + this.selections.joinToString(transform = MixedAction(provider, 0) as (Expression) -> CharSequence)
        }
    }

    public override fun buildReduced(provider: DatabaseBase): String {
        // Uses the same list without the "SELECT" prefix and without keyword quoting.
        return this.selections.joinToString(transform = BuildFunction(provider))
    }

    public override fun isPlain(): Boolean {
        return true
    }

    public override fun getValues(): List<Expression> {
        // Returns the backing list itself, not a copy.
        return this.selections
    }

    public override fun toString(): String {
        // Always renders with DatabaseBase.DEFAULT, so the result can differ from build with
        // another provider.
        return "(" + this.build(DatabaseBase.DEFAULT) + ")"
    }


}
