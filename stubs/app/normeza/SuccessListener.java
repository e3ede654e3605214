// Stand-in for Play services tasks: a listener told a task's value (TaskDispatcher kind 26 calls it).
package app.normeza;

public interface SuccessListener {
    void onSuccess(Object value);
}
