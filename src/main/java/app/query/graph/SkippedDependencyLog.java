/*
 * Deferred warning that a table's dependency was skipped. invoke prints the dependency's table
 * name, then the skipped list in ArrayList's bracketed form, such as "[a, b]".
 */
package app.query.graph;

import java.util.ArrayList;

import app.sync.schema.DatabaseEntity;

import kotlin.jvm.functions.Function0;

public final class SkippedDependencyLog implements Function0 {
  public final DatabaseEntity dependency;
  public final ArrayList<DatabaseEntity> skipped;

  public SkippedDependencyLog(DatabaseEntity dependency, ArrayList<DatabaseEntity> skipped) {
    this.dependency = dependency;
    this.skipped = skipped;
  }

  @Override
  public final Object invoke() {
    return "Dependency for " + dependency.getTableName() + " skipped! Dependency: " + skipped;
  }
}
