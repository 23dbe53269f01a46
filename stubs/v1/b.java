// Stand-in for an Alipay SDK internal (not served): the context of one payment call, which the SDK's store and error report take.
package v1;

public class b {
}
