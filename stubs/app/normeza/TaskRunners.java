// Stand-in for Play services tasks: the executors tasks use and the call that runs a Callable into a task.
package app.normeza;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import app.executors.InlineExecutor;
import app.runner.TaskDispatcher;

public final class TaskRunners {
    public static final InlineExecutor immediate = new InlineExecutor();

    /** Runs callable on executor; the task gets its value or error (TaskDispatcher kind 28). */
    public static Result call(Executor executor, Callable callable) {
        // Play services' Tasks.call rejects a null executor or callable up front; this stub does
        // not.
        Result result = new Result();
        executor.execute(new TaskDispatcher(callable, 28, result));
        return result;
    }
}
