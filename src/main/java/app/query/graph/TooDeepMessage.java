/*
 * Deferred message that joins "Went too deep ", the scope name, a space and the relation's target
 * entity with StringConcatUtils.concat.
 */
package app.query.graph;

import app.concurrent.StringConcatUtils;

import kotlin.jvm.functions.Function0;

public final class TooDeepMessage implements Function0 {
  public final Scope graph;
  public final Relation node;

  public TooDeepMessage(Scope graph, Relation node) {
    this.graph = graph;
    this.node = node;
  }

  @Override
  public final Object invoke() {
    return StringConcatUtils.concat("Went too deep ", graph.getName(), " ", node.getTargetEntity());
  }
}
