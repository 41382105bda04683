/*
 * Collects select-list entries as Expressions and renders them either as a full SELECT clause or
 * as a bare comma-separated list. Strings become RawExpression and constants become
 * ValueExpression, and all of them are appended in call order to one shared list.
 */
package query

import db.schema.DatabaseBase

public class SelectBuilder : SelectionSet {
    val selections = ArrayList<Expression>()

    public override fun addSelection(vararg selection: String) {
        val expressions = ArrayList<Expression>(selection.size)
        for (item in selection) {
            expressions.add(RawExpression(item))
        }
        this.selections.addAll(expressions)
    }
    public override fun addSelection(vararg selections: Expression) {
        this.selections.addAll(selections)
    }

    public override fun addSelectionConst(vararg selections: Any?) {
        val expressions = ArrayList<Expression>(selections.size)
        for (item in selections) {
            expressions.add(ValueExpression(item))
        }
        this.selections.addAll(expressions)
    }

    public override fun build(provider: DatabaseBase): String {
        // With no selections, the clause selects all columns, while buildReduced yields an empty
        // string.
        if (this.selections.isEmpty()) {
            return "SELECT *"
        } else {
            // Only this path quotes keyword-clashing results, through MixedAction kind 0;
            // buildReduced joins the raw built text.
            return "SELECT " + this.selections.joinToString(transform = MixedAction(provider, 0) as (Expression) -> CharSequence)
        }
    }

    public override fun buildReduced(provider: DatabaseBase): String {
        return this.selections.joinToString(transform = BuildFunction(provider))
    }

    public override fun isPlain(): Boolean {
        return true
    }

    public override fun getValues(): List<Expression> {
        // Returns the live mutable list, so callers see later additions.
        return this.selections
    }

    public override fun toString(): String {
        return "(" + this.build(DatabaseBase.DEFAULT) + ")"
    }


}
