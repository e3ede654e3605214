// Stand-in for the ads SDK's JavaScript bridge: a bridge call whose answer kind 8 stores into result.
package app.webbridge;

import java.util.concurrent.atomic.AtomicReference;

public final class ExecutionTask {
    public final AtomicReference<Object> result = new AtomicReference<>();
}
