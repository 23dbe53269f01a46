// Stand-in for an OAID device-id library internal (not served): the Xiaomi adapter; as on a phone without the vendor's id service, it is never supported.
package xiaomi;

import android.content.Context;

import rom.RomAdapter;

public class XiaomiAdapter implements RomAdapter {
    public XiaomiAdapter(Context context) {
    }

    @Override
    public boolean isSupported() {
        return false;
    }
}
