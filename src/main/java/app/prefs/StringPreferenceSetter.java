/*
 * Runs as a DataStore edit block that stores one captured string under
 * CameraSettingsHolder.stringKey. invoke calls create to bind a fresh copy to the given
 * MutablePreferences, then runs that copy's invokeSuspend straight away.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

// Writes the captured string under CameraSettingsHolder.stringKey.
public final class StringPreferenceSetter extends SuspendLambda implements Function2<MutablePreferences, kotlin.coroutines.Continuation, Object> {
    /**
     * Only create assigns this; an instance from the constructor alone has it null.
     */
    public Object preferences;
    public final String $value;

    public StringPreferenceSetter(String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$value = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        StringPreferenceSetter stringPreferenceSetter = new StringPreferenceSetter(this.$value, continuation);
        stringPreferenceSetter.preferences = obj;
        return stringPreferenceSetter;
    }

    @Override
    public final Object invoke(MutablePreferences mutablePreferences, kotlin.coroutines.Continuation continuation) {
        // The edit has no suspension point, so it returns Unit within this call.
        return ((StringPreferenceSetter) create(mutablePreferences, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, leaving the key untouched.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(CameraSettingsHolder.stringKey, this.$value);
        return Unit.INSTANCE;
    }
}
