// Stand-in for an OAID device-id library internal (not served): the adapter for ROMs with ro.build.uiversion; as on a phone without the vendor's id service, it is never supported.
package uiversion;

import android.content.Context;

import rom.RomAdapter;

public class UiVersionAdapter implements RomAdapter {
    public boolean enabled;
    public Context context;

    @Override
    public boolean isSupported() {
        return false;
    }
}
