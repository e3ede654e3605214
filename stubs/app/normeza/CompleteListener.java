// Stand-in for Play services tasks: a listener told when a task finishes in any way (TaskDispatcher kind 24).
package app.normeza;

public interface CompleteListener {
    void onComplete(Result result);
}
