// Stand-in for an Alipay SDK internal (not served): a system property read (android.os.SystemProperties.get).
package h2;

public final class f {
    private f() {}

    /** The property's value, or "" when it is unset or can't be read. */
    public static String b(String name) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            return (String) clazz.getMethod("get", String.class, String.class).invoke(null, name, "");
        } catch (Exception e) {
            return "";
        }
    }
}
