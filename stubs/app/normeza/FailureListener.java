// Stand-in for Play services tasks: a listener told a task's error (TaskDispatcher kind 25 calls it).
package app.normeza;

public interface FailureListener {
    void onFailure(Exception error);
}
