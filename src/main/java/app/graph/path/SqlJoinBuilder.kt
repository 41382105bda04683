/*
 * Builds SQL select queries that walk a chain of RelationPath steps between tables.
 * buildUpdateQuery and buildPathQuery each create a SelectQuery and a fresh alias map, then pass
 * the path to addJoins, which writes the selection, the FROM clause with its INNER JOINs and any
 * column condition. The two callers differ in the flags they pass and in what they add afterwards.
 * buildEntityQuery extends a path by one step before calling buildPathQuery.
 */
@file:JvmName("SqlJoinBuilderKt")

package app.graph.path

import app.database.SqliteQueryAdapter
import app.sync.schema.DatabaseEntity
import app.sync.schema.Relation
import query.RawExpression
import query.SelectQuery

/**
 * Counts uses per table in aliases: with increment the first call records 0 and returns the bare
 * name, and later calls return the name plus the next number; without increment it returns the
 * latest alias. For example true, true, false on "Task" give "Task", "Task1", "Task1".
 */
fun uniqueAlias(aliases: LinkedHashMap<String, Int>, table: String, increment: Boolean): String {
    var aliasInt = aliases[table]

    when (increment) {
        true -> {
            if (aliasInt == null) {
                aliases[table] = 0

                return table
            } else {
                aliasInt += 1
                aliases[table] = aliasInt
            }
        }
        false -> {
            if (aliasInt == null) {
                aliases[table] = 0

                return table
            }
        }
    }

    return when (aliasInt) {
        0 -> table
        else -> table + aliasInt
    }
}

/**
 * Reads a path backwards: step order is reversed and every step is flipped, so source and target
 * trade places.
 */
fun List<RelationPath>.reverseAll(): List<RelationPath> {
    return this.reversed().map { relationPath -> relationPath.copy(reversed = !relationPath.reversed) }
}

fun buildUpdateQuery(
        path: ArrayList<RelationPath>,
        databaseProvider: SqliteQueryAdapter,
        lastQueried: Long?,
        columns: List<String>,
        columnCondition: ColumnCondition?): SelectQuery {
    val res = SelectQuery()

    if (path.isEmpty()) {
        return res
    }

    val aliases = LinkedHashMap<String, Int>()

    val targetPath = path.last()

    // With flag 0x80 only the single-step branch of addJoins returns true, after its NOT NULL
    // check; every other case lands here and pins the last step's source table to lastQueried with
    // one assignment per primary key.
    if (!addJoins(path, aliases, columns, res, "", path, columnCondition, 0x80)) {
        val table = targetPath.sourceEntity.tableName

        res.addAssignments(targetPath.sourceEntity.primaryKeys.mapIndexed { index, primaryKey ->
            val value = lastQueried.toString()

            "`$table`.`$primaryKey` = $value"
        })

        return res
    }

    return res
}

fun addJoins(path: List<RelationPath>,
             aliases: LinkedHashMap<String, Int>,
             fields: List<String>,
             res: SelectQuery,
             fromEntityName: String,
             joinPath: ArrayList<RelationPath>,
             columnCondition: ColumnCondition? = null,
             flags: Int = 0): Boolean {
    // Flag 0x40 drops the column condition; without flag 0x80 only the selection is added.
    val doSelect = (flags and 0x40) != 0

    val selectCondition = when (doSelect) {
        true -> null
        else -> columnCondition
    }

    val selectOnly = (flags and 0x80) == 0
    val alias = fromEntityName

    val sTargetPath = path.first()

    // A single step whose target columns equal fields needs no join; its first source column is
    // selected under the fromEntityName alias.
    if (path.size == 1 && sTargetPath.targetColumns == fields) {
        val column = sTargetPath.sourceColumns.first()

        res.addSelection("`$alias`.`$column`")

        if (selectOnly) {
            return false
        }

        val notNull = sTargetPath.sourceEntity.getColumn(column).notNull

        if (notNull) {
            res.addCondition("`$alias`.`$column` IS NOT NULL")
        }

        return true
    } else {
        if (joinPath.isEmpty()) {
            val targetTableAlias = uniqueAlias(aliases, sTargetPath.targetEntity.tableName, true)

            when (sTargetPath.targetColumns) {
                fields -> {
                    // When fields are the step's own target columns, its source columns go in
                    // front of the existing projection, qualified by table name rather than alias.
                    res.projection = sTargetPath.sourceColumns.map { column -> "`${sTargetPath.sourceEntity.tableName}`.`$column`" }
                            .map { rawValue -> RawExpression(rawValue) } + res.projection
                }
                else -> {
                    fields.forEach { field ->
                        when {
                            field == "*" -> {
                                res.addSelection("`$targetTableAlias`.*")
                            }
                            field.startsWith("`") -> {
                                res.addSelection("`$targetTableAlias`.$field")
                            }
                            else -> {
                                res.addSelection("`$targetTableAlias`.`$field`")
                            }
                        }
                    }
                }
            }

            res.quoteFrom("`$targetTableAlias`")

            return false
        } else {
            // The chain starts at the far end: after reverseAll, the first step's target table
            // opens FROM and each step joins its source table onto the previous alias.
            val reversedJoinPath = joinPath.reverseAll()

            val fromClause = StringBuilder()

            val nestedName = reversedJoinPath.first().targetEntity.tableName
            var prevAlias = uniqueAlias(aliases, nestedName, true)
            var targetFields = fields

            fromClause.append("`$prevAlias`")

            reversedJoinPath.forEachIndexed { index, next ->
                if (index == reversedJoinPath.size - 1 && next.sourceEntity == sTargetPath.targetEntity && next.sourceColumns == fields) {
                    targetFields = next.targetColumns

                    return@forEachIndexed
                }

                val fromTableRef = uniqueAlias(aliases, next.sourceEntity.tableName, true)
                // Source column i is joined to target column i of the previous alias, so
                // targetColumns needs an entry for each source column.
                val tableAliasWithPrimaryAlias = next.sourceColumns.mapIndexed { index, column ->
                    val primaryRef = next.targetColumns[index]

                    "`$fromTableRef`.`$column` = `$prevAlias`.`$primaryRef`"
                }

                when (fromTableRef) {
                    next.sourceEntity.tableName -> {
                        fromClause.append(" INNER JOIN `$fromTableRef` ON ${tableAliasWithPrimaryAlias.joinToString("AND")}")
                    }
                    else -> {
                        fromClause.append(" INNER JOIN `${next.sourceEntity.tableName}` $fromTableRef ON ${tableAliasWithPrimaryAlias.joinToString("AND")}")
                    }
                }

                val nestedPath = next.nestedPaths

                // Nested steps, all but the last, are chained onto this step's alias only when a
                // condition survives the flags; a non-null nestedPaths must be non-empty or
                // subList and first() throw.
                if (selectCondition != null && nestedPath != null) {
                    var nestedPrevAlias = fromTableRef

                    nestedPath.subList(0, nestedPath.size - 1).forEach { nestedPath ->
                        val nextAlias = uniqueAlias(aliases, nestedPath.sourceEntity.tableName, true)
                        val subTableWithPrimaryAlias = nestedPath.sourceColumns.mapIndexed { index, column ->
                            "`$nextAlias`.`$column` = `$nestedPrevAlias`.`${nestedPath.targetColumns[index]}`"
                        }

                        when (nextAlias) {
                            nestedPath.sourceEntity.tableName -> {
                                fromClause.append(" INNER JOIN `$nextAlias` ON ${subTableWithPrimaryAlias.joinToString("AND")}")
                            }
                            else -> {
                                fromClause.append(" INNER JOIN `${nestedPath.sourceEntity.tableName}` $nextAlias ON ${subTableWithPrimaryAlias.joinToString("AND")}")
                            }
                        }

                        nestedPrevAlias = nextAlias
                    }

                    // The condition targets this step's source table by plain name, on the first
                    // nested step's first source column.
                    selectCondition.applyTo(res, "`${next.sourceEntity.tableName}`.`${nestedPath.first().sourceColumns.first()}`")
                }

                prevAlias = fromTableRef
            }

            val toName = uniqueAlias(aliases, sTargetPath.targetEntity.tableName, false)

            // The chain must end on the latest alias of the first step's target table unless the
            // skip above replaced the fields.
            if (toName != prevAlias && fields == targetFields) {
                throw Exception("Unexpected path $path $fields")
            }

            targetFields.forEach {
                when {
                    it == "*" -> {
                        res.addSelection("`$prevAlias`.*")
                    }

                    it.startsWith("`") -> {
                        res.addSelection("`$prevAlias`.$it")
                    }

                    else -> {
                        res.addSelection("`$prevAlias`.`$it`")
                    }
                }
            }

            res.quoteFrom("$fromClause")

            return false
        }
    }
}

fun List<RelationPath>.buildEntityQuery(targetColumn: String, targetEntity: DatabaseEntity): SelectQuery {
    val hasNeededAlias = size == 1

    // A lone self-relation step whose source is targetEntity gets its condition on the row-id
    // column, with the table itself as FROM if none was set.
    if (hasNeededAlias && first().relation.toEntity == first().relation.fromEntity && first().sourceEntity == targetEntity) {
        return buildPathQuery(targetColumn, targetEntity.rowIdName).apply {
            if (from.isEmpty()) {
                quoteFrom(targetEntity.tableName)
            }
        }
    }

    // Otherwise a step built from the last step's source entity, targetEntity and its source
    // columns passed twice is appended, and the longer path is queried against the row-id column.
    val relation = Relation(last().sourceEntity, targetEntity, last().sourceColumns, last().sourceColumns)
    val targetColumnName = targetEntity.rowIdName

    return (this + RelationPath(relation)).buildPathQuery(targetColumn, targetColumnName)
}

fun List<RelationPath>.buildPathQuery(targetColumn: String, sourceColumn: String): SelectQuery {
    val res = SelectQuery()

    if (isEmpty()) {
        return res
    }

    val aliases = LinkedHashMap<String, Int>()

    val sourceTablePath = last()

    // Flag 0x40 drops any column condition and, without 0x80, every branch of addJoins returns
    // false, so the condition below is always added with its literal %ITEM_ID% token. joinPath is
    // the list minus the last step.
    if (!addJoins(this, aliases, listOf(targetColumn), res, sourceTablePath.sourceEntity.tableName, ArrayList(this - sourceTablePath), null, 0x40)) {
        res.addCondition("`${sourceTablePath.targetEntity.tableName}`.`$sourceColumn` = %ITEM_ID%")

        return res
    }

    return res
}
