/*
 * Immutable holder for a single status name string, set once at construction.
 */
package app.orders;

public final class StatusHolder {

	public final String name;

	public StatusHolder(final String name) {
		this.name = name;
	}
}
