// Stand-in for the consent SDK's form load callback: told of a failed load.
package consent;

public interface LoadCallback {
    void onFailure(FormError error);
}
