// Stand-in for Play services tasks' immediate executor: runs each command on the calling thread.
package app.executors;

import java.util.concurrent.Executor;

public final class InlineExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
