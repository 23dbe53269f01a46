// Stand-in for an OAID device-id library internal (not served): the last-resort adapter used when no vendor adapter is supported; it has no id service either.
package fallback;

import rom.RomAdapter;

public class FallbackAdapter implements RomAdapter {
    public FallbackAdapter(int vendor) {
    }

    @Override
    public boolean isSupported() {
        return false;
    }
}
