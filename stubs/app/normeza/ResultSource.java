// Stand-in for Play services tasks: the producer side of a task.
package app.normeza;

public final class ResultSource {
    public final Result task = new Result();

    /**
     * A second result is dropped silently here, while Play services' setResult throws
     * IllegalStateException on a completed task.
     */
    public void setResult(Object value) {
        task.setValue(value);
    }
}
