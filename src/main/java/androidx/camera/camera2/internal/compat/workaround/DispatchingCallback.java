package androidx.camera.camera2.internal.compat.workaround;

/**
 * The name the duration screen's date picker (DispatchLambda case 7) gives the shared callback
 * object: every kind runs as in {@link a_2}.
 */
public final class DispatchingCallback extends a_2 {

    public DispatchingCallback(Object delegate, int kind) {
        super(delegate, kind);
    }
}
