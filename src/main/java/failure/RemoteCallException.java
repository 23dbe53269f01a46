package failure;

/** A binder query that failed with an exception other than RemoteException. */
public class RemoteCallException extends RuntimeException {
    public RemoteCallException(Throwable cause) {
        super(cause);
    }
}
