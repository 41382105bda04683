/*
 * Mutable node of a query tree: a named table with condition clauses, selected fields and child
 * specs. Unlike QueryBuilder.setCondition, addCondition appends, so each call adds one
 * single-pattern RelationPatternList to clauses.
 */
package app.query.graph;

import app.graph.path.RelationPatternList;
import app.graph.path.TableRelationPattern;

import app.collections.ListUtils;

import java.util.ArrayList;

public final class TableSpec {
  public final String name;
  public final ArrayList<RelationPatternList> clauses = new ArrayList<>();
  public final ArrayList<String> fields = new ArrayList<>();
  public final ArrayList<TableSpec> children = new ArrayList<>();
  public final SyncLevel mode = SyncLevel.NORMAL;
  /**
   * Starts false until a caller sets it.
   */
  public boolean enabled;
  public ResolvePathsType strategy = ResolvePathsType.AUTO;

  public TableSpec(
      String name
  ) {
    this.name = name;
  }

  public void addCondition(String referencedTable, String field) {
    final RelationPatternList temp = new RelationPatternList();
    temp.add(new TableRelationPattern(referencedTable, ListUtils.listOf(field)));
    clauses.add(temp);
  }
}
