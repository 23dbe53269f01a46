// Stand-in for an OAID device-id library internal (not served): the generic vendor adapter; as on a phone without the vendor's id service, it is never supported.
package romimpl;

import android.content.Context;

import rom.RomAdapter;

public class RomAdapterImpl implements RomAdapter {
    public RomAdapterImpl(Context context, int vendor) {
    }

    public RomAdapterImpl(Context context, int vendor, int flags) {
    }

    @Override
    public boolean isSupported() {
        return false;
    }
}
