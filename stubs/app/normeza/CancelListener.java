// Stand-in for Play services tasks: a listener told when a task is cancelled.
package app.normeza;

public interface CancelListener {
    void onCanceled();
}
