// Stand-in for an inlined APK-signing-block channel reader's internal (Walle-like, not served): the exception for a malformed APK.
package apkformat;

public class ApkFormatException extends Exception {
    public ApkFormatException(String message) {
        super(message);
    }
}
