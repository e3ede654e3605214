// Stand-in for Play services tasks: a continuation (TaskDispatcher kinds 22, 23) and the task it completes. As a
// listener on a returned task it passes that task's outcome on to resultTask.
package app.normeza;

public final class ContinuationTask implements SuccessListener, FailureListener, CancelListener {
    public final Continuation continuation;
    public final Result resultTask;

    public ContinuationTask(Continuation continuation, Result resultTask) {
        this.continuation = continuation;
        this.resultTask = resultTask;
    }

    @Override
    public void onSuccess(Object value) {
        resultTask.setValue(value);
    }

    @Override
    public void onFailure(Exception error) {
        resultTask.setError(error);
    }

    @Override
    public void onCanceled() {
        resultTask.cancel();
    }
}
