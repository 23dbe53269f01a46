package binding;

import android.os.IBinder;
import android.os.RemoteException;

/** Reads a string from a bound service. */
public interface BinderReader {
    String transact(IBinder binder) throws RemoteException;
}
