// Stand-in for Play services tasks: turns a successful task's value into the next task (TaskDispatcher kind 27).
package app.normeza;

public interface ValueContinuation {
    Result then(Object value) throws Exception;
}
