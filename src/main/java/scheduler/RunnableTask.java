/*
 * Wraps a plain Runnable as a scheduler task with a submission time and a blocking flag. Running
 * the task runs the wrapped block. toString builds "Task[" followed by the block's class simple
 * name, '@', its identity hash, the submission time, then the word Blocking or Non-blocking,
 * closed with ']'.
 */
package scheduler;

import firebase.installations.StringBuilders;

import coroutines.ForeignKeyInfo;

import kotlin.jvm.JvmField;

public final class RunnableTask extends SchedulerTask {
  @JvmField public final Runnable block;

  public RunnableTask(Runnable runnable, long submissionTime, boolean blocking) {
    super(submissionTime, blocking);
    this.block = runnable;
  }

  @Override
  public final void run() {
    block.run();
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("Task[");
    Runnable runnable = this.block;
    // getSimpleName is empty for anonymous classes, so the label can begin directly with '@'.
    sb.append(runnable.getClass().getSimpleName());
    sb.append('@');
    sb.append(ForeignKeyInfo.identityHash(runnable));
    sb.append(", ");
    sb.append(this.submissionTime);
    sb.append(", ");
    return StringBuilders.finish(sb, this.blocking ? "Blocking" : "Non-blocking", ']');
  }
}
