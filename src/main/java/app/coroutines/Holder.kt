/*
 * Declares an open, memberless class that HolderImpl extends.
 */
package app.coroutines

open class Holder
