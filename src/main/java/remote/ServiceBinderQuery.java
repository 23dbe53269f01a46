package remote;

import android.os.IBinder;

/** A query of a system service's binder. */
public interface ServiceBinderQuery {
    String query(IBinder binder) throws Exception;
}
