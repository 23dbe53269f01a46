/*
 * Runs as a DataStore edit block that stores one captured boolean under
 * CameraSettingsHolder.boolKey. invoke first calls create, which binds a fresh copy to the given
 * MutablePreferences, then runs that copy straight away.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

// Writes the captured flag under CameraSettingsHolder.boolKey.
public final class BooleanPreferenceSetter extends SuspendLambda implements Function2<MutablePreferences, kotlin.coroutines.Continuation, Object> {
    /**
     * The MutablePreferences passed to create; it stays null on an instance that did not come from
     * create.
     */
    public Object preferences;
    public final boolean $value;

    public BooleanPreferenceSetter(boolean z, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$value = z;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        BooleanPreferenceSetter booleanPreferenceSetter = new BooleanPreferenceSetter(this.$value, continuation);
        booleanPreferenceSetter.preferences = obj;
        return booleanPreferenceSetter;
    }

    @Override
    public final Object invoke(MutablePreferences mutablePreferences, kotlin.coroutines.Continuation continuation) {
        // The edit completes synchronously and returns Unit, with no suspension point.
        return ((BooleanPreferenceSetter) create(mutablePreferences, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, so the key is left untouched.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(CameraSettingsHolder.boolKey, this.$value);
        return Unit.INSTANCE;
    }
}
