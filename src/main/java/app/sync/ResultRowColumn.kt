/*
 * Pairs a result-set column position with its table column mapping.
 */
package app.sync

import app.sync.schema.TableColumnMapping

data class ResultRowColumn(val index: Int, val column: TableColumnMapping)
