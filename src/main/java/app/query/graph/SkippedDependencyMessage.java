/*
 * Deferred warning text, identical in form to SkippedDependencyLog. It gives the dependency's
 * table name followed by the skipped entities, printed through ArrayList's bracketed toString.
 */
package app.query.graph;

import java.util.ArrayList;

import app.sync.schema.DatabaseEntity;

import kotlin.jvm.functions.Function0;

public final class SkippedDependencyMessage implements Function0 {
  public final DatabaseEntity dependency;
  public final ArrayList<DatabaseEntity> skipped;

  public SkippedDependencyMessage(DatabaseEntity dependency, ArrayList<DatabaseEntity> skipped) {
    this.dependency = dependency;
    this.skipped = skipped;
  }

  @Override
  public final Object invoke() {
    return "Dependency for " + dependency.getTableName() + " skipped! Dependency: " + skipped;
  }
}
