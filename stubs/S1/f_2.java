// Stand-in for the ads SDK's ad request under its short name, built from its builder.
package S1;

public final class f_2 {
    public final X0.f_2 builder;

    public f_2(X0.f_2 builder) {
        this.builder = builder;
    }
}
