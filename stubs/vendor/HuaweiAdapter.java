// Stand-in for an OAID device-id library internal (not served): the Huawei adapter; as on a phone without the vendor's id service, it is never supported.
package vendor;

import android.content.Context;

import rom.RomAdapter;

public class HuaweiAdapter implements RomAdapter {
    public HuaweiAdapter(Context context) {
    }

    @Override
    public boolean isSupported() {
        return false;
    }
}
