package bits;

/** A rule over all 40 bits of the register. */
public class IndexRule extends BitRule {
    public IndexRule(int mode) {
        super(0, 40, mode);
    }
}
