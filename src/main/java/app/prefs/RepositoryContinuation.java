/*
 * Holds the state of a suspended CameraSettingsHolder.load call. On resume it stores the value and
 * calls load again with itself.
 */
package app.prefs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state for CameraSettingsHolder.load.
public final class RepositoryContinuation extends ContinuationImpl {
    public final CameraSettingsHolder owner;
    /**
     * A value kept across the suspension for load to read after resuming.
     */
    public Object saved;
    public Object value;
    public int state;

    public RepositoryContinuation(CameraSettingsHolder cameraSettingsHolder, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = cameraSettingsHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit flags a resume, and the label in the lower bits is kept.
        this.state |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
