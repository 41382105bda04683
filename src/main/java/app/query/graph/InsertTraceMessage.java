/*
 * Deferred trace text of the same form as InsertLogMessage, "# insert(<dependency table>) >
 * <target table> :-> <path>". The string is assembled only when invoke is called, from the fields
 * as they are then.
 */
package app.query.graph;

import app.sync.schema.DatabaseEntity;
import app.sync.schema.Relation;

import query.SelectQuery;

import app.text.Joiner;

import kotlin.jvm.functions.Function0;

public final class InsertTraceMessage implements Function0 {
  public final DatabaseEntity dependency;
  public final Relation target;
  public final SelectQuery path;

  public InsertTraceMessage(DatabaseEntity dependency, Relation target, SelectQuery path) {
    this.dependency = dependency;
    this.target = target;
    this.path = path;
  }

  @Override
  public final Object invoke() {
    return Joiner.builderOf("# insert(", dependency.getTableName(), ") > ", target.getToTableName(), " :-> ") + path;
  }
}
