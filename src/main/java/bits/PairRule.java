package bits;

/** A rule over the eight bits from offset on. */
public class PairRule extends BitRule {
    public PairRule(int offset, int mode) {
        super(offset, 8, mode);
    }
}
