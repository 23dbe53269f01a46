// Stand-in for an inlined APK-signing-block channel reader's internal (Walle-like, not served): the exception for an APK without a readable signing block.
package qb;

public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
