// Stand-in for the consent SDK's pair of arguments handed to a posted task.
package tasks;

public final class TwoArgs {
    public final Object first;
    public final Object second;

    public TwoArgs(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
