// Stand-in for the consent SDK's executor: runs each task at once on the calling thread.
package G2;

import java.util.concurrent.Executor;

public final class x_2 implements Executor {
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
