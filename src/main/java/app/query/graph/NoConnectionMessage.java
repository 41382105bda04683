/*
 * Deferred String saying that a relation's target entity has no link to the origin table within a
 * named scope. Each invoke reads table, origin and scope afresh, so none of them may be null then.
 */
package app.query.graph;

import app.sync.schema.DatabaseEntity;


import kotlin.jvm.functions.Function0;

public final class NoConnectionMessage implements Function0<String> {
  public final Relation table;
  public final DatabaseEntity origin;
  public final Scope scope;

  public NoConnectionMessage(Relation table, DatabaseEntity origin, Scope scope) {
    this.table = table;
    this.origin = origin;
    this.scope = scope;
  }

  @Override
  public final String invoke() {
    return "Table " + table.getTargetEntity() + " doesn't have any connection to the origin `" + origin.getTableName() + "` in scope `" + scope.getName() + "`";
  }
}
