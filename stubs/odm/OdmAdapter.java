// Stand-in for an OAID device-id library internal (not served): the ODM (PRIZE) adapter; as on a phone without the vendor's id service, it is never supported.
package odm;

import android.content.Context;

import rom.RomAdapter;

public class OdmAdapter implements RomAdapter {
    public OdmAdapter(Context context, int vendor) {
    }

    @Override
    public boolean isSupported() {
        return false;
    }
}
