/*
 * Keeps one TaskQueue per class name in SingletonBase's shared map. It passes file tasks to a
 * lazily created TaskQueue3, which hands them to BackgroundExecutor.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.LinkedBlockingDeque;

public final class TaskQueue extends SingletonBase {

  /** A unit of work the queue runs. */
  public interface Task extends Runnable {
  }

  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
  }

  /**
   * Double-checked creation: the map is checked again under the SingletonBase lock, so only one
   * instance is stored. A reflection failure returns null.
   */
  public static TaskQueue getInstance() {
    HashMap instances = SingletonBase.instances;
    TaskQueue queue;
    if (!instances.containsKey(TaskQueue.class.getSimpleName())) {
      synchronized (SingletonBase.class) {
        if (!instances.containsKey(TaskQueue.class.getSimpleName())) {
          try {
            queue = TaskQueue.class.newInstance();
            instances.put(TaskQueue.class.getSimpleName(), queue);
            return queue;
          } catch (InstantiationException | IllegalAccessException e) {
            return null;
          }
        }
      }
    }
    queue = (TaskQueue) instances.get(TaskQueue.class.getSimpleName());
    return queue;
  }

  public static void enqueue(final FileTask persistableLoggableTask) {
	if (TaskQueue3.instance == null) {
	  TaskQueue3.instance = new TaskQueue3();
	}
	TaskQueue3 queue = TaskQueue3.instance;
	BackgroundExecutor executor = BackgroundExecutor.instance;
	LinkedBlockingDeque<FileTask> pending = queue.pendingTasks;
	// push adds at the head and poll takes from the head, so the newest task is taken first.
	pending.push(persistableLoggableTask);
	// While the queue is inactive, the task only waits in pending.
	if (queue.isActive) {
	  while (!pending.isEmpty()) {
		FileTask next = pending.poll();
		Runnable runnable;
		// A task with a callback runs through TaskRunnable kind 5. Otherwise a listener is needed,
		// and a task with neither leaves pending without running.
		if (next.callback != null) {
		  runnable = new TaskRunnable(next, 5);
		  BackgroundExecutor.instance.execute(runnable);
		} else {
		  FileTaskListener listener = next.listener;
		  if (listener != null) {
			String absolutePath = next.file.getAbsolutePath();
			PathRegistry registry = queue.scheduler;
			// A file that is already being handled is reported right away
			if (registry.activePaths.contains(absolutePath)) {
			  listener.onResult(absolutePath, true);
			  // Skips this task and goes on with any later tasks in pending.
			  continue;
			}
			// The path is claimed before the runnable is queued. Another task for the same file in
			// this pass is then reported with true at once instead of running.
			registry.activePaths.add(absolutePath);
			runnable = new QueueRunnable(queue, 4, next);
			BackgroundExecutor.instance.execute(runnable);
		  }
		}
		queue.isActive = false;
	  }
	  queue.isActive = true;
	}
  }

  /** A queued piece of work, run on the queue's thread. */
  public interface Entry {
    void execute();
  }
}
