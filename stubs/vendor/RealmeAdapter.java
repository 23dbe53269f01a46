// Stand-in for an OAID device-id library internal (not served): the Realme adapter; as on a phone without the vendor's id service, it is never supported.
package vendor;

import android.content.Context;

import rom.RomAdapter;

public class RealmeAdapter implements RomAdapter {
    public RealmeAdapter(Context context) {
    }

    @Override
    public boolean isSupported() {
        return false;
    }
}
