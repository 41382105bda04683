/*
 * Exception passing its nullable message unchanged to the base exception.
 */
package io.ralvenor.db.graph.path

class RelationNotFoundException(message: String?) : Exception(message)
