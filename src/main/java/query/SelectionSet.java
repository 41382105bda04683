/*
 * Contract for a set of query selections, added as names, expressions or constants, and rendered
 * to a string for a given schema in full or reduced form.
 */
package query;

import db.schema.DatabaseBase;

import java.util.List;

public interface SelectionSet {
  void addSelection(String... name);
  void addSelection(Expression... pendingListeners);
  void addSelectionConst(Object... values);
  String buildReduced(DatabaseBase schema);
  String build(DatabaseBase schema);

  List<Expression> getValues();

  boolean isPlain();
}
