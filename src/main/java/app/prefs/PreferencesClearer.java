/*
 * Runs as a DataStore edit block that empties the MutablePreferences it is given. Once the edit is
 * applied, the cleared store holds no keys at all.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

// Removes every stored preference.
public final class PreferencesClearer extends SuspendLambda implements Function2<MutablePreferences, kotlin.coroutines.Continuation, Object> {
    public Object preferences;

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Built with arity 2 to match the two arguments of Function2, the same value that the
        // other edit blocks pass to super.
        PreferencesClearer preferencesClearer = new PreferencesClearer(2, continuation);
        preferencesClearer.preferences = obj;
        return preferencesClearer;
    }

    @Override
    public final Object invoke(MutablePreferences mutablePreferences, kotlin.coroutines.Continuation continuation) {
        // Clearing never suspends, so Unit is returned from this same call.
        return ((PreferencesClearer) create(mutablePreferences, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value, so the store is left unchanged.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).clear();
        return Unit.INSTANCE;
    }

    public PreferencesClearer(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }
}
