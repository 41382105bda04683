/*
 * Builds SQL text that selects the rows to sync for a column or table id, and caches one query per
 * id and cache store with a %ITEM_ID% placeholder left in. buildItemQuery reads the cache and, on
 * a miss, calls buildQuery under the mutex. buildQuery sends table ids to addTableQueries and
 * column ids to addItemQueries. Both add SELECT strings to a shared list, which is then joined
 * with UNION. The string "<null>" marks an id that gave no query; it is cached like any other
 * result, so the build is not repeated.
 */
package app.query.graph

import app.common.Sdk
import app.util2.nonEmptyOrNull
import app.common.w
import app.db.DatabaseProvider
import app.graph.path.RelationPath
import app.sync.path.join
import app.sync.path.toCyclePath
import io.ralvenor.sync.TableNotFoundException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.ConcurrentHashMap
import query.SelectQuery

/**
 * Builds the queries that fetch the columns a sync schema needs.
 */
class GraphQueryBuilder(
  val databaseProvider: DatabaseProvider,
  val syncSetup: SyncPlan,
  private val debugTag: String
) {

  /**
   * Keys have the form "columnId-storeId", or "columnId-*" when no store is given; values are
   * whole UNION queries or "<null>".
   */
  private val cache = ConcurrentHashMap<String, String>()
  /**
   * Hits are read from the cache without the lock; only misses take it, so the same key is built
   * once at a time.
   */
  private val mutex = Mutex()

  /**
   * For example, columnId 300 goes to addTableQueries and 301 to addItemQueries; an empty list or
   * a missing table gives "<null>".
   */
  fun buildQuery(columnId: Int, graph: CacheStore?): String {
    val queries = ArrayList<String>()

    try {
      // Ids divisible by 100 address whole tables, all others single columns.
      if (columnId % 100 == 0) {
        addTableQueries(columnId, graph, queries)
      } else {
        addItemQueries(columnId, graph, queries)
      }
    } catch (e: TableNotFoundException) {
      Sdk.getLogger().e(debugTag) {
        "Could not find table for column id $columnId in $graph: ${e.message}."
      }
      // The sentinel is returned, not thrown, so buildItemQuery caches it and returns null.
      return "<null>"
    }

    // For example, subqueries "A" and "B" become "A UNION B"; with none added, the result is
    // "<null>".
    return queries
      .nonEmptyOrNull()
      ?.joinToString(" UNION ")
      ?: "<null>";
  }



  /**
   * Returns the cached query for the column with %ITEM_ID% replaced by [id],
   * or null when no query could be built.
   */
  suspend fun buildItemQuery(columnId: Int, id: Long, graph: CacheStore?): String? {
    // A null graph covers every store, so its key is kept apart from the single-store keys.
    val cacheKey = "$columnId-${graph?.id ?: "*"}"
    val query = cache[cacheKey] ?: run {
      mutex.withLock {
        // getOrPut checks again under the lock, because another coroutine may have filled the key
        // while this one waited.
        cache.getOrPut(cacheKey) {
          buildQuery(columnId, graph)
        }
      }
    }
    if (query == "<null>") {
      return null;
    }
    // Every occurrence of the placeholder is replaced, including one in each UNION part.
    return query.replace("%ITEM_ID%", id.toString());
  }

  /**
   * Add generated parts to the query.
   */
  fun addItemQueries(
    column: Int,
    graph: CacheStore?,
    queries: ArrayList<String>,
  ) {
    val mapping = syncSetup.graph.findColumn(column)
    val table = syncSetup.graph.findEntity(mapping.tableName)
    // When graph is non-null, only that store is handled; otherwise every store adds its own
    // subqueries.
    syncSetup.syncPaths.forEach { (cacheStore, paths) ->
      if (graph != null && cacheStore != graph) {
        return@forEach
      }
      val root = cacheStore.context
      // These are the paths from the store root to the column's table; a store with none adds
      // nothing.
      val pathList = paths.filterKeys { it.tableId == table.tableId }
        .flatMap { it.value }
        .nonEmptyOrNull() ?: return@forEach

      // These are relation chains that lead from the table back to itself; distinct removes
      // repeated chains.
      val cycles = table
        .findPaths(table, emptyList())
        .distinct()
      val edge = cacheStore.edges.firstOrNull { it.targetEntity == table.tableName }


      for (cycle in cycles) {
        val pathInfos = cycle.map { RelationPath(it, false, null) }
        val start = cycle.first()
        val end = cycle.last()
        val endTablePaths = paths
          .filterKeys { it.tableName == end.toTableName }
        // Only the first path list of the end table is checked; if there is none, the result is
        // null and the cycle is skipped.
        val coveredByEndPath = endTablePaths
          .entries
          .map { it.value }.firstOrNull()
          ?.any { it.containsAll(pathInfos) }

        if (coveredByEndPath != true) {
          Sdk.getLogger().w {
            "Skipping sync on ${table}. The path $pathInfos is too complex. "
          }
          continue
        }
        // The cycle is joined back to the table on the end entity's row id column.
        val path = pathInfos
          .toCyclePath()
          .join(end.toEntity.rowIdName, table)
        Sdk.getLogger().d(this.debugTag) {
          "INSERT_LOG_START ${table} ${end} ${path}"
        }
        // Cycles only contribute when they start at the requested column
        if (start.fromColumns.contains(mapping.columnName)) {
          pathList.forEach { head ->
            queries.add(SelectQuery()
              .merge(path)
              .also {
                // Cycle subqueries select the end table id and the store id, while direct ones
                // select the placeholder, the column id and the store id.
                it.addSelectionConst(end.toEntity.tableId)
                it.addSelectionConst(cacheStore.id)
              }.merge(head.join(root.table, table))
              .build(databaseProvider))
          }
        }
      }
      // Select the column directly unless the edge excludes it
      if (table.columnIds.keys.contains(mapping.columnName) && !(edge?.excludeColumns?.contains(mapping.columnName) ?: false)) {
        // Only the first edge that targets this table is checked for excluded columns, and the
        // column must also be one of the table's columnIds.
        pathList.forEach { list ->
          queries.add(SelectQuery()
            .also {
              it.addSelectionConst("%ITEM_ID%")
              it.addSelectionConst(column)
              it.addSelectionConst(cacheStore.id)
            }.merge(list.join(root.table, table))
            .build(databaseProvider))
        }
      }
    }
  }

  @Throws(TableNotFoundException::class)
  fun addTableQueries(
    table: Int,
    graph: CacheStore?,
    queries: ArrayList<String>,
  ) {
    // The entity is looked up with the id as given, even when it is negative.
    val entity = syncSetup.graph.findEntityOrNull(table)
      ?: throw TableNotFoundException("Can not find table for id $table in graph ${graph?.id}");

    syncSetup.syncPaths.forEach { (cacheStore, paths) ->
      if (graph != null && cacheStore != graph) {
        return@forEach;
      }
      val root = cacheStore.context
      // A negative id such as -300 matches paths whose tableId is 300, and adds only direct
      // selections: no cycles and no retrospective row queries.
      if (table < 0) {
        (paths
          .filterKeys { it.tableId == -table }
          .flatMap { it.value })
          .forEach { path ->
            queries.add(SelectQuery()
              .also {
                it.addSelectionConst("%ITEM_ID%",table, cacheStore.id)
              }
              .merge(path.join(root.table, entity))
              .build(databaseProvider))
          }
      } else {
        // A positive id adds cycle subqueries first, then one direct subquery per path, plus row
        // queries for retrospective edges.
        val pathList = paths
          .filterKeys { it.tableId == table }
          .flatMap { it.value }
          .nonEmptyOrNull() ?: return@forEach

        val cycles = entity.findPaths(entity, emptyList())
          .distinct()

        val edge = cacheStore.edges.firstOrNull { it.targetEntity == entity.tableName }
        for (cycle in cycles) {
          val pathInfos = cycle.map { RelationPath(it, false, null) }
          val start = cycle.first()
          val end = cycle.last()
          val endTablePaths = paths
            .filterKeys { it.tableName == end.toTableName }
          val coveredByEndPath = endTablePaths
            .entries
            .map { it.value }.firstOrNull()
            ?.any { it.containsAll(pathInfos) }

          if (coveredByEndPath != true) {
            Sdk.getLogger().w {
              "Skipping sync on ${entity}. The path $pathInfos is too complex."
            }
            continue
          }
          val path = pathInfos
            .toCyclePath()
            .join(end.toEntity.rowIdName, entity)
          Sdk.getLogger().d(this.debugTag) {
            "ID ${entity} NEXT ${end} PATH $path is a cycle -> adding path to main table"
          }
          // Each cycle is added once for every root path, merged after the cycle join.
          pathList.forEach { head ->
            // With roots present, only cycles ending at one of the graph's edges are added
            if (cacheStore.roots.isNotEmpty()) {
              if (cacheStore.edges.none { it.targetEntity == end.toTableName }) {
                return@forEach
              }
            }
            queries.add(SelectQuery()
              .merge(path)
              .also {
                it.addSelectionConst(end.toEntity.tableId)
                it.addSelectionConst(cacheStore.id)
              }.merge(head.join(root.table, entity))
              .build(databaseProvider))
          }
        }

        // Add queries for all paths
        pathList.forEach { path ->
          val concatPath = path
            .join(root.table, entity)
          queries.add(SelectQuery()
            .also {
              it.addSelectionConst("%ITEM_ID%")
              it.addSelectionConst(table)
              it.addSelectionConst(cacheStore.id)
            }
            .merge(concatPath)
            .build(databaseProvider))

          // For retrospective edges also select the row ids reached over each
          // primary key that the path's target columns do not cover.
          if (edge?.syncLevel == SyncLevel.RETROSPECTIVE) {
            // Primary keys already in the last path's target columns are left out; each remaining
            // key adds one self-join query.
            for (id in entity.primaryKeys.filter {
              !path.last()
                .targetColumns()
                .contains(it)
            }) {
              // The alias `_` gives the row ids of rows that share this key value with alias `_1`,
              // the row whose row id is %ITEM_ID%.
              val rowQuery = SelectQuery(
                "`${entity.tableName}_`.${entity.rowIdName}"
              )
              rowQuery.from(
                "`${entity.tableName}` ${entity.tableName}_ LEFT JOIN `${entity.tableName}` ${entity.tableName}_1 ON `${entity.tableName}_`.`${id}` = `${entity.tableName}_1`.`${id}`"
              )
              rowQuery.where("`${entity.tableName}_1`.`${entity.rowIdName}` = %ITEM_ID%")
              queries.add(SelectQuery()
                .merge(rowQuery)
                .also {
                  // The row id comes first, then the table id and the store id, so these columns
                  // line up with the direct subquery for UNION.
                  it.addSelectionConst(table)
                  it.addSelectionConst(cacheStore.id)
                }
                .merge(concatPath)
                .build(databaseProvider));
            }
          }
        }
      }
    }
  }

  companion object : Sdk
}
