package scheduler;

import app.coroutine.ConcurrentQueue;

/**
 * A concurrent queue whose element type is fixed to SchedulerTask; it adds no members.
 */
public final class TaskQueue extends ConcurrentQueue<SchedulerTask> {}
