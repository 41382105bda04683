/*
 * Deferred message for a missing table. invoke prefers the exception's own message. Only when that
 * is null does it build one from the table id and the scope's depth, e.g. id 7, depth 2 gives
 * "...id 7 in graph 2", or "null" without a scope.
 */
package app.query.graph;

import io.ralvenor.sync.TableNotFoundException;

import kotlin.jvm.functions.Function0;

public final class TableNotFoundMessage implements Function0 {
  public final TableNotFoundException exception;
  public final int tableId;
  public final Scope graph;

  public TableNotFoundMessage(TableNotFoundException exception, int tableId, Scope graph) {
    this.exception = exception;
    this.tableId = tableId;
    this.graph = graph;
  }

  @Override
  public final Object invoke() {
    String message;
    if ((message = exception.getMessage()) == null) {
      message = "Can not find table for id " + tableId + " in graph " + ((graph != null ? Integer.valueOf(graph.getDepth()) : null));
    }
    return message;
  }
}
