package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.jvm.functions.Function2;

// Writes the captured string under NetworkClientHolder.stringKey.
public final class StringPreferenceSetter extends ae.i_2 implements Function2<MutablePreferences, kotlin.coroutines.Continuation, Object> {
    public Object preferences;
    public final String $value;

    public StringPreferenceSetter(String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$value = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each create builds a fresh instance bound to the given preferences, so this setter's own
        // preferences field is never overwritten.
        StringPreferenceSetter stringPreferenceSetter = new StringPreferenceSetter(this.$value, continuation);
        stringPreferenceSetter.preferences = obj;
        return stringPreferenceSetter;
    }

    @Override
    public final Object invoke(MutablePreferences mutablePreferences, kotlin.coroutines.Continuation continuation) {
        // invoke always goes through create, so repeated calls never share a preferences object.
        return ((StringPreferenceSetter) create(mutablePreferences, continuation)).invokeSuspend(ud.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e1.e.C(obj);
        ((MutablePreferences) this.preferences).set(NetworkClientHolder.stringKey, this.$value);
        return ud.m_2.a;
    }
}
