// Stand-in for the ads SDK's ad request builder under its short name.
package X0;

public final class f_2 {
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }
}
