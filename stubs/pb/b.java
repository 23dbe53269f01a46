// Stand-in for an inlined APK-signing-block channel reader's internal (Walle-like, not served): a pair of values.
package pb;

public final class b<A, B> {
    public final A a;
    public final B b;

    public b(A first, B second) {
        this.a = first;
        this.b = second;
    }
}
