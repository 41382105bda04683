/*
 * Base for work units in the scheduler, carrying a mutable submission time and a blocking flag.
 * The no-argument constructor gives 0 and non-blocking.
 */
package scheduler;

import kotlin.jvm.JvmField;

public abstract class SchedulerTask implements Runnable {
  @JvmField public long submissionTime;
  @JvmField public boolean blocking;

  public SchedulerTask(long submissionTime, boolean blocking) {
    this.submissionTime = submissionTime;
    this.blocking = blocking;
  }

  public SchedulerTask() {
    this(0, false);
  }
}
