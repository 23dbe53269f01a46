package remote;

import android.os.IBinder;

/** A query of a vendor service's binder. */
public interface VendorBinderQuery {
    String query(IBinder binder) throws Exception;
}
