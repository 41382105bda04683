package app.sync2;

/**
 * The expiry is fixed once, at construction, and the final field never changes afterwards.
 */
public abstract class TimedEntry {
  // Expires 30 seconds after creation.
  public final long expiresAt = System.currentTimeMillis() + 30000;
}
