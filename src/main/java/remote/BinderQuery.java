package remote;

import android.os.IBinder;
import android.os.RemoteException;

/** Asks a bound service for a string. */
public interface BinderQuery {
    String transact(IBinder binder) throws RemoteException;
}
