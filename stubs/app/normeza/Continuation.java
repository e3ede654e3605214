// Stand-in for Play services tasks: the function a continuation runs on a finished task (TaskDispatcher kinds 22, 23).
package app.normeza;

public interface Continuation {
    Object then(Result result) throws Exception;
}
