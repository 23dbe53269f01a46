/*
 * Runs as a DataStore edit block that stores one captured int under CameraSettingsHolder.intKey.
 * invoke asks create for a fresh copy bound to the given MutablePreferences, and that copy runs
 * invokeSuspend at once.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

// Writes the captured int under CameraSettingsHolder.intKey.
public final class IntPreferenceSetter extends SuspendLambda implements Function2<MutablePreferences, kotlin.coroutines.Continuation, Object> {
    /**
     * Assigned only inside create; an instance from the constructor alone has it null and cannot
     * run invokeSuspend.
     */
    public Object preferences;
    public final int $value;

    public IntPreferenceSetter(int i, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$value = i;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        IntPreferenceSetter intPreferenceSetter = new IntPreferenceSetter(this.$value, continuation);
        intPreferenceSetter.preferences = obj;
        return intPreferenceSetter;
    }

    @Override
    public final Object invoke(MutablePreferences mutablePreferences, kotlin.coroutines.Continuation continuation) {
        // The edit never suspends, so Unit is returned from this same call.
        return ((IntPreferenceSetter) create(mutablePreferences, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value before the key is written.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(CameraSettingsHolder.intKey, new Integer(this.$value));
        return Unit.INSTANCE;
    }
}
