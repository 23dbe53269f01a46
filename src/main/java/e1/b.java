package e1;

/** The same checks as app.util.b, under the other short package name the callers use. */
public final class b extends app.util.b {
    private b() {}
}
