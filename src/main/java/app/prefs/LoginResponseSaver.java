/*
 * Runs as a DataStore edit block that copies the captured LoginResponse into UserDataStore keys
 * and records the captured logged-in flag. The fields copied are id, token, nickname, avatar URL,
 * mobile, WeChat binding, login type, expire time and vip. invoke calls create to get a copy bound
 * to the given MutablePreferences, then runs it at once. Keys not written here keep their stored
 * values, such as usableCount, scoreCount and isGive.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;

import com.ralterix.android.repository.network.api.model.LoginResponse;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

// Copies the login response fields and the logged-in flag into the preferences.
public final class LoginResponseSaver extends SuspendLambda implements Function2<MutablePreferences, kotlin.coroutines.Continuation, Object> {
    /**
     * Supplied by the caller rather than read from the response, so the same response can be saved
     * as logged in or not.
     */
    public final boolean $isLoggedIn;
    public final LoginResponse $this_save;
    /**
     * Set only by create; it is null on an instance built straight from the constructor.
     */
    public Object preferences;

    public LoginResponseSaver(LoginResponse loginResponse, boolean z, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$this_save = loginResponse;
        this.$isLoggedIn = z;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        LoginResponseSaver loginResponseSaver = new LoginResponseSaver(this.$this_save, this.$isLoggedIn, continuation);
        loginResponseSaver.preferences = obj;
        return loginResponseSaver;
    }

    @Override
    public final Object invoke(MutablePreferences mutablePreferences, kotlin.coroutines.Continuation continuation) {
        return ((LoginResponseSaver) create(mutablePreferences, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, before any key is changed.
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        mutablePreferences.set(UserDataStore.userId, new Integer(this.$this_save.getId()));
        mutablePreferences.set(UserDataStore.token, this.$this_save.getToken());
        mutablePreferences.set(UserDataStore.nickname, this.$this_save.getNickname());
        mutablePreferences.set(UserDataStore.headImgUrl, this.$this_save.getHead_img_url());
        mutablePreferences.set(UserDataStore.mobile, this.$this_save.getMobile());
        mutablePreferences.set(UserDataStore.bindWechat, this.$this_save.is_bind_wechat());
        // Login type is boxed into an Integer, while the string and boolean fields are stored as
        // returned.
        mutablePreferences.set(UserDataStore.loginType, new Integer(this.$this_save.getLogin_type()));
        mutablePreferences.set(UserDataStore.expireTime, this.$this_save.getExpire_time());
        mutablePreferences.set(UserDataStore.vip, this.$this_save.is_vip());
        // Written last, after the profile fields, all inside the same edit block.
        mutablePreferences.set(UserDataStore.loggedIn, this.$isLoggedIn);
        return Unit.INSTANCE;
    }
}
