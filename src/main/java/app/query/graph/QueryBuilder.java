/*
 * Mutable description of a named query: a root condition held in value and child TableSpec entries
 * created through addTable. value starts as Kotlin's empty list, and each setCondition call
 * replaces it instead of adding to it.
 */
package app.query.graph;

import java.util.ArrayList;

import kotlin.collections.EmptyList;

import app.graph.path.RelationPatternList;
import app.graph.path.TableRelationPattern;

import app.collections.ListUtils;

public final class QueryBuilder {
  public final String name;
  public Object value = EmptyList.INSTANCE;

  public final ArrayList<TableSpec> tables = new ArrayList<>();

  public final LazyByValueType mode = LazyByValueType.RAW;

  public QueryBuilder(
      String name
  ) {
    this.name = name;
  }

  public void setCondition(String referencedTable, String field) {
    final RelationPatternList temp = new RelationPatternList();
    temp.add(new TableRelationPattern(referencedTable, ListUtils.listOf(field)));
    value = temp;
  }

  /**
   * Returns the new spec so the caller can fill in its fields and children. The same name may be
   * added twice.
   */
  public TableSpec addTable(String name) {
    final TableSpec table = new TableSpec(name);
    tables.add(table);
    return table;
  }
}
