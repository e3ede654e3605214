// Stand-in for the consent SDK's internal error, turned into the public form error the listeners get.
package consent;

public final class ConsentError extends Exception {
    public final int code;

    public ConsentError(String message, int code) {
        super(message);
        this.code = code;
    }

    public FormError toFormError() {
        return new FormError(this.code, getMessage());
    }
}
