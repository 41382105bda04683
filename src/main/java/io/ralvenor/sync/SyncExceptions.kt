/*
 * Two plain Exception subclasses that carry only a message.
 */
package io.ralvenor.sync

class ScopeNotFoundException(message: String) : Exception(message)

class TableNotFoundException(message: String) : Exception(message)
