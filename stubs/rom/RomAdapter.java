// Stand-in for an OAID device-id library internal (not served): a vendor adapter; isSupported tells whether the vendor's id service is there.
package rom;

public interface RomAdapter {
    boolean isSupported();
}
