/*
 * Contract that turns sync contexts into relation paths using a schema registry. Results are
 * grouped by scope, then entity, and each entity holds a list of path lists. It may throw
 * RelationNotFoundException.
 */
package app.query.graph;

import io.ralvenor.db.graph.path.RelationNotFoundException;

import java.util.List;
import java.util.Map;

import app.sync.schema.DatabaseEntity;
import app.sync.schema.SchemaRegistry;

import app.graph.path.RelationPath;

public interface PathProcessor2 {
	Map<Scope, Map<DatabaseEntity, List<List<RelationPath>>>> processPaths(
			SchemaRegistry schemaRegistry, List<SyncContext> contexts
	) throws RelationNotFoundException;
}
