/*
 * A concrete TimedEntry with no members of its own, so it keeps the inherited expiry time set at
 * construction.
 */
package app.sync2;

public final class DefaultTimedEntry extends TimedEntry {
}
