// Stand-in for an OAID device-id library internal (not served): the Oppo adapter; as on a phone without the vendor's id service, it is never supported.
package vendor;

import android.content.Context;

import rom.RomAdapter;

public class OppoAdapter implements RomAdapter {
    public OppoAdapter(Context context) {
    }

    @Override
    public boolean isSupported() {
        return false;
    }
}
